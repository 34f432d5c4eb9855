/*
 * Pushes a SettingViewModel's state into the setting screen: check boxes, two switches, a distance
 * label, a seek bar and a container shown only when notifications are allowed. setVm registers vm
 * as observed slot 0, so each property change vm reports reaches onChangeVm, which maps it to one
 * bit of mDirtyFlags. executeBindings then takes and clears the bits, and reads and applies only
 * the values whose masks match. Data flows one way: no listener is set on any control here, so
 * user input is not written back through this class.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.fruitful.dorsal.common.binding.ViewBindingAdapter;
import io.fruitful.dorsal.ui.viewmodel.SettingViewModel;

public class LayoutSettingTopBindingImpl extends LayoutSettingTopBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView8;

    public LayoutSettingTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has ten slots. Slot 0 is the root, slots 1 and 2 are the switches,
        // slot 3 is the notification container and slot 8 is the distance label. Slots 4 to 7 and
        // 9 hold the check boxes and the seek bar. No view is found by id, since sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutSettingTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[5]
            , (SeekBar) bindings[7]
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[1]
            );
        this.cbAllAlert.setTag(null);
        this.cbAroundFavourite.setTag(null);
        this.cbAroundGps.setTag(null);
        this.cbOfficialOnly.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.seekBar.setTag(null);
        this.switchReceiveNotification.setTag(null);
        this.switchShowOfficialOnly.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x100, so this one bit refreshes all
                // views; the constructor relies on it to replace the all-ones starting value.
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
        // vm
        if (87 == variableId) {
            setVm((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SettingViewModel Vm) {
        // Moves the change listener from any earlier vm to this one. With a null vm, the next pass
        // applies the defaults false, 0 and null.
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
                return onChangeVm((SettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(SettingViewModel Vm, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // showOfficialReportOnly
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // allowReceiveNotification
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // notifyAllAlert
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // officialOnly
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // aroundMyGps
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // distance
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // aroundMyFavouriteLocations
        else if (fieldId == 4) {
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
        // The flags are copied and cleared under the lock, so bits raised while views are updated
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmDistance = null;
        boolean vmNotifyAllAlert = false;
        boolean vmAroundMyFavouriteLocations = false;
        boolean vmAroundMyGps = false;
        int vmSeekBarProgress = 0;
        boolean vmOfficialOnly = false;
        boolean vmAllowReceiveNotification = false;
        int vmMaxSeekBar = 0;
        SettingViewModel vm = mVm;
        boolean vmShowOfficialReportOnly = false;

        // 0x1ff spans bits 0 to 8, so the reads are skipped only when nothing is dirty. Each inner
        // mask is a property's own bit plus 0x1 and 0x100; for example, 0x109 is 0x8 | 0x1 |
        // 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.distance
                        vmDistance = vm.getDistance();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (vm != null) {
                        // read vm.aroundMyGps
                        vmAroundMyGps = vm.isAroundMyGps();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (vm != null) {
                        // read vm.showOfficialReportOnly
                        vmShowOfficialReportOnly = vm.isShowOfficialReportOnly();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.aroundMyFavouriteLocations
                        vmAroundMyFavouriteLocations = vm.isAroundMyFavouriteLocations();
                    }
            }
            // 0x101 holds no property bit, so progress and maximum are re-read only when vm is
            // replaced, all properties change or everything is invalidated.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (vm != null) {
                        // read vm.seekBarProgress
                        vmSeekBarProgress = vm.getSeekBarProgress();
                        // read vm.maxSeekBar
                        vmMaxSeekBar = vm.getMaxSeekBar();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (vm != null) {
                        // read vm.officialOnly
                        vmOfficialOnly = vm.isOfficialOnly();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (vm != null) {
                        // read vm.notifyAllAlert
                        vmNotifyAllAlert = vm.isNotifyAllAlert();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (vm != null) {
                        // read vm.allowReceiveNotification
                        vmAllowReceiveNotification = vm.isAllowReceiveNotification();
                    }
            }
        }
        if ((dirtyFlags & 0x109L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbAllAlert, vmNotifyAllAlert);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbAroundFavourite, vmAroundMyFavouriteLocations);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbAroundGps, vmAroundMyGps);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbOfficialOnly, vmOfficialOnly);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // One value drives both the container's visibility and the switch state, so the two
            // always change together.
            ViewBindingAdapter.setVisible(this.mboundView3, vmAllowReceiveNotification);
            CompoundButtonBindingAdapter.setChecked(this.switchReceiveNotification, vmAllowReceiveNotification);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, vmDistance);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // The maximum is set before the progress because a SeekBar clamps progress to its
            // current maximum. In the other order, a progress above the old maximum would be cut
            // down.
            this.seekBar.setMax(vmMaxSeekBar);
            SeekBarBindingAdapter.setProgress(this.seekBar, vmSeekBarProgress);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // showOfficialReportOnly drives this switch, while the separate officialOnly value
            // drives cbOfficialOnly.
            CompoundButtonBindingAdapter.setChecked(this.switchShowOfficialOnly, vmShowOfficialReportOnly);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm._all
        flag 1 (0x2L): vm.showOfficialReportOnly
        flag 2 (0x4L): vm.allowReceiveNotification
        flag 3 (0x8L): vm.notifyAllAlert
        flag 4 (0x10L): vm.officialOnly
        flag 5 (0x20L): vm.aroundMyGps
        flag 6 (0x40L): vm.distance
        flag 7 (0x80L): vm.aroundMyFavouriteLocations
        flag 8 (0x100L): null
    flag mapping end*/
}
