/*
 * Binds StateZoneFragment's toolbar, FAB and reports button by id, and routes FAB clicks to
 * onFloatingActionButtonClicked through a DebouncingOnClickListener. unbind clears the three
 * fields and the FAB listener, and throws if it is called twice.
 */
package io.fruitful.dorsal.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.fruitful.dorsal.R;

public class StateZoneFragment_ViewBinding implements Unbinder {
  private StateZoneFragment target;

  /**
   * Kept so that unbind can remove the click listener set on the FAB.
   */
  private View fabReportView;

  public StateZoneFragment_ViewBinding(final StateZoneFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The FAB is looked up once as a plain View, cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fab_report, "field 'fabReport' and method 'onFloatingActionButtonClicked'");
    target.fabReport = Utils.castView(view, R.id.fab_report, "field 'fabReport'", FloatingActionButton.class);
    fabReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatingActionButtonClicked();
      }
    });
    target.btnReport = Utils.findRequiredViewAsType(source, R.id.btn_reports, "field 'btnReport'", Button.class);
  }

  @Override
  public void unbind() {
    StateZoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fabReport = null;
    target.btnReport = null;

    // Removing the listener drops its reference to the fragment.
    fabReportView.setOnClickListener(null);
    fabReportView = null;
  }
}
