/*
 * Keeps the direction list in step with a DirectionViewModel. The root LinearLayout, the
 * RecyclerView and the Toolbar are captured in slots 0, 1 and 2, but only the list is bound.
 * Replacing the model or an observed property change sets bits in mDirtyFlags under the instance
 * lock and calls requestRebind. executeBindings then takes and clears the bits in one synchronized
 * step and, if any are set, passes vm.adapter, or null, through
 * CollectionModuleBinding.setRecyclerAdapter. The toolbar is never changed here.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

/**
 * Binds a DirectionViewModel's adapter to recyclerView. Bits: 0x1 is a vm change, 0x2 is vm field 2
 * (adapter), and 0x4 is a full invalidation.
 */
public class FragmentDirectionBindingImpl extends FragmentDirectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar needs only its id; slots 0 and 1 hold the root and the bound list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set, so the first executeBindings applies every expression.
     */
    private long mDirtyFlags = -1L;

    public FragmentDirectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the list at 1 and the toolbar, found by its id, at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDirectionBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed slot, index 0, for vm; no expression uses the toolbar.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and the list carried binding tags, so only those are cleared; setRootTag
        // then stores this binding on the root so that DataBindingUtil.getBinding can find it from
        // that view.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, because the pass it schedules reads recyclerView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask, so the next pass applies the adapter again even when
                // no model is set.
                mDirtyFlags = 0x4L;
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
        // 87 is the only variable this layout takes; other ids return false.
        if (87 == variableId) {
            setVm((io.fruitful.dorsal.ui.viewmodel.DirectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.DirectionViewModel Vm) {
        // Registers Vm in slot 0 in place of the old model, so property changes on it reach
        // onFieldChange; null just unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        // requestRebind only schedules a pass, so several setVm calls before it runs merge their
        // ORed bits into one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((io.fruitful.dorsal.ui.viewmodel.DirectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(io.fruitful.dorsal.ui.viewmodel.DirectionViewModel Vm, int fieldId) {
        // Field 0 stands for a change to the whole model, field 2 for the adapter alone; other
        // fields return false and schedule nothing.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next one and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.fruitful.dorsal.ui.viewmodel.DirectionViewModel vm = mVm;
        io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter vmAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null vm still leads to setRecyclerAdapter being called, with a null adapter.
                if (vm != null) {
                    // read vm.adapter
                    vmAdapter = vm.adapter;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setRecyclerAdapter(this.recyclerView, vmAdapter);
        }
    }
}
