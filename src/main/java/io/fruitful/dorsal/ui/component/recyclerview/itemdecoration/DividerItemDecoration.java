/*
 * Draws a drawable as a horizontal divider below each attached child of a RecyclerView, spanning
 * the width minus padding and optional side margins. No item offsets are reserved and onDraw
 * paints before the items, so without spacing from elsewhere the next item covers the divider. The
 * constructor flag decides whether the adapter's last item also gets one.
 */
package io.fruitful.dorsal.ui.component.recyclerview.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
  private boolean isShowLast;
  private int mMarginLeft, mMarginRight;

  public DividerItemDecoration(Context context, int drawableId) {
    this(context, drawableId, true, 0, 0);
  }

  public DividerItemDecoration(Context context, int drawableId, boolean isShowLast) {
    this(context, drawableId, isShowLast, 0, 0);
  }

  public DividerItemDecoration(Context context, int drawableId, boolean isShowLast, int marginLeft,
      int marginRight) {
    // Resolved once here; setDivider can replace it later. Its intrinsic height sets the divider
    // thickness.
    mDivider = ContextCompat.getDrawable(context, drawableId);
    this.isShowLast = isShowLast;
    this.mMarginLeft = marginLeft;
    this.mMarginRight = marginRight;
  }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mMarginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mMarginRight;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount ; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin. Example: a child bottom of 200 with margin 8
            // and a 2-pixel drawable gives bounds from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();

          if (isShowLast) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
          } else {
            // Adapter position is compared rather than the loop index, since child i is only the
            // i-th visible view, not item i.
            if (parent.getChildAdapterPosition(child) != parent.getAdapter().getItemCount() - 1) {
              mDivider.setBounds(left, top, right, bottom);
              mDivider.draw(c);
            }
          }
        }
    }

  public Drawable getDivider() {
        return mDivider;
    }

    public void setDivider(Drawable divider) {
        mDivider = divider;
    }
}
