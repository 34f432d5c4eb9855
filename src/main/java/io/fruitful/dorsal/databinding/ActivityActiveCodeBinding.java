/*
 * Typed view holder for R.layout.activity_active_code. It keeps final references to the activate
 * button, the code field, the resend text and the toolbar, plus the bound ActiveCodeViewModel in
 * mVm. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind
 * with that layout id. The concrete ActivityActiveCodeBindingImpl implements setVm and pushes view
 * model state into the views.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.ProgressButton;
import io.fruitful.dorsal.ui.viewmodel.ActiveCodeViewModel;
import io.fruitful.highlightext.HighLightTextView;

public abstract class ActivityActiveCodeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButton btnActive;

  @NonNull
  public final EditText textActiveCode;

  @NonNull
  public final HighLightTextView textResendCode;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ActiveCodeViewModel mVm;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks;
   * ActivityActiveCodeBindingImpl passes 1, for the view model.
   */
  protected ActivityActiveCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressButton btnActive, EditText textActiveCode, HighLightTextView textResendCode,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.textActiveCode = textActiveCode;
    this.textResendCode = textResendCode;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable ActiveCodeViewModel vm);

  @Nullable
  public ActiveCodeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below takes an explicit
    // one instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows the usual LayoutInflater rule: when attachToRoot is true, the inflated layout is
    // added to root.
    return ViewDataBinding.<ActivityActiveCodeBinding>inflateInternal(inflater, R.layout.activity_active_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, and its root layout params are not resolved
    // against a parent.
    return ViewDataBinding.<ActivityActiveCodeBinding>inflateInternal(inflater, R.layout.activity_active_code, null, false, component);
  }

  public static ActivityActiveCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActiveCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_active_code layout, and the cast assumes bind
    // returns this binding type.
    return (ActivityActiveCodeBinding)bind(component, view, R.layout.activity_active_code);
  }
}
