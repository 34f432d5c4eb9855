/*
 * Declares the report list row's views and its report variable, and creates instances by inflating
 * or binding R.layout.list_item. Putting mReport into the views is left to the subclass through
 * setReport. Overloads without a component pass the default component to the deprecated forms,
 * which do the work through ViewDataBinding.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.viewmodel.ReportInfoViewModel;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutDetailsReport;

  @NonNull
  public final TextView tvInfoReport;

  @NonNull
  public final TextView tvTimeReport;

  /**
   * Last value passed to setReport; getReport returns it, and it is null before the first call.
   */
  @Bindable
  protected ReportInfoViewModel mReport;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register,
   * and the three views arrive already cast from its bindings array.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutDetailsReport, TextView tvInfoReport, TextView tvTimeReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDetailsReport = layoutDetailsReport;
    this.tvInfoReport = tvInfoReport;
    this.tvTimeReport = tvTimeReport;
  }

  public abstract void setReport(@Nullable ReportInfoViewModel report);

  @Nullable
  public ReportInfoViewModel getReport() {
    return mReport;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the row, and the list
    // adapter must attach the returned view itself.
    return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, R.layout.list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the row is returned detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, R.layout.list_item, null, false, component);
  }

  public static ListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated list_item; the cast narrows the general binding to this
    // class.
    return (ListItemBinding)bind(component, view, R.layout.list_item);
  }
}
