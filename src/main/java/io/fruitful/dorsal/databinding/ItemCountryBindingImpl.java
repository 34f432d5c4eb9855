/*
 * Fills an item_country card from one Country: a URL derived from its image goes to the image view
 * with a placeholder derived from its name, and the name goes to the text view. setItem and
 * invalidateAll set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits and, if any was set, reads the Country and
 * updates both views.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemCountryBindingImpl extends ItemCountryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 3 slots: 0 the root card, 1 the image, 2 the name; the casts in the
        // private constructor rely on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivCountryImg.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: any pending bits are replaced by 0x2, which executeBindings
                // treats like an item change.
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
            setItem((io.fruitful.dorsal.data.entity.Country) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Zero local fields: the Country is not observed. Edits to it show only after setItem or
     * invalidateAll.
     */
    @Override
    public void setItem(io.fruitful.dorsal.data.entity.Country Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, so a queued full rebind is not lost when setItem follows
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        // requestRebind queues executeBindings instead of running it now, so several setItem calls
        // in a row cost one pass.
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
            // Read and clear in one locked step, so bits set by a concurrent setItem after this
            // point wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemImage = null;
        java.lang.String mediaHelperImageUrlItemImage = null;
        android.graphics.drawable.Drawable placeHolderHelperGetDrawableWithCountryNameItemName = null;
        io.fruitful.dorsal.data.entity.Country item = mItem;

        // 0x3 covers both bits: flags 0x1 after setItem or 0x2 after invalidateAll each give a
        // nonzero AND; 0 means nothing changed and the views keep their values.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves a null image and a null name; imageUrl and the placeholder
                // are still computed from them.
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.name
                    itemName = item.getName();
                }

                // image url of item.image
                mediaHelperImageUrlItemImage = io.fruitful.dorsal.common.utils.MediaHelper.imageUrl(itemImage);
                // placeholder for item.name, the same one the home cover uses
                placeHolderHelperGetDrawableWithCountryNameItemName = io.fruitful.dorsal.common.utils.PlaceHolderHelper.getDrawableWithCountryName(itemName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Image and name are set in the same pass, so both come from the same Country.
            io.fruitful.dorsal.common.binding.ImageBindingAdapter.loadImage(this.ivCountryImg, mediaHelperImageUrlItemImage, placeHolderHelperGetDrawableWithCountryNameItemName, "medium");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryName, itemName);
        }
    }
    // 0x1: item changed, 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
