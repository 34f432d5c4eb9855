/*
 * Keeps the popup list in step with a FilterViewModel. setVm registers vm as observed slot 0, and
 * each change notice or new vm sets bits in mDirtyFlags. executeBindings later consumes those bits
 * and passes vm.adapter to CollectionModuleBinding.setRecyclerAdapter. Bit 0x1 means vm was
 * replaced or all its properties changed, 0x2 means the adapter changed and 0x4 marks the full
 * first pass.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.binding.CollectionModuleBinding;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.ui.view.MaxHeightLinearLayout;
import io.fruitful.dorsal.ui.viewmodel.FilterViewModel;

public class LayoutFilterPopupBindingImpl extends LayoutFilterPopupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tooltip views are found by id and placed in slots 2 and 3, while the root and the
        // recycler view fill slots 0 and 1 of the four-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tooltip_indicator, 2);
        sViewsWithIds.put(R.id.tooltip_container, 3);
    }
    // views
    @NonNull
    private final MaxHeightLinearLayout mboundView0;

    public LayoutFilterPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFilterPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setVm uses.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (CardView) bindings[3]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (MaxHeightLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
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
        // vm
        if (87 == variableId) {
            setVm((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FilterViewModel Vm) {
        // Moves the property listener from any earlier vm to this one so onFieldChange hears its
        // notices; a null vm just drops the listener.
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
                return onChangeVm((FilterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FilterViewModel Vm, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // adapter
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
        FilterViewModel vm = mVm;
        RecyclerAdapter vmAdapter = null;

        // Any of the three bits reruns the whole binding. Example: vm reports that its adapter
        // changed, so dirtyFlags is 0x2 and 0x2 & 0x7 is nonzero. vm.adapter is then read straight
        // from the field and given to the recycler view; with a null vm, null is passed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.adapter
                    vmAdapter = vm.adapter;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            CollectionModuleBinding.setRecyclerAdapter(this.recyclerView, vmAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm._all
        flag 1 (0x2L): vm.adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
