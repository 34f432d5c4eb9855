/*
 * Provides the typed binding for the report-detail layout: final references to its views, among
 * them a map view, a RecyclerView, an AdView, a DorsalAdsView and two TextGroupView rows. It also
 * holds bindable ReportDetailViewModel and BillingViewModel slots. The static inflate and bind
 * methods all end in library calls for R.layout.fragment_report_detail, using the default binding
 * component unless a component is passed in. Callers then supply view models through the abstract
 * setters, which a subclass implements; the getters return the stored fields unchanged.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.presentation.map.GoogleMapView;
import io.fruitful.dorsal.ui.view.DorsalAdsView;
import io.fruitful.dorsal.ui.view.TextGroupView;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.ReportDetailViewModel;

/**
 * Every view field is final and annotated non-null, so callers can use them right after inflate or
 * bind; only mVm and mBillingViewModel change later.
 */
public abstract class FragmentReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout counterPanel;

  @NonNull
  public final DorsalAdsView dorsalAdsView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout layoutMediaCount;

  @NonNull
  public final RelativeLayout layoutReportHeader;

  @NonNull
  public final GoogleMapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextGroupView textGroupDirectionHeaded;

  @NonNull
  public final TextGroupView textGroupNoShark;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpecies;

  @NonNull
  public final TextView tvStateOfSea;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVidCount1;

  /**
   * Null until a subclass's setVm stores a value; getVm returns it as is.
   */
  @Bindable
  protected ReportDetailViewModel mVm;

  @Bindable
  protected BillingViewModel mBillingViewModel;

  /**
   * Twenty-two view arguments follow the three base-class values and are assigned one-to-one, so
   * any subclass must pass them in exactly this order.
   */
  protected FragmentReportDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, FrameLayout counterPanel, DorsalAdsView dorsalAdsView,
      ImageView imageView3, ImageView imageView4, ImageView ivAvatar, RelativeLayout layoutMediaCount,
      RelativeLayout layoutReportHeader, GoogleMapView mapView, RecyclerView recyclerView,
      TextGroupView textGroupDirectionHeaded, TextGroupView textGroupNoShark, Toolbar toolbar,
      TextView tvComment, TextView tvCount, TextView tvPicCount, TextView tvReportTime,
      TextView tvSize, TextView tvSpecies, TextView tvStateOfSea, TextView tvUsername,
      TextView tvVidCount1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.counterPanel = counterPanel;
    this.dorsalAdsView = dorsalAdsView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivAvatar = ivAvatar;
    this.layoutMediaCount = layoutMediaCount;
    this.layoutReportHeader = layoutReportHeader;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.textGroupDirectionHeaded = textGroupDirectionHeaded;
    this.textGroupNoShark = textGroupNoShark;
    this.toolbar = toolbar;
    this.tvComment = tvComment;
    this.tvCount = tvCount;
    this.tvPicCount = tvPicCount;
    this.tvReportTime = tvReportTime;
    this.tvSize = tvSize;
    this.tvSpecies = tvSpecies;
    this.tvStateOfSea = tvStateOfSea;
    this.tvUsername = tvUsername;
    this.tvVidCount1 = tvVidCount1;
  }

  /**
   * Storing the view model and requesting a rebind are left to the subclass; getVm only shows what
   * that implementation wrote into mVm.
   */
  public abstract void setVm(@Nullable ReportDetailViewModel vm);

  @Nullable
  public ReportDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setBillingViewModel(@Nullable BillingViewModel billingViewModel);

  @Nullable
  public BillingViewModel getBillingViewModel() {
    return mBillingViewModel;
  }

  /**
   * attachToRoot decides whether the new layout is added to root; the default component from
   * DataBindingUtil is used.
   */
  @NonNull
  public static FragmentReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only path here that inflates with an explicit component and parent; the three-argument
    // overload delegates to it.
    return ViewDataBinding.<FragmentReportDetailBinding>inflateInternal(inflater, R.layout.fragment_report_detail, root, attachToRoot, component);
  }

  /**
   * With no parent, no container supplies layout parameters, and the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static FragmentReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportDetailBinding>inflateInternal(inflater, R.layout.fragment_report_detail, null, false, component);
  }

  /**
   * For a view already inflated from fragment_report_detail; delegates using the default
   * component.
   */
  @NonNull
  public static FragmentReportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentReportDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (FragmentReportDetailBinding)bind(component, view, R.layout.fragment_report_detail);
  }
}
