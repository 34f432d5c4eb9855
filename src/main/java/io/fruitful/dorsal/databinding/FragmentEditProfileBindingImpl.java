package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

/**
 * Fills the edit-profile form from a ProfileViewModel. Each change sets a dirty bit, and
 * executeBindings only touches views whose bits are set, so picking a new avatar or cover does not
 * overwrite text the user is typing.
 */
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that need only an id reference. Indexes 8 to 12 follow the bound views 0 to 7, so all
    // 13 slots in bindings stay distinct.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.scroll_view, 9);
    sViewsWithIds.put(R.id.btn_choose_photo, 10);
    sViewsWithIds.put(R.id.btn_change_pass, 11);
    sViewsWithIds.put(R.id.btn_delete_account, 12);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the number of slots mapBindings fills, indexes 0 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageButton) bindings[10]
        , (android.widget.Button) bindings[12]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ScrollView) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the lookup tags mapBindings read, leaving each view's tag free.
    this.edtLocation.setTag(null);
    this.edtName.setTag(null);
    this.edtPhone.setTag(null);
    this.ivAvatar.setTag(null);
    this.ivBackground.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDob.setTag(null);
    this.tvEmail.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 87 must match the id setVm passes to notifyPropertyChanged; any other id returns false.
    if (87 == variableId) {
      setVm((io.fruitful.dorsal.ui.viewmodel.ProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.ProfileViewModel Vm) {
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
        return onChangeVm((io.fruitful.dorsal.ui.viewmodel.ProfileViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(io.fruitful.dorsal.ui.viewmodel.ProfileViewModel Vm, int fieldId) {
    // Field 0 (notifyChange, e.g. from setInputData) sets the same bit as replacing vm, so every
    // view refreshes.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 14) {
      // Only cover and avatar have their own bits. The texts refresh only on the vm bit or
      // invalidate-all.
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 6) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmCoverPhoto = null;
    io.fruitful.dorsal.ui.viewmodel.ProfileViewModel vm = mVm;
    java.lang.String vmAvatar = null;
    java.lang.String vmName = null;
    java.lang.String vmEmail = null;
    java.lang.String vmPhoneNumber = null;
    java.lang.String vmDateOfBirth = null;
    java.lang.String vmLocation = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // read vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        // With a null vm the locals stay null, so the fields are cleared and both images load a
        // null source with their placeholders.
        if (vmJavaLangObjectNull) {
          if ((dirtyFlags & 0xbL) != 0) {
            // read vm.getCoverPhoto()
            vmCoverPhoto = vm.getCoverPhoto();
          }
          if ((dirtyFlags & 0xdL) != 0) {
            // read vm.getAvatar()
            vmAvatar = vm.getAvatar();
          }
          if ((dirtyFlags & 0x9L) != 0) {
            // read vm.getName()
            vmName = vm.getName();
            // read vm.getEmail()
            vmEmail = vm.getEmail();
            // read vm.getPhoneNumber()
            vmPhoneNumber = vm.getPhoneNumber();
            // read vm.getDateOfBirth()
            vmDateOfBirth = vm.getDateOfBirth();
            // read vm.getLocation()
            vmLocation = vm.getLocation();
          }
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtLocation, vmLocation);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, vmName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, vmPhoneNumber);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDob, vmDateOfBirth);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, vmEmail);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        io.fruitful.dorsal.common.binding.ImageBindingAdapter.loadImage(this.ivBackground, vmCoverPhoto, AppCompatResources.getDrawable(this.ivBackground.getContext(), R.drawable.bg_gray), "large");
    }
    if ((dirtyFlags & 0xdL) != 0) {
        io.fruitful.dorsal.common.binding.ImageBindingAdapter.loadImage(this.ivAvatar, vmAvatar, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.avatar_profile_holder), true, "medium");
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): vm.coverPhoto
      flag 2 (0x4L): vm.avatar
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
