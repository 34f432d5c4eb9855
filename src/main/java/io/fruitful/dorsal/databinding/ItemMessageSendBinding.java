/*
 * Abstract binding for the item_message_send layout, with the same shape as the receive binding.
 * It holds public avatar, content and time views and three bindable inputs: a Message, a
 * CollectionPosition and a MessageViewModel. The inflate and bind factories hand the layout id to
 * ViewDataBinding, which builds the concrete subclass. The setters are left abstract so that
 * subclass can record what changed and rebind.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.Message;
import io.fruitful.dorsal.presentation.component.recyclerview.CollectionPosition;
import io.fruitful.dorsal.ui.viewmodel.MessageViewModel;

public abstract class ItemMessageSendBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once from the subclass constructor's mapped views and never
   * change afterwards.
   */
  @NonNull
  public final android.widget.ImageView ivAvatar;
  @NonNull
  public final android.widget.TextView tvContent;
  @NonNull
  public final android.widget.TextView tvTime;
  /**
   * The sent message. The concrete binding reads its account avatar, content and formatted created
   * time.
   */
  @Bindable
  protected Message mItem;
  /**
   * The row position. It is fed to vm's showAvatar and showTimeStamp in the concrete binding.
   */
  @Bindable
  protected CollectionPosition mItemPosition;
  /**
   * The concrete binding registers this variable as its single observable.
   */
  @Bindable
  protected MessageViewModel mVm;

  /**
   * The subclass passes 1 as _localFieldCount, one slot for vm.
   */
  protected ItemMessageSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable Message item);

  public abstract void setItemPosition(@Nullable CollectionPosition itemPosition);

  public abstract void setVm(@Nullable MessageViewModel vm);

  @Nullable
  public Message getItem() {
    return mItem;
  }

  @Nullable
  public CollectionPosition getItemPosition() {
    return mItemPosition;
  }

  @Nullable
  public MessageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_message_send. The parent only gives layout params unless attachToRoot
    // is true.
    return ViewDataBinding.<ItemMessageSendBinding>inflateInternal(inflater, R.layout.item_message_send, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root.
    return ViewDataBinding.<ItemMessageSendBinding>inflateInternal(inflater, R.layout.item_message_send, null, false, component);
  }

  @NonNull
  public static ItemMessageSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMessageSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_message_send, since that layout id decides the binding type
    // created.
    return (ItemMessageSendBinding)bind(component, view, R.layout.item_message_send);
  }
}
