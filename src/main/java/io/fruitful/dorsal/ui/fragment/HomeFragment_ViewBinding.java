/*
 * Binds HomeFragment's views on top of SearchFragment's bindings, which the super constructor sets
 * first. Ten fields are looked up by id, throwing on a missing id or a wrong type. The floating
 * action button also gets a click listener that calls onFloatingActionButtonClicked. unbind
 * reverses this: it sets the fields to null, removes that listener, then lets the superclass
 * release its own bindings.
 */
package io.fruitful.dorsal.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.DorsalAdsView;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;

public class HomeFragment_ViewBinding extends SearchFragment_ViewBinding {
  private HomeFragment target;

  /**
   * Holds the floating action button view so that unbind can still remove its listener after the
   * fragment's field has been set to null.
   */
  private View view2131296583;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fab_report, "field 'fabReport' and method 'onFloatingActionButtonClicked'");
    target.fabReport = Utils.castView(view, R.id.fab_report, "field 'fabReport'", FloatingActionButton.class);
    view2131296583 = view;
    // The debouncing listener collapses rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatingActionButtonClicked();
      }
    });
    target.btnReport = Utils.findRequiredViewAsType(source, R.id.btn_reports, "field 'btnReport'", Button.class);
    target.mSlidingLayout = Utils.findRequiredView(source, R.id.sliding_layout, "field 'mSlidingLayout'");
    target.mFilterSearchLayout = Utils.findRequiredViewAsType(source, R.id.filter_search_layout, "field 'mFilterSearchLayout'", FilterSearchLayout.class);
    target.mButtonReportsContainer = Utils.findRequiredView(source, R.id.bt_reports_container, "field 'mButtonReportsContainer'");
    target.mToolbarContainer = Utils.findRequiredView(source, R.id.toolbar_container, "field 'mToolbarContainer'");
    target.mButtonSubscription = Utils.findRequiredViewAsType(source, R.id.btn_subscription, "field 'mButtonSubscription'", ImageButton.class);
    target.mDorsalAdsView = Utils.findRequiredViewAsType(source, R.id.dorsal_ads_view, "field 'mDorsalAdsView'", DorsalAdsView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.fabReport = null;
    target.btnReport = null;
    target.mSlidingLayout = null;
    target.mFilterSearchLayout = null;
    target.mButtonReportsContainer = null;
    target.mToolbarContainer = null;
    target.mButtonSubscription = null;
    target.mDorsalAdsView = null;
    target.mAppBarLayout = null;

    view2131296583.setOnClickListener(null);
    view2131296583 = null;

    // Superclass bindings are released last, after this class's fields and listener.
    super.unbind();
  }
}
