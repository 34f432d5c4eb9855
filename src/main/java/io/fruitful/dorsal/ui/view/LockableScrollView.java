package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that can be locked with setScrollingEnabled. While locked it neither starts nor
 * intercepts a touch gesture.
 */
public class LockableScrollView extends ScrollView {

  // true if we can scroll (not locked)
  // false if we cannot scroll (locked)
  private boolean mScrollable = true;

  public LockableScrollView(Context context) {
    super(context);
  }

  public LockableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Takes effect on the next ACTION_DOWN. Moves in a gesture already under way still reach super
   * through the default branch.
   */
  public void setScrollingEnabled(boolean enabled) {
    mScrollable = enabled;
  }

  public boolean isScrollable() {
    return mScrollable;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Only ACTION_DOWN is gated. Returning false there means no further events of that gesture
    // come to this view.
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // if we can scroll pass the event to the superclass
        if (mScrollable) {
          return super.onTouchEvent(ev);
        }
        // only continue to handle the touch event if scrolling enabled
        return mScrollable; // mScrollable is always false at this point
      default:
        return super.onTouchEvent(ev);
    }

  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Don't do anything with intercepted touch events if
    // we are not scrollable
    if (!mScrollable) {
      return false;
    } else {
      return super.onInterceptTouchEvent(ev);
    }
  }
}
