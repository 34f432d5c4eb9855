/*
 * A FrameLayout that sizes one side from the other using a width-to-height ratio, which is 1
 * (square) by default and can be changed with setAspectRatio.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FixedAspectRatioFrameLayout extends FrameLayout {

  private float ratio = 1.0F;

  public FixedAspectRatioFrameLayout(Context context) {
    this(context, null);
  }

  public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // If neither side is fixed, there is nothing to derive from, so normal measuring runs.
    if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY &&
        MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      // A fixed height wins when both sides are fixed. Width = height × ratio, so height 200 with
      // ratio 1.5 gives width 300. Otherwise height = width ÷ ratio, so width 300 gives 200. The
      // int cast truncates any fraction.
      if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
        widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) ((float) MeasureSpec.getSize(heightMeasureSpec) * ratio), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      } else {
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) ((float) MeasureSpec.getSize(widthMeasureSpec) / ratio), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    }
  }

  /**
   * The new ratio takes effect on the next measure pass; nothing here requests a layout.
   */
  public void setAspectRatio(float ratio) {
    this.ratio = ratio;
  }
}
