/*
 * Exposes each view of the fragment_notification layout that carries an id or a binding, together
 * with the NotificationViewModel it shows. It also offers static helpers that inflate that layout
 * or bind an existing view. The helpers end in ViewDataBinding calls that build the concrete
 * binding. The subclass FragmentNotificationBindingImpl fills these final fields from its mapped
 * view array and implements setVm.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.viewmodel.NotificationViewModel;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  /**
   * Each view argument is stored once into a public final field, so callers reach the views
   * directly rather than through findViewById. The subclass passes 1 as _localFieldCount, for the
   * model.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, CheckBox cbNotifyAll, CheckBox cbNotifyGps,
      CheckBox cbNotifyLocation, ImageView imgBackground, RecyclerView recyclerView,
      SeekBar seekBar, TextView text, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbNotifyAll = cbNotifyAll;
    this.cbNotifyGps = cbNotifyGps;
    this.cbNotifyLocation = cbNotifyLocation;
    this.imgBackground = imgBackground;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.text = text;
    this.toolbar = toolbar;
  }

  public final Button btnCancel;

  public final Button btnConfirm;

  public final CheckBox cbNotifyAll;

  public final CheckBox cbNotifyGps;

  public final CheckBox cbNotifyLocation;

  public final ImageView imgBackground;

  public final RecyclerView recyclerView;

  public final SeekBar seekBar;

  public final TextView text;

  public final Toolbar toolbar;

  /**
   * Set only through the subclass's setVm; getVm hands back whatever was last set, possibly null.
   */
  @Bindable
  protected NotificationViewModel mVm;

  public abstract void setVm(@Nullable NotificationViewModel vm);

  @Nullable
  public NotificationViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component and inflates against root. The view is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component. The parented overloads funnel into this one, and the
   * parentless ones into its twin below.
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the caller must add binding.getRoot() to a container itself.
   */
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, bindingComponent);
  }

  /**
   * Expects the root view of an inflated fragment_notification layout.
   */
  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentNotificationBinding)bind(bindingComponent, view, R.layout.fragment_notification);
  }
}
