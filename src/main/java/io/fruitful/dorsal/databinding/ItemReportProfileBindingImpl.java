/*
 * Fills a report row from a Report: the unread message count, the report location and an alert
 * time string, and it hides the count when there are no unread messages. setItem and invalidateAll
 * each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock, reads the item once and writes the values into the three text views held by
 * the base class. The clock icon is only located and is never bound.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DateTimeUtils;

public class ItemReportProfileBindingImpl extends ItemReportProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound values go here. R.id.iv_clock is placed at slot 4 of the
     * bindings array, which is why the constructor casts bindings[4] to the clock ImageView.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_clock, 4);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ItemReportProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root layout at 0, the count, location and time text views at 1 to 3, and
        // the clock icon at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemReportProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views. The clock icon at slot 4
        // was found by its id instead, so its tag is left alone.
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvReportLocation.setTag(null);
        this.tvReportTime.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Starts with a full rebind pending, so the first executeBindings fills every view even
        // before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits, including the all-ones
                // start value, with only the full-rebind bit. The 0x3 mask in executeBindings
                // still catches that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is still set means a rebind was requested and executeBindings has not
            // cleared it yet.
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
            setItem((io.fruitful.dorsal.data.entity.Report) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(io.fruitful.dorsal.data.entity.Report Item) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the item variable changed, then schedules the
        // rebind that will read it.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The Report is not registered for observation. Changes inside it reach the views only
        // when setItem or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step. A setItem that races with this pass
        // leaves a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemUnreadMessageCount = 0;
        java.lang.String stringValueOfItemUnreadMessageCount = null;
        java.lang.String itemFormattedReportTime = null;
        java.lang.Long ItemReportTime = null;
        java.lang.String ItemFullLocation = null;
        java.lang.String ItemFullLocationTimePostedAddBySharkReportTime = null;
        int itemUnreadMessageCountGtZeroItemUnreadMessageCount2Visible = 0;
        io.fruitful.dorsal.data.entity.Report item = mItem;
        boolean itemUnreadMessageCountGtZero = false;

        // The 0x3 mask matches either an item change or a full rebind; with neither bit set, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the defaults stand: the count stays 0 and the location and time
                // strings stay null, so the count view gets "0" and is hidden.
                if (item != null) {
                    // read item.unreadMessageCount
                    itemUnreadMessageCount = item.getUnreadMessageCount();
                    // read item.formattedReportTime
                    itemFormattedReportTime = item.getFormattedReportTime();
                    // read item.unreadMessageCount > 0
                    itemUnreadMessageCountGtZero = (itemUnreadMessageCount) > (0);
                    // read item.fullLocation
                    ItemFullLocation = item.getFullLocation();
                    // read item.reportTime
                    ItemReportTime = item.getReportTime();
                }
            // Example: an unread count of 3 becomes "3" and the view is shown. A count of 0 still
            // becomes "0", but the view is set to GONE below.
            stringValueOfItemUnreadMessageCount = java.lang.String.valueOf(itemUnreadMessageCount);

            if((dirtyFlags & 0x3L) != 0) {
                if(itemUnreadMessageCountGtZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read item.unreadMessageCount > 0 ? View.VISIBLE : View.GONE
            itemUnreadMessageCountGtZeroItemUnreadMessageCount2Visible = ((itemUnreadMessageCountGtZero) ? (View.VISIBLE) : (View.GONE));

                // safeUnbox turns a null report time into 0 before it is passed to
                // DateTimeUtils.getAlertTime together with the formatted time.
                ItemFullLocationTimePostedAddBySharkReportTime = DateTimeUtils.getAlertTime(itemFormattedReportTime, ViewDataBinding.safeUnbox(ItemReportTime));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four writes run together whenever either dirty bit is set, so a change to a
            // single field still rewrites every view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, stringValueOfItemUnreadMessageCount);
            this.tvCount.setVisibility(itemUnreadMessageCountGtZeroItemUnreadMessageCount2Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportLocation, ItemFullLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportTime, ItemFullLocationTimePostedAddBySharkReportTime);
        }
    }
    // 0x1: item changed, 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
