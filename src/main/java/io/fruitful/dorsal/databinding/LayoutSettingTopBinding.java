/*
 * Declares the setting screen's views (four check boxes, a seek bar and two switches) together
 * with the SettingViewModel variable, and creates instances by inflating or binding
 * R.layout.layout_setting_top. The subclass implements setVm to store vm and push its values into
 * these views. The inflate and bind overloads without a component use the default component and
 * delegate to the deprecated component-taking forms, which do the work through ViewDataBinding.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.viewmodel.SettingViewModel;

public abstract class LayoutSettingTopBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAllAlert;

  @NonNull
  public final CheckBox cbAroundFavourite;

  @NonNull
  public final CheckBox cbAroundGps;

  @NonNull
  public final CheckBox cbOfficialOnly;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SwitchCompat switchReceiveNotification;

  @NonNull
  public final SwitchCompat switchShowOfficialOnly;

  @Bindable
  protected SettingViewModel mVm;

  /**
   * The views come from the subclass already cast from its bindings array, and they are kept as
   * public fields so screens can wire listeners or read state directly.
   */
  protected LayoutSettingTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAllAlert, CheckBox cbAroundFavourite, CheckBox cbAroundGps, CheckBox cbOfficialOnly,
      SeekBar seekBar, SwitchCompat switchReceiveNotification, SwitchCompat switchShowOfficialOnly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAllAlert = cbAllAlert;
    this.cbAroundFavourite = cbAroundFavourite;
    this.cbAroundGps = cbAroundGps;
    this.cbOfficialOnly = cbOfficialOnly;
    this.seekBar = seekBar;
    this.switchReceiveNotification = switchReceiveNotification;
    this.switchShowOfficialOnly = switchShowOfficialOnly;
  }

  public abstract void setVm(@Nullable SettingViewModel vm);

  @Nullable
  public SettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutSettingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutSettingTopBinding>inflateInternal(inflater, R.layout.layout_setting_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingTopBinding>inflateInternal(inflater, R.layout.layout_setting_top, null, false, component);
  }

  public static LayoutSettingTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingTopBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_setting_top; the cast narrows the general
    // binding found for that layout to this class.
    return (LayoutSettingTopBinding)bind(component, view, R.layout.layout_setting_top);
  }
}
