/*
 * Declares the binding for R.layout.fragment_my_message, which exposes one RecyclerView and holds
 * a MyMessageViewModel set through the abstract setVm. Its inflate and bind overloads lead to
 * inflateInternal or the base bind with this layout id. When no component is given, they pass
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.viewmodel.MyMessageViewModel;

public abstract class FragmentMyMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewMyMessage;

  /**
   * Null until setVm is called; getVm returns it as is.
   */
  @Bindable
  protected MyMessageViewModel mVm;

  /**
   * Passes the observable-slot count to ViewDataBinding and keeps the list reference.
   */
  protected FragmentMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewMyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewMyMessage = recyclerViewMyMessage;
  }

  public abstract void setVm(@Nullable MyMessageViewModel vm);

  @Nullable
  public MyMessageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentMyMessageBinding>inflateInternal(inflater, R.layout.fragment_my_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentMyMessageBinding>inflateInternal(inflater, R.layout.fragment_my_message, null, false, component);
  }

  @NonNull
  public static FragmentMyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (FragmentMyMessageBinding)bind(component, view, R.layout.fragment_my_message);
  }
}
