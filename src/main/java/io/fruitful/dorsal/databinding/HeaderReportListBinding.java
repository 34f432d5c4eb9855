/*
 * Declares the binding type for header_report_list. It exposes a subscription ImageButton and a
 * name TextView as public fields and has two bindable variables, title and subscriptionVisible,
 * each held as a raw ObservableField. The subclass casts the title value to String and the
 * visibility value to Boolean, so callers have to store those types, because the raw type does not
 * enforce them. The plain inflate and bind overloads add the default component and call deprecated
 * overloads that hand R.layout.header_report_list to ViewDataBinding.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

public abstract class HeaderReportListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton btnSubscription;

  @NonNull
  public final TextView tvName;

  /**
   * Raw ObservableField; the subclass casts its value to String.
   */
  @Bindable
  protected ObservableField mTitle;

  /**
   * Raw ObservableField; the subclass casts its value to Boolean, and a null field or value counts
   * as false.
   */
  @Bindable
  protected ObservableField mSubscriptionVisible;

  protected HeaderReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton btnSubscription, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscription = btnSubscription;
    this.tvName = tvName;
  }

  /**
   * Takes the field itself, not its value, so the subclass can listen for later set calls on it.
   */
  public abstract void setTitle(@Nullable ObservableField title);

  @Nullable
  public ObservableField getTitle() {
    return mTitle;
  }

  public abstract void setSubscriptionVisible(@Nullable ObservableField subscriptionVisible);

  @Nullable
  public ObservableField getSubscriptionVisible() {
    return mSubscriptionVisible;
  }

  @NonNull
  public static HeaderReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static HeaderReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding tied to the inflated root, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<HeaderReportListBinding>inflateInternal(inflater, R.layout.header_report_list, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static HeaderReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller has to add the returned binding's root itself.
    return ViewDataBinding.<HeaderReportListBinding>inflateInternal(inflater, R.layout.header_report_list, null, false, component);
  }

  @NonNull
  public static HeaderReportListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated
   */
  @Deprecated
  public static HeaderReportListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from header_report_list.
    return (HeaderReportListBinding)bind(component, view, R.layout.header_report_list);
  }
}
