/*
 * Defines the typed view fields and static factories for the edit-profile screen, and holds the
 * ProfileViewModel that the concrete binding reads. The twelve view fields are set once in the
 * constructor, in the order the subclass passes the views. mVm is written only by the subclass's
 * setVm and read back through getVm. The inflate and bind overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to deprecated overloads, which hand
 * R.layout.fragment_edit_profile to ViewDataBinding to get the matching implementation.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.viewmodel.ProfileViewModel;

/**
 * Holds one reference per view with an id in R.layout.fragment_edit_profile, plus the bound
 * ProfileViewModel; a subclass supplies the update logic.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, not a Button, so callers get only TextView methods on it.
   */
  @NonNull
  public final TextView btnChangePass;

  @NonNull
  public final ImageButton btnChoosePhoto;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEmail;

  /**
   * Null until setVm runs, and null again after setVm(null).
   */
  @Bindable
  protected ProfileViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the subclass registers; the subclass here passes
   * 1, for vm.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChangePass, ImageButton btnChoosePhoto, Button btnDeleteAccount,
      EditText edtLocation, EditText edtName, EditText edtPhone, ImageView ivAvatar,
      ImageView ivBackground, ScrollView scrollView, Toolbar toolbar, TextView tvDob,
      TextView tvEmail) {
    // Must come before the field assignments; the base constructor keeps the root and sizes its
    // observer table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePass = btnChangePass;
    this.btnChoosePhoto = btnChoosePhoto;
    this.btnDeleteAccount = btnDeleteAccount;
    this.edtLocation = edtLocation;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDob = tvDob;
    this.tvEmail = tvEmail;
  }

  /**
   * Assigning mVm alone would not refresh anything: the implementation also registers the model
   * for change events, sets a dirty bit and requests a rebind.
   */
  public abstract void setVm(@Nullable ProfileViewModel vm);

  @Nullable
  public ProfileViewModel getVm() {
    // Returns the stored reference, so changes made through it reach the bound model.
    return mVm;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * For a root view that was inflated elsewhere; the cast in the overload below holds only for
   * this layout.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_edit_profile layout for the cast to hold.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
