/*
 * Binds a MessageViewModel to the message screen: the send button's enabled state and text color
 * follow vm.sendable, and the list's adapter follows vm.adapter. setVm and property callbacks set
 * bits in mDirtyFlags (0x1 model, 0x2 sendable, 0x4 adapter, 0x8 full rebind) and request a
 * rebind. executeBindings then takes and clears the bits, reads the flagged properties and updates
 * only the affected views.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.viewmodel.MessageViewModel;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 6 hold views with ids but no expressions; slots 0 to 2 are the root, the send
     * button and the list.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ll_sent_message, 4);
        sViewsWithIds.put(R.id.editText, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, used by setVm for the view model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.btnSend.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first pass writes the button and the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 87 belongs to this layout; other ids return false.
        if (87 == variableId) {
            setVm((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MessageViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        // Bit 0x1 forces both the sendable read and the adapter read, since it is in both masks
        // 0xb and 0xd.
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
                return onChangeVm((MessageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 flags the whole model, id 64 flags sendable (0x2) and id 2 the adapter (0x4). Example:
     * id 64 sets 0x2, which passes 0xb but not 0xd, so the send button is updated and the list
     * adapter is left as it was.
     */
    private boolean onChangeVm(MessageViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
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
        boolean vmSendable = false;
        int vmSendableTextColor = 0;
        io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter vmAdapter = null;
        MessageViewModel vm = mVm;

        // Reading and zeroing the flags under the lock keeps a change flagged mid-pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0xfL) != 0) {



                // A null vm counts as not sendable, so the button is disabled and given the gray
                // color.
                if ((dirtyFlags & 0xbL) != 0) {

                        // read vm.sendable
                        vmSendable = (vm != null) ? vm.sendable : false;
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmSendable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read vmSendable ? @color/blue600 : @color/gray
                    vmSendableTextColor = vmSendable ? getColorFromResource(btnSend, R.color.blue600) : getColorFromResource(btnSend, R.color.gray);
                }
                // A null vm passes a null adapter to setRecyclerAdapter.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read vm.adapter
                        vmAdapter = (vm != null) ? vm.adapter : null;
                }
        }
        // Enabled state and text color are written together, under the same mask and from the same
        // sendable value.
        if ((dirtyFlags & 0xbL) != 0) {

            this.btnSend.setEnabled(vmSendable);
            this.btnSend.setTextColor(vmSendableTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setRecyclerAdapter(this.recyclerView, vmAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.sendable
        flag 2 (0x4L): vm.adapter
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): vm.sendable ? @color/blue600 : @color/gray
        flag 5 (0x20L): vm.sendable ? @color/blue600 : @color/gray
    flag mapping end*/
}
