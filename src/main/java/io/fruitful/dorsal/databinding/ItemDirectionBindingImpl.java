/*
 * Binds a ReportProperty's property name into the layout's single TextView root. setItem and
 * invalidateAll mark bits in mDirtyFlags, 0x1 for the item and 0x2 for a full refresh, and then
 * request a rebind. executeBindings later takes and clears those bits and, if either is set, reads
 * the name and writes the text. The constructor calls invalidateAll, so the first pass runs even
 * before any item is set.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.fruitful.dorsal.data.entity.ReportProperty;

/**
 * Shows one direction name. The selected row is marked by the adapter, not by this binding.
 */
public class ItemDirectionBindingImpl extends ItemDirectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final TextView mboundView0;
    // runtime flag implementation
    private long mDirtyFlags = -1L;

    public ItemDirectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, the root at index 0; no child has an id, so no id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemDirectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots means the item is not watched for its own changes, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x2 already falls inside the 0x3 mask that
            // executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setItem((ReportProperty) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ReportProperty Item) {
        this.mItem = Item;
        synchronized (this) {
            // ORed so that a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a setItem during the
            // pass sets a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ReportProperty Item = mItem;
        // dynamic variables
        java.lang.String ItemPropertyName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves the name null, so the text is cleared.
            if (Item != null) {
                // read item.propertyName
                ItemPropertyName = Item.getPropertyName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, ItemPropertyName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
