/*
 * Binds the fragment's views from the inflated root, once the base class has bound its own, and
 * wires the report button's click to onFloatingActionButtonClicked. unbind reverses this: it
 * clears the fields and the listener, then calls the base unbind. Calling unbind a second time
 * throws.
 */
package io.fruitful.dorsal.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.DorsalAdsView;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;

public class ReportListFragment_ViewBinding extends SearchFragment_ViewBinding {
  private ReportListFragment target;

  private View fabReportView;

  public ReportListFragment_ViewBinding(final ReportListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view throws at bind time, with a message naming the field and the method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.fab_report, "field 'fabReport' and method 'onFloatingActionButtonClicked'");
    target.fabReport = Utils.castView(view, R.id.fab_report, "field 'fabReport'", FloatingActionButton.class);
    // The button view is kept so unbind can remove the listener it installs.
    fabReportView = view;
    // The debouncing listener drops clicks that follow too closely on one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatingActionButtonClicked();
      }
    });
    target.mSlidingLayout = Utils.findRequiredView(source, R.id.sliding_layout, "field 'mSlidingLayout'");
    target.mFilterSearchLayout = Utils.findRequiredViewAsType(source, R.id.filter_search_layout, "field 'mFilterSearchLayout'", FilterSearchLayout.class);
    target.mDorsalAdsView = Utils.findRequiredViewAsType(source, R.id.dorsal_ads_view, "field 'mDorsalAdsView'", DorsalAdsView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportListFragment target = this.target;
    // Clearing target before the fields makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabReport = null;
    target.mSlidingLayout = null;
    target.mFilterSearchLayout = null;
    target.mDorsalAdsView = null;
    target.mRecyclerView = null;

    // The listener is removed so the view no longer calls back into the fragment.
    fabReportView.setOnClickListener(null);
    fabReportView = null;

    super.unbind();
  }
}
