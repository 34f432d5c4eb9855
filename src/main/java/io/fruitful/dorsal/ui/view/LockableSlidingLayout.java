/*
 * A SlidingPaneLayout that can be locked against all touch handling, and that leaves horizontal
 * drags to any swipeable ViewPager inside it that can still scroll that way. Both touch methods
 * store the touch-down x in mInitialMotionX. Each move is measured against that value to find the
 * drag direction before deciding whether to intercept.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewpager.widget.ViewPager;

import io.fruitful.dorsal.common.utils.OSUtils;

public class LockableSlidingLayout extends SlidingPaneLayout {
    private float mInitialMotionX;
    private boolean lock = false;

    public LockableSlidingLayout(Context context) {
        super(context);
    }

    public LockableSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableSlidingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        // Locking while open first closes the pane, but only once the view is laid out (the check
        // is skipped before KitKat). Errors from closing are printed, and the lock is still set.
        if (lock && isOpen()) {
            if (!OSUtils.hasKitKat() || isLaidOut()) {
                try {
                    closePane();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        this.lock = lock;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While locked, this and onInterceptTouchEvent return false, so the pane neither claims
        // nor handles gestures.
        if (lock) {
            return false;
        }
        if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_DOWN) {
            mInitialMotionX = ev.getX();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lock) {
            return false;
        }
        final int action = MotionEventCompat.getActionMasked(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                final float x = ev.getX();

                // A positive dx means the finger moved right. For example, down at 100 and a move
                // to 160 gives 60.
                final float dx = x - mInitialMotionX;
                final int dxRounded = Math.round(dx);

                // If an inner pager can scroll, the pane stops intercepting, so the pager gets the
                // drag and the pane stays put.
                if (checkViewPagerScrollable(this, dxRounded)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Searches the view tree from v, depth first, and returns true as soon as one ViewPager that
     * is not a NonSwipeableViewPager can move for this delta. Views that are neither a pager nor a
     * group give false.
     */
    protected boolean checkViewPagerScrollable(View v, int delta) {
        if (v instanceof ViewPager && !(v instanceof NonSwipeableViewPager)) {
            // The direction is negated: a drag to the right (positive delta) means moving toward
            // the previous page.
            return canViewPagerScrollHorizontally((ViewPager) v, -delta);
        }

        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;

            final int count = group.getChildCount();

            for (int i = 0; i < count; i++) {
                final View child = group.getChildAt(i);
                if (checkViewPagerScrollable(child, delta)) {
                    return true;
                }
            }

        }
        return false;
    }

    boolean canViewPagerScrollHorizontally(ViewPager vp, int direction) {
        // A negative direction needs a page before the current one, a positive one needs a page
        // after it, and zero is always true. Example: 3 pages, current 2, direction 1 gives 3 − 1
        // > 2, which is false.
        if ((direction >= 0 || vp.getCurrentItem() > 0)
                && (direction <= 0 || vp.getAdapter().getCount() - 1 > vp.getCurrentItem())) {
            return true;
        }
        return false;
    }

}
