/*
 * Declares the abstract binding for item_media. It keeps the video icon view and holds the bound
 * SharkMediaUpload. Its static inflate and bind entry points all go through ViewDataBinding with
 * R.layout.item_media. A concrete subclass implements setItem and fills the views.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.SharkMediaUpload;

/**
 * Base binding for layout item_media, one thumbnail in the media viewer strip. ivVideoIcon marks
 * videos.
 */
public abstract class ItemMediaBinding extends ViewDataBinding {
  /**
   * The only view this base exposes; set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * Null until setItem runs; getItem returns whatever was last stored.
   */
  @Bindable
  protected SharkMediaUpload mItem;

  protected ItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoIcon = ivVideoIcon;
  }

  public abstract void setItem(@Nullable SharkMediaUpload item);

  @Nullable
  public SharkMediaUpload getItem() {
    return mItem;
  }

  /**
   * Forwards with DataBindingUtil's default component; root gives layout params and takes the view
   * when attachToRoot is true.
   */
  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, root, attachToRoot, component);
  }

  /**
   * No parent: the call below passes a null root and attachToRoot false.
   */
  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, null, false, component);
  }

  /**
   * Binds an existing item_media view with the default component instead of inflating a new one.
   */
  public static ItemMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_media layout for the cast to hold.
    return (ItemMediaBinding)bind(component, view, R.layout.item_media);
  }
}
