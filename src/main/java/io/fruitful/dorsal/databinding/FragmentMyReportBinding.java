/*
 * Declares the bound view and model of the fragment_my_report layout, plus static helpers that
 * inflate that layout or attach to an already inflated one. Each helper ends in a ViewDataBinding
 * call that builds the concrete binding, and FragmentMyReportBindingImpl supplies setVm and the
 * actual view updates.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.viewmodel.MyReportViewModel;

public abstract class FragmentMyReportBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable slots the subclass may register;
   * FragmentMyReportBindingImpl passes 1, for the model.
   */
  protected FragmentMyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewMyReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewMyReport = recyclerViewMyReport;
  }

  public final RecyclerView recyclerViewMyReport;

  /**
   * Written only by the subclass's setVm, so getVm returns null until a model is set.
   */
  @Bindable
  protected MyReportViewModel mVm;

  public abstract void setVm(@Nullable MyReportViewModel vm);

  @Nullable
  public MyReportViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMyReportBinding>inflateInternal(inflater, R.layout.fragment_my_report, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters that depend on a parent are
   * not applied to the root.
   */
  @NonNull
  public static FragmentMyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMyReportBinding>inflateInternal(inflater, R.layout.fragment_my_report, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated fragment_my_report layout for the cast on the result
   * to hold.
   */
  @NonNull
  public static FragmentMyReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentMyReportBinding)bind(bindingComponent, view, R.layout.fragment_my_report);
  }
}
