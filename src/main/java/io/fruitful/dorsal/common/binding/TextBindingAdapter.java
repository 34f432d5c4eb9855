/*
 * Passes EditText text changes and focus changes to Rx listeners. Both streams end when the view
 * detaches, so a subscription does not outlive the view. RxBinding emits the current text or focus
 * state as soon as each listener subscribes.
 */
package io.fruitful.dorsal.common.binding;

import android.widget.EditText;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.functions.Action1;

public class TextBindingAdapter {

    public static void setTextChangedListener(EditText editText, Action1<CharSequence> listener) {
        RxTextView.textChanges(editText)
                .takeUntil(RxView.detaches(editText))
                .subscribe(listener);
    }

    public static void setTextFocusChanged(EditText editText, Action1<Boolean> listener) {
        RxView.focusChanges(editText)
                .takeUntil(RxView.detaches(editText))
                .subscribe(listener);
    }
}
