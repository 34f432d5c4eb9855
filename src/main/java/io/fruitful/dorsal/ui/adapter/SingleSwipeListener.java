/*
 * When a row starts opening, walks up to the enclosing RecyclerView and closes the SwipeLayout
 * found in every other attached child. Only onStartOpen does any work; the other callbacks are
 * empty.
 */
package io.fruitful.dorsal.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import io.fruitful.dorsal.common.utils.ViewUtils;

/**
 * <code>SwipeListener</code> that enforces only one <code>SwipeLayout</code>
 * is opened at a time. To use it, just add this as a <code>SwipeListener</code>
 * for your <code>SwipeLayout</code>.
 */
public class SingleSwipeListener implements SwipeLayout.SwipeListener {
    @Override
    public void onStartOpen(SwipeLayout layout) {
        // Does nothing when the layout is not inside a RecyclerView.
        RecyclerView root = ViewUtils.findParentByType(layout, RecyclerView.class);
        if (root == null) {
            return;
        }
        // Children are matched by adapter position, so the row that is opening is skipped and
        // stays open. Only attached children are visited, so rows scrolled off screen are not
        // closed here.
        int position = root.getChildAdapterPosition(layout);
        for (int i = 0; i < root.getChildCount(); ++i) {
            if (position == root.getChildAdapterPosition(root.getChildAt(i))) {
                continue;
            }
            SwipeLayout swipeLayout = ViewUtils.findChildByType(
                    root.getChildAt(i), SwipeLayout.class);
            // Children without a SwipeLayout, such as other row types, are left alone.
            if (swipeLayout != null) {
                swipeLayout.close();
            }
        }
    }

    @Override
    public void onClose(SwipeLayout layout) {

    }

    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

    }

    @Override
    public void onStartClose(SwipeLayout layout) {

    }

    @Override
    public void onOpen(SwipeLayout layout) {

    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

    }
}
