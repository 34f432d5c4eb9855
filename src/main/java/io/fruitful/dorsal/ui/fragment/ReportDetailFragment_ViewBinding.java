package io.fruitful.dorsal.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.DorsalAdsView;

public class ReportDetailFragment_ViewBinding implements Unbinder {
  private ReportDetailFragment target;

  public ReportDetailFragment_ViewBinding(ReportDetailFragment target, View source) {
    this.target = target;

    // Both views are required. A layout missing either id throws here instead of leaving a null
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mDorsalAdsView = Utils.findRequiredViewAsType(source, R.id.dorsal_ads_view, "field 'mDorsalAdsView'", DorsalAdsView.class);
  }

  @Override
  public void unbind() {
    ReportDetailFragment target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind both fields are null, which the null check in setupDorsalAdsView handles.
    target.toolbar = null;
    target.mDorsalAdsView = null;
  }
}
