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
import io.fruitful.dorsal.data.entity.ReportProperty;

/**
 * Base binding for layout item_direction, a row showing one direction name. The root has no id, so
 * there are no view fields.
 */
public abstract class ItemDirectionBinding extends ViewDataBinding {
  /**
   * The direction shown by the row. Null until setItem is called.
   */
  @Bindable
  protected ReportProperty mItem;

  protected ItemDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ReportProperty item);

  @Nullable
  public ReportProperty getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ItemDirectionBinding>inflateInternal(inflater, R.layout.item_direction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemDirectionBinding>inflateInternal(inflater, R.layout.item_direction, null, false, component);
  }

  public static ItemDirectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDirectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_direction layout for the cast to hold.
    return (ItemDirectionBinding)bind(component, view, R.layout.item_direction);
  }
}
