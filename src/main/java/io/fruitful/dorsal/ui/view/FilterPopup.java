/*
 * Shows a filter list as a dimmed, focusable popup placed below an anchor view, with a triangle
 * indicator pointing at the anchor's center. The constructor injects a FilterViewModel through a
 * Dagger component that is given an internal listener, inflates the data-bound layout with a
 * divider-decorated RecyclerView, and binds the container and indicator views. showAsPopup
 * positions the window, dims what lies behind it, then hands the filter type, current filter and
 * all-option flag to the view model and refreshes it. When the internal listener is called it
 * dismisses the popup, then forwards to the listener set through setPopupListener.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DC;
import io.fruitful.dorsal.common.utils.DimensionCalculator;
import io.fruitful.dorsal.databinding.LayoutFilterPopupBinding;
import io.fruitful.dorsal.di.components.DaggerStaticDataComponent;
import io.fruitful.dorsal.di.modules.StaticDataModule;
import io.fruitful.dorsal.ui.component.recyclerview.itemdecoration.DividerItemDecoration;
import io.fruitful.dorsal.ui.model.FilterObject;
import io.fruitful.dorsal.ui.viewmodel.FilterViewModel;

import javax.inject.Inject;

public class FilterPopup extends PopupWindow {
    @BindView(R.id.tooltip_container)
    FrameLayout mContainer;

    @BindView(R.id.tooltip_indicator)
    View mIndicator;

    @Inject
    FilterViewModel mViewModel;

    private Context mContext;

    private int marginTooltip;
    private int mRectangleWidth;
    private boolean mAddAll;

    private OnSelectedFilterListener mExternalFilterListener;
    /**
     * Created with the field initializer, so it already exists when initView passes it to
     * StaticDataModule; it dismisses first so the popup closes even when no external listener is
     * set.
     */
    private OnSelectedFilterListener mInternalSelectedFilterListener = new OnSelectedFilterListener() {
        @Override
        public void onSelected(int pos, Object value) {
            dismiss();
            if(mExternalFilterListener == null) return;
            mExternalFilterListener.onSelected(pos, value);
        }
    };

    public FilterPopup(Context context) {
        super(context);
        mContext = context;

        // A non-null background together with outside-touchable lets taps outside the window
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.ToolTip_Animation);

        initView(context);
    }

    private void initView(Context context) {
        DaggerStaticDataComponent.builder()
                .staticDataModule(new StaticDataModule(mInternalSelectedFilterListener))
                .applicationComponent(((App) context.getApplicationContext()).getApplicationComponent())
                .build()
                .inject(this);

        mViewModel.onViewModelRestoreInstanceState(null);

        LayoutFilterPopupBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.layout_filter_popup, null, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, R.drawable.divider_horizontal, false));
        binding.setVm(mViewModel);

        View view = binding.getRoot();
        // ButterKnife binds against this same root, so mContainer and mIndicator are only non-null
        // after this step.
        super.setContentView(view);
        ButterKnife.bind(this, view);

        Resources res = context.getResources();
        // Only the triangle's width is kept; it is used to center the indicator under the anchor.
        mRectangleWidth = DC.getImageSize(res, R.drawable.tooltip_triangle)[0];
        marginTooltip = res.getDimensionPixelSize(R.dimen.padding_small);
    }

    public void showAsPopup(View anchorView, int filterType, FilterObject filter) {
        int[] position = calculatePositionIndicator(anchorView);
        mIndicator.setTranslationX(position[2]);

        // With TOP|LEFT gravity, position[0] and position[1] are offsets from the window's
        // top-left corner.
        showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, position[0], position[1]);
        // Must follow showAtLocation: before the popup is shown its content view has no
        // window-level parent, so findContainer would return null and nothing would be dimmed.
        dimBackground();
        mViewModel.setFilter(filterType, filter, mAddAll);
        mViewModel.refresh();
    }

    /**
     * Return array[3] with:
     *
     * 1) position X of indicator that fit contentView
     * 2) position Y (right below the anchor indicator)
     * 3) position X of the TriangleShape inside indicator pointing
     *    to the center of anchor view
     * */
    private int[] calculatePositionIndicator(View anchorView) {
        int[] position = new int[3];

        // get the position of anchorView
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        // Example: anchor at x=100 and 80 wide, popup 200 wide, screen 1080 wide, margin 8: x =
        // 100 + 40 - 100 = 40, clamped between 8 and the upper bound minX = 1080 - 8 - 200 = 872,
        // so it stays 40. If the popup is wider than the screen minus both margins, minX is below
        // the margin and Math.min lets x drop under it.
        int x = location[0] + anchorView.getWidth() / 2 - getWidth() / 2;
        int minX = DimensionCalculator.getInstance(mContext).getWidth() - marginTooltip - getWidth();
        x = Math.min(Math.max(x, marginTooltip), minX);
        int y = location[1] + anchorView.getHeight();

        // Continuing the example with a 20px triangle: 100 + 40 - 10 - 40 = 90, so the triangle
        // starts 90px into the popup; a negative result is raised to 0 so the triangle never
        // leaves the popup's left edge.
        int translationX = location[0] + anchorView.getWidth() / 2 - mRectangleWidth/2 - x;
        translationX = Math.max(0, translationX);

        position[0] = x;
        position[1] = y;
        position[2] = translationX;

        return position;
    }

    private void dimBackground() {
        View container = findContainer(getContentView());
        if(container == null) return;

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // FLAG_DIM_BEHIND with dimAmount 0.3 darkens everything behind the popup; updateViewLayout
        // applies the change to the window already shown.
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }

    private View findContainer(View contentView) {
        // Walks up from the content view to the first view whose layout params are window params,
        // and returns null if the parent chain ends first.
        if(contentView.getLayoutParams() instanceof WindowManager.LayoutParams) {
            return contentView;
        }

        ViewParent parent = contentView.getParent();
        if(parent instanceof View) {
            return findContainer((View) parent);
        }

        return null;
    }

    /**
     * Takes effect only at the next showAsPopup, where it is passed to the view model.
     */
    public void setAddAll(boolean addAll) {
        mAddAll = addAll;
    }

    public void setPopupListener(OnSelectedFilterListener listener) {
        mExternalFilterListener = listener;
    }

    public interface OnSelectedFilterListener {
        void onSelected(int pos, Object value);
    }
}
