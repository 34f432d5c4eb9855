/*
 * Implements the profile binding by recording which inputs changed as bits in mDirtyFlags and then
 * writing only the affected values into the views. Setting a view model, or a property change
 * reported by an observed view model, ORs in a bit and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock, calls only the getters it needs, and applies
 * text, the ad listener, ad visibility and image loads. Bit 0x20 means full refresh and is part of
 * every mask, so invalidateAll rewrites every bound view.
 */
package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views listed here are matched by id into slots 7 to 11 of the bindings array; slots 0 to 6
    // hold the views this class writes to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView2, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.tab_layout, 9);
    sViewsWithIds.put(R.id.divider, 10);
    sViewsWithIds.put(R.id.view_pager, 11);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the length of the bindings array, indices 0 to 11, matching the highest index used in
    // sViewsWithIds and in the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves observable slots 0 and 1, which setVm and setBillingViewModel use through
    // updateRegistration. Each bindings index must line up with the parent constructor's parameter
    // order, e.g. index 1 is ivCover and index 2 is ivAvatar.
    super(bindingComponent, root, 2
        , (com.google.android.gms.ads.AdView) bindings[6]
        , (android.view.View) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[11]
        );
    // Only the views this binding writes to have their tags reset to null; the root is then tagged
    // so the binding can later be looked up from it.
    this.adView.setTag(null);
    this.ivAvatar.setTag(null);
    this.ivCover.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvEmail.setTag(null);
    this.tvName.setTag(null);
    this.tvPhoneNumber.setTag(null);
    setRootTag(root);
    // Schedules the first full bind: the all-ones field initializer is replaced by 0x20 here,
    // before any pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: pending bits can be dropped because 0x20 alone already selects every
        // update in executeBindings. mDirtyFlags is read or changed only inside synchronized(this)
        // after construction.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the 0x20 full-refresh bit, counts as pending work.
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
    // Only these two ids are handled; any other id returns false so the caller can tell the
    // variable does not belong to this layout. A value of the wrong type makes the cast throw
    // ClassCastException.
    if (87 == variableId) {
      setVm((io.fruitful.dorsal.ui.viewmodel.ProfileViewModel) variable);
    }
    else if (9 == variableId) {
      setBillingViewModel((io.fruitful.dorsal.ui.viewmodel.BillingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.ProfileViewModel Vm) {
    // Points observable slot 0 at this object, so its later property changes arrive at
    // onFieldChange with localFieldId 0.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x1 alone triggers the text updates and both image loads, because it is part of masks
      // 0x21, 0x25 and 0x29.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }
  @Override
  public void setBillingViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.BillingViewModel billingViewModel) {
    updateRegistration(1, billingViewModel);
    this.mBillingViewModel = billingViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration; a true result tells the base class
    // the change matters and a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeVm((io.fruitful.dorsal.ui.viewmodel.ProfileViewModel) object, fieldId);
      case 1 :
        return onChangeBillingViewModel((io.fruitful.dorsal.ui.viewmodel.BillingViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(io.fruitful.dorsal.ui.viewmodel.ProfileViewModel Vm, int fieldId) {
    // fieldId 0 stands for a change to every property, so it sets the same bit as replacing the
    // view model. fieldIds 14 and 6 set narrower bits that redo only the cover image (mask 0x25)
    // or only the avatar (mask 0x29), leaving the text views alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 14) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 6) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBillingViewModel(io.fruitful.dorsal.ui.viewmodel.BillingViewModel BillingViewModel, int fieldId) {
    // fieldId 1 sets 0x10, which appears only in mask 0x32, so visibility is re-read while the ad
    // listener is not set again.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 1) {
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
    // Taking and clearing the bits in one locked step means a change that arrives while views are
    // being updated sets new bits for a later pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmCoverPhoto = null;
    io.fruitful.dorsal.ui.viewmodel.ProfileViewModel vm = mVm;
    java.lang.String vmAvatar = null;
    java.lang.String vmName = null;
    java.lang.String vmPhoneNumber = null;
    com.google.android.gms.ads.AdListener billingViewModelAdListener = null;
    boolean billingViewModelAdVisible = false;
    java.lang.String vmEmail = null;
    io.fruitful.dorsal.ui.viewmodel.BillingViewModel billingViewModel = mBillingViewModel;

    // 0x2d is the union of every bit whose update needs a vm getter (0x1, 0x4, 0x8, 0x20). When vm
    // is null the strings stay null and are still written: after setVm(null), bit 0x1 leads to
    // setText with null on all three text views.
    if ((dirtyFlags & 0x2dL) != 0) {
        // read vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
          if ((dirtyFlags & 0x25L) != 0) {
            // read vm.getCoverPhoto()
            vmCoverPhoto = vm.getCoverPhoto();
          }
          if ((dirtyFlags & 0x29L) != 0) {
            // read vm.getAvatar()
            vmAvatar = vm.getAvatar();
          }
          // Name, phone and email have no bit of their own beyond 0x1, so a change to one of them
          // reaches the views only through fieldId 0, a new view model or invalidateAll.
          if ((dirtyFlags & 0x21L) != 0) {
            // read vm.getName()
            vmName = vm.getName();
            // read vm.getPhoneNumber()
            vmPhoneNumber = vm.getPhoneNumber();
            // read vm.getEmail()
            vmEmail = vm.getEmail();
          }
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // read billingViewModel != null
        boolean billingViewModelJavaLangObjectNull = false;

        billingViewModelJavaLangObjectNull = (billingViewModel) != (null);
        if (billingViewModelJavaLangObjectNull) {
          if ((dirtyFlags & 0x22L) != 0) {
            billingViewModelAdListener = billingViewModel.getAdListener();
          }
          // isAdVisible is read whenever the outer mask 0x32 matches, not under a narrower test,
          // so a 0x10 change re-reads visibility while the listener read stays skipped.
          billingViewModelAdVisible = billingViewModel.isAdVisible();
        }
    }
    if ((dirtyFlags & 0x21L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, vmEmail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNumber, vmPhoneNumber);
    }
    // With a null billingViewModel the listener passed here is null.
    if ((dirtyFlags & 0x22L) != 0) {
        this.adView.setAdListener(billingViewModelAdListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // Visibility falls back to false when billingViewModel is null: setBillingViewModel(null)
        // sets 0x2, which matches 0x32, so setVisible receives false.
        io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.adView, billingViewModelAdVisible);
    }
    if ((dirtyFlags & 0x25L) != 0) {
        // Cover and avatar use different placeholders and size strings, and only the avatar call
        // passes the extra true argument; vmCoverPhoto is null whenever vm is null.
        io.fruitful.dorsal.common.binding.ImageBindingAdapter.loadImage(this.ivCover, vmCoverPhoto, AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.bg_gray), "large");
    }
    if ((dirtyFlags & 0x29L) != 0) {
        io.fruitful.dorsal.common.binding.ImageBindingAdapter.loadImage(this.ivAvatar, vmAvatar, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.avatar_profile_holder), true, "medium");
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): billingViewModel
      flag 2 (0x4L): vm.coverPhoto
      flag 3 (0x8L): vm.avatar
      flag 4 (0x10L): billingViewModel.adVisible
      flag 5 (0x20L): invalidate all
    flag mapping end*/
}
