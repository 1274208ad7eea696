/*
 * Exposes the views of the sent-chat-message row layout and the ModelChat item bound to it. Its
 * static factories inflate R.layout.item_chat_textsend or attach to an existing view, and they
 * always return the concrete subclass, which implements setItem. Unlike the received row, it holds
 * no profile picture or nickname view; it holds only the content, photo and date views and their
 * containers.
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

public abstract class ItemChatTextsendBinding extends ViewDataBinding {
  @NonNull
  public final CardView ivScalePhoto;

  @NonNull
  public final ImageView ivSendPhoto;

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

  /**
   * Last item given to setItem and returned by getItem; it is null before the first call or after
   * setItem(null).
   */
  @Bindable
  protected ModelChat mItem;

  /**
   * Called by the subclass with views it has already mapped; the count of observable fields lets
   * the base class size its listener slots.
   */
  protected ItemChatTextsendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView ivScalePhoto, ImageView ivSendPhoto, LinearLayout llyItem,
      RelativeLayout rlContent, RelativeLayout rlPhoto, TextView tvContent, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScalePhoto = ivScalePhoto;
    this.ivSendPhoto = ivSendPhoto;
    this.llyItem = llyItem;
    this.rlContent = rlContent;
    this.rlPhoto = rlPhoto;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  /**
   * The implementation flags the item as changed and requests a rebind; the views update when the
   * pending bindings run, not during this call.
   */
  public abstract void setItem(@Nullable ModelChat item);

  @Nullable
  public ModelChat getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatTextsendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that binding adapters are resolved the same way as
    // elsewhere in the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTextsendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false but root is given, root only supplies layout parameters, and the
    // caller still adds the view to a parent.
    return ViewDataBinding.<ItemChatTextsendBinding>inflateInternal(inflater, R.layout.item_chat_textsend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatTextsendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTextsendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so it has no layout parameters from a container and
    // must be attached by the caller.
    return ViewDataBinding.<ItemChatTextsendBinding>inflateInternal(inflater, R.layout.item_chat_textsend, null, false, component);
  }

  public static ItemChatTextsendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatTextsendBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id so the base class can match the view to this binding class, and then
    // narrows the returned binding to this type.
    return (ItemChatTextsendBinding)bind(component, view, R.layout.item_chat_textsend);
  }
}
