/*
 * Binds a submission form layout to a SubmitViewModel and a SearchViewModel. It looks up the
 * form's views once, then copies view-model values into radio buttons, text groups, two recycler
 * views, an empty-state view and the toolbar. Setters and change callbacks never touch views. They
 * only OR bits into a shared long dirty mask under the object lock and request a rebind.
 * executeBindings later takes and clears that mask, reads only the properties whose bits are set,
 * and pushes them into the matching views. Bit 0 (vm replaced) and bit 40 (full invalidation)
 * force every vm-backed view to refresh.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.fruitful.dorsal.R;

/**
 * Keeps one view reference the parent class has no field for, plus the dirty-mask bookkeeping.
 * Every other view is cast from the bindings array and handed to the FragmentSubmitBinding
 * constructor.
 */
public class FragmentSubmitBindingImpl extends FragmentSubmitBinding  {

    /**
     * Left null, so mapBindings resolves no included-layout bindings under this root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to slots 26 to 36 of the bindings array, so mapBindings finds those
        // views by id. Slots 0 to 25 are filled from the views' binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked case: R.id.toolbar is stored in slot 26, which the private constructor casts to
        // Toolbar when passing it to the parent.
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.scroll_view, 27);
        sViewsWithIds.put(R.id.filter_search_layout, 28);
        sViewsWithIds.put(R.id.map_view, 29);
        sViewsWithIds.put(R.id.map_overlay_layout, 30);
        sViewsWithIds.put(R.id.tv_edt_location, 31);
        sViewsWithIds.put(R.id.rg_fin_type, 32);
        sViewsWithIds.put(R.id.rg_fin_movement, 33);
        sViewsWithIds.put(R.id.rg_tail_fin_movement, 34);
        sViewsWithIds.put(R.id.bt_add_media, 35);
        sViewsWithIds.put(R.id.sliding_layout, 36);
    }
    /**
     * The EmptyView found in slot 25. executeBindings sets its empty mode and its retry listener
     * from searchViewModel, and nothing from vm.
     */
    @Nullable
    private final io.fruitful.dorsal.presentation.component.EmptyView mboundView25;

