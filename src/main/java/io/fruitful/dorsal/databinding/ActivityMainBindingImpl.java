package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.fruitful.dorsal.R;

/**
 * Binds the main layout to a BillingActivityViewModel: the subscribe button shows while
 * buttonSubscribeVisible, and the expiry text shows expiredDate while subscribedVisible.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 2 hold the root, the subscribe button and the expiry text, found by their
        // tags; the two views below need only their ids.
        sViewsWithIds.put(R.id.navigation_view, 3);
        sViewsWithIds.put(R.id.content, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which setVm registers the vm into.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.navigation.NavigationView) bindings[3]
            , (io.fruitful.dorsal.ui.view.LockableSlidingLayout) bindings[0]
            );
        this.btSubscribe.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.slidingPaneLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits in every mask in executeBindings, so a full invalidate rebinds all
                // three expressions.
                mDirtyFlags = 0x10L;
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
            setVm((io.fruitful.dorsal.ui.viewmodel.BillingActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.BillingActivityViewModel Vm) {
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
                return onChangeVm((io.fruitful.dorsal.ui.viewmodel.BillingActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(io.fruitful.dorsal.ui.viewmodel.BillingActivityViewModel Vm, int fieldId) {
        // Field 0 (notifyChange) marks the whole vm. 11 is buttonSubscribeVisible, which
        // MainActivity notifies after a country change; 76 is subscribedVisible and 23 expiredDate.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        boolean vmButtonSubscribeVisible = false;
        boolean vmSubscribedVisible = false;
        java.lang.String vmExpiredDate = null;
        io.fruitful.dorsal.ui.viewmodel.BillingActivityViewModel vm = mVm;

        if ((dirtyFlags & 0x1fL) != 0) {


                // A null vm leaves both flags false and the text null, so the button and the
                // expiry text are hidden.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (vm != null) {
                            // read vm.buttonSubscribeVisible
                            vmButtonSubscribeVisible = vm.isButtonSubscribeVisible();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (vm != null) {
                            // read vm.subscribedVisible
                            vmSubscribedVisible = vm.isSubscribedVisible();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read vm.expiredDate
                            vmExpiredDate = vm.getExpiredDate();
                        }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.btSubscribe, vmButtonSubscribeVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmExpiredDate);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.mboundView2, vmSubscribedVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.buttonSubscribeVisible
        flag 2 (0x4L): vm.subscribedVisible
        flag 3 (0x8L): vm.expiredDate
        flag 4 (0x10L): null
    flag mapping end*/
}
