/*
 * Binds a StickyHeaderViewModel to the refresh layout, empty view and recycler view of
 * framework_binding_recycler_view. setVm registers for the model's property changes, and
 * onChangeVm turns each change notice into a dirty bit in mDirtyFlags. executeBindings takes and
 * clears those bits under the instance lock, reads only the model fields behind them and calls the
 * matching CollectionModuleBinding adapters. Bit 0x1 marks a new vm, bits 0x2 to 0x20 mark single
 * fields, and 0x40 comes from invalidateAll; either 0x1 or 0x40 reapplies all five adapters.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.fruitful.dorsal.common.binding.CollectionModuleBinding;
import io.fruitful.dorsal.presentation.component.EmptyView;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.StickyHeaderViewModel;

import rx.functions.Action1;

public class FrameworkBindingRecyclerViewBindingImpl extends FrameworkBindingRecyclerViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x40.
   */
  private long mDirtyFlags = -1L;

  public FrameworkBindingRecyclerViewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views are collected: the root FrameLayout at 0, the refresh layout at 1, the recycler
    // view at 2 and the empty view at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FrameworkBindingRecyclerViewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // The 1 is the number of observable slots, and slot 0 holds vm. emptyView is bindings[3] and
    // recyclerView is bindings[2], which follows the order mapBindings found them in.
    super(bindingComponent, root, 1
        , (SwipeRefreshLayout) bindings[1]
        , (EmptyView) bindings[3]
        , (RecyclerView) bindings[2]
        );
    this.content.setTag(null);
    this.emptyView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any field bits, because 0x40 alone matches every mask
        // in executeBindings.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 87: vm
    if (87 == variableId) {
      setVm((StickyHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable StickyHeaderViewModel Vm) {
    // Moves the change listener from the old model to the new one in slot 0, so onFieldChange only
    // hears about the current vm; passing null just unregisters.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      // 0x1 is part of every mask, so a new model rebinds all five adapters.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its vm property (id 87) changed.
    notifyPropertyChanged(87);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable, so any other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeVm((StickyHeaderViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps the model's property ids to dirty bits. Returning true makes ViewDataBinding schedule a
   * rebind, and returning false means no view uses that property.
   */
  private boolean onChangeVm(StickyHeaderViewModel Vm, int fieldId) {
    // 0: whole object
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // 55: onRefresh
    else if (fieldId == 55) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // 57: refreshing
    else if (fieldId == 57) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // 2: adapter
    else if (fieldId == 2) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // 28: headerDecoration
    else if (fieldId == 28) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // 22: emptyViewMode
    else if (fieldId == 22) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // Any other property, onRetryListener among them, returns false, so the retry listener is
    // reread only when vm is replaced or everything is invalidated.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a change that arrives while views are
      // being updated sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Action1 vmOnRefreshReadApiResultGet = null;
    RecyclerAdapter vmAdapterGet = null;
    boolean vmRefreshingGet = false;
    StickyRecyclerHeadersDecoration vmHeaderDecorationGet = null;
    View.OnClickListener vmOnRetryListenerGet = null;
    int vmEmptyViewModeGet = 0;
    // Reads the field once, so every read below uses the same model.
    StickyHeaderViewModel vm = mVm;

    // 0x7f is the union of all seven bits. When vm is null, the locals keep their defaults (null,
    // false, 0), and those defaults are what the adapters receive.
    if ((dirtyFlags & 0x7fL) != 0) {
        // 0x47 is 0x40, 0x4, 0x2 and 0x1 combined. onRefresh and refreshing are read together
        // because one adapter call takes both, so a change to refreshing (0x4) alone also re-sends
        // the listener.
        if ((dirtyFlags & 0x47L) != 0) {
            if (vm != null) {
                    vmOnRefreshReadApiResultGet = vm.onRefresh;
                    vmRefreshingGet = vm.refreshing;
                }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            if (vm != null) {
                    vmOnRetryListenerGet = vm.onRetryListener;
                }
        }
        // For example, when only the adapter changed, flags are 0x8: 0x8 & 0x49 is nonzero, while
        // 0x47, 0x41, 0x61 and 0x51 all give zero, so only setRecyclerAdapter runs.
        if ((dirtyFlags & 0x49L) != 0) {
            if (vm != null) {
                    vmAdapterGet = vm.adapter;
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if (vm != null) {
                    vmEmptyViewModeGet = vm.emptyViewMode;
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            if (vm != null) {
                    vmHeaderDecorationGet = vm.headerDecoration;
                }
        }
    }
    if ((dirtyFlags & 0x47L) != 0) {
        CollectionModuleBinding.setOnRefreshListener(this.content, vmOnRefreshReadApiResultGet, vmRefreshingGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        CollectionModuleBinding.setEmptyViewMode(this.emptyView, vmEmptyViewModeGet);
    }
    // The empty view gets two independent calls, one for its mode and one for its retry listener,
    // each under its own mask.
    if ((dirtyFlags & 0x41L) != 0) {
        CollectionModuleBinding.setEmptyRetry(this.emptyView, vmOnRetryListenerGet);
    }
    if ((dirtyFlags & 0x49L) != 0) {
        CollectionModuleBinding.setRecyclerAdapter(this.recyclerView, vmAdapterGet);
    }
    if ((dirtyFlags & 0x51L) != 0) {
        // Both list calls target the same recycler view but run separately, so a decoration change
        // leaves the adapter untouched.
        CollectionModuleBinding.setStickyHeader(this.recyclerView, vmHeaderDecorationGet);
    }
  }
}
