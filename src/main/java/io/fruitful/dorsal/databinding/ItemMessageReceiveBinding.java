/*
 * Abstract binding for the item_message_receive layout. It exposes the avatar, content and time
 * views, plus three bindable inputs: a Message, its CollectionPosition and a MessageViewModel. The
 * static inflate and bind factories route through ViewDataBinding with that layout id, which
 * yields the concrete subclass. The three setters stay abstract so the subclass can track which
 * inputs changed.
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

public abstract class ItemMessageReceiveBinding extends ViewDataBinding {
  /**
   * The public view fields come from the subclass constructor, which casts them out of its mapped
   * views array, so callers reach them without lookups.
   */
  @NonNull
  public final android.widget.ImageView ivAvatar;
  @NonNull
  public final android.widget.TextView tvContent;
  @NonNull
  public final android.widget.TextView tvTime;
  /**
   * The message whose account avatar, content and formatted time the concrete binding shows.
   */
  @Bindable
  protected Message mItem;
  /**
   * The row's position. The concrete binding passes it to the view model to choose avatar and
   * timestamp visibility.
   */
  @Bindable
  protected CollectionPosition mItemPosition;
  /**
   * This is the only one of the three variables the concrete binding observes for changes.
   */
  @Bindable
  protected MessageViewModel mVm;

  /**
   * _localFieldCount sizes the observable slots. The concrete subclass passes 1.
   */
  protected ItemMessageReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_message_receive. When attachToRoot is false, the parent only lends
    // layout params.
    return ViewDataBinding.<ItemMessageReceiveBinding>inflateInternal(inflater, R.layout.item_message_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and no parent is involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached.
    return ViewDataBinding.<ItemMessageReceiveBinding>inflateInternal(inflater, R.layout.item_message_receive, null, false, component);
  }

  @NonNull
  public static ItemMessageReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMessageReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from item_message_receive fit here, since this layout id decides which
    // binding class is made.
    return (ItemMessageReceiveBinding)bind(component, view, R.layout.item_message_receive);
  }
}
