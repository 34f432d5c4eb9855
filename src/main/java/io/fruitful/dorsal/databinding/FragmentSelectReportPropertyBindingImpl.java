/*
 * Keeps a LinearLayout-rooted view tree in step with a SelectReportPropertyViewModel: the
 * RecyclerView gets the vm's adapter, and the EmptyView gets the vm's empty-view mode and retry
 * listener. setVm and the change callbacks from the observed vm only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock and pushes
 * only the values whose bits are set. Bit 0x1 means the vm was replaced or reported field 0, 0x2
 * and 0x4 mean fields 2 and 22 changed, and 0x8 means everything must be redone.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

public class FragmentSelectReportPropertyBindingImpl extends FragmentSelectReportPropertyBinding {

    /**
     * No other layout's binding is included here, so sIncludes stays null; only the toolbar is
     * found by its id, and it goes into slot 3 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final io.fruitful.dorsal.presentation.component.EmptyView mboundView2;

    public FragmentSelectReportPropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array (slots 0 to 3) from the root, and the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelectReportPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the vm is the only observed object, registered in slot 0 by setVm.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slots 0, 1 and 2 have their tags cleared after being mapped; the toolbar, found by id
        // through sViewsWithIds, is left alone.
        this.mboundView0.setTag(null);
        this.mboundView2 = (io.fruitful.dorsal.presentation.component.EmptyView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to push all three values even if setVm is never called;
        // with a null vm that means mode 0 and null listener and adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x8, and 0x8 is part of every mask tested in executeBindings
        // (0x9, 0xb, 0xd), so every binding is redone.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setVm or field change until executeBindings zeroes the flags.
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
        // 87 is the only variable id this binding accepts; any other id returns false so the
        // caller can tell the variable was not applied here.
        if (87 == variableId) {
            setVm((io.fruitful.dorsal.ui.viewmodel.SelectReportPropertyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.SelectReportPropertyViewModel Vm) {
        // Moves observation to the new vm in local slot 0, so its property changes arrive at
        // onFieldChange with localFieldId 0; a null vm simply stops observation.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((io.fruitful.dorsal.ui.viewmodel.SelectReportPropertyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(io.fruitful.dorsal.ui.viewmodel.SelectReportPropertyViewModel Vm, int fieldId) {
        // Field 0 is treated like a replacement (0x1); field 2 sets 0x2, which only mask 0xb (the
        // adapter) picks up, and field 22 sets 0x4, which only mask 0xd (the empty-view mode)
        // picks up. Any other field returns false and no rebind is scheduled.
        if (fieldId == 0) {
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
        // Taking and zeroing the flags under the same lock the setters use means a change that
        // lands mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmEmptyViewMode = 0;
        android.view.View.OnClickListener vmOnRetryListener = null;
        io.fruitful.dorsal.ui.viewmodel.SelectReportPropertyViewModel vm = mVm;
        io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter vmAdapter = null;

        // 0xf is the union of all four bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                    if (vm != null) {
                        // read vm::onRetryListener
                        vmOnRetryListener = vm.onRetryListener;
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm::adapter
                        vmAdapter = vm.adapter;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm::emptyViewMode
                        vmEmptyViewMode = vm.emptyViewMode;
                    }
            }
        }
        // Example: only field 22 changed, so the flags are 0x4; 0x4 & 0xd is nonzero and the mode
        // is re-read and applied, while 0x4 & 0x9 and 0x4 & 0xb are zero, so the listener and
        // adapter are not touched.
        if ((dirtyFlags & 0xdL) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setEmptyViewMode(this.mboundView2, vmEmptyViewMode);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setEmptyRetry(this.mboundView2, vmOnRetryListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setRecyclerAdapter(this.recyclerView, vmAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
