/*
 * Keeps the report detail screen's views in step with a ReportDetailViewModel and a
 * BillingViewModel. Setting either model, or a property change reported by either, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits, reads
 * only the model properties whose bits are set, and writes the values into the views. Bit 0x1
 * marks the whole report model, 0x2 the whole billing model, 0x4 to 0x400 single properties, and
 * 0x800 a full refresh; every mask tests 0x800, so invalidateAll refreshes every view. After
 * construction, every read and change of mDirtyFlags happens under the instance lock, so setters
 * on other threads and a running binding pass do not lose each other's bits.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

/**
 * Extends the abstract binding that owns the publicly named views, which it receives through the
 * super constructor; this class adds the views that have no public field and all the update logic.
 */
public class FragmentReportDetailBindingImpl extends FragmentReportDetailBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have an id but no binding expression to their slots, 25 to
        // 29, in the bindings array, so mapBindings can place them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 25);
        sViewsWithIds.put(R.id.layout_report_header, 26);
        sViewsWithIds.put(R.id.imageView3, 27);
        sViewsWithIds.put(R.id.imageView4, 28);
        sViewsWithIds.put(R.id.dorsal_ads_view, 29);
    }
    /**
     * The mboundView fields hold views that binding expressions update but that have no public
     * field; the number in each name is the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final io.fruitful.dorsal.ui.view.TextGroupView mboundView10;
    @Nullable
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final View mboundView19;
    @Nullable
    private final android.widget.LinearLayout mboundView20;
    @Nullable
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final io.fruitful.dorsal.ui.view.TextGroupView mboundView9;

    /**
     * mapBindings walks the view tree under root and fills an array of 30 slots, indexes 0 to 29,
     * which the private constructor then casts into typed fields.
     */
    public FragmentReportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentReportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the report model and slot 1 for
        // the billing model, matching the ids passed to updateRegistration in the two setters.
        super(bindingComponent, root, 2
            , (com.google.android.gms.ads.AdView) bindings[24]
            , (android.widget.FrameLayout) bindings[2]
            , (io.fruitful.dorsal.ui.view.DorsalAdsView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[26]
            , (io.fruitful.dorsal.presentation.map.GoogleMapView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[13]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            );
        // Once each bound view is in its slot, its tag is reset to null.
        this.adView.setTag(null);
        this.counterPanel.setTag(null);
        this.ivAvatar.setTag(null);
        this.layoutMediaCount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (io.fruitful.dorsal.ui.view.TextGroupView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView19 = (View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView9 = (io.fruitful.dorsal.ui.view.TextGroupView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.textGroupDirectionHeaded.setTag(null);
        this.textGroupNoShark.setTag(null);
        this.toolbar.setTag(null);
        this.tvComment.setTag(null);
        this.tvCount.setTag(null);
        this.tvPicCount.setTag(null);
        this.tvReportTime.setTag(null);
        this.tvSize.setTag(null);
        this.tvSpecies.setTag(null);
        this.tvStateOfSea.setTag(null);
        this.tvUsername.setTag(null);
        this.tvVidCount1.setTag(null);
        // Links this binding to root so that later lookups of the binding from that view find this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before any model is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x800 rather than OR-ing it in; because every mask in
     * executeBindings contains 0x800, every section runs, and with no model set each view gets the
     * null or false default.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings; this binding has no child
     * bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id; 87 and 9 are the same ids the two setters pass to
     * notifyPropertyChanged. Any other id changes nothing and returns false, so a caller can tell
     * the variable does not belong to this layout. A value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (87 == variableId) {
            setVm((io.fruitful.dorsal.ui.viewmodel.ReportDetailViewModel) variable);
        }
        else if (9 == variableId) {
            setBillingViewModel((io.fruitful.dorsal.ui.viewmodel.BillingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering Vm in observer slot 0 routes its change callbacks through onFieldChange case 0.
     * Bit 0x1 appears in every report mask, so every view driven by the report model is refreshed;
     * a null Vm is allowed and makes all those views fall back to defaults.
     */
    @Override
    public void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.ReportDetailViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setBillingViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.BillingViewModel BillingViewModel) {
        // Observer slot 1 routes billing changes to onChangeBillingViewModel; bit 0x2 appears in
        // both ad masks, so both the listener and the visibility are refreshed.
        updateRegistration(1, BillingViewModel);
        this.mBillingViewModel = BillingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the observer slot given to updateRegistration; a true result reports that
     * the change set a dirty bit and so needs a rebind, while an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((io.fruitful.dorsal.ui.viewmodel.ReportDetailViewModel) object, fieldId);
            case 1 :
                return onChangeBillingViewModel((io.fruitful.dorsal.ui.viewmodel.BillingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id of the report model to its own bit; fieldId 0 reports a change to the
     * whole object and so reuses 0x1. Example: fieldId 70 sets 0x8, so the next pass runs only the
     * sections whose mask contains 0x8, namely 0x809, which reads showUnreadMessage and updates
     * counterPanel's visibility. Ids not listed set nothing and return false.
     */
    private boolean onChangeVm(io.fruitful.dorsal.ui.viewmodel.ReportDetailViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x2, refreshing both the ad listener and ad visibility; fieldId 1 sets 0x400,
     * which only mask 0xc02 contains, so only adView's visibility is refreshed.
     */
    private boolean onChangeBillingViewModel(io.fruitful.dorsal.ui.viewmodel.BillingViewModel BillingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass works only on this local copy of the flags.
        long dirtyFlags = 0;
        // Copying and clearing happen under one lock, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videosCount = null;
        java.lang.String directionHeaded = null;
        int hasDataVisibility = 0;
        int unreadCountVisibility = 0;
        java.lang.String speciesStr = null;
        com.google.android.gms.ads.AdListener adAdListener = null;
        java.lang.String distance = null;
        boolean adAdVisible = false;
        java.lang.String distanceTitle = null;
        java.lang.String sharkLength = null;
        java.lang.String unreadMessageCount = null;
        java.lang.String comment = null;
        java.lang.String imageUrl = null;
        java.lang.String userAvatar = null;
        // Each model field is read once into a local, so the whole pass uses the same model
        // objects even if a setter runs meanwhile.
        io.fruitful.dorsal.ui.viewmodel.ReportDetailViewModel vm = mVm;
        boolean visibleComment = false;
        boolean hasNoMedia = false;
        boolean hasData = false;
        boolean hasReportType = false;
        java.lang.String reportTime = null;
        boolean showUnreadNumber = false;
        boolean showUnreadMessage = false;
        boolean hasExtra = false;
        io.fruitful.dorsal.ui.viewmodel.BillingViewModel billingViewModel = mBillingViewModel;
        java.lang.String picCount = null;
        java.lang.String username = null;
        int counterPanelVisibility = 0;
        java.lang.String stateOfSeaStr = null;
        boolean stateOfSeaVisible = false;
        java.lang.String reportTitle = null;
        io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter mediaAdapter = null;
        java.lang.String numberOfShark = null;
        java.lang.String reportType = null;
        boolean distanceVisible = false;
        int mediaCountVisibility = 0;

        // 0xbfd holds every report-model bit plus 0x800 and leaves out the billing bits 0x2 and
        // 0x400, so a change that only touches billing skips all report reads.
        if ((dirtyFlags & 0xbfdL) != 0) {


            // Each guard below combines 0x801 with one property bit; for example, 0x881 runs when
            // only 0x80 is set, reading numberOfShark and nothing else.
            if ((dirtyFlags & 0x881L) != 0) {

                    // read vm.numberOfShark
                    numberOfShark = ((vm) != null) ? vm.getNumberOfShark() : null;
            }
            // Values read in this block are refreshed only when 0x1 or 0x800 is set, that is,
            // after setVm, a fieldId 0 change or invalidateAll; no single property bit reaches
            // them. With vm null, each falls back to null or false, so media count and hasData
            // views become VISIBLE and GONE respectively.
            if ((dirtyFlags & 0x801L) != 0) {

                    // read vm.hasDistance
                    distanceVisible = ((vm) != null) ? vm.getHasDistance() : false;
                    // read vm.hasNoMedia
                    hasNoMedia = ((vm) != null) ? vm.getHasNoMedia() : false;
                    // read vm.picsCount
                    picCount = ((vm) != null) ? vm.getPicsCount() : null;
                    // read vm.hasReportType
                    hasReportType = ((vm) != null) ? vm.getHasReportType() : false;
                    // read vm.distance
                    distance = ((vm) != null) ? vm.getDistance() : null;
                    // read vm.reportType
                    reportType = ((vm) != null) ? vm.getReportType() : null;
                    // read vm.avatar
                    userAvatar = ((vm) != null) ? vm.getAvatar() : null;
                    // read vm.username
                    username = ((vm) != null) ? vm.getUsername() : null;
                    // read vm.visibleStateOfSea()
                    stateOfSeaVisible = ((vm) != null) ? vm.visibleStateOfSea() : false;
                    // read vm.stateOfSea
                    stateOfSeaStr = ((vm) != null) ? vm.getStateOfSea() : null;
                    // read vm.videosCount
                    videosCount = ((vm) != null) ? vm.getVideosCount() : null;
                    // read vm.comment
                    comment = ((vm) != null) ? vm.getComment() : null;
                    // read vm.formattedReportTime
                    reportTime = ((vm) != null) ? vm.getFormattedReportTime() : null;
                    // read vm.distanceTitle
                    distanceTitle = ((vm) != null) ? vm.getDistanceTitle() : null;
                    // read vm.species
                    speciesStr = ((vm) != null) ? vm.getSpecies() : null;
                    // read vm.isHasData
                    hasData = ((vm) != null) ? vm.isHasData() : false;
                    // read vm.visibleComment()
                    visibleComment = ((vm) != null) ? vm.visibleComment() : false;
                    // read vm.sharkLength
                    sharkLength = ((vm) != null) ? vm.getSharkLength() : null;

                // These branch bits are set only in the local copy, after mDirtyFlags has already
                // been cleared.
                if((dirtyFlags & 0x801L) != 0) {
                    if(hasNoMedia) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x801L) != 0) {
                    if(hasData) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read vm.hasNoMedia ? GONE : VISIBLE
                    mediaCountVisibility = hasNoMedia ? View.GONE : View.VISIBLE;
                    // read vm.avatar.imageUrl
                    imageUrl = io.fruitful.dorsal.common.utils.MediaHelper.imageUrl(userAvatar);
                    // read vm.isHasData ? VISIBLE : GONE
                    hasDataVisibility = hasData ? View.VISIBLE : View.GONE;
            }
            // Mask 0x901: directionHeaded is re-read on bit 0x100 alone.
            if ((dirtyFlags & 0x901L) != 0) {

                    // read vm.directionHeaded
                    directionHeaded = ((vm) != null) ? vm.getDirectionHeaded() : null;
            }
            // Mask 0x811: unreadMessageCount is re-read on bit 0x10 alone.
            if ((dirtyFlags & 0x811L) != 0) {

                    // read vm.unreadMessageCount
                    unreadMessageCount = ((vm) != null) ? vm.getUnreadMessageCount() : null;
            }
            // Mask 0x a01 uses bit 0x200, and the adapter is read as a field rather than through a
            // getter.
            if ((dirtyFlags & 0xa01L) != 0) {

                    // read vm.adapter
                    mediaAdapter = ((vm) != null) ? vm.adapter : null;
            }
            // Mask 0x821: bit 0x20 refreshes showUnreadNumber, which becomes VISIBLE or GONE for
            // tvCount.
            if ((dirtyFlags & 0x821L) != 0) {

                    // read vm.showUnreadNumber
                    showUnreadNumber = ((vm) != null) ? vm.isShowUnreadNumber() : false;
                if((dirtyFlags & 0x821L) != 0) {
                    if(showUnreadNumber) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read vm.showUnreadNumber ? VISIBLE : GONE
                    unreadCountVisibility = showUnreadNumber ? View.VISIBLE : View.GONE;
            }
            // Mask 0x805: bit 0x4 refreshes the toolbar title taken from reportLocation.
            if ((dirtyFlags & 0x805L) != 0) {

                    // read vm.reportLocation
                    reportTitle = ((vm) != null) ? vm.getReportLocation() : null;
            }
            // Mask 0x809: bit 0x8 refreshes showUnreadMessage, which drives counterPanel's
            // visibility.
            if ((dirtyFlags & 0x809L) != 0) {

                    // read vm.showUnreadMessage
                    showUnreadMessage = ((vm) != null) ? vm.isShowUnreadMessage() : false;
                if((dirtyFlags & 0x809L) != 0) {
                    if(showUnreadMessage) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read vm.showUnreadMessage ? VISIBLE : GONE
                    counterPanelVisibility = showUnreadMessage ? View.VISIBLE : View.GONE;
            }
            // Mask 0x841: bit 0x40 refreshes hasExtra, which two views share.
            if ((dirtyFlags & 0x841L) != 0) {

                    // read vm.hasExtra
                    hasExtra = ((vm) != null) ? vm.getHasExtra() : false;
            }
        }

        // The billing reads sit outside the 0xbfd block, so they run even when only billing bits
        // are set.
        if ((dirtyFlags & 0x802L) != 0) {

                // read billingViewModel.adListener
                adAdListener = ((billingViewModel) != null) ? billingViewModel.getAdListener() : null;
        }
        if ((dirtyFlags & 0xc02L) != 0) {

                // read billingViewModel.adVisible
                adAdVisible = ((billingViewModel) != null) ? billingViewModel.isAdVisible() : false;
        }
        // Each view update uses the same mask as the read that feeds it; with a different guard, a
        // view could receive the null or false default of a value that was not read in this pass.
        if ((dirtyFlags & 0x802L) != 0) {

            this.adView.setAdListener(adAdListener);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.adView, adAdVisible);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            this.counterPanel.setVisibility(counterPanelVisibility);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            // Loads the avatar URL into ivAvatar together with the ic_user drawable resolved from
            // the view's own context.
            io.fruitful.dorsal.common.binding.ImageBindingAdapter.loadImage(this.ivAvatar, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.ic_user), true);
            this.layoutMediaCount.setVisibility(mediaCountVisibility);
            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.mboundView10, reportType);
            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.mboundView10, hasReportType);
            this.mboundView19.setVisibility(hasDataVisibility);
            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.mboundView20, stateOfSeaVisible);
            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.mboundView22, visibleComment);
            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.mboundView9, distance);
            io.fruitful.dorsal.common.binding.TextGroupBinding.setTitle(this.mboundView9, distanceTitle);
            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.mboundView9, distanceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, comment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPicCount, picCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportTime, reportTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, sharkLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpecies, speciesStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStateOfSea, stateOfSeaStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, username);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVidCount1, videosCount);
        }
        // mboundView11 and mboundView14 both follow hasExtra, so they always show or hide
        // together.
        if ((dirtyFlags & 0x841L) != 0) {

            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.mboundView11, hasExtra);
            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.mboundView14, hasExtra);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setRecyclerAdapter(this.recyclerView, mediaAdapter);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupDirectionHeaded, directionHeaded);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupNoShark, numberOfShark);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            this.toolbar.setTitle(reportTitle);
        }
        // Text and visibility of tvCount use separate masks, so a change to unreadMessageCount
        // alone (0x10) leaves its visibility untouched.
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, unreadMessageCount);
        }
        // Only bit 0x20, or a whole-model refresh, changes whether tvCount is shown.
        if ((dirtyFlags & 0x821L) != 0) {

            this.tvCount.setVisibility(unreadCountVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
