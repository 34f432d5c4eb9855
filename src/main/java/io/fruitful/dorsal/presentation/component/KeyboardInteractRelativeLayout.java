/*
 * RelativeLayout that guesses whether the soft keyboard is showing by comparing each measured
 * height with the height it had at its first layout. Visibility flows through a BehaviorSubject
 * filtered by distinctUntilChanged, so the listener gets only changes. Each change is posted to
 * the view's message queue.
 */
package io.fruitful.dorsal.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import rx.subjects.BehaviorSubject;

public class KeyboardInteractRelativeLayout extends RelativeLayout {

    /**
     * Stays 0 until the first global layout, so before that mHeight > newHeight is false and the
     * keyboard counts as hidden.
     */
    private int mHeight;

    private BehaviorSubject<Boolean> mKeyboardVisibleStream = BehaviorSubject.create(false);
    private OnKeyboardVisibleListener mOnKeyboardVisibleListener;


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

    public KeyboardInteractRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup();
    }

    private void setup() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed after the first call, so the baseline is taken once and a later
                // keyboard-shrunk layout cannot overwrite it.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = getHeight();
            }
        });

        // The initial false reaches the subscriber at once, but at construction no listener is set
        // yet, so nothing is posted.
        mKeyboardVisibleStream
                .distinctUntilChanged()
                .subscribe(this::postKeyboardVisibleEvent);
    }

    public void setOnKeyboardVisibleListener(OnKeyboardVisibleListener onKeyboardVisibleListener) {
        mOnKeyboardVisibleListener = onKeyboardVisibleListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Example: baseline 1800 and a measured 1000 gives true (shown), and a measured 1800 gives
        // false. Repeated equal values are dropped by distinctUntilChanged.
        mKeyboardVisibleStream.onNext(mHeight > newHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void postKeyboardVisibleEvent(boolean isVisible) {
        if (mOnKeyboardVisibleListener != null) {
            // The listener is read again when the posted task runs, so clearing it in between
            // drops the event.
            post(() -> {
                OnKeyboardVisibleListener listener = mOnKeyboardVisibleListener;
                if (listener != null) {
                    listener.onKeyboardVisible(isVisible);
                }
            });
        }
    }

    public interface OnKeyboardVisibleListener {
        void onKeyboardVisible(boolean isVisible);
    }
}
