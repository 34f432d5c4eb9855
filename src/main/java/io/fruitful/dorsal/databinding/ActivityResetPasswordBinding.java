/*
 * Declares the typed view handles and the vm property for the reset-password screen, plus static
 * factories that either inflate activity_reset_password or attach to a view already inflated from
 * it. Each factory without a component argument looks up DataBindingUtil's default component and
 * forwards to its deprecated twin, which calls into ViewDataBinding with the layout id.
 * ActivityResetPasswordBindingImpl supplies the views through the protected constructor and
 * implements setVm.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.ProgressButton;
import io.fruitful.dorsal.ui.viewmodel.ResetPasswordViewModel;

/**
 * Binding for activity_reset_password. The single variable is vm, whose inProgress drives the
 * submit button.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButton btnSubmit;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtPasswordRetype;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Written only through setVm. It stays null until a model is set.
   */
  @Bindable
  protected ResetPasswordViewModel mVm;

  /**
   * ActivityResetPasswordBindingImpl calls this with binding slots 1, 3, 4 and 2 and a local field
   * count of 1, for vm; the final view fields are assigned once here and never change afterwards.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressButton btnSubmit, EditText edtNewPassword, EditText edtPasswordRetype,
      ImageButton ibBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtNewPassword = edtNewPassword;
    this.edtPasswordRetype = edtPasswordRetype;
    this.ibBack = ibBack;
  }

  /**
   * The implementation registers the model as observed field 0, stores it in mVm, sets a dirty bit
   * and schedules a rebind rather than updating views at once; passing null stops observation and
   * turns the button's progress off.
   */
  public abstract void setVm(@Nullable ResetPasswordViewModel vm);

  @Nullable
  public ResetPasswordViewModel getVm() {
    return mVm;
  }

  /**
   * Root may be null; attachToRoot only has an effect when a root is given.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must place getRoot() into a view tree itself.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads without one.
   */
  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_reset_password layout for the cast to hold.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
