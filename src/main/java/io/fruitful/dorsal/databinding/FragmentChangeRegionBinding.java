/*
 * Declares the recyclerView handle and the observable vm property for the change-region screen,
 * with static factories that inflate fragment_change_region or wrap a view already inflated from
 * it. Overloads lacking a component fetch DataBindingUtil's default component and delegate to
 * deprecated variants, which pass the layout id to ViewDataBinding's internal inflate or bind. A
 * concrete subclass fills the view field through the protected constructor and implements setVm.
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
import io.fruitful.dorsal.ui.viewmodel.CountryViewModel;

/**
 * Binding for fragment_change_region: the country list, whose adapter comes from vm.
 */
public abstract class FragmentChangeRegionBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so the same list instance serves the binding's
   * whole life.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only through setVm. It stays null until a model is set.
   */
  @Bindable
  protected CountryViewModel mVm;

  /**
   * recyclerView receives the root view itself.
   */
  protected FragmentChangeRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Every concrete subclass must implement this; the parameter accepts null.
   */
  public abstract void setVm(@Nullable CountryViewModel vm);

  /**
   * Returns whatever setVm last stored, or null if it was never called.
   */
  @Nullable
  public CountryViewModel getVm() {
    return mVm;
  }

  /**
   * Root may be null; attachToRoot only matters with a non-null root.
   */
  @NonNull
  public static FragmentChangeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeRegionBinding>inflateInternal(inflater, R.layout.fragment_change_region, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller adds getRoot() to a view tree.
    return ViewDataBinding.<FragmentChangeRegionBinding>inflateInternal(inflater, R.layout.fragment_change_region, null, false, component);
  }

  /**
   * Same default component as the inflate overloads without one.
   */
  public static FragmentChangeRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_change_region layout for the cast to hold.
    return (FragmentChangeRegionBinding)bind(component, view, R.layout.fragment_change_region);
  }
}
