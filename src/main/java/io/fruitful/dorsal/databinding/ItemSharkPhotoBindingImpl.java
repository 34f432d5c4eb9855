/*
 * Shows one uploaded shark media item as an image with a grey placeholder drawable, plus a second
 * image view whose visibility follows the item's isVideo flag. Unlike the other item bindings
 * here, it registers the SharkMediaUpload as an observable at local field 0. Property changes
 * inside the item therefore set the item dirty bit through onFieldChange and onChangeItem. Both
 * that path and setItem lead to executeBindings, which clears mDirtyFlags and pushes the image
 * string and the video flag into the two child views.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

public class ItemSharkPhotoBindingImpl extends ItemSharkPhotoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id-only slot, so all three views come from tagged slots: the frame at 0,
     * the image at 1 and the video marker at 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageView mboundView2;

    public ItemSharkPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSharkPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for observing the item.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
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
            setItem((io.fruitful.dorsal.data.entity.SharkMediaUpload) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(io.fruitful.dorsal.data.entity.SharkMediaUpload Item) {
        // Moves the observation from the previous item to the new one, so only changes in the
        // current item cause rebinds. A null item only drops the old listener.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id falls through to false and causes no
                // rebind.
                return onChangeItem((io.fruitful.dorsal.data.entity.SharkMediaUpload) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(io.fruitful.dorsal.data.entity.SharkMediaUpload Item, int fieldId) {
        // 0: any property of the item changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueGetImage = null;
        boolean itemIsVideo = false;
        io.fruitful.dorsal.data.entity.SharkMediaUpload item = mItem;
        android.graphics.drawable.Drawable stringValueGetImageMboundView1AndroidAppCompatResourcesGetDrawableMboundView1ContextR_drawableBgGray = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.getImage()
                    stringValueGetImage = item.getImage();
                    // read item.isVideo
                    itemIsVideo = item.isVideo;
                }

                // The placeholder drawable is fetched again on every pass, even for a null item.
                // It is passed to loadImage together with the image string, which may be null.
                stringValueGetImageMboundView1AndroidAppCompatResourcesGetDrawableMboundView1ContextR_drawableBgGray = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_gray);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            io.fruitful.dorsal.common.binding.ImageBindingAdapter.loadImage(this.mboundView1, stringValueGetImage, stringValueGetImageMboundView1AndroidAppCompatResourcesGetDrawableMboundView1ContextR_drawableBgGray);
            // isVideo is read directly as a field. For a null item it stays false, and false is
            // passed to setVisible.
            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.mboundView2, itemIsVideo);
        }
    }
    // 0x1: item changed, 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
