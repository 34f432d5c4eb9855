/*
 * Gives every item the same spacing: the horizontal width on both left and right, and the vertical
 * height above only, leaving the bottom at zero.
 */
package io.fruitful.dorsal.ui.component.recyclerview.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mVerticalSpaceHeight;
    private final int mHorizontalSpaceWidth;

    public SpacingItemDecoration(int verticalSpaceHeight, int horizontalSpaceWidth) {
        this.mVerticalSpaceHeight = verticalSpaceHeight;
        this.mHorizontalSpaceWidth = horizontalSpaceWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        outRect.left = mHorizontalSpaceWidth;
        outRect.right = mHorizontalSpaceWidth;
        // With a top-only gap, two stacked items are separated by one vertical space rather than
        // two.
        outRect.top = mVerticalSpaceHeight;
    }
}
