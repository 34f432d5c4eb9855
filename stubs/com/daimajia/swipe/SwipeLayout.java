// Stand-in for daimajia AndroidSwipeLayout (not available here): a FrameLayout whose last child (the
// surface) can be dragged to the left to reveal its first child (the bottom view), which stays put at
// the right edge. Only the members this app calls.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle,
        Open,
        Close
    }

    public interface SwipeListener {

        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        /**
         * Called on every move of the surface; offsets are relative to its closed position.
         */
        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final float minFlingVelocity;

    /**
     * Horizontal offset of the surface from its closed position: 0 when closed, minus the bottom
     * view's width when open. Kept so a new layout pass does not snap the surface back.
     */
    private int surfaceOffset;
    private Status lastStatus = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        minFlingVelocity = dragHelper.getMinVelocity();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public Status getOpenStatus() {
        int distance = getDragDistance();
        if (surfaceOffset == 0) {
            return Status.Close;
        }
        if (surfaceOffset == -distance) {
            return Status.Open;
        }
        return Status.Middle;
    }

    /**
     * Slides the surface open, revealing the whole bottom view.
     */
    public void open() {
        slideSurfaceTo(-getDragDistance());
    }

    /**
     * Slides the surface back over the bottom view.
     */
    public void close() {
        slideSurfaceTo(0);
    }

    private void slideSurfaceTo(int offset) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (dragHelper.smoothSlideViewTo(surface, getSurfaceRestingLeft(surface) + offset, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    private int getSurfaceRestingLeft(View surface) {
        return getPaddingLeft() + ((MarginLayoutParams) surface.getLayoutParams()).leftMargin;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int rightEdge = right - left - getPaddingRight()
                    - ((MarginLayoutParams) bottomView.getLayoutParams()).rightMargin;
            // The bottom view is pinned to the right edge and does not move with the surface; the
            // library's default pull-out show mode moves it along with the surface instead.
            bottomView.offsetLeftAndRight(rightEdge - bottomView.getRight());
        }
        View surface = getSurfaceView();
        if (surface != null && surfaceOffset != 0) {
            surfaceOffset = Math.max(-getDragDistance(), surfaceOffset);
            surface.offsetLeftAndRight(surfaceOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            requestParentDisallowIntercept();
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            requestParentDisallowIntercept();
        }
        return true;
    }

    private void requestParentDisallowIntercept() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void dispatchSwipeEvent() {
        Status status = getOpenStatus();
        List<SwipeListener> listeners = new ArrayList<>(swipeListeners);
        if (lastStatus == Status.Close && status != Status.Close) {
            for (SwipeListener listener : listeners) {
                listener.onStartOpen(this);
            }
        }
        if (lastStatus == Status.Open && status != Status.Open) {
            for (SwipeListener listener : listeners) {
                listener.onStartClose(this);
            }
        }
        for (SwipeListener listener : listeners) {
            listener.onUpdate(this, surfaceOffset, 0);
        }
        if (status == Status.Open && lastStatus != Status.Open) {
            for (SwipeListener listener : listeners) {
                listener.onOpen(this);
            }
        }
        if (status == Status.Close && lastStatus != Status.Close) {
            for (SwipeListener listener : listeners) {
                listener.onClose(this);
            }
        }
        lastStatus = status;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView() && getBottomView() != null;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int restingLeft = getSurfaceRestingLeft(child);
            return Math.max(restingLeft - getDragDistance(), Math.min(restingLeft, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Vertical movement is pinned and the horizontal clamp only allows leftward travel, so
            // this stub drags from a single edge; the library's SwipeLayout also supports other
            // drag edges, top and bottom included.
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            surfaceOffset = left - getSurfaceRestingLeft(changedView);
            dispatchSwipeEvent();
            invalidate();
        }

        /**
         * A fling decides the direction; otherwise the surface settles on whichever end is nearer.
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onHandRelease(SwipeLayout.this, xvel, yvel);
            }
            int distance = getDragDistance();
            boolean open;
            if (xvel < -minFlingVelocity) {
                open = true;
            } else if (xvel > minFlingVelocity) {
                open = false;
            } else {
                open = -surfaceOffset > distance / 2;
            }
            int restingLeft = getSurfaceRestingLeft(releasedChild);
            dragHelper.settleCapturedViewAt(open ? restingLeft - distance : restingLeft, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }
}
