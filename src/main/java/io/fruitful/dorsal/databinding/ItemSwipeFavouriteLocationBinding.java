/*
 * Declares the binding for a swipeable favourite location row from
 * R.layout.item_swipe_favourite_location. It exposes three views: a delete ImageButton, the
 * LinearLayout named swipe and the country name TextView. It holds two bindable variables, the
 * Address as item and an IRemoveFavouriteAddress as parent. Both setters are abstract here and the
 * getters are plain, so a subclass decides how setting either variable updates the views. The
 * static inflate and bind overloads create or wrap the row view, using the default binding
 * component unless one is given.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.Address;
import io.fruitful.dorsal.ui.viewmodel.IRemoveFavouriteAddress;

public abstract class ItemSwipeFavouriteLocationBinding extends ViewDataBinding {
  public final ImageButton btnDeleteFavouriteLocation;

  public final LinearLayout swipe;

  public final TextView tvCountryName;

  @Bindable
  protected Address mItem;

  /**
   * A second bindable variable, stored in its own field, so setting it does not change mItem and
   * setting mItem does not change it.
   */
  @Bindable
  protected IRemoveFavouriteAddress mParent;

  protected ItemSwipeFavouriteLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDeleteFavouriteLocation, LinearLayout swipe,
      TextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteFavouriteLocation = btnDeleteFavouriteLocation;
    this.swipe = swipe;
    this.tvCountryName = tvCountryName;
  }

  public abstract void setItem(Address Item);

  public Address getItem() {
    return mItem;
  }

  /**
   * A subclass must implement this. Nothing in this class stores the value, so getParent returns
   * null until that implementation sets mParent.
   */
  public abstract void setParent(IRemoveFavouriteAddress Parent);

  public IRemoveFavouriteAddress getParent() {
    return mParent;
  }

  public static ItemSwipeFavouriteLocationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwipeFavouriteLocationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ItemSwipeFavouriteLocationBinding)inflateInternal(inflater, R.layout.item_swipe_favourite_location, root, attachToRoot, bindingComponent);
  }

  public static ItemSwipeFavouriteLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwipeFavouriteLocationBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates detached, so the caller must add the returned root to a parent.
    return (ItemSwipeFavouriteLocationBinding)inflateInternal(inflater, R.layout.item_swipe_favourite_location, null, false, bindingComponent);
  }

  public static ItemSwipeFavouriteLocationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwipeFavouriteLocationBinding bind(View view,
      Object bindingComponent) {
    // Uses the layout id to pick which binding class to build for the view, then casts the result
    // to this type.
    return (ItemSwipeFavouriteLocationBinding)bind(bindingComponent, view, R.layout.item_swipe_favourite_location);
  }
}
