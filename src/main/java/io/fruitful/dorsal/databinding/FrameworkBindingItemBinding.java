/*
 * Declares the binding type for the framework_binding_item layout, with two bindable variables (a
 * Report and a CollectionPosition) and static factories that either inflate that layout or attach
 * to a view already inflated from it. The plain inflate and bind overloads add DataBindingUtil's
 * default component and call the deprecated overloads. Those pass R.layout.framework_binding_item
 * to ViewDataBinding, which returns the matching concrete subclass. The setters are abstract, so
 * the subclass decides what a change to either variable does to the views.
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
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.presentation.component.recyclerview.CollectionPosition;

public abstract class FrameworkBindingItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem; getItem returns whatever was last set, null included.
   */
  @Bindable
  protected Report mItem;

  @Bindable
  protected CollectionPosition mItemPosition;

  /**
   * _localFieldCount tells ViewDataBinding how many observable variables the subclass will
   * register for change callbacks.
   */
  protected FrameworkBindingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Report item);

  @Nullable
  public Report getItem() {
    return mItem;
  }

  public abstract void setItemPosition(@Nullable CollectionPosition itemPosition);

  @Nullable
  public CollectionPosition getItemPosition() {
    return mItemPosition;
  }

  @NonNull
  public static FrameworkBindingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static FrameworkBindingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<FrameworkBindingItemBinding>inflateInternal(inflater, R.layout.framework_binding_item, root, attachToRoot, component);
  }

  @NonNull
  public static FrameworkBindingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static FrameworkBindingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view is not added anywhere, and the caller has to
    // place binding.getRoot() itself.
    return ViewDataBinding.<FrameworkBindingItemBinding>inflateInternal(inflater, R.layout.framework_binding_item, null, false, component);
  }

  @NonNull
  public static FrameworkBindingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated
   */
  @Deprecated
  public static FrameworkBindingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a framework_binding_item layout, since the cast assumes the
    // binding found for that layout id is of this type.
    return (FrameworkBindingItemBinding)bind(component, view, R.layout.framework_binding_item);
  }
}
