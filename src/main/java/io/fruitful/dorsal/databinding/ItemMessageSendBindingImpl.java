/*
 * Concrete binding for a sent-message row. It sets the avatar image and visibility, the content
 * text, and the time text with its visibility. Setting item, vm or itemPosition ORs a bit into
 * mDirtyFlags and requests a rebind, and vm alone is observed, so its notifications also trigger
 * one. executeBindings snapshots and clears the bits, recomputes message fields or position-based
 * visibilities as the bits require, and writes only those views.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.binding.ImageBindingAdapter;
import io.fruitful.dorsal.common.utils.MediaHelper;
import io.fruitful.dorsal.data.entity.Message;
import io.fruitful.dorsal.presentation.component.recyclerview.CollectionPosition;
import io.fruitful.dorsal.ui.viewmodel.MessageViewModel;

public class ItemMessageSendBindingImpl extends ItemMessageSendBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemMessageSendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects 4 views. Index 0 is the root, and indexes 1, 2 and 3 are time, content and avatar,
    // as the super call casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemMessageSendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot is reserved, which vm occupies.
    super(bindingComponent, root, 1, (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
    // The avatar's tag has served its purpose in mapBindings, so it is cleared.
    this.ivAvatar.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContent.setTag(null);
    this.tvTime.setTag(null);
    // Registers this binding on the root for later bind(view) lookups.
    setRootTag(root);
    // Requests the initial full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 lies in masks 0xa and 0xd, so the next pass rewrites every view.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 36, 87 and 37 map to item, vm and itemPosition. Anything else is reported as not set.
    if (36 == variableId) {
      setItem((Message) variable);
    } else if (87 == variableId) {
      setVm((MessageViewModel) variable);
    } else if (37 == variableId) {
      setItemPosition((CollectionPosition) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Message Item) {
    // The Message is not observed. Edits to it reach the views only through another setItem call.
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable MessageViewModel Vm) {
    // Moves the observation in slot 0 from the previous model to this one.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }

  @Override
  public void setItemPosition(@Nullable CollectionPosition ItemPosition) {
    // 0x4 is only in mask 0xd. A position change touches visibilities, not the image or texts.
    this.mItemPosition = ItemPosition;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // vm occupies slot 0, the only registered slot.
        return onChangeVm((MessageViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVm(MessageViewModel Vm, int fieldId) {
    // Field id 0 from vm marks 0x1, so both visibilities are recomputed. Other ids return false
    // and trigger nothing.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means changes arriving mid-pass set new bits for another pass.
      mDirtyFlags = 0;
    }
    io.fruitful.dorsal.data.entity.Message item = mItem;
    io.fruitful.dorsal.ui.viewmodel.MessageViewModel vm = mVm;
    io.fruitful.dorsal.presentation.component.recyclerview.CollectionPosition itemPosition = mItemPosition;
    java.lang.String itemAccountAvatar = null;
    io.fruitful.dorsal.data.entity.Account itemAccount = null;
    boolean vmShowAvatarItemPositionPosition = false;
    java.lang.String itemFormattedCreatedTime = null;
    int itemPositionPosition = 0;
    boolean vmShowTimeStampItemPositionPosition = false;
    java.lang.String itemContent = null;
    int vmShowAvatarItemPositionPositionViewVISIBLEViewINVISIBLE = 0;
    int vmShowTimeStampItemPositionPositionViewVISIBLEViewGONE = 0;

    // 0xf spans the four input bits. Bits above them are set only in the local copy.
    if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xa means a new item or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            if (item != null) {
                // read item.account
                itemAccount = item.getAccount();
                // read item.formattedCreatedTime
                itemFormattedCreatedTime = item.getFormattedCreatedTime();
                // read item.content
                itemContent = item.getContent();
            }


                // A null item or account leaves the avatar null before MediaHelper.imageUrl, whose
                // result becomes the URL handed to loadImage.
                if (itemAccount != null) {
                    // read item.account.avatar
                    itemAccountAvatar = itemAccount.getAvatar();
                }


                // read MediaHelper.imageUrl(item.account.avatar)
                itemAccountAvatar = MediaHelper.imageUrl(itemAccountAvatar);
        }

        // Mask 0xd means vm, itemPosition or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {
            // A null itemPosition leaves position at 0 for the vm queries.
            if (itemPosition != null) {
                // read itemPosition.position
                itemPositionPosition = itemPosition.getPosition();
            }


                // A null vm leaves both flags false, giving an INVISIBLE avatar and a GONE time.
                if (vm != null) {
                    // read vm.showAvatar(itemPosition.position)
                    vmShowAvatarItemPositionPosition = vm.showAvatar(itemPositionPosition);
                    // read vm.showTimeStamp(itemPosition.position)
                    vmShowTimeStampItemPositionPosition = vm.showTimeStamp(itemPositionPosition);
                }
            // Bits 0x10 to 0x80, named in the flag mapping, record the branch each visibility
            // takes, and only in the local copy.
            if((dirtyFlags & 0xdL) != 0) {
                if(vmShowAvatarItemPositionPosition) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(vmShowTimeStampItemPositionPosition) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read vm.showAvatar(itemPosition.position) ? View.VISIBLE : View.INVISIBLE
                vmShowAvatarItemPositionPositionViewVISIBLEViewINVISIBLE = ((vmShowAvatarItemPositionPosition) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read vm.showTimeStamp(itemPosition.position) ? View.VISIBLE : View.GONE
                vmShowTimeStampItemPositionPositionViewVISIBLEViewGONE = ((vmShowTimeStampItemPositionPosition) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // A hidden avatar still holds its space (INVISIBLE), while a hidden time collapses (GONE).
      // For example, showAvatar true and showTimeStamp false give a VISIBLE avatar and a GONE
      // time.
      this.ivAvatar.setVisibility(vmShowAvatarItemPositionPositionViewVISIBLEViewINVISIBLE);
      this.tvTime.setVisibility(vmShowTimeStampItemPositionPositionViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // ic_user is supplied as the drawable argument alongside the URL and a true flag.
      ImageBindingAdapter.loadImage(this.ivAvatar, itemAccountAvatar,
          AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.ic_user), true);
      // Content and time text both come from the item, and both are null when the item is.
      TextViewBindingAdapter.setText(this.tvContent, itemContent);
      TextViewBindingAdapter.setText(this.tvTime, itemFormattedCreatedTime);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): item
      flag 2 (0x4L): itemPosition
      flag 3 (0x8L): null
      flag 4 (0x10L): vm.showAvatar(itemPosition.position) ? View.VISIBLE : View.INVISIBLE
      flag 5 (0x20L): vm.showAvatar(itemPosition.position) ? View.VISIBLE : View.INVISIBLE
      flag 6 (0x40L): vm.showTimeStamp(itemPosition.position) ? View.VISIBLE : View.GONE
      flag 7 (0x80L): vm.showTimeStamp(itemPosition.position) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
