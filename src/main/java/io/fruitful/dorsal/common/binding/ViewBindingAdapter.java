/*
 * Turns booleans into visibility and enabled state; hidden views use GONE, so they take up no
 * layout space.
 */
package io.fruitful.dorsal.common.binding;

import android.view.View;

public class ViewBindingAdapter {

    public static void setVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
