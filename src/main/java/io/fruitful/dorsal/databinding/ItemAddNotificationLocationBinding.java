/*
 * Declares the binding type for item_add_notification_location, exposing its country-name TextView
 * and one bindable Address variable called item. Callers get an instance through inflate, with or
 * without a parent, or through bind on a view already inflated from that layout. Each path ends in
 * ViewDataBinding with R.layout.item_add_notification_location and either the default component or
 * the given one. setItem is abstract, so the subclass controls what a new address does to the text
 * view.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.Address;

public abstract class ItemAddNotificationLocationBinding extends ViewDataBinding {
  /**
   * The subclass passes in the layout's root view, which is this TextView.
   */
  @NonNull
  public final TextView tvCountryName;

  /**
   * Written by the subclass's setItem; getItem returns it unchanged, null included.
   */
  @Bindable
  protected Address mItem;

  /**
   * _localFieldCount is the number of observable variables the subclass registers for change
   * callbacks.
   */
  protected ItemAddNotificationLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountryName = tvCountryName;
  }

  public abstract void setItem(@Nullable Address item);

  @Nullable
  public Address getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAddNotificationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ItemAddNotificationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding tied to the inflated root, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemAddNotificationLocationBinding>inflateInternal(inflater, R.layout.item_add_notification_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddNotificationLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ItemAddNotificationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the returned binding's root itself.
    return ViewDataBinding.<ItemAddNotificationLocationBinding>inflateInternal(inflater, R.layout.item_add_notification_location, null, false, component);
  }

  @NonNull
  public static ItemAddNotificationLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated
   */
  @Deprecated
  public static ItemAddNotificationLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_add_notification_location.
    return (ItemAddNotificationLocationBinding)bind(component, view, R.layout.item_add_notification_location);
  }
}
