/*
 * Defines the abstract binding for the item_country layout. It keeps the image and name views
 * found at inflation and holds the bound Country. Its static inflate and bind entry points all end
 * in ViewDataBinding with R.layout.item_country. A concrete subclass implements setItem and fills
 * the views from the item.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.Country;

/**
 * Base binding for layout item_country holding one Country: its image and its name.
 */
public abstract class ItemCountryBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the layout inflated, and final, so the reference
   * never changes for this binding.
   */
  @NonNull
  public final ImageView ivCountryImg;

  @NonNull
  public final TextView tvCountryName;

  /**
   * Written by the subclass's setItem and read back by getItem; null until an item is set.
   */
  @Bindable
  protected Country mItem;

  protected ItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCountryImg, TextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCountryImg = ivCountryImg;
    this.tvCountryName = tvCountryName;
  }

  public abstract void setItem(@Nullable Country item);

  @Nullable
  public Country getItem() {
    return mItem;
  }

  /**
   * Uses DataBindingUtil's default component; root supplies layout params and, when attachToRoot
   * is true, receives the inflated view.
   */
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the four-argument path below passes a null root and attachToRoot
   * false.
   */
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, null, false, component);
  }

  public static ItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_country layout for the cast to hold.
    return (ItemCountryBinding)bind(component, view, R.layout.item_country);
  }
}
