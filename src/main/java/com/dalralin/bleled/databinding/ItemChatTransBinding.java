/*
 * Gives typed access to a chat row with a title, a date line and an alarm button, together with
 * the ModelChat item behind it. Its factories inflate R.layout.item_chat_trans or wrap an existing
 * view and return the concrete subclass that implements setItem. Callers hold the binding, use the
 * public view fields, and set the item to refresh the row.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.data.model.ModelChat;

public abstract class ItemChatTransBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAlarm;

  @NonNull
  public final LinearLayout llyItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last item passed to setItem, returned by getItem, and null until one is set.
   */
  @Bindable
  protected ModelChat mItem;

  /**
   * The subclass passes the views it mapped and the number of observable fields that need listener
   * slots.
   */
  protected ItemChatTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAlarm, LinearLayout llyItem, TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlarm = btnAlarm;
    this.llyItem = llyItem;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which marks the item dirty and schedules a rebind instead of
   * changing the views immediately.
   */
  public abstract void setItem(@Nullable ModelChat item);

  @Nullable
  public ModelChat getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that binding adapters resolve the same way as in
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects item_chat_trans, and root and attachToRoot follow LayoutInflater
    // semantics.
    return ViewDataBinding.<ItemChatTransBinding>inflateInternal(inflater, R.layout.item_chat_trans, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it, so the caller must add the row to a
    // container.
    return ViewDataBinding.<ItemChatTransBinding>inflateInternal(inflater, R.layout.item_chat_trans, null, false, component);
  }

  public static ItemChatTransBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatTransBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view to this binding class before the result is
    // narrowed to this type.
    return (ItemChatTransBinding)bind(component, view, R.layout.item_chat_trans);
  }
}
