/*
 * A RelativeLayout that, once its children are inflated, binds mContentContainer to the child with
 * id recycler_view_search_container.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.fruitful.dorsal.R;

public class FilterSearchContainer extends RelativeLayout {
    @BindView(R.id.recycler_view_search_container)
    View mContentContainer;

    public FilterSearchContainer(Context context) {
        super(context);
    }

    public FilterSearchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterSearchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding waits for onFinishInflate because the children do not exist yet in any of the
        // three constructors, none of which inflates anything itself; the lookup fails if the XML
        // lacks that child.
        ButterKnife.bind(this);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

            }
        });
    }

    public void showSearch(boolean isShow) {

    }
}
