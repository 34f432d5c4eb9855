/*
 * Concrete binding for framework_binding_item, whose layout maps a single view and has no bound
 * expressions. Setting item or itemPosition only stores the value in the parent's field. Neither
 * setter marks anything dirty or requests a rebind, and executeBindings just clears the flags, so
 * no view is updated from these variables. The one dirty bit, 0x4, is set by invalidateAll during
 * construction and cleared on the first binding pass.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.presentation.component.recyclerview.CollectionPosition;

public class FrameworkBindingItemBindingImpl extends FrameworkBindingItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FrameworkBindingItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects one view, the root, into bindings[0].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FrameworkBindingItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (View) bindings[0];
    // Clears the tag the layout put on the root for lookup; setRootTag then tags it with this
    // binding so bind() can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Dispatches on the variable id; an id this layout lacks returns false instead of throwing.
    boolean variableSet = true;
    // 36: item
    if (36 == variableId) {
      setItem((Report) variable);
    }
    // 37: itemPosition
    else if (37 == variableId) {
      setItemPosition((CollectionPosition) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Report Item) {
    this.mItem = Item;
  }

  @Override
  public void setItemPosition(@Nullable CollectionPosition ItemPosition) {
    this.mItemPosition = ItemPosition;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to bind; clearing the flags makes hasPendingBindings false until invalidateAll
      // runs again.
      mDirtyFlags = 0;
    }
  }
}
