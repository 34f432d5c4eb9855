/*
 * Binds an AccountViewModel to the navigation header, setting the avatar image, the name and email
 * text, the email's visibility and an unnamed ImageView that shows only while logged in. setVm and
 * the model's property callbacks OR bits into mDirtyFlags under the object's lock and request a
 * rebind. executeBindings then takes and clears those bits, reads only the model properties whose
 * bits are set, and writes only the views whose masks match. Every view mask includes 0x1 for the
 * whole model and 0x20 for a full invalidation. A single property change therefore refreshes only
 * the views that read that property.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.binding.ImageBindingAdapter;
import io.fruitful.dorsal.common.utils.MediaHelper;
import io.fruitful.dorsal.ui.viewmodel.AccountViewModel;

public class NavigationHeaderBindingImpl extends NavigationHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is located by id. All five views are found through their binding tags: slot 0 is
        // the root layout, 1 the avatar, 2 the name, 3 the email and 4 the unnamed ImageView.
        sViewsWithIds = null;
    }
    @NonNull
    private final ImageView mboundView4;

    public NavigationHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NavigationHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. Email is bindings[3] and name is
        // bindings[2], matching the tag indices.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.ivAvatar.setTag(null);
        this.layoutNavigationHeader.setTag(null);
        // The fifth view has no id, so it is kept only in this class and not exposed as a field of
        // the base class.
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvEmail.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every view mask (0x23, 0x31, 0x29, 0x25), so the first pass
                // writes every view even when no model is set.
                mDirtyFlags = 0x20L;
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
        // 87: binding id of the "vm" variable
        if (87 == variableId) {
            setVm((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AccountViewModel Vm) {
        // Observes Vm in local slot 0, so its property changes arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 87 is the same variable id that setVariable accepts; listeners on this binding learn
        // that the vm property changed.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((AccountViewModel) object, fieldId);
        }
        return false;
    }
    // field ids: 0 all, 6 avatar, 48 name, 21 email, 43 isLogged
    private boolean onChangeVm(AccountViewModel Vm, int fieldId) {
        // Each recognised field id sets its own bit and returns true, which marks the change as
        // affecting this binding. Unknown ids return false and set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means changes that arrive while views are being
            // written set fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsLogged = false;
        String vmEmail = null;
        int vmIsLoggedViewVISIBLEViewGONE = 0;
        String vmAvatarImageUrl = null;
        int vmEmailIsNullViewGONEViewVISIBLE = 0;
        String vmName = null;
        AccountViewModel vm = mVm;

        // 0x3f covers bits 0 to 5. The higher branch bits are only set further down, so they never
        // open this block.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x23 is model, avatar and full invalidation. For example, an avatar change sets
                // 0x2: 0x2 & 0x23 is nonzero, so the URL is recomputed, while 0x2 & 0x31 is zero,
                // so isLogged is not read again.
                if ((dirtyFlags & 0x23L) != 0) {
                    // read MediaHelper.imageUrl(vm.avatar)
                    vmAvatarImageUrl = MediaHelper.imageUrl(vm != null ? vm.getAvatar() : null);
                }

                // 0x31 is model, isLogged and full invalidation. With a null vm, vmIsLogged stays
                // false and the view becomes GONE.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read vm.isLogged
                        vmIsLogged = vm.isLogged();
                    }
                    // The branch bits 0x80 and 0x40 are only recorded; no later test in this
                    // method reads them.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(vmIsLogged) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // read (vm.isLogged) ? (View.VISIBLE) : (View.GONE)
                        vmIsLoggedViewVISIBLEViewGONE = (vmIsLogged) ? (View.VISIBLE) : (View.GONE);
                }
                // 0x25 is model, name and full invalidation; a null vm leaves vmName null.
                if ((dirtyFlags & 0x25L) != 0) {
                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                }
                // 0x29 is model, email and full invalidation. A null vm leaves vmEmail null, so
                // tvEmail is hidden and its text is set to null.
                if ((dirtyFlags & 0x29L) != 0) {
                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.getEmail();
                    }
                    // read (vm.email) == (null)
                    boolean vmEmailIsNull = (vmEmail) == (null);

                    if((dirtyFlags & 0x29L) != 0) {
                        if(vmEmailIsNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read (vm.email) == (null) ? (View.GONE) : (View.VISIBLE)
                        vmEmailIsNullViewGONEViewVISIBLE = (vmEmailIsNull) ? (View.GONE) : (View.VISIBLE);
                }
        }
        // All model reads are done before any view is written. Each view is written only when its
        // mask matches, and the values computed above keep their defaults otherwise.
        if ((dirtyFlags & 0x23L) != 0) {
            // Passes the avatar placeholder drawable, the flag true and the "small" argument to
            // loadImage along with the computed URL.
            ImageBindingAdapter.loadImage(this.ivAvatar, vmAvatarImageUrl, AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.avatar_profile_holder), true, "small");
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The unnamed ImageView is VISIBLE only while vm.isLogged() is true.
            this.mboundView4.setVisibility(vmIsLoggedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Visibility and text are updated together under the same email mask, so they always
            // come from the same read of vm.getEmail().
            this.tvEmail.setVisibility(vmEmailIsNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvEmail, vmEmail);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, vmName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.avatar
        flag 2 (0x4L): vm.name
        flag 3 (0x8L): vm.email
        flag 4 (0x10L): vm.isLogged
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.isLogged ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.isLogged ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.email == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): vm.email == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
