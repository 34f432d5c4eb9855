/*
 * A plain View that adds no behaviour and keeps all four standard View constructors, so it can be
 * created in code or inflated from layout XML.
 */
package io.fruitful.dorsal.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpaceView extends View {

    public SpaceView(Context context) {
        super(context);
    }

    public SpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SpaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
