package io.fruitful.dorsal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

/**
 * Binds the ad banner of the report container to a BillingViewModel: the ad view gets the model's
 * listener and shows only while adVisible.
 */
public class FragmentAllReportBindingImpl extends FragmentAllReportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that need only an id reference. Indexes 2 to 7 follow the root and the bound ad view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.spinner_time_range, 3);
    sViewsWithIds.put(R.id.radio_group_tab, 4);
    sViewsWithIds.put(R.id.rb_list, 5);
    sViewsWithIds.put(R.id.rb_map, 6);
    sViewsWithIds.put(R.id.view_pager, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentAllReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the number of slots mapBindings fills, indexes 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentAllReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.google.android.gms.ads.AdView) bindings[1]
        , (android.widget.RadioGroup) bindings[4]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (io.fruitful.dorsal.ui.view.NonSwipeableViewPager) bindings[7]
        );
    this.adView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // 9 is the id of the "billingViewModel" variable; any other id returns false.
    if (9 == variableId) {
      setBillingViewModel((io.fruitful.dorsal.ui.viewmodel.BillingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBillingViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.BillingViewModel billingViewModel) {
    updateRegistration(0, billingViewModel);
    this.mBillingViewModel = billingViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBillingViewModel((io.fruitful.dorsal.ui.viewmodel.BillingViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBillingViewModel(io.fruitful.dorsal.ui.viewmodel.BillingViewModel BillingViewModel, int fieldId) {
    // Field 0 sets the same bit as replacing the model; 1 (adVisible) has its own bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 1) {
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
    com.google.android.gms.ads.AdListener billingViewModelAdListener = null;
    boolean billingViewModelAdVisible = false;
    io.fruitful.dorsal.ui.viewmodel.BillingViewModel billingViewModel = mBillingViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
        // read billingViewModel != null
        boolean billingViewModelJavaLangObjectNull = false;

        billingViewModelJavaLangObjectNull = (billingViewModel) != (null);
        if (billingViewModelJavaLangObjectNull) {
          if ((dirtyFlags & 0x5L) != 0) {
            billingViewModelAdListener = billingViewModel.getAdListener();
          }
          // A null billingViewModel leaves this false, so the ad is hidden.
          billingViewModelAdVisible = billingViewModel.isAdVisible();
        }
    }
    // Mask 0x5 leaves out 0x2, so an adVisible change alone does not reassign the listener.
    if ((dirtyFlags & 0x5L) != 0) {
        this.adView.setAdListener(billingViewModelAdListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.adView, billingViewModelAdVisible);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): billingViewModel
      flag 1 (0x2L): billingViewModel.adVisible
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
