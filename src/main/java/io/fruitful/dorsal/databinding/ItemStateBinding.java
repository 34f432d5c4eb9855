/*
 * Declares the binding for a state row built from R.layout.item_state. It exposes four views, two
 * images and two text views, and holds the bindable CountryStateZone. The subclass stores the item
 * through setItem and fills the cover, title and report count; imageView4 is exposed but receives
 * no values there. The static inflate and bind methods create or attach the binding, using the
 * default binding component unless one is passed in.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.CountryStateZone;

public abstract class ItemStateBinding extends ViewDataBinding {
  public final ImageView imageView4;

  public final ImageView ivStateCover;

  public final TextView tvReports;

  public final TextView tvStateTitle;

  @Bindable
  protected CountryStateZone mItem;

  /**
   * The views arrive already cast from the mapped bindings array, so this class only stores them
   * and never searches the layout itself.
   */
  protected ItemStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView4, ImageView ivStateCover, TextView tvReports, TextView tvStateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
    this.ivStateCover = ivStateCover;
    this.tvReports = tvReports;
    this.tvStateTitle = tvStateTitle;
  }

  public abstract void setItem(CountryStateZone Item);

  public CountryStateZone getItem() {
    return mItem;
  }

  public static ItemStateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ItemStateBinding)inflateInternal(inflater, R.layout.item_state, root, attachToRoot, bindingComponent);
  }

  public static ItemStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStateBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller places the returned root view.
    return (ItemStateBinding)inflateInternal(inflater, R.layout.item_state, null, false, bindingComponent);
  }

  public static ItemStateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStateBinding bind(View view, Object bindingComponent) {
    // Uses the layout id to pick which binding class to build for the view, then casts it to this
    // type.
    return (ItemStateBinding)bind(bindingComponent, view, R.layout.item_state);
  }
}
