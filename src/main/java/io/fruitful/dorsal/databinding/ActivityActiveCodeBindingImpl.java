/*
 * Concrete binding for the activation code screen. It maps the inflated views into the base class
 * fields, observes the ActiveCodeViewModel set through setVm, and records each change as a bit in
 * mDirtyFlags. When executeBindings runs, it reads only the view model properties whose bits are
 * set. It then pushes them into btnActive: buttonEnabled goes to clickability and networking goes
 * to the progress indicator.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

public class ActivityActiveCodeBindingImpl extends ActivityActiveCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array filled by mapBindings. The root (slot 0) and
        // btnActive (slot 1) are not listed and are found by tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.text_active_code, 3);
        sViewsWithIds.put(R.id.text_resend_code, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Bits: 0x1 means the view model was replaced or changed as a whole, 0x2 buttonEnabled, 0x4
     * networking, and 0x8 a full invalidation from invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityActiveCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot for each indexed view 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityActiveCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 tracks the view model for change notifications.
        super(bindingComponent, root, 1
            , (io.fruitful.dorsal.ui.view.ProgressButton) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (io.fruitful.highlightext.HighLightTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.btnActive.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 rather than ORing it in. Both masks below include
                // 0x8, so every binding is re-run.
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
        // 87: variable id of vm
        if (87 == variableId) {
            setVm((io.fruitful.dorsal.ui.viewmodel.ActiveCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.ActiveCodeViewModel Vm) {
        // Moves observation to the new view model in slot 0, so its property changes reach
        // onChangeVm.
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
                return onChangeVm((io.fruitful.dorsal.ui.viewmodel.ActiveCodeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the framework a rebind is needed; any other field id returns false and
     * is ignored.
     */
    private boolean onChangeVm(io.fruitful.dorsal.ui.viewmodel.ActiveCodeViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // vm.buttonEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // vm.networking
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
        // The flags are copied and cleared under the same lock. A change that arrives during this
        // pass is therefore kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmButtonEnabled = false;
        boolean vmNetworking = false;
        io.fruitful.dorsal.ui.viewmodel.ActiveCodeViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8, so networking is re-read when the view model, networking or
            // everything changed. For example, flags 0x4 pass this test but fail the 0xb test, so
            // only the progress state is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                // A null view model leaves both values false.
                if (vm != null) {
                    // read vm.networking
                    vmNetworking = vm.isNetworking();
                }
            }
            // 0xb is 0x1|0x2|0x8, so clickability is refreshed only when the view model,
            // buttonEnabled or everything changed.
            if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.buttonEnabled
                    vmButtonEnabled = vm.isButtonDoneEnabled();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.btnActive.setClickable(vmButtonEnabled);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            io.fruitful.dorsal.common.binding.ProgressButtonBindingAdapter.setProgressVisible(this.btnActive, vmNetworking);
        }
    }
}
