/*
 * Keeps the home screen's views in step with three observable view models. The state model drives
 * the cover image, the main list and its empty view. The billing model drives the ad banner and
 * the subscription button, and the search model drives the search list and its empty view. Setters
 * and property-change callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads only the
 * properties whose bits are set, and writes them into the views. Bit 0x200 stands for a full
 * rebind and is part of every mask, so invalidateAll refreshes every view.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no bound expression to their slots (8 to 19) in the bindings
     * array; slots 0 to 7 hold the expression-bound views that the constructor casts and clears
     * tags on.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 8);
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.collapsing_toolbar, 10);
        sViewsWithIds.put(R.id.dorsal_ads_view, 11);
        sViewsWithIds.put(R.id.toolbar_container, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.filter_search_layout, 14);
        sViewsWithIds.put(R.id.bt_reports_container, 15);
        sViewsWithIds.put(R.id.header_button, 16);
        sViewsWithIds.put(R.id.btn_reports, 17);
        sViewsWithIds.put(R.id.fab_report, 18);
        sViewsWithIds.put(R.id.sliding_layout, 19);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Empty views for the main list (slot 4) and the search list (slot 7), held only in this class
     * and driven by the state and search models respectively.
     */
    private final io.fruitful.dorsal.presentation.component.EmptyView mboundView4;
    private final io.fruitful.dorsal.presentation.component.EmptyView mboundView7;

    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 is the size of the bindings array, covering slots 0 to 19 for both the
        // expression-bound views and the id-only views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching registration indices 0, 1 and 2 used by
        // the three setters and dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.gms.ads.AdView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (io.fruitful.dorsal.ui.view.DorsalAdsView) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (io.fruitful.dorsal.ui.view.FilterSearchLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (io.fruitful.dorsal.ui.view.SlidingLayout) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Each expression-bound view has its lookup tag cleared once mapBindings has found it.
        this.adView.setTag(null);
        this.btnSubscription.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (io.fruitful.dorsal.presentation.component.EmptyView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (io.fruitful.dorsal.presentation.component.EmptyView) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView.setTag(null);
        this.recyclerViewSearch.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings fills every view, even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-rebind bit alone is enough, since every mask
                // in executeBindings includes 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flagged change still waits for executeBindings, which resets the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 87, 9 and 62 select the three view models; any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (87 == variableId) {
            setVm((io.fruitful.dorsal.ui.viewmodel.StateViewModel) variable);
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

    @Override
    public void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.StateViewModel Vm) {
        // Points slot 0 at the new model and drops the listener on the previous one, so later
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 forces every vm read, because each vm mask (0x219, 0x201, 0x209, 0x211)
            // contains it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setBillingViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.BillingViewModel BillingViewModel) {
        updateRegistration(1, BillingViewModel);
        this.mBillingViewModel = BillingViewModel;
        synchronized(this) {
            // Bit 0x2 covers every billing read, including the ad listener, which has no bit of
            // its own.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSearchViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.SearchViewModel SearchViewModel) {
        updateRegistration(2, SearchViewModel);
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            // Bit 0x4 refreshes all search bindings, including the retry listener, which has no
            // bit of its own.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a property change to the handler for the slot it came from; unknown slots report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((io.fruitful.dorsal.ui.viewmodel.StateViewModel) object, fieldId);
            case 1 :
                return onChangeBillingViewModel((io.fruitful.dorsal.ui.viewmodel.BillingViewModel) object, fieldId);
            case 2 :
                return onChangeSearchViewModel((io.fruitful.dorsal.ui.viewmodel.SearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 (the whole object changed) maps to the vm bit, id 2 marks only the adapter (0x8) and id
     * 22 only the empty-view mode (0x10). Example: id 22 sets 0x10, so executeBindings reads
     * vm.emptyViewMode under mask 0x211 and updates only the main empty view. The adapter, cover
     * image and retry listener are left alone, and any other id returns false.
     */
    private boolean onChangeVm(io.fruitful.dorsal.ui.viewmodel.StateViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 flags the whole billing model (0x2), id 75 only the subscription state (0x20) and id 1
     * only ad visibility (0x40). The ad listener is re-read only under 0x2 or a full rebind, so a
     * new listener takes effect only when the whole model is reported changed.
     */
    private boolean onChangeBillingViewModel(io.fruitful.dorsal.ui.viewmodel.BillingViewModel BillingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same property ids as onChangeVm (2 for adapter, 22 for empty-view mode) but its own
     * bits 0x80 and 0x100. The retry listener follows only the whole-object bit 0x4.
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
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first every needed value is read from the three models with null
     * guards, then it is written to the views. Each write is gated by the same mask as its read,
     * so a value is only applied after it has been read in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.graphics.drawable.Drawable vmPlaceHolderAndroidGraphicsDrawableDrawable = null;
        io.fruitful.dorsal.data.entity.Country vmCountry = null;
        java.lang.String vmCountryName = null;
        com.google.android.gms.ads.AdListener bindingViewModelAdListener = null;
        java.lang.String vmImageUrl = null;
        // Fields are copied into locals so the whole pass works from one snapshot of the three
        // models.
        io.fruitful.dorsal.ui.viewmodel.StateViewModel vm = mVm;
        boolean bindingViewModelVisible = false;
        android.view.View.OnClickListener searchViewModelOnRetryListener = null;
        io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter searchViewModelAdapter = null;
        int searchViewModelEmptyViewMode = 0;
        io.fruitful.dorsal.ui.viewmodel.BillingViewModel billingViewModel = mBillingViewModel;
        io.fruitful.dorsal.presentation.component.recyclerview.SimpleRecyclerAdapter adapter = null;
        int vmEmptyViewMode = 0;
        android.view.View.OnClickListener vmOnRetryListener = null;
        io.fruitful.dorsal.ui.viewmodel.SearchViewModel searchViewModel = mSearchViewModel;
        java.lang.String vmImage = null;
        boolean bindingViewModelSubscribed = false;

        // Taking and clearing the flags in one locked step means a change flagged during this pass
        // stays set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x219 combines full rebind, vm.emptyViewMode, vm.adapter and vm. vm.country, vm.image
        // and vm.onRetryListener have no bits, so they are re-read only under 0x201.
        if ((dirtyFlags & 0x219L) != 0) {



                // With a null vm, the country name and image are null and the image URL and
                // placeholder are computed from those null inputs.
                if ((dirtyFlags & 0x201L) != 0) {

                        // read vm.country
                        vmCountry = (vm != null) ? vm.country : null;
                        // read vm.country.name
                        vmCountryName = (vmCountry != null) ? vmCountry.getName() : null;
                        // read vm.image
                        vmImage = (vm != null) ? vm.getImage() : null;
                        // image url of vm.image
                        vmImageUrl = io.fruitful.dorsal.common.utils.MediaHelper.imageUrl(vmImage);
                        // read vm.onRetryListener
                        vmOnRetryListener = (vm != null) ? vm.onRetryListener : null;
                        // placeholder for vm.country.name
                        vmPlaceHolderAndroidGraphicsDrawableDrawable = io.fruitful.dorsal.common.utils.PlaceHolderHelper.getDrawableWithCountryName(vmCountryName);
                }
                if ((dirtyFlags & 0x209L) != 0) {

                        // read vm.adapter
                        adapter = (vm != null) ? vm.adapter : null;
                }
                if ((dirtyFlags & 0x211L) != 0) {

                        // read vm.emptyViewMode
                        vmEmptyViewMode = (vm != null) ? vm.emptyViewMode : 0;
                }
        }

        // A null billing model counts as not subscribed, so true is passed to setVisible for the
        // subscription button.
        if ((dirtyFlags & 0x222L) != 0) {

                // read !billingViewModel.subscribed
                bindingViewModelSubscribed = !((billingViewModel != null) ? billingViewModel.isSubscribed() : false);
        }

        // 0x262 combines full rebind, adVisible, subscribed and the billing model.
        if ((dirtyFlags & 0x262L) != 0) {



                if ((dirtyFlags & 0x202L) != 0) {

                        // read billingViewModel.adListener
                        bindingViewModelAdListener = (billingViewModel != null) ? billingViewModel.getAdListener() : null;
                }
                // A null billing model yields false for ad visibility.
                if ((dirtyFlags & 0x242L) != 0) {

                        // read billingViewModel.adVisible
                        bindingViewModelVisible = (billingViewModel != null) ? billingViewModel.isAdVisible() : false;
                }
        }

        // 0x384 combines full rebind, search emptyViewMode, search adapter and the search model. A
        // null model gives mode 0, a null retry listener and a null adapter.
        if ((dirtyFlags & 0x384L) != 0) {



                if ((dirtyFlags & 0x304L) != 0) {

                        // read searchViewModel.emptyViewMode
                        searchViewModelEmptyViewMode = (searchViewModel != null) ? searchViewModel.emptyViewMode : 0;
                }
                if ((dirtyFlags & 0x204L) != 0) {

                        // read searchViewModel.onRetryListener
                        searchViewModelOnRetryListener = (searchViewModel != null) ? searchViewModel.onRetryListener : null;
                }
                if ((dirtyFlags & 0x284L) != 0) {

                        // read searchViewModel.adapter
                        searchViewModelAdapter = (searchViewModel != null) ? searchViewModel.adapter : null;
                }
        }
        // View writes reuse each read's mask, so only views whose inputs changed are touched.
        if ((dirtyFlags & 0x202L) != 0) {

            this.adView.setAdListener(bindingViewModelAdListener);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.adView, bindingViewModelVisible);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.btnSubscription, bindingViewModelSubscribed);
        }
        // The cover image and the main retry listener both depend only on the whole vm, so they
        // share mask 0x201.
        if ((dirtyFlags & 0x201L) != 0) {

            io.fruitful.dorsal.common.binding.ImageBindingAdapter.loadImage(this.ivCover, vmImageUrl, vmPlaceHolderAndroidGraphicsDrawableDrawable, "large");
            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setEmptyRetry(this.mboundView4, vmOnRetryListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setEmptyViewMode(this.mboundView4, vmEmptyViewMode);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setEmptyViewMode(this.mboundView7, searchViewModelEmptyViewMode);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setEmptyRetry(this.mboundView7, searchViewModelOnRetryListener);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setRecyclerAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setRecyclerAdapter(this.recyclerViewSearch, searchViewModelAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): billingViewModel
        flag 2 (0x4L): searchViewModel
        flag 3 (0x8L): vm.adapter
        flag 4 (0x10L): vm.emptyViewMode
        flag 5 (0x20L): billingViewModel.subscribed
        flag 6 (0x40L): billingViewModel.adVisible
        flag 7 (0x80L): searchViewModel.adapter
        flag 8 (0x100L): searchViewModel.emptyViewMode
        flag 9 (0x200L): full rebind
    flag mapping end*/
}
