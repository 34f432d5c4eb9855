/*
 * Fills a state card from a CountryStateZone. It shows a cover image loaded from a URL built by
 * MediaHelper.imageUrl, the state name, and a report count followed by a singular or plural word.
 * The item is not observed, so only setItem or invalidateAll mark the binding dirty.
 * executeBindings then clears mDirtyFlags under the lock and writes all three views together.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

public class ItemStateBindingImpl extends ItemStateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.imageView4 has an id but nothing bound to it, so it is placed at slot 4 and is only
     * cast, never cleared or written.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView4, 4);
    }
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order. The cover is at 1, the title at 2 and the
        // reports text at 3, while imageView4 is passed first from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivStateCover.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReports.setTag(null);
        this.tvStateTitle.setTag(null);
        setRootTag(root);
        // Marks a full rebind as pending, so the card is filled on the first pass even when there
        // is no item.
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
            setItem((io.fruitful.dorsal.data.entity.CountryStateZone) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(io.fruitful.dorsal.data.entity.CountryStateZone Item) {
        // The item is stored without registering for its changes, so edits inside it show only
        // after another setItem or invalidateAll.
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
        java.lang.String tvReportsObject = null;
        java.lang.String itemName = null;
        boolean itemTotalReportGtOne = false;
        int itemTotalReport = 0;
        java.lang.String itemImage = null;
        java.lang.String tvReportsAndroidStringReportsTvReportsAndroidStringReportTvReportsAndroidStringReports = null;
        java.lang.String mediaHelperImageUrlItemImage = null;
        io.fruitful.dorsal.data.entity.CountryStateZone item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the count at 0 and the image and name null. The card then
                // shows "0 " followed by the R.string.report text, and a null title.
                if (item != null) {
                    // read item.getTotalReport()
                    itemTotalReport = item.getTotalReport();
                    // read item.getImage()
                    itemImage = item.getImage();
                    // read item.name
                    itemName = item.getName();
                }

                // The test is strictly greater than 1, so only totals above 1 pick
                // R.string.reports; 0 and 1 both take R.string.report.
                itemTotalReportGtOne = (itemTotalReport) > (1);
                // Example: a total of 5 gives "5 " here, which is later joined with the
                // R.string.reports text. A total of 1 gives "1 ", which is joined with the
                // R.string.report text.
                tvReportsObject = (itemTotalReport) + (" ");
                mediaHelperImageUrlItemImage = io.fruitful.dorsal.common.utils.MediaHelper.imageUrl(itemImage);
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemTotalReportGtOne) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // Both strings are looked up through the tvReports view's resources on every pass
                // that runs this block.
                tvReportsAndroidStringReportsTvReportsAndroidStringReportTvReportsAndroidStringReports = ((itemTotalReportGtOne) ? (tvReports.getResources().getString(R.string.reports)) : (tvReports.getResources().getString(R.string.report)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The grey placeholder is fetched from the cover view's context on each pass, and the
            // URL built above may be derived from a null image.
            io.fruitful.dorsal.common.binding.ImageBindingAdapter.loadImage(this.ivStateCover, mediaHelperImageUrlItemImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivStateCover.getContext(), R.drawable.bg_gray), "medium", 4);
            // The count prefix and the word are joined only at write time, and the separating
            // space comes from tvReportsObject.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReports, tvReportsObject + tvReportsAndroidStringReportsTvReportsAndroidStringReportTvReportsAndroidStringReports);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStateTitle, itemName);
        }
    }
    // 0x1: item changed, 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
