/*
 * Keeps the report-list fragment's views in step with two observable view models, one for the main
 * list and one for search results. Setters and change callbacks only set bits in mDirtyFlags under
 * a lock and ask for a rebind. executeBindings later takes those bits and reads only the values
 * whose bits are set. It then pushes them into the cover image, the two empty views and the two
 * recycler views. The constructor ends with invalidateAll, so the first pass binds every view.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

public class FragmentReportListBindingImpl extends FragmentReportListBinding  {

    /**
     * This layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to slots 6 to 10 of the bindings array.
     * Slots 0 to 5 hold the bound views, which is why mapBindings is asked for 11 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_search_layout, 6);
        sViewsWithIds.put(R.id.frame_layout, 7);
        sViewsWithIds.put(R.id.dorsal_ads_view, 8);
        sViewsWithIds.put(R.id.fab_report, 9);
        sViewsWithIds.put(R.id.sliding_layout, 10);
    }
    // views
    @NonNull
    private final io.fruitful.dorsal.presentation.component.EmptyView mboundView3;
    /**
     * Neither empty view has an id, so this class is the only place that holds them. Per
     * executeBindings, mboundView3 follows the vm model and mboundView5 follows searchViewModel.
     */
    @NonNull
    private final io.fruitful.dorsal.presentation.component.EmptyView mboundView5;

    public FragmentReportListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the layout once to fill an 11-slot array, which the private constructor then casts
        // into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentReportListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 is vm and slot 1 is searchViewModel,
        // matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (io.fruitful.dorsal.ui.view.DorsalAdsView) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (io.fruitful.dorsal.ui.view.FilterSearchLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (io.fruitful.dorsal.ui.view.SlidingLayout) bindings[10]
            );
        // Clears the tags on the bound views, which removes the markers the layout scan used to
        // find them.
        this.ivCover.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView3 = (io.fruitful.dorsal.presentation.component.EmptyView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (io.fruitful.dorsal.presentation.component.EmptyView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        this.recyclerViewSearch.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so that no bound view keeps its layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the bit that means everything, and every mask in executeBindings
                // includes it. This assignment replaces the flags rather than ORing them, which
                // drops the all-ones starting value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view is stale. This includes the all-ones starting
            // value if invalidateAll has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its binding id: 87 goes to vm and 62 to searchViewModel. Any other
        // id returns false and sets nothing.
        boolean variableSet = true;
        // vm
        if (87 == variableId) {
            setVm((io.fruitful.dorsal.ui.viewmodel.ReportListViewModel) variable);
        }
        // searchViewModel
        else if (62 == variableId) {
            setSearchViewModel((io.fruitful.dorsal.ui.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.ReportListViewModel Vm) {
        // Moves observation in slot 0 to the new object, so property changes on it reach
        // onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks every vm-derived value as stale, because each vm mask (0x85, 0x91,
            // 0x89, 0x81) contains it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setSearchViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.SearchViewModel SearchViewModel) {
        updateRegistration(1, SearchViewModel);
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            // Bit 0x2 lies in each search mask (0xc2, 0x82, 0xa2), so replacing the object
            // refreshes all three search bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. An unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((io.fruitful.dorsal.ui.viewmodel.ReportListViewModel) object, fieldId);
            case 1 :
                return onChangeSearchViewModel((io.fruitful.dorsal.ui.viewmodel.SearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id on vm into a dirty bit. Field 0 (the whole object) gives 0x1, 29 (image)
     * gives 0x4, 2 (adapter) gives 0x8 and 22 (emptyViewMode) gives 0x10. onRetryListener has no
     * bit of its own, so it is reread only on a whole-object change or on invalidateAll.
     */
    private boolean onChangeVm(io.fruitful.dorsal.ui.viewmodel.ReportListViewModel Vm, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // vm.image
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // vm.adapter
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // vm.emptyViewMode
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way for searchViewModel: field 0 gives 0x2, 2 (adapter) gives 0x20 and 22
     * (emptyViewMode) gives 0x40. Any other field returns false and leaves the flags unchanged.
     */
    private boolean onChangeSearchViewModel(io.fruitful.dorsal.ui.viewmodel.SearchViewModel SearchViewModel, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // searchViewModel.adapter
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // searchViewModel.emptyViewMode
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    @Override
    @UiThread
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. Changes that arrive during binding then
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmImage = null;
        int vmEmptyViewMode = 0;
        io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter vmAdapter = null;
        android.view.View.OnClickListener vmOnRetryListener = null;
        io.fruitful.dorsal.ui.viewmodel.ReportListViewModel Vm = mVm;
        int searchViewModelEmptyViewMode = 0;
        io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter searchViewModelAdapter = null;
        android.view.View.OnClickListener searchViewModelOnRetryListener = null;
        io.fruitful.dorsal.ui.viewmodel.SearchViewModel SearchViewModel = mSearchViewModel;

        // The mask 0x85 is 0x80 | 0x4 | 0x1, which covers everything, the image, or the whole vm.
        // When vm is null, imageUrl is still called, with null.
        if ((dirtyFlags & 0x85L) != 0) {

                // read MediaHelper.imageUrl(vm.image)
                vmImage = io.fruitful.dorsal.common.utils.MediaHelper.imageUrl(Vm != null ? Vm.getImage() : null);
        }
        // When vm is null these locals keep their defaults (0 or null), so the views receive those
        // values.
        if ((dirtyFlags & 0x91L) != 0) {

                if (Vm != null) {
                    // read vm.emptyViewMode
                    vmEmptyViewMode = Vm.emptyViewMode;
                }
        }
        if ((dirtyFlags & 0x89L) != 0) {



                if (Vm != null) {
                    // read vm.adapter
                    vmAdapter = Vm.adapter;
                }
        }
        if ((dirtyFlags & 0x81L) != 0) {



                if (Vm != null) {
                    // read vm.onRetryListener
                    vmOnRetryListener = Vm.onRetryListener;
                }
        }
        // The mask 0xc2 is 0x80 | 0x40 | 0x2. For example, field 22 changing on searchViewModel
        // sets only 0x40, so this branch runs while the retry (0x82) and adapter (0xa2) branches
        // are skipped.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (SearchViewModel != null) {
                    // read searchViewModel.emptyViewMode
                    searchViewModelEmptyViewMode = SearchViewModel.emptyViewMode;
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {



                if (SearchViewModel != null) {
                    // read searchViewModel.onRetryListener
                    searchViewModelOnRetryListener = SearchViewModel.onRetryListener;
                }
        }
        if ((dirtyFlags & 0xa2L) != 0) {



                if (SearchViewModel != null) {
                    // read searchViewModel.adapter
                    searchViewModelAdapter = SearchViewModel.adapter;
                }
        }
        // All writes come after all reads and use the same masks. A view is therefore touched only
        // when its value was read in this pass.
        if ((dirtyFlags & 0x85L) != 0) {

            // The bg_gray drawable is looked up again on each pass that reaches this branch. It is
            // passed to loadImage together with the "large" and "medium" arguments.
            io.fruitful.dorsal.common.binding.ImageBindingAdapter.loadImage(this.ivCover, vmImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_gray), "large", "medium");
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The main list's empty view gets its mode and its retry listener from separate masks.
            // A change to emptyViewMode alone (0x10) therefore leaves the listener as it was.
            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setEmptyViewMode(this.mboundView3, vmEmptyViewMode);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setEmptyRetry(this.mboundView3, vmOnRetryListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setEmptyViewMode(this.mboundView5, searchViewModelEmptyViewMode);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setEmptyRetry(this.mboundView5, searchViewModelOnRetryListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The two recycler views are driven by different models: recyclerView by vm (0x89) and
            // recyclerViewSearch by searchViewModel (0xa2).
            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setRecyclerAdapter(this.recyclerView, vmAdapter);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setRecyclerAdapter(this.recyclerViewSearch, searchViewModelAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
