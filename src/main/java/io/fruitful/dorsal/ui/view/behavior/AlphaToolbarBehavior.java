/*
 * Fades a CoordinatorLayout child out as the AppBarLayout it depends on scrolls away. On each
 * dependency change the scrolling behavior first lays the child out. Then an alpha is computed
 * from the app bar's current offset and applied to a view found by id inside the child, or to the
 * child itself. That view is kept after the first lookup.
 */
package io.fruitful.dorsal.ui.view.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AlphaToolbarBehavior extends AppBarLayout.ScrollingViewBehavior {
    private int offset = 0;
    /**
     * Zero or negative means no inner view is searched for and the whole child fades; the
     * one-argument constructor passes zero.
     */
    private int childViewId = -1;
    private View childView;
    private static final float minAlpha = 0;
    private static final float maxAlpha = 1.0f;

    public AlphaToolbarBehavior(int offset) {
        this(offset, 0);
    }

    public AlphaToolbarBehavior(int offset, int childViewId) {
        this.offset = offset;
        this.childViewId = childViewId;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewChanged(parent, child, dependency);
        alphaChildAsNeeded(parent, child, dependency);
        // Returns false whatever the superclass reported.
        return false;
    }

    private void alphaChildAsNeeded(CoordinatorLayout parent, View child, View dependency) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            // Example: an app bar 200 px tall with offset 56 gives a range of 144; a scroll of 72
            // yields alpha 1 - 72/144 = 0.5, and a scroll of 144 or more yields 0.
            float scrollableRange = dependency.getHeight() - offset;
            float scroll = Math.abs(((AppBarLayout.Behavior) behavior).getTopAndBottomOffset());
            float alpha = 0;
            if (scroll > scrollableRange) {
                alpha = 0;
            } else {
                alpha = Math.min(maxAlpha, Math.max(minAlpha, 1 - scroll / scrollableRange))
                        + minAlpha;
            }



            // The lookup happens once; if the id is not found, the child itself is used from then
            // on.
            if (childView == null && childViewId > 0) {
                childView = child.findViewById(childViewId);
            }
            if (childView == null) {
                childView = child;
            }

            childView.setAlpha(alpha);
            // At alpha 0 the view becomes INVISIBLE, so it keeps its layout space but is no longer
            // drawn.
            if (alpha <= 0) {
                childView.setVisibility(View.INVISIBLE);
            } else {
                childView.setVisibility(View.VISIBLE);
            }

        }
    }
}
