/*
 * Keeps the header's name text and subscription button in step with two ObservableFields. Each
 * setter registers for changes on its field (title in slot 0, subscriptionVisible in slot 1), sets
 * its dirty bit and requests a rebind. Later set calls on those fields arrive through
 * onFieldChange and set the same bits. executeBindings snapshots and clears the bits, then updates
 * the button when bit 0x2 or the invalidate bit 0x4 is present, and the text when bit 0x1 or 0x4
 * is present.
 */
package io.fruitful.dorsal.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.fruitful.dorsal.common.binding.ViewBindingAdapter;

public class HeaderReportListBindingImpl extends HeaderReportListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public HeaderReportListBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views are collected: the RelativeLayout root at 0, tvName at 1 and btnSubscription at
    // 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HeaderReportListBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // 2 observable slots, one for each ObservableField variable.
    super(bindingComponent, root, 2
        , (ImageButton) bindings[2]
        , (TextView) bindings[1]
        );
    this.btnSubscription.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 matches both masks used in executeBindings, 0x5 and 0x6, so a full rebind refreshes
        // both views.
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
    // 80: title
    if (80 == variableId) {
      setTitle((ObservableField) variable);
    }
    // 77: subscriptionVisible
    else if (77 == variableId) {
      setSubscriptionVisible((ObservableField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable ObservableField Title) {
    // Unregisters the previous title field and registers this one, so only the current field's set
    // calls mark the text dirty.
    updateRegistration(0, Title);
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }

  @Override
  public void setSubscriptionVisible(@Nullable ObservableField SubscriptionVisible) {
    updateRegistration(1, SubscriptionVisible);
    this.mSubscriptionVisible = SubscriptionVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change to the handler for the slot the field was registered in.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((ObservableField) object, fieldId);
      case 1 :
        return onChangeSubscriptionVisible((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(ObservableField Title, int fieldId) {
    // An ObservableField reports a value change with field id 0, so that is the only id that
    // matters here.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubscriptionVisible(ObservableField SubscriptionVisible, int fieldId) {
    if (fieldId == 0) {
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
      // Snapshotting and zeroing under the lock keeps changes that arrive during the update for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField title = mTitle;
    ObservableField subscriptionVisible = mSubscriptionVisible;
    boolean subscriptionVisibleGetPrimUnboxed = false;
    String titleGetObservableFieldGet = null;
    boolean titleEmpty = false;

    // 0x5 is the title bit 0x1 plus the invalidate bit 0x4.
    if ((dirtyFlags & 0x5L) != 0) {
        if (title != null) {
            titleGetObservableFieldGet = (String) title.get();
        }
        // TextUtils.isEmpty is true both for a missing title field and for a field holding "", so
        // either case counts as empty.
        titleEmpty = TextUtils.isEmpty(titleGetObservableFieldGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // A null field or a field holding null yields false through safeUnbox, and a field holding
        // Boolean.TRUE yields true.
        subscriptionVisibleGetPrimUnboxed = ViewDataBinding.safeUnbox(
                (Boolean) (subscriptionVisible != null ? subscriptionVisible.get() : null));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ViewBindingAdapter.setVisible(this.btnSubscription, subscriptionVisibleGetPrimUnboxed);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.tvName, titleGetObservableFieldGet);
        // An empty title hides the text view with GONE so it takes no space; any non-empty title,
        // such as "Reports", shows it.
        this.tvName.setVisibility(titleEmpty ? View.GONE : View.VISIBLE);
    }
  }
}
