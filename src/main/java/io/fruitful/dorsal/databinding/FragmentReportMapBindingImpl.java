/*
 * Keeps the report-map fragment's views in step with a report view model and a billing view model.
 * Setters and change callbacks only set bits in mDirtyFlags under a lock. executeBindings takes
 * those bits and reads the report's photo flag, thumbnail URL, info text and time, and the billing
 * model's subscribed flag. It then writes them to the thumbnail, the two text views and the
 * subscription button. Extra bits in the local copy record which of the two time-text branches is
 * needed, so only that branch is computed.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

public class FragmentReportMapBindingImpl extends FragmentReportMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to slots 5 to 8. Slots 0 to 4 are the
     * bound views, giving the 9 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 5);
        sViewsWithIds.put(R.id.layout_report_details, 6);
        sViewsWithIds.put(R.id.list_view_report_map, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
    }

    public FragmentReportMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReportMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for report and 1 for billingViewModel.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[4]
            , (io.fruitful.dorsal.presentation.component.EmptyView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (io.fruitful.dorsal.presentation.map.GoogleMapView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the five bound views, including the root. The id-only views keep
        // their tags.
        this.btnSubscription.setTag(null);
        this.ivReportThumb.setTag(null);
        this.mainContent.setTag(null);
        this.tvReportInfo.setTag(null);
        this.tvReportTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit that means everything. It is contained in both the report mask
                // 0x9 and the billing mask 0xe, so every write runs.
                mDirtyFlags = 0x8L;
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
        // Id 58 maps to report and 9 to billingViewModel. Any other id returns false with nothing
        // set.
        boolean variableSet = true;
        // report
        if (58 == variableId) {
            setReport((io.fruitful.dorsal.ui.viewmodel.ReportInfoViewModel) variable);
        }
        // billingViewModel
        else if (9 == variableId) {
            setBillingViewModel((io.fruitful.dorsal.ui.viewmodel.BillingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReport(@Nullable io.fruitful.dorsal.ui.viewmodel.ReportInfoViewModel Report) {
        // Slot 0 now watches the new report, and bit 0x1 triggers every report-driven write.
        updateRegistration(0, Report);
        this.mReport = Report;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setBillingViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.BillingViewModel BillingViewModel) {
        updateRegistration(1, BillingViewModel);
        this.mBillingViewModel = BillingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReport((io.fruitful.dorsal.ui.viewmodel.ReportInfoViewModel) object, fieldId);
            case 1 :
                return onChangeBillingViewModel((io.fruitful.dorsal.ui.viewmodel.BillingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (field 0) on the report is tracked. Any other field id returns
     * false, and the views are not refreshed until the report is set again or a whole-object
     * notice arrives.
     */
    private boolean onChangeReport(io.fruitful.dorsal.ui.viewmodel.ReportInfoViewModel Report, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 sets 0x2 and field 75 (subscribed) sets 0x4. Both fall inside mask 0xe, which
     * refreshes only the subscription button.
     */
    private boolean onChangeBillingViewModel(io.fruitful.dorsal.ui.viewmodel.BillingViewModel BillingViewModel, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // billingViewModel.subscribed
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    @UiThread
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps and clears under the lock, so changes made during binding are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportFormattedReportTime = null;
        boolean billingViewModelSubscribed = false;
        long reportReportTime = 0;
        java.lang.String dateTimeUtilsGetFormattedTimeReportReportTime = null;
        java.lang.String dateTimeUtilsGetFormattedReportTimeReportFormattedReportTime = null;
        java.lang.String reportTimeText = null;
        boolean textUtilsIsEmptyReportFormattedReportTime = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResAppCompatResourcesGetDrawableIvReportThumbContextRBgGray = null;
        java.lang.String reportThumbUrl = null;
        io.fruitful.dorsal.ui.viewmodel.ReportInfoViewModel Report = mReport;
        int reportImageVisibility = 0;
        java.lang.String reportReportInfo = null;
        io.fruitful.dorsal.ui.viewmodel.BillingViewModel BillingViewModel = mBillingViewModel;

        // If report is null, hasPhotos stays false and formattedReportTime stays null. The
        // thumbnail is then GONE and the time text falls back to getFormattedTime(0).
        if ((dirtyFlags & 0x9L) != 0) {


            boolean reportHasPhotos = false;
            if (Report != null) {
                // read report.showPhoto
                reportHasPhotos = Report.isShowPhoto();
                // read report.formattedReportTime
                reportFormattedReportTime = Report.getFormattedReportTime();
                // read report.thumbUrl
                reportThumbUrl = Report.getThumbUrl();
                // read report.reportInfo
                reportReportInfo = Report.getReportInfo();
            }
            // Bits 0x10 to 0x80 are set only in this local copy; mDirtyFlags itself is only ever
            // given 0x1 to 0x8. 0x80 records an empty formatted time and 0x40 a non-empty one.
            if((dirtyFlags & 0x9L) != 0) {
                if(reportHasPhotos) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read report.showPhoto ? View.VISIBLE : View.GONE
                reportImageVisibility = ((reportHasPhotos) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read android.text.TextUtils.isEmpty(report.formattedReportTime)
                textUtilsIsEmptyReportFormattedReportTime = android.text.TextUtils.isEmpty(reportFormattedReportTime);
            if((dirtyFlags & 0x9L) != 0) {
                if(textUtilsIsEmptyReportFormattedReportTime) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The mask 0xe is 0x8 | 0x4 | 0x2. A null billing model reads as not subscribed, and the
        // value is then negated. For example, subscribed true passes false to setVisible, while a
        // null model passes true.
        if ((dirtyFlags & 0xeL) != 0) {



                if (BillingViewModel != null) {
                    // read billingViewModel.subscribed
                    billingViewModelSubscribed = BillingViewModel.isSubscribed();
                }


                // read !billingViewModel.subscribed
                billingViewModelSubscribed = !billingViewModelSubscribed;
        }
        // Runs only when the formatted time is empty (bit 0x80). It reads the raw reportTime,
        // which stays 0 if report is null.
        if ((dirtyFlags & 0x80L) != 0) {

                if (Report != null) {
                    // read report.reportTime
                    reportReportTime = Report.getReportTime();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // read DateTimeUtils.getFormattedTime(report.reportTime)
                dateTimeUtilsGetFormattedTimeReportReportTime = io.fruitful.dorsal.common.utils.DateTimeUtils.getFormattedTime(reportReportTime);
        }
        // Runs only when the formatted time is non-empty (bit 0x40). That string is then
        // reformatted through getFormattedReportTime.
        if ((dirtyFlags & 0x40L) != 0) {

                // read DateTimeUtils.getFormattedReportTime(report.formattedReportTime)
                dateTimeUtilsGetFormattedReportTimeReportFormattedReportTime = io.fruitful.dorsal.common.utils.DateTimeUtils.getFormattedReportTime(reportFormattedReportTime);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // For example, formattedReportTime "" sets 0x80, so reportTimeText comes from
            // getFormattedTime(reportTime). A non-empty value sets 0x40 and uses
            // getFormattedReportTime on it. Only the chosen branch was computed above.
            if(textUtilsIsEmptyReportFormattedReportTime) {
                reportTimeText = dateTimeUtilsGetFormattedTimeReportReportTime;
            }
            else {
                reportTimeText = dateTimeUtilsGetFormattedReportTimeReportFormattedReportTime;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // The gray drawable is looked up on every report pass and handed to loadImage as
                // its drawable argument.
                androidxAppcompatContentResResAppCompatResourcesGetDrawableIvReportThumbContextRBgGray = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivReportThumb.getContext(), R.drawable.bg_gray);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.btnSubscription, billingViewModelSubscribed);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Visibility is set before loadImage, and loadImage still runs when the thumbnail is
            // GONE.
            this.ivReportThumb.setVisibility(reportImageVisibility);
            io.fruitful.dorsal.common.binding.ImageBindingAdapter.loadImage(this.ivReportThumb, reportThumbUrl, androidxAppcompatContentResResAppCompatResourcesGetDrawableIvReportThumbContextRBgGray);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportInfo, reportReportInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportTime, reportTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
