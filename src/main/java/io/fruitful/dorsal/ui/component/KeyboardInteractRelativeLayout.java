/*
 * Reports soft-keyboard show and hide to a listener by comparing each measured height with the
 * height recorded at the first global layout. Every onMeasure pushes that difference into a
 * behavior subject. The subscription made in setup uses distinctUntilChanged keyed on whether the
 * difference is positive, so only changes between positive and non-positive reach
 * postKeyboardVisibleEvent. That method posts the callback to the view's message queue.
 */
package io.fruitful.dorsal.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import rx.subjects.BehaviorSubject;

public class KeyboardInteractRelativeLayout extends RelativeLayout {
  /**
   * Seeded with 0, so the subscriber in setup gets a hidden state at once. That first value is
   * dropped because no listener can be set yet during construction.
   */
  private BehaviorSubject<Integer> mKeyboardVisibleStream = BehaviorSubject.create(0);

  public interface OnKeyboardVisibleListener {
    void onKeyboardVisible(boolean visible, int keyboardHeight);
  }

  private OnKeyboardVisibleListener mOnKeyboardVisibleListener;

  /**
   * Reference height captured once at the first global layout. It stays 0 until then, so earlier
   * differences are zero or negative and read as hidden.
   */
  private int mHeight;

  public KeyboardInteractRelativeLayout(Context context) {
    super(context);
    setup();
  }

  public KeyboardInteractRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup();
  }

  public KeyboardInteractRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setup();
  }

  public KeyboardInteractRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setup();
  }

  private void setup() {
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        // Removed at once so later layouts, including those the keyboard causes, do not overwrite
        // the reference height.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mHeight = getHeight();
      }
    });

    mKeyboardVisibleStream.distinctUntilChanged(height -> height > 0)
        .subscribe(height -> postKeyboardVisibleEvent(height));
  }

  public void setOnKeyboardVisibleListener(OnKeyboardVisibleListener onKeyboardVisibleListener) {
    mOnKeyboardVisibleListener = onKeyboardVisibleListener;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = MeasureSpec.getSize(heightMeasureSpec);
    // Example: a reference of 1800 and a measured 1000 push 800, read as keyboard shown with
    // height 800. A measured 1800 pushes 0, read as hidden.
    mKeyboardVisibleStream.onNext(mHeight - height);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  private void postKeyboardVisibleEvent(int keyboardHeight) {
    if (mOnKeyboardVisibleListener != null) {
      // Captured so the posted runnable calls the listener that was set when the event fired, and
      // posting defers the callback until after the current measure pass.
      final OnKeyboardVisibleListener listener = mOnKeyboardVisibleListener;
      post(() -> listener.onKeyboardVisible(keyboardHeight > 0, keyboardHeight));
    }
  }
}
