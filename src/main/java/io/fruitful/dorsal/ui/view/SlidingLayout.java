/*
 * A FrameLayout that shows or hides itself by sliding up by its own height and fading to 0.3
 * alpha, ending as GONE when hidden. The height is captured once, on the first global layout.
 * Until then, visibility requests only record the flag, and the layout listener applies the last
 * one without animation.
 */
package io.fruitful.dorsal.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SlidingLayout extends FrameLayout {
  /**
   * Measured height from the first layout pass; 0 until then.
   */
  private int height;

  /**
   * The requested state, false by default, so without an earlier call the view ends up hidden
   * after the first layout.
   */
  private boolean visible;

  public SlidingLayout(Context context) {
    this(context, null);
  }

  public SlidingLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ViewTreeObserver observer = getViewTreeObserver();
    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        height = getHeight();
        // Reads the field, so a setVisible call made before layout is applied here; for example, a
        // height of 120 with visible false gives translationY -120.
        makeViewVisible(visible, false);
        // Removing itself keeps later layout passes from resetting the position or picking up a
        // new height.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
  }

  private void makeViewVisible(boolean visible, boolean animated) {
    this.visible = visible;
    if (height <= 0) return;
    if (!animated) {
      // Cancelling stops a running slide, so it cannot overwrite the values set right after.
      animate().cancel();
      setTranslationY(visible ? 0 : -height);
      setAlpha(visible ? 1 : 0.3f);
      setVisibility(visible ? View.VISIBLE : View.GONE);
    } else {
      // The view is made VISIBLE first so the slide can be seen; the final visibility is applied
      // when the animation ends.
      setVisibility(View.VISIBLE);
      animate()
          .translationY(visible ? 0 : -height)
          .alpha(visible ? 1 : 0.3f)
          .setListener(new VisibilityListener())
          .start();
    }
  }

  public void setVisible(boolean visible) {
    makeViewVisible(visible, true);
  }

  public void setVisible(boolean visible, boolean animated) {
    makeViewVisible(visible, animated);
  }

  /**
   * Returns the requested state, which can differ from what is on screen while a slide runs or
   * before the first layout.
   */
  public boolean getVisible() {
    return visible;
  }

  class VisibilityListener implements Animator.AnimatorListener {

    @Override public void onAnimationStart(Animator animation) {

    }

    @Override public void onAnimationEnd(Animator animation) {
      // Uses the latest requested state, so if setVisible is called again during a slide, the
      // newest request decides the final visibility.
      setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void onAnimationCancel(Animator animation) {

    }

    @Override public void onAnimationRepeat(Animator animation) {

    }
  }
}
