/*
 * Declares the binding for the shark photo item layout. It holds the bindable SharkMediaUpload and
 * offers static ways to inflate R.layout.item_shark_photo or to attach to a view that is already
 * inflated. The concrete subclass implements setItem and does the view updates; getItem only
 * returns what was last stored in mItem.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.SharkMediaUpload;

public abstract class ItemSharkPhotoBinding extends ViewDataBinding {
  @Bindable
  protected SharkMediaUpload mItem;

  protected ItemSharkPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(SharkMediaUpload Item);

  public SharkMediaUpload getItem() {
    return mItem;
  }

  public static ItemSharkPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The short overloads pass the default binding component from DataBindingUtil and forward to
    // the deprecated overload that takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharkPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ItemSharkPhotoBinding)inflateInternal(inflater, R.layout.item_shark_photo, root, attachToRoot, bindingComponent);
  }

  public static ItemSharkPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharkPhotoBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return (ItemSharkPhotoBinding)inflateInternal(inflater, R.layout.item_shark_photo, null, false, bindingComponent);
  }

  public static ItemSharkPhotoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharkPhotoBinding bind(View view, Object bindingComponent) {
    // The binding library uses the layout id to pick which binding class to build for the view,
    // and the result is then cast to this type.
    return (ItemSharkPhotoBinding)bind(bindingComponent, view, R.layout.item_shark_photo);
  }
}
