/*
 * Passes content, title, error state, maximum length and the single-line flag to a TextGroupView.
 * The setContent overloads differ by argument type: a CharSequence is shown as given, while an int
 * is passed on as a resource id.
 */
package io.fruitful.dorsal.common.binding;

import io.fruitful.dorsal.ui.view.TextGroupView;

public class TextGroupBinding {

    public static void setContent(TextGroupView textView, CharSequence text) {
        textView.setContent(text);
    }

    public static void setTitle(TextGroupView textView, String text) {
        textView.setTitle(text);
    }

    public static void setContent(TextGroupView textView, int resId) {
        textView.setContent(resId);
    }

    public static void setError(TextGroupView textGroupView, boolean isError) {
        textGroupView.setError(isError);
    }

    public static void setMaxLength(TextGroupView textGroupView, int maxLength) {
        textGroupView.setMaxLength(maxLength);
    }

    public static void setSingleLine(TextGroupView textGroupView, boolean isSingle) {
        textGroupView.setSingleLine(isSingle);
    }
}
