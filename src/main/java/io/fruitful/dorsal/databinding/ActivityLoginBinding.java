/*
 * Typed view holder for R.layout.activity_login. It keeps final references to the btnLogin,
 * btnLoginFb and btnSignup buttons, the email and password fields, the images, the keyboard-aware
 * root layout and the privacy, terms and forgot-password texts. It also holds the bound
 * LoginViewModel in mLoginViewModel. Instances come from the static inflate and bind overloads,
 * which pass R.layout.activity_login to ViewDataBinding, and a concrete subclass supplies
 * setLoginViewModel.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.component.KeyboardInteractRelativeLayout;
import io.fruitful.dorsal.ui.view.ProgressButton;
import io.fruitful.dorsal.ui.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButton btnLogin;

  @NonNull
  public final ProgressButton btnLoginFb;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageButton imvBack;

  @NonNull
  public final KeyboardInteractRelativeLayout keyboardLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textTnc;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * getLoginViewModel returns whatever a subclass has stored here, which may be null.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Stores each view reference as given, in parameter order. The base constructor receives the
   * binding component, the root view and the count of observed local fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressButton btnLogin, ProgressButton btnLoginFb, Button btnSignup, EditText edtEmail,
      EditText edtPassword, ImageView imageView, ImageView imgBackground, ImageButton imvBack,
      KeyboardInteractRelativeLayout keyboardLayout, ImageView logo, TextView textPrivacy,
      TextView textTnc, TextView tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnLoginFb = btnLoginFb;
    this.btnSignup = btnSignup;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.imageView = imageView;
    this.imgBackground = imgBackground;
    this.imvBack = imvBack;
    this.keyboardLayout = keyboardLayout;
    this.logo = logo;
    this.textPrivacy = textPrivacy;
    this.textTnc = textTnc;
    this.tvForgotPassword = tvForgotPassword;
  }

  /**
   * Abstract: storing the model and refreshing the views happen in a subclass.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_login under root and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // The view must be the root of an activity_login layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding registered for activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
