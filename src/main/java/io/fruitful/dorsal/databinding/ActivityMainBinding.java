/*
 * Holds typed references to the four views of activity_main that code uses, plus the bindable vm
 * field, and leaves binding work to the concrete ActivityMainBindingImpl. Every inflate and bind
 * overload that takes no component passes DataBindingUtil's default component to its deprecated
 * twin, which inflates or binds R.layout.activity_main through ViewDataBinding. Callers must call
 * setVm after inflating; until then the implementation hides the subscribe button and the expiry
 * text.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.LockableSlidingLayout;
import io.fruitful.dorsal.ui.viewmodel.BillingActivityViewModel;

/**
 * Binding for activity_main: the sliding pane with the navigation drawer, the subscribe button and
 * the subscription expiry text, and the content container. The single variable is vm.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubscribe;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final LockableSlidingLayout slidingPaneLayout;

  /**
   * Written only through setVm. It stays null until a model is set.
   */
  @Bindable
  protected BillingActivityViewModel mVm;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding;
   * ActivityMainBindingImpl passes 1 and takes the four views from its mapped bindings array.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubscribe, FrameLayout content, NavigationView navigationView,
      LockableSlidingLayout slidingPaneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubscribe = btSubscribe;
    this.content = content;
    this.navigationView = navigationView;
    this.slidingPaneLayout = slidingPaneLayout;
  }

  /**
   * ActivityMainBindingImpl's version registers the model in observed slot 0, marks it dirty and
   * requests a rebind, so the views follow later property changes.
   */
  public abstract void setVm(@Nullable BillingActivityViewModel vm);

  @Nullable
  public BillingActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached, so the caller must
    // add it to a parent itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_main layout for the cast to hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
