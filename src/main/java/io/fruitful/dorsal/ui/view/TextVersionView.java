/*
 * Shows the app's version as text once the view has been inflated from XML; when built in code, it
 * keeps whatever text is set by the caller.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import io.fruitful.dorsal.common.utils.DeviceUtils;

public class TextVersionView extends AppCompatTextView {

    public TextVersionView(Context context) {
        super(context);
    }

    public TextVersionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextVersionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        DeviceUtils.AppVersion appVersion = DeviceUtils.getVersion(getContext());

        // Joins name and code after a "v"; for example, version name 1.2 and version code 34 show
        // as "v1.2.34".
        setText("v" + appVersion.getVersionName() + "." + appVersion.getVersionCode());
    }
}
