/*
 * Declares the handles for the recycler view and toolbar of the fragment_select_report_property
 * layout, plus one bindable view model. It also provides static factories that inflate or bind
 * that layout. A subclass passes the views through the constructor and implements setVm, which
 * writes mVm; getVm returns that field. Overloads without a component argument forward to their
 * deprecated twins with DataBindingUtil's default component.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.viewmodel.SelectReportPropertyViewModel;

public abstract class FragmentSelectReportPropertyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass's setVm, so getVm returns null until setVm runs.
   */
  @Bindable
  protected SelectReportPropertyViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable variables the subclass will
   * register.
   */
  protected FragmentSelectReportPropertyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable SelectReportPropertyViewModel vm);

  @Nullable
  public SelectReportPropertyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSelectReportPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentSelectReportPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent do not apply.
    return ViewDataBinding.<FragmentSelectReportPropertyBinding>inflateInternal(inflater, R.layout.fragment_select_report_property, null, false, component);
  }

  @NonNull
  public static FragmentSelectReportPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentSelectReportPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as well as being wrapped by the
    // returned binding.
    return ViewDataBinding.<FragmentSelectReportPropertyBinding>inflateInternal(inflater, R.layout.fragment_select_report_property, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectReportPropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentSelectReportPropertyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that has already been inflated. The cast relies on the view having come from
    // fragment_select_report_property.
    return (FragmentSelectReportPropertyBinding)bind(component, view, R.layout.fragment_select_report_property);
  }
}
