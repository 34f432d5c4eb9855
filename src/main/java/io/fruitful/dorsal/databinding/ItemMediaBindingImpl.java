package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows one SharkMediaUpload as a thumbnail in the media viewer strip, with the video marker for
 * videos.
 */
public class ItemMediaBindingImpl extends ItemMediaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final io.fruitful.dorsal.ui.view.FixedAspectRatioFrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;

  public ItemMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped, at indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed slot. Slot 0 holds the item, so its whole-object notices reach
    // onFieldChange.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[2]
      );
    this.ivVideoIcon.setTag(null);
    this.mboundView0 = (io.fruitful.dorsal.ui.view.FixedAspectRatioFrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
    // Moves the change listener from the previous item to this one. A null item simply drops it.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((io.fruitful.dorsal.data.entity.SharkMediaUpload) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(io.fruitful.dorsal.data.entity.SharkMediaUpload Item, int fieldId) {
    // Only a whole-object notice matters: the image and the video flag are not bindable
    // properties of their own.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    io.fruitful.dorsal.data.entity.SharkMediaUpload item = mItem;
    java.lang.String itemImage = null;
    boolean itemIsVideo = false;
    boolean itemIsVideoUri = false;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults: a null image and false flags.
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.isVideo
                    itemIsVideo = item.isVideo;
                    // read item.isVideoUri()
                    itemIsVideoUri = item.isVideoUri();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        io.fruitful.dorsal.common.binding.ImageBindingAdapter.loadImage(this.mboundView1, itemImage, itemIsVideoUri);
        io.fruitful.dorsal.common.binding.ViewBindingAdapter.setVisible(this.ivVideoIcon, itemIsVideo);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
