/*
 * Declares the filter popup's views and its vm variable, and creates instances by inflating or
 * binding R.layout.layout_filter_popup. The subclass implements setVm to push vm into the views.
 * The overloads without a component pass the default component to the component-taking forms,
 * which do the work through ViewDataBinding.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.viewmodel.FilterViewModel;

public abstract class LayoutFilterPopupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView tooltipContainer;

  @NonNull
  public final ImageView tooltipIndicator;

  @Bindable
  protected FilterViewModel mVm;

  /**
   * The subclass passes in views it has already cast from its bindings array, and they are kept as
   * public fields so callers can reach them directly.
   */
  protected LayoutFilterPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CardView tooltipContainer, ImageView tooltipIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tooltipContainer = tooltipContainer;
    this.tooltipIndicator = tooltipIndicator;
  }

  public abstract void setVm(@Nullable FilterViewModel vm);

  @Nullable
  public FilterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterPopupBinding>inflateInternal(inflater, R.layout.layout_filter_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterPopupBinding>inflateInternal(inflater, R.layout.layout_filter_popup, null, false, component);
  }

  public static LayoutFilterPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_filter_popup; the cast narrows the general
    // binding for that layout to this class.
    return (LayoutFilterPopupBinding)bind(component, view, R.layout.layout_filter_popup);
  }
}
