/*
 * Holds the ten views of the signup layout and one bindable SignupViewModel, while a concrete
 * subclass supplies setSignupViewModel and the rebind logic. Callers get an instance through the
 * static inflate or bind methods. Each short overload adds DataBindingUtil's default component and
 * delegates to its deprecated counterpart. That counterpart passes R.layout.activity_signup to
 * inflateInternal or to bind. getSignupViewModel returns whatever the subclass last stored.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.component.KeyboardInteractRelativeLayout;
import io.fruitful.dorsal.ui.view.ProgressButton;
import io.fruitful.dorsal.ui.viewmodel.SignupViewModel;

public abstract class ActivitySignupBinding extends ViewDataBinding {
  /**
   * All ten views come from activity_signup and are never null.
   */
  @NonNull
  public final ProgressButton btnSignup;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPasswordRetype;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivAvatarSignup;

  @NonNull
  public final KeyboardInteractRelativeLayout keyboardLayoutSignup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  /**
   * Set by the implementing subclass through setSignupViewModel. Null until it is called.
   */
  @Bindable
  protected SignupViewModel mSignupViewModel;

  /**
   * The arguments map to fields by position, so their order must match the field assignments
   * below.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressButton btnSignup, EditText edtEmail, EditText edtName, EditText edtPassword,
      EditText edtPasswordRetype, ImageButton ibBack, ImageView ivAvatarSignup,
      KeyboardInteractRelativeLayout keyboardLayoutSignup, ProgressBar progressBar,
      TextView textView) {
    // The local field count sizes the observer slots that the subclass can later fill through
    // updateRegistration, so it must be passed before any registration happens.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignup = btnSignup;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.edtPasswordRetype = edtPasswordRetype;
    this.ibBack = ibBack;
    this.ivAvatarSignup = ivAvatarSignup;
    this.keyboardLayoutSignup = keyboardLayoutSignup;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  /**
   * Implementations must register the view model so that its changes trigger a rebind.
   */
  public abstract void setSignupViewModel(@Nullable SignupViewModel signupViewModel);

  @Nullable
  public SignupViewModel getSignupViewModel() {
    // Returns the stored model as is and registers nothing. It is null before the first set and
    // after null is passed.
    return mSignupViewModel;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout parameters. A null root gives none.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // The component overload passes a null parent, so the root view gets no layout parameters from
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  public static ActivitySignupBinding bind(@NonNull View view) {
    // Passes the default component to the two-argument form. That form looks the layout up by its
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_signup.
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
