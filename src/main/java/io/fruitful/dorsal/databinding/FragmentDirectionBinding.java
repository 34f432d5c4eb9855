/*
 * Declares handles for a toolbar and a recyclerView plus the observable vm property of the
 * direction screen, and static factories that inflate fragment_direction or attach to an already
 * inflated instance. Factories without a component read DataBindingUtil's default component and
 * forward to deprecated versions that hand the layout id to ViewDataBinding's internal inflate or
 * bind. The concrete subclass passes both views into the protected constructor and implements
 * setVm.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.viewmodel.DirectionViewModel;

/**
 * Binding for fragment_direction: a toolbar and the list of directions, whose adapter comes from
 * vm.
 */
public abstract class FragmentDirectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only through setVm. It stays null until a model is set.
   */
  @Bindable
  protected DirectionViewModel mVm;

  /**
   * The subclass hands over both views here; they are stored once in final fields and stay fixed
   * afterwards.
   */
  protected FragmentDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * A concrete subclass implements this; null is an allowed argument.
   */
  public abstract void setVm(@Nullable DirectionViewModel vm);

  /**
   * Gives back the model last stored by setVm, or null before any call.
   */
  @Nullable
  public DirectionViewModel getVm() {
    return mVm;
  }

  /**
   * Root may be null; attachToRoot only has an effect when a root is supplied.
   */
  @NonNull
  public static FragmentDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDirectionBinding>inflateInternal(inflater, R.layout.fragment_direction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached with no parent, so getRoot() must be added to a view tree by the caller.
    return ViewDataBinding.<FragmentDirectionBinding>inflateInternal(inflater, R.layout.fragment_direction, null, false, component);
  }

  /**
   * Falls back to the default component, as the inflate overloads do.
   */
  public static FragmentDirectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDirectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_direction layout for the cast to hold.
    return (FragmentDirectionBinding)bind(component, view, R.layout.fragment_direction);
  }
}
