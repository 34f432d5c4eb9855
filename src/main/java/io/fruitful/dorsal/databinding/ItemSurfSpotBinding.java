/*
 * Declares the binding for the surf spot row from R.layout.item_surf_spot. It holds one TextView,
 * tvCountryName, and the bindable SurfSpot. The subclass implements setItem and writes the spot's
 * search display text into that view; getItem returns the last stored item. The static inflate and
 * bind overloads either inflate the layout or wrap an existing view, using the default binding
 * component unless one is given.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.SurfSpot;

public abstract class ItemSurfSpotBinding extends ViewDataBinding {
  public final TextView tvCountryName;

  @Bindable
  protected SurfSpot mItem;

  /**
   * The single view is handed in by the subclass, which takes it from slot 0, the root of the
   * layout.
   */
  protected ItemSurfSpotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountryName = tvCountryName;
  }

  public abstract void setItem(SurfSpot Item);

  public SurfSpot getItem() {
    return mItem;
  }

  public static ItemSurfSpotBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSurfSpotBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ItemSurfSpotBinding)inflateInternal(inflater, R.layout.item_surf_spot, root, attachToRoot, bindingComponent);
  }

  public static ItemSurfSpotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSurfSpotBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Returns a detached root, so the caller must add it to a parent.
    return (ItemSurfSpotBinding)inflateInternal(inflater, R.layout.item_surf_spot, null, false, bindingComponent);
  }

  public static ItemSurfSpotBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSurfSpotBinding bind(View view, Object bindingComponent) {
    return (ItemSurfSpotBinding)bind(bindingComponent, view, R.layout.item_surf_spot);
  }
}
