/*
 * Concrete binding that pushes a SharkMediaUpload's image, video marker, upload progress and
 * progress visibility into four views. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose inputs changed. The item is registered in observable
 * slot 0, so its own property notifications come back through onFieldChange.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMediaUploadBindingImpl extends ItemMediaUploadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final io.fruitful.dorsal.ui.view.FixedAspectRatioFrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.ProgressBar mboundView3;

  public ItemMediaUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and collects the 4 bound views into an array, indexed in the
    // order the constructor below casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemMediaUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable slots. Slot 0 is the one setItem registers the item in.
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (io.fruitful.dorsal.ui.view.FixedAspectRatioFrameLayout) bindings[0];
    // The view's tag is cleared once mapBindings has used it to locate the view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ProgressBar) bindings[3];
    this.mboundView3.setTag(null);
    // Stores this binding on the root view, so a later bind(view) call finds it instead of
    // building another.
    setRootTag(root);
    // Forces the first full bind, because no variable has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x8 is in every mask executeBindings tests (0x9, 0xb,
        // 0xd) and so already refreshes every view.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, because the field starts with
      // every bit set.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 36 belongs to this layout. Any other id returns false, so the caller can
    // tell the variable was not taken.
    if (36 == variableId) {
      setItem((io.fruitful.dorsal.data.entity.SharkMediaUpload) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable io.fruitful.dorsal.data.entity.SharkMediaUpload Item) {
    // updateRegistration moves the slot 0 listener from the old item to the new one, so only the
    // current item's changes reach onFieldChange.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 is in all three masks, so a new item refreshes the image, the video icon, the
      // progress value and the progress visibility.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only one registered. Any other slot falls through to false and schedules
        // no rebind.
        return onChangeItem((io.fruitful.dorsal.data.entity.SharkMediaUpload) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(io.fruitful.dorsal.data.entity.SharkMediaUpload Item, int fieldId) {
    // Field id 0 marks all item views dirty, the same as a new item. Ids 86 and 69 set the
    // narrower bits 0x2 and 0x4, which the flag mapping names uploadProgress and showProgress.
    // Returning true tells the base class a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 86) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 69) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // No other property id of the item feeds a view here, so false avoids a needless rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing under the lock means a change that arrives during this pass sets fresh
    // bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    io.fruitful.dorsal.data.entity.SharkMediaUpload item = mItem;
    java.lang.String itemImage = null;
    boolean itemIsVideo = false;
    boolean itemShowProgress = false;
    boolean itemIsVideoUri = false;
    int itemUploadProgress = 0;

    // Mask 0x9 means the item changed or a full refresh is due. With a null item, the image stays
    // null and both booleans stay false.
    if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.isVideo
                    itemIsVideo = item.isVideo;
                    // read item.isVideoUri()
                    itemIsVideoUri = item.isVideoUri();
                }
    }
    // Mask 0xd covers the item, showProgress or a full refresh.
    if ((dirtyFlags & 0xdL) != 0) {



                if (item != null) {
                    // read item.isShowProgress()
                    itemShowProgress = item.isShowProgress();
                }
    }
    // Mask 0xb covers the item, uploadProgress or a full refresh. An uploadProgress notification
    // alone gives 0x2: 0x2&0xb is nonzero, but 0x2&0x9 and 0x2&0xd are zero, so only the bar's
    // value is written.
    if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.uploadProgress
                    itemUploadProgress = item.uploadProgress;
                }
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // The second ImageView is shown only when isVideo is true, while the first loads the image
        // string using the isVideoUri flag.
        io.fruitful.dorsal.common.binding.ImageBindingAdapter.loadImage(this.mboundView1, itemImage, itemIsVideoUri);
        io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.mboundView2, itemIsVideo);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // With a null item, the bar is set to 0.
        this.mboundView3.setProgress(itemUploadProgress);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The bar's visibility follows isShowProgress independently of its value, so each can
        // change without touching the other.
        io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.mboundView3, itemShowProgress);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): item.uploadProgress
      flag 2 (0x4L): item.showProgress
      flag 3 (0x8L): null
    flag mapping end*/
}