    /**
     * mapBindings walks the root's view tree into an array of 37 entries, slots 0 to 36, matching
     * the highest slot used in sViewsWithIds. That array then goes to the private constructor.
     */
    public FragmentSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Does the actual wiring; it must receive the array built by mapBindings with the slot layout
     * described above.
     */
    private FragmentSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: 0 for vm, 1 for billingViewModel and 2
        // for searchViewModel, matching the localFieldId cases in onFieldChange. The cast order
        // must follow the parent constructor's parameter order. A swapped slot throws
        // ClassCastException or wires the wrong view.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[35]
            , (io.fruitful.dorsal.ui.view.FilterSearchLayout) bindings[28]
            , (android.view.View) bindings[30]
            , (io.fruitful.dorsal.presentation.map.GoogleMapView) bindings[29]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.RadioGroup) bindings[33]
            , (android.widget.RadioGroup) bindings[32]
            , (android.widget.RadioGroup) bindings[34]
            , (io.fruitful.dorsal.ui.view.LockableScrollView) bindings[27]
            , (io.fruitful.dorsal.ui.view.SlidingLayout) bindings[36]
            , (io.fruitful.dorsal.presentation.component.KeyboardInteractRelativeLayout) bindings[0]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[12]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[23]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[11]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[9]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[6]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[13]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[3]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[10]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[8]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[7]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[22]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[5]
            , (io.fruitful.dorsal.ui.view.TextGroupView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 25 is cast here instead of in the super call, since the parent takes no parameter
        // for it.
        this.mboundView25 = (io.fruitful.dorsal.presentation.component.EmptyView) bindings[25];
        // Each bound view's tag was only a marker used by mapBindings to find it. Setting it to
        // null after the lookup leaves these views with an empty tag.
        this.mboundView25.setTag(null);
        this.rbFinDolphin.setTag(null);
        this.rbFinMoveCurve.setTag(null);
        this.rbFinMoveStraight.setTag(null);
        this.rbFinShark.setTag(null);
        this.rbTailLr.setTag(null);
        this.rbTailUd.setTag(null);
        this.recyclerView.setTag(null);
        this.recyclerViewSearch.setTag(null);
        this.submitRootLayout.setTag(null);
        this.textGroupBait.setTag(null);
        this.textGroupComment.setTag(null);
        this.textGroupDirectionHeaded.setTag(null);
        this.textGroupDistanceFromShore.setTag(null);
        this.textGroupEncounter.setTag(null);
        this.textGroupInformed.setTag(null);
        this.textGroupLocation.setTag(null);
        this.textGroupNoShark.setTag(null);
        this.textGroupSharkLength.setTag(null);
        this.textGroupSharkType.setTag(null);
        this.textGroupStateOfSea.setTag(null);
        this.textGroupTime.setTag(null);
        this.textGroupWeather.setTag(null);
        this.toolbarButtonSave.setTag(null);
        this.toolbarTitle.setTag(null);
        this.viewGpsOff.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last so the first pass sees fully initialised fields. Until executeBindings runs,
        // the views still show whatever the layout itself set.
        invalidateAll();
    }

    /**
     * Assigns the mask rather than OR-ing into it, so any finer bits already pending are replaced
     * by bit 40 alone. Every mask test in executeBindings includes bit 40, so the next pass reads
     * every property and calls every setter. That includes the constant setters that nothing else
     * triggers.
     */
    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of mDirtyFlags, so bits set from another
        // thread are not lost between the read and the write of the OR.
        synchronized(this) {
                mDirtyFlags = 0x10000000000L;
        }
        requestRebind();
    }

    /**
     * Reports true when any bit is set, including bit 1 from a billing change, which no view
     * setter consumes.
     */
    @Override
    public boolean hasPendingBindings() {
        // Locked like the writers so it observes their latest mask value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by numeric id. A wrong object type for a known id
     * throws ClassCastException from the cast. An unknown id changes nothing and returns false.
     * Null is accepted for all three known ids; executeBindings then skips that source's getters
     * and the views receive the local defaults.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (87 == variableId) {
            setVm((io.fruitful.dorsal.ui.viewmodel.SubmitViewModel) variable);
        }
        else if (9 == variableId) {
            setBillingViewModel((io.fruitful.dorsal.ui.viewmodel.BillingViewModel) variable);
        }
        else if (62 == variableId) {
            setSearchViewModel((io.fruitful.dorsal.ui.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, Vm) moves the change listener from the previous vm to this one. Later
     * notifications from it therefore arrive in onFieldChange with localFieldId 0. Setting bit 0
     * reruns every vm-backed read and setter, because each of their masks contains 0x1.
     */
    @Override
    public void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.SubmitViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object itself, using the same id that setVariable
        // routes here, before the rebind is requested.
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * Only stores the reference: it registers no listener, sets no dirty bit and requests no
     * rebind.
     */
    @Override
    public void setBillingViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.BillingViewModel billingViewModel) {
        this.mBillingViewModel = billingViewModel;
    }
    /**
     * Follows the same steps as setVm, but for local field 2 and bit 2 (0x4). Bit 2 is in every
     * search-side mask, so all three searchViewModel reads and the three setters fed by them run
     * on the next pass.
     */
    @Override
    public void setSearchViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.SearchViewModel searchViewModel) {
        updateRegistration(2, searchViewModel);
        this.mSearchViewModel = searchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered observable reports a change. localFieldId is the
     * slot that was given to updateRegistration. Returning true means a rebind is needed. An
     * unknown slot falls through and returns false, so the event is dropped.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((io.fruitful.dorsal.ui.viewmodel.SubmitViewModel) object, fieldId);
            case 1 :
                return onChangeBillingViewModel((io.fruitful.dorsal.ui.viewmodel.BillingViewModel) object, fieldId);
            case 2 :
                return onChangeSearchViewModel((io.fruitful.dorsal.ui.viewmodel.SearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one vm property id into one dirty bit, following the flag mapping at the end of the
     * class. Worked case: fieldId 61 sets 0x8. In executeBindings only tests whose mask contains
     * 0x8 then pass (0x10000000009), so only isSavedEnable is read and only toolbarButtonSave is
     * updated. fieldId 0 means the whole object changed. Ids not listed return false and cause no
     * rebind.
     */
    private boolean onChangeVm(io.fruitful.dorsal.ui.viewmodel.SubmitViewModel Vm, int fieldId) {
        // Whole-object change: bit 0 refreshes everything vm-backed, including toolbarTitle, which
        // has no bit of its own.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        // No branch exists for the toolbar title, so a property notification can never refresh it
        // alone.
        return false;
    }
    /**
     * Handles only a whole-object change (fieldId 0), which sets bit 1 (0x2). Any other property
     * id returns false.
     */
    private boolean onChangeBillingViewModel(io.fruitful.dorsal.ui.viewmodel.BillingViewModel BillingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 marks bit 2, as setSearchViewModel does. Ids 2 and 22 set bits 38 and 39, which
     * refresh only recyclerViewSearch's adapter or only the empty view's mode. onRetryListener has
     * no id here, so a new listener is applied only when bit 2 or bit 40 is set.
     */
    private boolean onChangeSearchViewModel(io.fruitful.dorsal.ui.viewmodel.SearchViewModel SearchViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads every dirty property into locals. Then it calls each
     * view setter whose mask intersects the snapshot, so no view is touched unless its source may
     * have changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked block means a change reported while views are
        // being written sets fresh bits and triggers another pass, rather than being cleared by
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, null, 0) are what the views receive when vm or searchViewModel is
        // null. In that case the null-guarded reads below are skipped, but the setters still run
        // because their bits are set.
        boolean vmTypeOfSharkEmpty = false;
        boolean vmSharkLengthEmpty = false;
        java.lang.String vmNumberOfShark = null;
        java.lang.String vmWeatherCondition = null;
        boolean vmSharkFin = false;
        java.lang.String vmLocationText = null;
        boolean vmFinMovementStraight = false;
        boolean vmTailFinLR = false;
        java.lang.String vmReportTimeContent = null;
        boolean vmTailFinUD = false;
        boolean vmIsDolphinFin = false;
        java.lang.String vmDistanceFromShore = null;
        boolean vmGpsOff = false;
        boolean vmStateOfTheSeaEmpty = false;
        java.lang.String vmSharkLength = null;
        boolean vmBfdbPresentEmpty = false;
        boolean vmFinMovementCurve = false;
        boolean vmLocationEmpty = false;
        boolean vmLpInformedEmpty = false;
        boolean vmTypeOfEncounterEmpty = false;
        boolean vmNumberOfSharkEmpty = false;
        java.lang.String vmLifeguardInformedContent = null;
        java.lang.String vmTypeOfEncounter = null;
        java.lang.String vmSharkTypeLabel = null;
        java.lang.String vmStateOfTheSeaContent = null;
        boolean vmSavedEnable = false;
        boolean vmDirectionHeadedEmpty = false;
        java.lang.String vmComment = null;
        boolean vmIsCommentEmpty = false;
        boolean vmWeatherConditionEmpty = false;
        boolean vmMediaVisible = false;
        boolean vmDistanceFromShoreEmpty = false;
        java.lang.String vmBait = null;
        java.lang.String vmDirectionHeaded = null;
        int vmToolbarTitle = 0;
        // Both sources are copied into locals once, so every read in this pass uses the same
        // instance even if a setter replaces the field meanwhile.
        io.fruitful.dorsal.ui.viewmodel.SubmitViewModel vm = mVm;
        io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter searchViewModelAdapter = null;
        io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter vmAdapter = null;
        android.view.View.OnClickListener searchViewModelOnRetryListener = null;
        int searchViewModelEmptyViewMode = 0;
        io.fruitful.dorsal.ui.viewmodel.SearchViewModel searchViewModel = mSearchViewModel;

        // Union of every vm-side mask: bits 0, 3 to 37, and 40. Bits 1, 2, 38 and 39 are left out,
        // so a billing or search-only change skips all vm getters.
        if ((dirtyFlags & 0x13ffffffff9L) != 0) {


            // Each inner mask is bit 40, plus bit 0, plus the property's own bit. Here
            // 0x10000000801 = 0x10000000000 + 0x800 (bit 11, typeOfSharkEmpty) + 0x1.
            if ((dirtyFlags & 0x10000000801L) != 0) {

                    if (vm != null) {
                        // read vm.typeOfSharkEmpty
                        vmTypeOfSharkEmpty = vm.isTypeOfSharkEmpty();
                    }
            }
            if ((dirtyFlags & 0x10000002001L) != 0) {

                    if (vm != null) {
                        // read vm.sharkLengthEmpty
                        vmSharkLengthEmpty = vm.isSharkLengthEmpty();
                    }
            }
            if ((dirtyFlags & 0x10000010001L) != 0) {

                    if (vm != null) {
                        // read vm.numberOfShark
                        vmNumberOfShark = vm.getNumberOfShark();
                    }
            }
            if ((dirtyFlags & 0x10100000001L) != 0) {

                    if (vm != null) {
                        // read vm.weatherCondition
                        vmWeatherCondition = vm.getWeatherCondition();
                    }
            }
            if ((dirtyFlags & 0x10000000011L) != 0) {

                    if (vm != null) {
                        // read vm.locationText
                        vmLocationText = vm.getLocationText();
                    }
            }
            if ((dirtyFlags & 0x10001000001L) != 0) {

                    if (vm != null) {
                        // read vm.sharkFin
                        vmSharkFin = vm.isSharkFin();
                    }
            }
            if ((dirtyFlags & 0x10000004001L) != 0) {

                    if (vm != null) {
                        // read vm.distanceFromShore
                        vmDistanceFromShore = vm.getDistanceFromShore();
                    }
            }
            if ((dirtyFlags & 0x10008000001L) != 0) {

                    if (vm != null) {
                        // read vm.finMovementStraight
                        vmFinMovementStraight = vm.isFinMovementStraight();
                    }
            }
            if ((dirtyFlags & 0x10010000001L) != 0) {

                    if (vm != null) {
                        // read vm.tailFinLR
                        vmTailFinLR = vm.isTailFinLR();
                    }
            }
            if ((dirtyFlags & 0x10000000081L) != 0) {

                    if (vm != null) {
                        // read vm.reportTime
                        vmReportTimeContent = vm.getReportTime();
                    }
            }
            if ((dirtyFlags & 0x10000040001L) != 0) {

                    if (vm != null) {
                        // read vm.directionHeaded
                        vmDirectionHeaded = vm.getDirectionHeaded();
                    }
            }
            if ((dirtyFlags & 0x10800000001L) != 0) {

                    if (vm != null) {
                        // read vm.stateOfTheSeaEmpty
                        vmStateOfTheSeaEmpty = vm.isStateOfTheSeaEmpty();
                    }
            }
            if ((dirtyFlags & 0x10000100001L) != 0) {

                    if (vm != null) {
                        // read vm.bait
                        vmBait = vm.getBait();
                    }
            }
            if ((dirtyFlags & 0x10000000401L) != 0) {

                    if (vm != null) {
                        // read vm.typeOfShark
                        vmSharkTypeLabel = vm.getTypeOfShark();
                    }
            }
            if ((dirtyFlags & 0x10000200001L) != 0) {

                    if (vm != null) {
                        // read vm.bfdbPresentEmpty
                        vmBfdbPresentEmpty = vm.isBfdbPresentEmpty();
                    }
            }
            if ((dirtyFlags & 0x10000400001L) != 0) {

                    if (vm != null) {
                        // read vm.lifeguardInformed
                        vmLifeguardInformedContent = vm.getLifeguardInformed();
                    }
            }
            if ((dirtyFlags & 0x10000000041L) != 0) {

                    if (vm != null) {
                        // read vm.gpsOff
                        vmGpsOff = vm.isGpsOff();
                    }
            }
            if ((dirtyFlags & 0x10000000201L) != 0) {

                    if (vm != null) {
                        // read vm.typeOfEncounterEmpty
                        vmTypeOfEncounterEmpty = vm.isTypeOfEncounterEmpty();
                    }
            }
            if ((dirtyFlags & 0x10000000101L) != 0) {

                    if (vm != null) {
                        // read vm.typeOfEncounter
                        vmTypeOfEncounter = vm.getTypeOfEncounter();
                    }
            }
            if ((dirtyFlags & 0x10000000009L) != 0) {

                    if (vm != null) {
                        // read vm.savedEnable
                        vmSavedEnable = vm.isSavedEnable();
                    }
            }
            // adapter is read as a field, not through a getter. A new value reaches the views only
            // when a notification with fieldId 2 sets bit 30, or when bit 0 or bit 40 is set.
            if ((dirtyFlags & 0x10040000001L) != 0) {

                    if (vm != null) {
                        // read vm.adapter
                        vmAdapter = vm.adapter;
                    }
            }
            if ((dirtyFlags & 0x10080000001L) != 0) {

                    if (vm != null) {
                        // read vm.mediaVisible
                        vmMediaVisible = vm.isMediaVisible();
                    }
            }
            if ((dirtyFlags & 0x12000000001L) != 0) {

                    if (vm != null) {
                        // read vm.commentEmpty
                        vmIsCommentEmpty = vm.isCommentEmpty();
                    }
            }
            if ((dirtyFlags & 0x10000080001L) != 0) {

                    if (vm != null) {
                        // read vm.directionHeadedEmpty
                        vmDirectionHeadedEmpty = vm.isDirectionHeadedEmpty();
                    }
            }
            // toolbarTitle has no bit of its own, so its mask is only bits 0 and 40. It is re-read
            // when vm is replaced, on a whole-vm notification, or on invalidateAll.
            if ((dirtyFlags & 0x10000000001L) != 0) {

                    if (vm != null) {
                        // read vm.toolbarTitle
                        vmToolbarTitle = vm.getToolbarTitle();
                    }
            }
            if ((dirtyFlags & 0x10400000001L) != 0) {

                    if (vm != null) {
                        // read vm.stateOfTheSeaContent
                        vmStateOfTheSeaContent = vm.getStateOfTheSeaContent();
                    }
            }
            if ((dirtyFlags & 0x11000000001L) != 0) {

                    if (vm != null) {
                        // read vm.comment
                        vmComment = vm.getComment();
                    }
            }
            if ((dirtyFlags & 0x10002000001L) != 0) {

                    if (vm != null) {
                        // read vm.dolphinFin
                        vmIsDolphinFin = vm.isDolphinFin();
                    }
            }
            if ((dirtyFlags & 0x10004000001L) != 0) {

                    if (vm != null) {
                        // read vm.finMovementCurve
                        vmFinMovementCurve = vm.isFinMovementCurve();
                    }
            }
            if ((dirtyFlags & 0x10020000001L) != 0) {

                    if (vm != null) {
                        // read vm.tailFinUD
                        vmTailFinUD = vm.isTailFinUD();
                    }
            }
            if ((dirtyFlags & 0x10000020001L) != 0) {

                    if (vm != null) {
                        // read vm.numberOfSharkEmpty
                        vmNumberOfSharkEmpty = vm.isNumberOfSharkEmpty();
                    }
            }
            if ((dirtyFlags & 0x10000000021L) != 0) {

                    if (vm != null) {
                        // read vm.locationEmpty
                        vmLocationEmpty = vm.isLocationEmpty();
                    }
            }
            if ((dirtyFlags & 0x10000800001L) != 0) {

                    if (vm != null) {
                        // read vm.lpInformedEmpty
                        vmLpInformedEmpty = vm.isLpInformedEmpty();
                    }
            }
            if ((dirtyFlags & 0x10000001001L) != 0) {

                    if (vm != null) {
                        // read vm.sharkLength
                        vmSharkLength = vm.getSharkLength();
                    }
            }
            if ((dirtyFlags & 0x10200000001L) != 0) {

                    if (vm != null) {
                        // read vm.weatherConditionEmpty
                        vmWeatherConditionEmpty = vm.isWeatherConditionEmpty();
                    }
            }
            if ((dirtyFlags & 0x10000008001L) != 0) {

                    if (vm != null) {
                        // read vm.distanceFromShoreEmpty
                        vmDistanceFromShoreEmpty = vm.isDistanceFromShoreEmpty();
                    }
            }
        }
        // Union of the search-side masks: bits 2, 38, 39 and 40.
        if ((dirtyFlags & 0x1c000000004L) != 0) {


            // 0x14000000004 = bit 40 + bit 38 (adapter) + bit 2.
            if ((dirtyFlags & 0x14000000004L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.adapter
                        searchViewModelAdapter = searchViewModel.adapter;
                    }
            }
            // Mask 0x10000000004 holds only bits 2 and 40. The retry listener is therefore
            // refreshed only when searchViewModel is replaced, on a whole-object notification, or
            // on invalidateAll.
            if ((dirtyFlags & 0x10000000004L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.onRetryListener
                        searchViewModelOnRetryListener = searchViewModel.onRetryListener;
                    }
            }
            // 0x18000000004 = bit 40 + bit 39 (emptyViewMode) + bit 2. A notification with fieldId
            // 22 passes this test but not the adapter test above.
            if ((dirtyFlags & 0x18000000004L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.emptyViewMode
                        searchViewModelEmptyViewMode = searchViewModel.emptyViewMode;
                    }
            }
        }
        // Write phase: each test repeats the mask of the read that feeds it, so a setter never
        // sees a local that was skipped and left at its default for an unrelated reason.
        if ((dirtyFlags & 0x18000000004L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setEmptyViewMode(this.mboundView25, searchViewModelEmptyViewMode);
        }
        if ((dirtyFlags & 0x10000000004L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setEmptyRetry(this.mboundView25, searchViewModelOnRetryListener);
        }
        // Each of the six radio buttons is checked from its own vm boolean, and the two groups of
        // buttons are set independently. With a null vm, all six receive false.
        if ((dirtyFlags & 0x10002000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFinDolphin, vmIsDolphinFin);
        }
        if ((dirtyFlags & 0x10004000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFinMoveCurve, vmFinMovementCurve);
        }
        if ((dirtyFlags & 0x10008000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFinMoveStraight, vmFinMovementStraight);
        }
        if ((dirtyFlags & 0x10001000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFinShark, vmSharkFin);
        }
        if ((dirtyFlags & 0x10010000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbTailLr, vmTailFinLR);
        }
        if ((dirtyFlags & 0x10020000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbTailUd, vmTailFinUD);
        }
        // The media list gets vm.adapter (bit 30), while the search list below gets
        // searchViewModel.adapter (bit 38). Each list is updated only by its own source.
        if ((dirtyFlags & 0x10040000001L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setRecyclerAdapter(this.recyclerView, vmAdapter);
        }
        // recyclerView takes two inputs with separate bits, adapter (30) and mediaVisible (31). A
        // visibility change leaves the adapter untouched, and the reverse holds too.
        if ((dirtyFlags & 0x10080000001L) != 0) {

            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.recyclerView, vmMediaVisible);
        }
        if ((dirtyFlags & 0x14000000004L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setRecyclerAdapter(this.recyclerViewSearch, searchViewModelAdapter);
        }
        // Each text group pairs a content bit with an error bit, set independently. Here bait
        // content uses bit 20, and its error state comes from bfdbPresentEmpty on bit 21.
        if ((dirtyFlags & 0x10000100001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupBait, vmBait);
        }
        if ((dirtyFlags & 0x10000200001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setError(this.textGroupBait, vmBfdbPresentEmpty);
        }
        if ((dirtyFlags & 0x11000000001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupComment, vmComment);
        }
        if ((dirtyFlags & 0x12000000001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setError(this.textGroupComment, vmIsCommentEmpty);
        }
        // Guarded by bit 40 alone, so these fixed settings apply on the first pass and after each
        // invalidateAll, never on an ordinary property change. They are the 2048-character limits
        // on the comment and sea-state groups, and single-line entry for the direction group.
        if ((dirtyFlags & 0x10000000000L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setMaxLength(this.textGroupComment, 2048);
            io.fruitful.dorsal.common.binding.TextGroupBinding.setSingleLine(this.textGroupDirectionHeaded, true);
            io.fruitful.dorsal.common.binding.TextGroupBinding.setMaxLength(this.textGroupStateOfSea, 2048);
        }
        if ((dirtyFlags & 0x10000040001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupDirectionHeaded, vmDirectionHeaded);
        }
        if ((dirtyFlags & 0x10000080001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setError(this.textGroupDirectionHeaded, vmDirectionHeadedEmpty);
        }
        if ((dirtyFlags & 0x10000004001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupDistanceFromShore, vmDistanceFromShore);
        }
        if ((dirtyFlags & 0x10000008001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setError(this.textGroupDistanceFromShore, vmDistanceFromShoreEmpty);
        }
        if ((dirtyFlags & 0x10000000101L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupEncounter, vmTypeOfEncounter);
        }
        if ((dirtyFlags & 0x10000000201L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setError(this.textGroupEncounter, vmTypeOfEncounterEmpty);
        }
        if ((dirtyFlags & 0x10000400001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupInformed, vmLifeguardInformedContent);
        }
        if ((dirtyFlags & 0x10000800001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setError(this.textGroupInformed, vmLpInformedEmpty);
        }
        if ((dirtyFlags & 0x10000000011L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupLocation, vmLocationText);
        }
        if ((dirtyFlags & 0x10000000021L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setError(this.textGroupLocation, vmLocationEmpty);
        }
        if ((dirtyFlags & 0x10000010001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupNoShark, vmNumberOfShark);
        }
        if ((dirtyFlags & 0x10000020001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setError(this.textGroupNoShark, vmNumberOfSharkEmpty);
        }
        if ((dirtyFlags & 0x10000001001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupSharkLength, vmSharkLength);
        }
        if ((dirtyFlags & 0x10000002001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setError(this.textGroupSharkLength, vmSharkLengthEmpty);
        }
        if ((dirtyFlags & 0x10000000401L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupSharkType, vmSharkTypeLabel);
        }
        if ((dirtyFlags & 0x10000000801L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setError(this.textGroupSharkType, vmTypeOfSharkEmpty);
        }
        if ((dirtyFlags & 0x10400000001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupStateOfSea, vmStateOfTheSeaContent);
        }
        if ((dirtyFlags & 0x10800000001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setError(this.textGroupStateOfSea, vmStateOfTheSeaEmpty);
        }
        // The time group is given content only; no error state is bound for it.
        if ((dirtyFlags & 0x10000000081L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupTime, vmReportTimeContent);
        }
        if ((dirtyFlags & 0x10100000001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setContent(this.textGroupWeather, vmWeatherCondition);
        }
        if ((dirtyFlags & 0x10200000001L) != 0) {

            io.fruitful.dorsal.common.binding.TextGroupBinding.setError(this.textGroupWeather, vmWeatherConditionEmpty);
        }
        // Enabled state follows savedEnable on bit 3. It receives false when vm is null.
        if ((dirtyFlags & 0x10000000009L) != 0) {

            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setEnabled(this.toolbarButtonSave, vmSavedEnable);
        }
        if ((dirtyFlags & 0x10000000001L) != 0) {

            // The int overload of setText treats vmToolbarTitle as a string resource id to look
            // up, not as text to show.
            this.toolbarTitle.setText(vmToolbarTitle);
        }
        // Visibility of the GPS-off view follows gpsOff on bit 6. It is passed false when vm is
        // null.
        if ((dirtyFlags & 0x10000000041L) != 0) {

            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.viewGpsOff, vmGpsOff);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): billingViewModel
        flag 2 (0x4L): searchViewModel
        flag 3 (0x8L): savedEnable
        flag 4 (0x10L): locationText
        flag 5 (0x20L): locationEmpty
        flag 6 (0x40L): gpsOff
        flag 7 (0x80L): reportTime
        flag 8 (0x100L): typeOfEncounter
        flag 9 (0x200L): typeOfEncounterEmpty
        flag 10 (0x400L): typeOfShark
        flag 11 (0x800L): typeOfSharkEmpty
        flag 12 (0x1000L): sharkLength
        flag 13 (0x2000L): sharkLengthEmpty
        flag 14 (0x4000L): distanceFromShore
        flag 15 (0x8000L): distanceFromShoreEmpty
        flag 16 (0x10000L): numberOfShark
        flag 17 (0x20000L): numberOfSharkEmpty
        flag 18 (0x40000L): directionHeaded
        flag 19 (0x80000L): directionHeadedEmpty
        flag 20 (0x100000L): bait
        flag 21 (0x200000L): bfdbPresentEmpty
        flag 22 (0x400000L): lifeguardInformed
        flag 23 (0x800000L): lpInformedEmpty
        flag 24 (0x1000000L): sharkFin
        flag 25 (0x2000000L): dolphinFin
        flag 26 (0x4000000L): finMovementCurve
        flag 27 (0x8000000L): finMovementStraight
        flag 28 (0x10000000L): tailFinLR
        flag 29 (0x20000000L): tailFinUD
        flag 30 (0x40000000L): adapter
        flag 31 (0x80000000L): mediaVisible
        flag 32 (0x100000000L): weatherCondition
        flag 33 (0x200000000L): weatherConditionEmpty
        flag 34 (0x400000000L): stateOfTheSeaContent
        flag 35 (0x800000000L): stateOfTheSeaEmpty
        flag 36 (0x1000000000L): comment
        flag 37 (0x2000000000L): commentEmpty
        flag 38 (0x4000000000L): searchViewModel.adapter
        flag 39 (0x8000000000L): searchViewModel.emptyViewMode
        flag 40 (0x10000000000L): invalidateAll
    flag mapping end*/
}
