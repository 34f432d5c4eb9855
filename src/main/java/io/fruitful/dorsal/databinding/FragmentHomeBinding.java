/*
 * Exposes the fragment_home views as typed final fields and holds three bindable view models for
 * the layout. The constructor only stores the views it is handed. The setters are left to a
 * concrete subclass, and each getter returns what that subclass last stored. Instances come from
 * the static factories: inflate builds a new tree from R.layout.fragment_home, bind wraps one
 * already inflated, and the overloads without a component pass the default component from
 * DataBindingUtil.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.DorsalAdsView;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;
import io.fruitful.dorsal.ui.view.SlidingLayout;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;
import io.fruitful.dorsal.ui.viewmodel.StateViewModel;

/**
 * Binding for fragment_home: the state tiles of the current country (vm), the search results
 * (searchViewModel) and the ad and subscription button (billingViewModel).
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout btReportsContainer;

  @NonNull
  public final Button btnReports;

  @NonNull
  public final ImageButton btnSubscription;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final DorsalAdsView dorsalAdsView;

  @NonNull
  public final FloatingActionButton fabReport;

  @NonNull
  public final FilterSearchLayout filterSearchLayout;

  @NonNull
  public final LinearLayout headerButton;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final SlidingLayout slidingLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * Backing field for getVm, written only by the subclass through setVm, so it reads null until
   * that has run.
   */
  @Bindable
  protected StateViewModel mVm;

  /**
   * Same pattern as mVm: getBillingViewModel returns this field as last stored by
   * setBillingViewModel.
   */
  @Bindable
  protected BillingViewModel mBillingViewModel;

  /**
   * Same pattern for the search model; null until setSearchViewModel is called.
   */
  @Bindable
  protected SearchViewModel mSearchViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass registers; the subclass here passes
   * 3, one each for vm, billingViewModel and searchViewModel.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppBarLayout appbar, RelativeLayout btReportsContainer, Button btnReports,
      ImageButton btnSubscription, CollapsingToolbarLayout collapsingToolbar,
      DorsalAdsView dorsalAdsView, FloatingActionButton fabReport,
      FilterSearchLayout filterSearchLayout, LinearLayout headerButton, ImageView ivCover,
      CoordinatorLayout mainContent, RecyclerView recyclerView, RecyclerView recyclerViewSearch,
      SlidingLayout slidingLayout, Toolbar toolbar, LinearLayout toolbarContainer) {
    // super must run first; _localFieldCount tells the base class how many observable slots to
    // reserve, so it has to match what the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments only copy references; the views were already found and cast before this
    // constructor was called.
    this.adView = adView;
    this.appbar = appbar;
    this.btReportsContainer = btReportsContainer;
    this.btnReports = btnReports;
    this.btnSubscription = btnSubscription;
    this.collapsingToolbar = collapsingToolbar;
    this.dorsalAdsView = dorsalAdsView;
    this.fabReport = fabReport;
    this.filterSearchLayout = filterSearchLayout;
    this.headerButton = headerButton;
    this.ivCover = ivCover;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.slidingLayout = slidingLayout;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Abstract so each concrete binding decides how a new model is stored and how the views get
   * refreshed; getVm below only returns mVm.
   */
  public abstract void setVm(@Nullable StateViewModel vm);

  @Nullable
  public StateViewModel getVm() {
    return mVm;
  }

  public abstract void setBillingViewModel(@Nullable BillingViewModel billingViewModel);

  @Nullable
  public BillingViewModel getBillingViewModel() {
    return mBillingViewModel;
  }

  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one was installed
    // with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation; with no parent, the root view's layout parameters from
    // the XML are not applied, so prefer the three-argument form when a container is at hand.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one, again with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the component-taking inflate overloads; bind(View) reaches it with the default
   * component.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_home layout for the cast to hold.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
