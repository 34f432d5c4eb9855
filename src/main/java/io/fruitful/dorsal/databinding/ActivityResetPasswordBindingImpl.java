package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.fruitful.dorsal.R;

/**
 * Binding for the reset password layout. The only variable is vm, and its inProgress value drives
 * the submit button's progress state.
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 and 1 are not listed: they hold the root layout and the submit button, whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.edt_new_password, 3);
        sViewsWithIds.put(R.id.edt_password_retype, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. Field 0 is the view model registered in setVm.
        super(bindingComponent, root, 1
            , (io.fruitful.dorsal.ui.view.ProgressButton) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            );
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // 87 is the binding id of the "vm" variable
        if (87 == variableId) {
            setVm((io.fruitful.dorsal.ui.viewmodel.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.ResetPasswordViewModel Vm) {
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
                return onChangeVm((io.fruitful.dorsal.ui.viewmodel.ResetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(io.fruitful.dorsal.ui.viewmodel.ResetPasswordViewModel Vm, int fieldId) {
        // setInProgress calls notifyChange, which arrives here as _all.
        if (fieldId == io.fruitful.dorsal.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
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
        // localize variables for thread safety
        // vm
        io.fruitful.dorsal.ui.viewmodel.ResetPasswordViewModel vm = mVm;
        // vm.inProgress
        boolean vmInProgress = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // With a null vm, inProgress stays false and the button shows no progress.
            if (vm != null) {
                // read vm.inProgress
                vmInProgress = vm.inProgress;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            io.fruitful.dorsal.common.binding.ProgressButtonBindingAdapter.setProgressVisible(this.btnSubmit, vmInProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.inProgress
        flag 2 (0x4L): null
    flag mapping end*/
}
