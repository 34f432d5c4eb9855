/*
 * Shows or hides the ProgressButton's progress indicator from a boolean.
 */
package io.fruitful.dorsal.common.binding;

import io.fruitful.dorsal.ui.view.ProgressButton;

public class ProgressButtonBindingAdapter {

    public static void setProgressVisible(ProgressButton progressButton, boolean isVisible) {
        progressButton.showProgress(isVisible);
    }
}
