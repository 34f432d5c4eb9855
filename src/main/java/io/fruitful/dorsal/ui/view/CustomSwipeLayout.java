/*
 * SwipeLayout whose selection state also controls how far it is open. Clearing the selection
 * closes it if it is fully open.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.daimajia.swipe.SwipeLayout;

public class CustomSwipeLayout extends SwipeLayout {

  public CustomSwipeLayout(Context context) {
    super(context);
  }

  public CustomSwipeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomSwipeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Only the Open status triggers close, so a layout caught half-swiped when deselected is left as
   * it is.
   */
  @Override public void setSelected(boolean selected) {
    super.setSelected(selected);
    if (!selected && getOpenStatus().equals(Status.Open)) {
      close();
    }
  }
}
