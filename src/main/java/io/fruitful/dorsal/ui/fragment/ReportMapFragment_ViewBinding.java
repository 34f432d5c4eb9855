/*
 * Looks up the fragment's four views by id in the inflated layout and assigns them to its fields,
 * then clears those fields again on unbind.
 */
package io.fruitful.dorsal.ui.fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.presentation.component.EmptyView;

public class ReportMapFragment_ViewBinding implements Unbinder {
  private ReportMapFragment target;

  public ReportMapFragment_ViewBinding(ReportMapFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws, naming the quoted
    // field in the message.
    target.mLayoutReportDetails = Utils.findRequiredView(source, R.id.layout_report_details, "field 'mLayoutReportDetails'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mButtonSubscription = Utils.findRequiredViewAsType(source, R.id.btn_subscription, "field 'mButtonSubscription'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view_report_map, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportMapFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutReportDetails = null;
    target.mEmptyView = null;
    target.mButtonSubscription = null;
    target.recyclerView = null;
  }
}
