/*
 * Declares the binding type for framework_binding_recycler_view. It exposes the layout's
 * SwipeRefreshLayout, EmptyView and RecyclerView as public final fields and has one bindable
 * StickyHeaderViewModel named vm. Callers can reach the three views directly while the subclass
 * wires them to the view model. The plain inflate and bind overloads add DataBindingUtil's default
 * component and call the deprecated overloads, which hand R.layout.framework_binding_recycler_view
 * to ViewDataBinding.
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
import io.fruitful.dorsal.presentation.component.EmptyView;
import io.fruitful.dorsal.presentation.viewmodel.StickyHeaderViewModel;

public abstract class FrameworkBindingRecyclerViewBinding extends ViewDataBinding {
  /**
   * Pull-to-refresh container; the subclass sets its refresh listener and refreshing state from
   * vm.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout content;

  /**
   * The subclass sets its mode and its retry click listener from vm.
   */
  @NonNull
  public final EmptyView emptyView;

  /**
   * The subclass sets its adapter and its sticky header decoration from vm.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected StickyHeaderViewModel mVm;

  /**
   * The three views arrive already located by the subclass in the inflated layout and are stored
   * as given.
   */
  protected FrameworkBindingRecyclerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.swiperefreshlayout.widget.SwipeRefreshLayout content,
      EmptyView emptyView, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass also registers for the model's property changes here, so replacing vm moves the
   * change listener to the new model.
   */
  public abstract void setVm(@Nullable StickyHeaderViewModel vm);

  @Nullable
  public StickyHeaderViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FrameworkBindingRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static FrameworkBindingRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding tied to the inflated root; the layout must have data binding enabled for
    // a binding to exist.
    return ViewDataBinding.<FrameworkBindingRecyclerViewBinding>inflateInternal(inflater, R.layout.framework_binding_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static FrameworkBindingRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static FrameworkBindingRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached; the caller adds the returned binding's root to a parent.
    return ViewDataBinding.<FrameworkBindingRecyclerViewBinding>inflateInternal(inflater, R.layout.framework_binding_recycler_view, null, false, component);
  }

  @NonNull
  public static FrameworkBindingRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated
   */
  @Deprecated
  public static FrameworkBindingRecyclerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's binding is for framework_binding_recycler_view.
    return (FrameworkBindingRecyclerViewBinding)bind(component, view, R.layout.framework_binding_recycler_view);
  }
}
