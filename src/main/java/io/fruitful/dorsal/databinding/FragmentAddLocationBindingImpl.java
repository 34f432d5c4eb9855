/*
 * Binds a SearchViewModel to the add-location screen's search list and its empty view.
 * setSearchViewModel registers the model as local field 0 and sets flag 0x1. When the model later
 * reports changes, onChangeSearchViewModel sets 0x1 for all properties, 0x2 for field 2 or 0x4 for
 * field 22. executeBindings takes and clears the flags under the lock, reads only the values whose
 * masks are hit, and pushes them through CollectionModuleBinding to the EmptyView and the
 * RecyclerView. invalidateAll sets 0x8, which falls in every mask, so a full pass runs after
 * construction.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.fruitful.dorsal.R;

public class FragmentAddLocationBindingImpl extends FragmentAddLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.filter_search_layout, 5);
        sViewsWithIds.put(R.id.map_view, 6);
        sViewsWithIds.put(R.id.view_gps_off, 7);
        sViewsWithIds.put(R.id.guide_container, 8);
        sViewsWithIds.put(R.id.bt_got_it, 9);
        sViewsWithIds.put(R.id.sliding_layout, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final io.fruitful.dorsal.presentation.component.EmptyView mboundView2;

    public FragmentAddLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAddLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the SearchViewModel at index 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (io.fruitful.dorsal.ui.view.FilterSearchLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (io.fruitful.dorsal.presentation.map.GoogleMapView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (io.fruitful.dorsal.ui.view.SlidingLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (io.fruitful.dorsal.presentation.component.EmptyView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerViewSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes each of the 0x9, 0xb and 0xd checks in executeBindings.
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
        boolean variableSet = true;
        // Only variable id 62 is handled; other ids return false without changing anything.
        if (62 == variableId) {
            setSearchViewModel((io.fruitful.dorsal.ui.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.SearchViewModel SearchViewModel) {
        // updateRegistration(0, ...) points the change listener at the new model, so onFieldChange
        // only hears from the current one.
        updateRegistration(0, SearchViewModel);
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            // 0x1 is part of every mask, so a new model refreshes the retry listener, the
            // empty-view mode and the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewModel((io.fruitful.dorsal.ui.viewmodel.SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchViewModel(io.fruitful.dorsal.ui.viewmodel.SearchViewModel SearchViewModel, int fieldId) {
        // Per the flag mapping, field 2 maps to 0x2 (adapter) and field 22 to 0x4 (emptyViewMode);
        // any other property returns false. onRetryListener has no flag of its own, so a new value
        // for it is only applied when 0x1 or 0x8 is set.
        if (fieldId == io.fruitful.dorsal.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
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
        // localize variables for thread safety
        // searchViewModel.onRetryListener
        android.view.View.OnClickListener searchViewModelOnRetryListener = null;
        // searchViewModel.emptyViewMode
        int searchViewModelEmptyViewMode = 0;
        // searchViewModel.adapter
        io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter searchViewModelAdapter = null;
        // searchViewModel
        io.fruitful.dorsal.ui.viewmodel.SearchViewModel searchViewModel = mSearchViewModel;

        // 0xf is the union of all four flags. Inside, each value is read only if its own mask is
        // hit.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a change to emptyViewMode sets only 0x4. That passes 0xd but not 0x9 or
            // 0xb, so only setEmptyViewMode runs, and the retry listener and adapter are left as
            // they were.
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null model, the locals keep null, 0 and null, and those values are still
                // applied to the views.
                if (searchViewModel != null) {
                    // read searchViewModel.onRetryListener
                    searchViewModelOnRetryListener = searchViewModel.onRetryListener;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (searchViewModel != null) {
                    // read searchViewModel.emptyViewMode
                    searchViewModelEmptyViewMode = searchViewModel.emptyViewMode;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (searchViewModel != null) {
                    // read searchViewModel.adapter
                    searchViewModelAdapter = searchViewModel.adapter;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setEmptyViewMode(this.mboundView2, searchViewModelEmptyViewMode);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setEmptyRetry(this.mboundView2, searchViewModelOnRetryListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setRecyclerAdapter(this.recyclerViewSearch, searchViewModelAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchViewModel
        flag 1 (0x2L): searchViewModel.adapter
        flag 2 (0x4L): searchViewModel.emptyViewMode
        flag 3 (0x8L): null
    flag mapping end*/
}
