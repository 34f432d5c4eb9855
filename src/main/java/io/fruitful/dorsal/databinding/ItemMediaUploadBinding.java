/*
 * Abstract binding for the item_media_upload layout, holding one SharkMediaUpload item. Its static
 * inflate and bind factories pass the layout id to ViewDataBinding, which builds the concrete
 * subclass. setItem is left abstract so the subclass can mark which views are stale and schedule a
 * rebind. getItem only returns what the last setItem stored.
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
import io.fruitful.dorsal.data.entity.SharkMediaUpload;

public abstract class ItemMediaUploadBinding extends ViewDataBinding {
  /**
   * Holds the item that getItem returns. It stays null until setItem runs on the concrete binding.
   */
  @Bindable
  protected SharkMediaUpload mItem;

  protected ItemMediaUploadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SharkMediaUpload item);

  @Nullable
  public SharkMediaUpload getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMediaUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that have none take the same path
    // as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMediaUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_media_upload and returns the binding attached to its
    // root. When attachToRoot is false, the parent only supplies layout params.
    return ViewDataBinding.<ItemMediaUploadBinding>inflateInternal(inflater, R.layout.item_media_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMediaUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without layout params
    // from any parent.
    return ViewDataBinding.<ItemMediaUploadBinding>inflateInternal(inflater, R.layout.item_media_upload, null, false, component);
  }

  @NonNull
  public static ItemMediaUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMediaUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding is created, so the view is expected to be
    // the root of item_media_upload.
    return (ItemMediaUploadBinding)bind(component, view, R.layout.item_media_upload);
  }
}
