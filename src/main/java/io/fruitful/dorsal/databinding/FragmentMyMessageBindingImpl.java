/*
 * Keeps one RecyclerView's adapter in step with a MyMessageViewModel. setVm, or setVariable with
 * id 87, stores the model, observes it as local field 0, sets a dirty bit and asks for a rebind.
 * Change notices from the model reach onFieldChange, which adds more dirty bits. executeBindings
 * then takes and clears those bits under the instance lock, reads vm.adapter and hands it to
 * CollectionModuleBinding.setRecyclerAdapter. mVm and mDirtyFlags are the state these paths share,
 * and mDirtyFlags is only touched inside synchronized(this).
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMyMessageBindingImpl extends FragmentMyMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the model was replaced or sent field id 0, 0x2 means field id 2, and 0x4 means
     * invalidateAll. Starting at -1, with all bits set, makes hasPendingBindings report true until
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 of the array from mapBindings is cast to RecyclerView. Clearing its tag afterwards
     * removes the marker mapBindings used to find it.
     */
    private FragmentMyMessageBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        this.recyclerViewMyMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, so a caller that sets variables generically can tell this
        // layout has no such variable.
        if (87 == variableId) {
            setVm((io.fruitful.dorsal.ui.viewmodel.MyMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.MyMessageViewModel Vm) {
        // Moves observation from the previous model to the new one. A null model just stops
        // observing, and the next pass binds a null adapter.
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
                return onChangeVm((io.fruitful.dorsal.ui.viewmodel.MyMessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(io.fruitful.dorsal.ui.viewmodel.MyMessageViewModel Vm, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.fruitful.dorsal.ui.viewmodel.MyMessageViewModel vm = mVm;
        io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter vmAdapter = null;

        // Every dirty bit lies in mask 0x7. For example, a change to field 2 sets 0x2, and 0x2 &
        // 0x7 is non-zero, so the adapter is read again and rebound.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.adapter
                    vmAdapter = vm.adapter;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setRecyclerAdapter(this.recyclerViewMyMessage, vmAdapter);
        }
    }
}
