/*
 * Holds typed references to the all-report screen's views: an AdView, a RadioGroup with list and
 * map RadioButtons, a time-range AppCompatSpinner, a Toolbar and a NonSwipeableViewPager. It also
 * holds the bound BillingViewModel. Static inflate and bind overloads create the binding for
 * R.layout.fragment_all_report, and the forms without a component forward
 * DataBindingUtil.getDefaultComponent(). Subclasses fill the view fields through the protected
 * constructor and store the view model in mBillingViewModel through setBillingViewModel, which
 * getBillingViewModel reads back.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.NonSwipeableViewPager;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;

public abstract class FragmentAllReportBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final RadioGroup radioGroupTab;

  @NonNull
  public final RadioButton rbList;

  @NonNull
  public final RadioButton rbMap;

  @NonNull
  public final AppCompatSpinner spinnerTimeRange;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  @Bindable
  protected BillingViewModel mBillingViewModel;

  /**
   * Each view argument is stored as given in a final field, so these references stay fixed for the
   * binding's lifetime.
   */
  protected FragmentAllReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, RadioGroup radioGroupTab, RadioButton rbList, RadioButton rbMap,
      AppCompatSpinner spinnerTimeRange, Toolbar toolbar, NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.radioGroupTab = radioGroupTab;
    this.rbList = rbList;
    this.rbMap = rbMap;
    this.spinnerTimeRange = spinnerTimeRange;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Abstract: the concrete binding supplies how the model is stored and applied to the views.
   */
  public abstract void setBillingViewModel(@Nullable BillingViewModel billingViewModel);

  @Nullable
  public BillingViewModel getBillingViewModel() {
    // Returns the last stored model, or null if none has been set.
    return mBillingViewModel;
  }

  @NonNull
  public static FragmentAllReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new root is added to root; with false, the parent is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllReportBinding>inflateInternal(inflater, R.layout.fragment_all_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentAllReportBinding>inflateInternal(inflater, R.layout.fragment_all_report, null, false, component);
  }

  public static FragmentAllReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_all_report; the cast assumes the binding made
    // for that layout is this type.
    return (FragmentAllReportBinding)bind(component, view, R.layout.fragment_all_report);
  }
}
