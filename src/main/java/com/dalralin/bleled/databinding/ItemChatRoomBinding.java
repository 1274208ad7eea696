/*
 * Declares the binding for the item_chat_room row. It exposes eleven views as public fields and
 * one ModelChatRoom variable named item. The concrete subclass finds the views, stores the item in
 * mItem through setItem, and fills the views from it in a later binding pass. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * reaches the protected bind call. The shorter forms use DataBindingUtil.getDefaultComponent().
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.data.model.ModelChatRoom;
import com.dalralin.bleled.util.view.imageview.CircleImageView;

public abstract class ItemChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPdt;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llV;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view3;

  /**
   * Order matters here: the subclass passes the views by position, so this parameter list and the
   * subclass's super call must list them in the same order.
   */
  protected ItemChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPdt, CircleImageView ivProfile, LinearLayout linearLayout4, LinearLayout llV,
      TextView tvArea, TextView tvBadge, TextView tvContent, TextView tvName,
      TextView tvPriceStatus, TextView tvTime, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPdt = ivPdt;
    this.ivProfile = ivProfile;
    this.linearLayout4 = linearLayout4;
    this.llV = llV;
    this.tvArea = tvArea;
    this.tvBadge = tvBadge;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPriceStatus = tvPriceStatus;
    this.tvTime = tvTime;
    this.view3 = view3;
  }

  /**
   * The subclass version registers the item for change notices, so replacing the item detaches the
   * old one.
   */
  public abstract void setItem(@Nullable ModelChatRoom item);

  @Nullable
  public ModelChatRoom getItem() {
    // Returns null until setItem is called, and null again after setItem(null).
    return mItem;
  }

  /**
   * This field is protected so that the subclass's executeBindings can read it directly.
   */
  @Bindable
  @Nullable
  protected ModelChatRoom mItem;

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatRoomBinding>inflateInternal(inflater, R.layout.item_chat_room, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated without a parent and is not attached; the caller adds it to its
    // container.
    return ViewDataBinding.<ItemChatRoomBinding>inflateInternal(inflater, R.layout.item_chat_room, null, false, component);
  }

  public static ItemChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_chat_room.
    return (ItemChatRoomBinding)bind(component, view, R.layout.item_chat_room);
  }
}
