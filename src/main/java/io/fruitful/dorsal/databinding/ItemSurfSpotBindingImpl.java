/*
 * Writes a SurfSpot's search display text into the single text view, which is also the layout's
 * root. setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and updates the text if either the item bit or the
 * full-rebind bit is set.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemSurfSpotBindingImpl extends ItemSurfSpotBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSurfSpotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is enough because the root TextView is both the bound view and the whole
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSurfSpotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag used to find the root during mapping, before setRootTag links the root to
        // this binding.
        this.tvCountryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 36: id of the "item" variable
        if (36 == variableId) {
            setItem((io.fruitful.dorsal.data.entity.SurfSpot) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(io.fruitful.dorsal.data.entity.SurfSpot Item) {
        // The SurfSpot is not observed, so changes inside it show only after setItem or
        // invalidateAll is called again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTextSearchDisplay = null;
        io.fruitful.dorsal.data.entity.SurfSpot item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.textSearchDisplay
                    itemTextSearchDisplay = io.fruitful.dorsal.data.entity.SurfSpot.class.cast(item).getTextSearchDisplay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for an item change or a full rebind, and passes the text even when it is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryName, itemTextSearchDisplay);
        }
    }
    // 0x1: item changed, 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
