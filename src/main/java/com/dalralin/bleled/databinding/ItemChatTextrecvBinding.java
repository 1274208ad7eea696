/*
 * Gives typed access to the views of the received-chat-message row layout and to the ModelChat
 * item shown in it. The static inflate and bind methods create or attach a binding for
 * R.layout.item_chat_textrecv, and the concrete subclass supplies setItem and copies the item's
 * fields into the views. Callers keep the returned binding, read the public view fields directly
 * and call setItem to change what the row shows.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.data.model.ModelChat;
import com.dalralin.bleled.util.view.imageview.CircleImageView;

public abstract class ItemChatTextrecvBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final CardView ivScalePhoto;

  @NonNull
  public final ImageView ivSendPhoto;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llyItem;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickname;

  /**
   * Holds the last item passed to setItem, which getItem returns; it stays null until setItem is
   * given a value.
   */
  @Bindable
  protected ModelChat mItem;

  /**
   * Receives views that the subclass has already located; the int tells the base class how many
   * observable fields need listeners, and the subclass passes 1 for the item.
   */
  protected ItemChatTextrecvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivPhoto, CardView ivScalePhoto, ImageView ivSendPhoto,
      LinearLayout llContent, LinearLayout llyItem, RelativeLayout rlContent,
      RelativeLayout rlPhoto, TextView tvContent, TextView tvDate, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.ivScalePhoto = ivScalePhoto;
    this.ivSendPhoto = ivSendPhoto;
    this.llContent = llContent;
    this.llyItem = llyItem;
    this.rlContent = rlContent;
    this.rlPhoto = rlPhoto;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvNickname = tvNickname;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind, so the views change on
   * the next bind pass rather than inside this call.
   */
  public abstract void setItem(@Nullable ModelChat item);

  @Nullable
  public ModelChat getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatTextrecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so binding adapters resolve the same way they do through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTextrecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; root and attachToRoot behave as in
    // LayoutInflater.inflate, so the root's layout parameters come from that parent.
    return ViewDataBinding.<ItemChatTextrecvBinding>inflateInternal(inflater, R.layout.item_chat_textrecv, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatTextrecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTextrecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is not attached and gets no parent-based
    // layout parameters; the caller must add it to a view group.
    return ViewDataBinding.<ItemChatTextrecvBinding>inflateInternal(inflater, R.layout.item_chat_textrecv, null, false, component);
  }

  public static ItemChatTextrecvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatTextrecvBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base class pick the binding class that matches the view; the
    // result is then narrowed to this type.
    return (ItemChatTextrecvBinding)bind(component, view, R.layout.item_chat_textrecv);
  }
}
