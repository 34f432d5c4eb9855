/*
 * Pushes a NotificationViewModel's state into the notification settings views and writes the three
 * checkbox states back into it. setVm registers the model as local field 0. Its change notices
 * reach onChangeVm, which sets a bit in mDirtyFlags for each recognised field id. executeBindings
 * snapshots the bits under the lock, reads only the properties whose bits are set, and updates
 * only the matching views. The three InverseBindingListener fields run the other way: when a
 * checkbox changes, they copy isChecked into the model. They are attached to the checkboxes only
 * on the full-invalidation pass.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 8 to 12 in the array built by
        // mapBindings. Slots 0 to 7 are the views found by their binding tags, which is why the
        // array size passed below is 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_background, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.text, 10);
        sViewsWithIds.put(R.id.btn_confirm, 11);
        sViewsWithIds.put(R.id.btn_cancel, 12);
    }
    /**
     * These are the root RelativeLayout, the LinearLayout whose visibility follows
     * isNotifyNearbyGps, and the TextView showing distance. They are kept here because the base
     * class has no public field for them.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbNotifyAllandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when cbNotifyAll is toggled. With no model set, the toggle is dropped, and the
        // checkbox keeps its new state until a later binding pass sets it from the model.
        @Override
        public void onChange() {
            // Inverse of vm.isNotifyAll
            //         is vm.setIsNotifyAll((boolean) callbackArg_0)
            boolean callbackArg_0 = cbNotifyAll.isChecked();
            // localize variables for thread safety
            // vm
            io.fruitful.dorsal.ui.viewmodel.NotificationViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setIsNotifyAll(((boolean) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener cbNotifyGpsandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for cbNotifyGps into setIsNotifyNearbyGps. If the model then notifies
        // field id 34, the next pass also updates the LinearLayout's visibility through mask
        // 0x105.
        @Override
        public void onChange() {
            // Inverse of vm.isNotifyNearbyGps
            //         is vm.setIsNotifyNearbyGps((boolean) callbackArg_0)
            boolean callbackArg_0 = cbNotifyGps.isChecked();
            // localize variables for thread safety
            // vm
            io.fruitful.dorsal.ui.viewmodel.NotificationViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setIsNotifyNearbyGps(((boolean) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener cbNotifyLocationandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for cbNotifyLocation. A following notice with field id 35 shows or hides
        // recyclerView through mask 0x141.
        @Override
        public void onChange() {
            // Inverse of vm.isNotifySelectedLocations
            //         is vm.setIsNotifySelectedLocations((boolean) callbackArg_0)
            boolean callbackArg_0 = cbNotifyLocation.isChecked();
            // localize variables for thread safety
            // vm
            io.fruitful.dorsal.ui.viewmodel.NotificationViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setIsNotifySelectedLocations(((boolean) (callbackArg_0)));
            }
        }
    };

    /**
     * One bit per reason to rebind: 0x1 is a new model or field id 0, and field ids 33, 34, 46,
     * 63, 17, 35 and 2 map to 0x2 through 0x80 in that order. 0x100 means a full invalidation.
     * Starting from -1 keeps hasPendingBindings true until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public FragmentNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order in bindings follows the layout: 1, 2 and 6 are the checkboxes, 4 the SeekBar, 7
     * the RecyclerView, 0, 3 and 5 the private views, and 8 to 12 the id-only views. Clearing tags
     * on the bound views removes the markers mapBindings used.
     */
    private FragmentNotificationBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
        );
        this.cbNotifyAll.setTag(null);
        this.cbNotifyGps.setTag(null);
        this.cbNotifyLocation.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, yet every mask in executeBindings includes it. The next pass
                // therefore rereads all properties and also attaches the checkbox listeners.
                mDirtyFlags = 0x100L;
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
        // Returns false for any other id, so generic callers can tell the variable does not belong
        // to this layout.
        if (87 == variableId) {
            setVm((io.fruitful.dorsal.ui.viewmodel.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.NotificationViewModel Vm) {
        // Swaps which model is observed under slot 0. Passing null stops observation, and the next
        // pass binds defaults: unchecked boxes, hidden LinearLayout and list, null text and
        // adapter, and max and progress of 0.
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
                return onChangeVm((io.fruitful.dorsal.ui.viewmodel.NotificationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class request a rebind. An unlisted field id returns false and
     * leaves the views as they are.
     */
    private boolean onChangeVm(io.fruitful.dorsal.ui.viewmodel.NotificationViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together under the lock, so a notice arriving during this
        // pass sets new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.fruitful.dorsal.ui.viewmodel.NotificationViewModel vm = mVm;
        boolean vmIsNotifyAll = false;
        int vmIsNotifyNearbyGpsViewVISIBLEViewGONE = 0;
        int vmIsNotifySelectedLocationsViewVISIBLEViewGONE = 0;
        java.lang.String vmDistance = null;
        int seekBarProgress = 0;
        boolean vmIsNotifyNearbyGps = false;
        int vmGetMaxSeekBar = 0;
        boolean vmIsNotifySelectedLocations = false;
        io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter vmAdapter = null;

        // 0x1ff is the union of all nine bits, so the reads below are skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Example: field id 35 sets 0x40, and 0x40 & 0x141 is non-zero, so
            // isNotifySelectedLocations is read and turned into View.VISIBLE or View.GONE. With no
            // model, it stays false and yields GONE.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.isNotifySelectedLocations
                        vmIsNotifySelectedLocations = vm.getIsNotifySelectedLocations();
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(vmIsNotifySelectedLocations) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read vm.isNotifySelectedLocations ? View.VISIBLE : View.GONE
                    vmIsNotifySelectedLocationsViewVISIBLEViewGONE = ((vmIsNotifySelectedLocations) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Each block pairs one property with its own bit plus 0x1 and 0x100. Here 0x111 is
            // field id 63 with seekBarProgress, and 0x109 below is field id 46 with maxSeekBar.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (vm != null) {
                        // read vm.seekBarProgress
                        seekBarProgress = vm.getSeekBarProgress();
                    }
            }

            if ((dirtyFlags & 0x109L) != 0) {

                    if (vm != null) {
                        // read vm.maxSeekBar
                        vmGetMaxSeekBar = vm.getMaxSeekBar();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (vm != null) {
                        // read vm.distance
                        vmDistance = vm.getDistance();
                    }
            }

            // Field id 34 sets 0x4, which mask 0x105 matches. The boolean drives both the checkbox
            // and the visibility of mboundView3.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (vm != null) {
                        // read vm.isNotifyNearbyGps
                        vmIsNotifyNearbyGps = vm.getIsNotifyNearbyGps();
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(vmIsNotifyNearbyGps) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read vm.isNotifyNearbyGps ? View.VISIBLE : View.GONE
                    vmIsNotifyNearbyGpsViewVISIBLEViewGONE = ((vmIsNotifyNearbyGps) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x103L) != 0) {

                        if (vm != null) {
                            // read vm.isNotifyAll
                            vmIsNotifyAll = vm.getIsNotifyAll();
                        }
            }

            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.adapter
                        vmAdapter = vm.adapter;
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is only touched when the value it
        // depends on was reread. With 0x4 alone pending, only cbNotifyGps and mboundView3 change.
        if ((dirtyFlags & 0x103L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbNotifyAll, vmIsNotifyAll);
        }
        // The listener objects never change, so they are attached only on the full pass. No
        // property notice or setVm call sets 0x100.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbNotifyAll, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbNotifyAllandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbNotifyGps, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbNotifyGpsandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbNotifyLocation, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbNotifyLocationandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbNotifyGps, vmIsNotifyNearbyGps);
            this.mboundView3.setVisibility(vmIsNotifyNearbyGpsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbNotifyLocation, vmIsNotifySelectedLocations);
            this.recyclerView.setVisibility(vmIsNotifySelectedLocationsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmDistance);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.recyclerView.setAdapter(vmAdapter);
        }
        // On a full pass, the maximum is set before the progress, because SeekBar clamps progress
        // to the current maximum. A progress above the old maximum would otherwise be cut down.
        if ((dirtyFlags & 0x109L) != 0) {
            this.seekBar.setMax(vmGetMaxSeekBar);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, seekBarProgress);
        }
    }
}
