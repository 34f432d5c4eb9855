/*
 * Binds the fragment's toolbar, pager, spinner and radio group fields to views found under the
 * given root view, and clears those fields again on unbind.
 */
package io.fruitful.dorsal.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.NonSwipeableViewPager;

public class AllReportFragment_ViewBinding implements Unbinder {
  private AllReportFragment target;

  @UiThread
  public AllReportFragment_ViewBinding(AllReportFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, and the message names the
    // field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mSpinnerTimeRange = Utils.findRequiredViewAsType(source, R.id.spinner_time_range, "field 'mSpinnerTimeRange'", Spinner.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.radio_group_tab, "field 'mTab'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    AllReportFragment target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.mToolbar = null;
    target.mViewPager = null;
    target.mSpinnerTimeRange = null;
    target.mTab = null;
  }
}
