/*
 * Declares the abstract binding for item_favourite_location. It holds the bound Address and offers
 * static inflate and bind entry points that all reach ViewDataBinding with
 * R.layout.item_favourite_location. The root has no view field, and a concrete subclass implements
 * setItem to show the item.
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

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.Address;

/**
 * Base binding for layout item_favourite_location, a row showing one favourite Address. The root
 * has no id, so there are no view fields.
 */
public abstract class ItemFavouriteLocationBinding extends ViewDataBinding {
  /**
   * Read through getItem; stays null until setItem runs.
   */
  @Bindable
  protected Address mItem;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observed slots the
   * binding has.
   */
  protected ItemFavouriteLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Address item);

  @Nullable
  public Address getItem() {
    return mItem;
  }

  /**
   * Forwards with DataBindingUtil's default component; attachToRoot decides whether the inflated
   * row is added to root.
   */
  @NonNull
  public static ItemFavouriteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavouriteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFavouriteLocationBinding>inflateInternal(inflater, R.layout.item_favourite_location, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the path below passes a null root and attachToRoot false, and the row is not
   * added to any view.
   */
  @NonNull
  public static ItemFavouriteLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavouriteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFavouriteLocationBinding>inflateInternal(inflater, R.layout.item_favourite_location, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one, using the default component.
   */
  public static ItemFavouriteLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavouriteLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_favourite_location layout for the cast to hold.
    return (ItemFavouriteLocationBinding)bind(component, view, R.layout.item_favourite_location);
  }
}
