/*
 * A LinearLayout whose height is capped by a size read from its XML attributes. Built without
 * attributes, or with a value of 0 or less, it measures like a normal LinearLayout.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import io.fruitful.dorsal.R;

public class MaxHeightLinearLayout extends LinearLayout {

  private int maxHeight;

  public MaxHeightLinearLayout(Context context) {
    this(context, null);
  }

  public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    if (attrs != null) {
      TypedArray a =
          context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout, defStyle, 0);
      // Index 0 is the first attribute of the MaxHeightLinearLayout styleable. A missing value
      // gives 0, which means no cap. The TypedArray must be recycled after reading.
      maxHeight = a.getDimensionPixelSize(0, 0);
      a.recycle();
    }
  }

  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (maxHeight > 0) {
      final int hSize = MeasureSpec.getSize(heightMeasureSpec);
      final int hMode = MeasureSpec.getMode(heightMeasureSpec);

      // Each mode keeps its meaning, but its size is capped. With a cap of 300: AT_MOST 500
      // becomes AT_MOST 300, EXACTLY 200 stays 200, and UNSPECIFIED becomes AT_MOST 300, so a
      // parent that gives no bound still sees a limit.
      switch (hMode) {
        case MeasureSpec.AT_MOST:
          heightMeasureSpec =
              MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight), MeasureSpec.AT_MOST);
          break;
        case MeasureSpec.UNSPECIFIED:
          heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
          break;
        case MeasureSpec.EXACTLY:
          heightMeasureSpec =
              MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight), MeasureSpec.EXACTLY);
          break;
      }
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
