/*
 * Pushes values from a BillingViewModel and a SettingViewModel into the setting screen's views and
 * into an included LayoutSettingTopBinding: the ad listener and visibility, the two language check
 * boxes, the list adapter, and the visibility of two containers. Setters and change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears the bits under
 * the lock, reads only the getters whose bits are set, and applies the matching view updates. Bits
 * 0x1, 0x4 and 0x8 belong to the billing model, 0x2, 0x10, 0x20 and 0x40 to the vm, and 0x80 to
 * invalidateAll, while 0x100 and 0x200 exist only within a single pass.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 13 binding slots; the view in slot 1 (mboundView1) holds an include of
        // layout_setting_top whose binding object goes into slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting_top"},
            new int[] {8},
            new int[] {io.fruitful.dorsal.R.layout.layout_setting_top});
        // Slots 9 to 12 are views located by id; unlike the tag-mapped views, they get no
        // setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.fruitful.dorsal.R.id.main_content, 9);
        sViewsWithIds.put(io.fruitful.dorsal.R.id.toolbar, 10);
        sViewsWithIds.put(io.fruitful.dorsal.R.id.tv_add_favourite_location, 11);
        sViewsWithIds.put(io.fruitful.dorsal.R.id.btn_change_password, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final io.fruitful.dorsal.databinding.LayoutSettingTopBinding mboundView11;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: the billing model is observed in slot 0 and the vm in slot 1.
        super(bindingComponent, root, 2
            , (com.google.android.gms.ads.AdView) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.adView.setTag(null);
        this.cbLangEn.setTag(null);
        this.cbLangFr.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (io.fruitful.dorsal.databinding.LayoutSettingTopBinding) bindings[8];
        // Registers the included binding as a child of this one, so that it is handled together
        // with its parent.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of both group masks (0x8d and 0xf7) and of every per-view mask, so
                // a full pass follows; the include is invalidated as well.
                mDirtyFlags = 0x80L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding or the include still has work.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 selects the billing model and id 87 the vm; any other id returns false.
        if (9 == variableId) {
            setBillingViewModel((io.fruitful.dorsal.ui.viewmodel.BillingViewModel) variable);
        }
        else if (87 == variableId) {
            setVm((io.fruitful.dorsal.ui.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBillingViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.BillingViewModel BillingViewModel) {
        updateRegistration(0, BillingViewModel);
        this.mBillingViewModel = BillingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.SettingViewModel Vm) {
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on to the included binding.
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBillingViewModel((io.fruitful.dorsal.ui.viewmodel.BillingViewModel) object, fieldId);
            case 1 :
                return onChangeVm((io.fruitful.dorsal.ui.viewmodel.SettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBillingViewModel(io.fruitful.dorsal.ui.viewmodel.BillingViewModel BillingViewModel, int fieldId) {
        // Field 0 counts as a replacement (0x1); field 75 sets 0x4, which mask 0x85 turns into an
        // isSubscribed read; field 1 sets 0x8, which mask 0x89 turns into an isAdVisible read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(io.fruitful.dorsal.ui.viewmodel.SettingViewModel Vm, int fieldId) {
        // Field 0 counts as a replacement (0x2); field 2 sets 0x10 for the adapter (mask 0x92),
        // field 38 sets 0x20 for the English box (0xa2), and field 39 sets 0x40 for the French box
        // (0xc2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes arriving during the pass become bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean billingViewModelAdVisible = false;
        com.google.android.gms.ads.AdListener billingViewModelAdListener = null;
        boolean billingViewModelSubscribed = false;
        boolean vmLanguageFrench = false;
        boolean vmLanguageEnglish = false;
        io.fruitful.dorsal.ui.viewmodel.SettingViewModel vm = mVm;
        boolean vmReunionCountryOrSubscribed = false;
        io.fruitful.dorsal.ui.viewmodel.BillingViewModel billingViewModel = mBillingViewModel;
        io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter vmAdapter = null;
        boolean vmReunionCountry = false;

        // 0x8d is 0x80 | 0x8 | 0x4 | 0x1, every bit that can require a billing getter.
        if ((dirtyFlags & 0x8dL) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                    if (billingViewModel != null) {
                        // read billingViewModel.getAdListener()
                        billingViewModelAdListener = billingViewModel.getAdListener();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (billingViewModel != null) {
                        // read billingViewModel.isAdVisible()
                        billingViewModelAdVisible = billingViewModel.isAdVisible();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (billingViewModel != null) {
                        // read billingViewModel.isSubscribed()
                        billingViewModelSubscribed = billingViewModel.isSubscribed();
                    }
            }
        }
        // 0xf7 is every bit except 0x8, because an ad-visibility change alone needs no vm value.
        if ((dirtyFlags & 0xf7L) != 0) {
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (vm != null) {
                        // read vm.languageFrench
                        vmLanguageFrench = vm.isLanguageFrench();
                    }
            }
            // Mask 0x87 includes the billing bits 0x1 and 0x4, because mboundView3's visibility
            // combines reunionCountry with the subscription state. The branch taken is recorded as
            // 0x200 or 0x100, but only in the local copy, never in mDirtyFlags.
            if ((dirtyFlags & 0x87L) != 0) {
                    if (vm != null) {
                        // read vm.reunionCountry
                        vmReunionCountry = vm.isReunionCountry();
                    }
                    if(vmReunionCountry) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    if (vm != null) {
                        // read vm.languageEnglish
                        vmLanguageEnglish = vm.isLanguageEnglish();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                    if (vm != null) {
                        // read vm.adapter
                        vmAdapter = vm.adapter;
                    }
            }
        }
        // outside Reunion the subscription state is needed for mboundView3
        if ((dirtyFlags & 0x100L) != 0) {
                // Example: only the vm was replaced, so the flags are 0x2; 0x85 misses, so
                // isSubscribed was not read above, but 0x87 hits, vmReunionCountry comes out
                // false, 0x100 is set, and the value is fetched here so the OR below sees it.
                if (billingViewModel != null) {
                        billingViewModelSubscribed = billingViewModel.isSubscribed();
                }
        }
        if ((dirtyFlags & 0x87L) != 0) {
                // When reunionCountry is true the subscription state is ignored, so mboundView3 is
                // visible if either value is true.
                vmReunionCountryOrSubscribed = vmReunionCountry ? true : billingViewModelSubscribed;
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // No field callback sets 0x1 on its own except field 0, so the listener is reapplied
            // only on replacement, field 0 or a full invalidate.
            this.adView.setAdListener(billingViewModelAdListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.adView, billingViewModelAdVisible);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbLangEn, vmLanguageEnglish);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbLangFr, vmLanguageFrench);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // The include receives the vm object itself when it is replaced or on a full
            // invalidate; the include then handles that vm's field changes itself.
            this.mboundView11.setVm(vm);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.mboundView2, billingViewModelSubscribed);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.mboundView3, vmReunionCountryOrSubscribed);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            io.fruitful.dorsal.common.binding.CollectionModuleBinding.setRecyclerAdapter(this.recyclerView, vmAdapter);
        }
        // Runs the include's pending bindings in the same pass, after this binding's own updates.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
