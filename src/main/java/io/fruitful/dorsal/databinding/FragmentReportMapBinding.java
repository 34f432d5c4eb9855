/*
 * Declares the view handles and the two bindable variables of the fragment_report_map layout, plus
 * static factories that inflate or bind that layout. A subclass fills the final view fields
 * through the constructor and implements setReport and setBillingViewModel. The getters just
 * return the fields those setters write. Each factory without a component argument forwards to its
 * deprecated twin, passing DataBindingUtil's default component.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.presentation.component.EmptyView;
import io.fruitful.dorsal.presentation.map.GoogleMapView;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.ReportInfoViewModel;

/**
 * The public view fields are final and set once by the constructor, so each one points at the same
 * view for the whole life of the binding.
 */
public abstract class FragmentReportMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnSubscription;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivReportThumb;

  @NonNull
  public final RelativeLayout layoutReportDetails;

  @NonNull
  public final RecyclerView listViewReportMap;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final GoogleMapView mapView;

  @NonNull
  public final TextView tvReportInfo;

  @NonNull
  public final TextView tvReportTime;

  /**
   * Written only by the subclass setters and may be null. When it is null, the subclass binds
   * default values.
   */
  @Bindable
  protected ReportInfoViewModel mReport;

  @Bindable
  protected BillingViewModel mBillingViewModel;

  /**
   * _localFieldCount is the number of observable variables the subclass watches. The views arrive
   * already cast, in the order the subclass takes them from its bindings array.
   */
  protected FragmentReportMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnSubscription, EmptyView emptyView, ImageView ivReportThumb,
      RelativeLayout layoutReportDetails, RecyclerView listViewReportMap, RelativeLayout mainContent,
      GoogleMapView mapView, TextView tvReportInfo, TextView tvReportTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscription = btnSubscription;
    this.emptyView = emptyView;
    this.ivReportThumb = ivReportThumb;
    this.layoutReportDetails = layoutReportDetails;
    this.listViewReportMap = listViewReportMap;
    this.mainContent = mainContent;
    this.mapView = mapView;
    this.tvReportInfo = tvReportInfo;
    this.tvReportTime = tvReportTime;
  }

  public abstract void setReport(@Nullable ReportInfoViewModel report);

  @Nullable
  public ReportInfoViewModel getReport() {
    return mReport;
  }

  public abstract void setBillingViewModel(@Nullable BillingViewModel billingViewModel);

  @Nullable
  public BillingViewModel getBillingViewModel() {
    return mBillingViewModel;
  }

  @NonNull
  public static FragmentReportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. Layout params from a parent therefore are not
    // applied; the ViewGroup overload is the one that supplies them.
    return ViewDataBinding.<FragmentReportMapBinding>inflateInternal(inflater, R.layout.fragment_report_map, null, false, component);
  }

  @NonNull
  public static FragmentReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentReportMapBinding>inflateInternal(inflater, R.layout.fragment_report_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentReportMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated. The cast relies on that view coming from
    // fragment_report_map.
    return (FragmentReportMapBinding)bind(component, view, R.layout.fragment_report_map);
  }
}
