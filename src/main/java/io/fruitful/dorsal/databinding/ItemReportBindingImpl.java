/*
 * Fills one report card from a Report item. Three images are shown or made invisible from the
 * item's photo, video and video-link booleans, the location text is copied, and the time text
 * comes from one of two DateTimeUtils formatters. setItem sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears those bits, reads the item once, and adds local bits 0x4 to
 * 0x200 that record which way each condition went. Only the time formatter whose bit was set is
 * called.
 */
package io.fruitful.dorsal.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.fruitful.dorsal.common.utils.DateTimeUtils;
import io.fruitful.dorsal.data.entity.Report;

@SuppressWarnings("unchecked")
public class ItemReportBindingImpl extends ItemReportBinding {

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
    private final androidx.cardview.widget.CardView mboundView0;
    // runtime flag implementation
    private long mDirtyFlags = -1L;

    public ItemReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: index 0 is the CardView root, 1 and 2 are the text views, and 3 to
        // 5 are the image views, matching the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 because the item is not observed; changes inside a Report reach the
        // views only through setItem or invalidateAll.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        this.icPhoto.setTag(null);
        this.icVideo.setTag(null);
        this.icVideoLink.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReportLocation.setTag(null);
        this.tvReportTime.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned and tagged, so the first rebind finds them
        // all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x2 alone passes the 0x3 masks, so the next pass writes
            // every view.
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
        // Only id 36 is accepted; any other id returns false.
        if (36 == variableId) {
            setItem((Report) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Report Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 36, then schedules a rebind instead of updating the views
        // inline.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a bit set by a concurrent setItem for the following
            // pass.
            mDirtyFlags = 0;
        }
        final Report Item = mItem;
        // dynamic variables
        boolean ItemHasVideo = false;
        boolean ItemHasPhoto = false;
        boolean ItemHasVideoLink = false;
        boolean ItemFormattedReportTimeIsEmpty = false;
        java.lang.String ItemFormattedReportTime = null;
        java.lang.String ItemFullLocation = null;
        java.lang.String FormattedReportTime = null;
        java.lang.String FormattedTime = null;
        java.lang.String ReportTimeText = null;
        int itemHasPhotoViewVISIBLEViewINVISIBLE = 0;
        int itemHasVideoViewVISIBLEViewINVISIBLE = 0;
        int itemHasVideoLinkViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item every boolean stays false and both strings stay null, so all three
            // images become invisible and the raw-time path is taken.
            if (Item != null) {
                // read item.hasVideo
                ItemHasVideo = Item.isHasVideo();
                // read item.hasPhoto
                ItemHasPhoto = Item.isHasPhoto();
                // read item.formattedReportTime
                ItemFormattedReportTime = Item.getFormattedReportTime();
                // read item.fullLocation
                ItemFullLocation = Item.getFullLocation();
                // read item.hasVideoLink
                ItemHasVideoLink = Item.isHasVideoLink();
            }


            // These extra bits exist only in the local copy; they steer which formatter runs below
            // and are never written back to mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (ItemHasVideo) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ItemHasPhoto) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ItemHasVideoLink) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // VISIBLE when the item reports that media, otherwise INVISIBLE, which keeps the
            // image's space in the layout.
            itemHasVideoViewVISIBLEViewINVISIBLE = ItemHasVideo ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            itemHasPhotoViewVISIBLEViewINVISIBLE = ItemHasPhoto ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            // TextUtils.isEmpty is also true for null, so a missing formatted time also falls back
            // to the raw report time.
            ItemFormattedReportTimeIsEmpty = TextUtils.isEmpty(ItemFormattedReportTime);
            itemHasVideoLinkViewVISIBLEViewINVISIBLE = ItemHasVideoLink ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (ItemFormattedReportTimeIsEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // Bit 0x100 is set only when formattedReportTime has text, so this formatter never
        // receives a null or empty value.
        if ((dirtyFlags & 0x100L) != 0) {

            FormattedReportTime = DateTimeUtils.getFormattedReportTime(ItemFormattedReportTime);
        }

        // safeUnbox turns a null report time, or a null item, into the primitive default before
        // getFormattedTime is called.
        if ((dirtyFlags & 0x200L) != 0) {

            // read item.reportTime only when no formatted report time is available
            FormattedTime = DateTimeUtils.getFormattedTime(ViewDataBinding.safeUnbox(Item != null ? Item.getReportTime() : null));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // 0x100 and 0x200 are set on opposite sides of one test, so exactly one formatted
            // string exists; for example, a null formattedReportTime gives isEmpty true, then bit
            // 0x200, and the text comes from getFormattedTime.
            ReportTimeText = ItemFormattedReportTimeIsEmpty ? FormattedTime : FormattedReportTime;
            this.icPhoto.setVisibility(itemHasPhotoViewVISIBLEViewINVISIBLE);
            this.icVideo.setVisibility(itemHasVideoViewVISIBLEViewINVISIBLE);
            this.icVideoLink.setVisibility(itemHasVideoLinkViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.tvReportLocation, ItemFullLocation);
            TextViewBindingAdapter.setText(this.tvReportTime, ReportTimeText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to react to.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L) / flag 3 (0x8L): item.hasPhoto false / true
        flag 4 (0x10L) / flag 5 (0x20L): item.hasVideoLink false / true
        flag 6 (0x40L) / flag 7 (0x80L): item.hasVideo false / true
        flag 8 (0x100L) / flag 9 (0x200L): item.formattedReportTime not empty / empty
    flag mapping end*/
}
