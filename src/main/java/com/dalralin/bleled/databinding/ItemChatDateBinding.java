/*
 * Declares the binding for the item_chat_date row. It exposes the row LinearLayout and the date
 * TextView and carries one ModelChat variable named item. The concrete subclass reads mItem when
 * it writes the date, and its setItem updates mItem and schedules a rebind. The inflate and bind
 * overloads reach the library with this layout id and fill in the default component when none is
 * given.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.data.model.ModelChat;

public abstract class ItemChatDateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyItem;

  @NonNull
  public final TextView tvDate;

  protected ItemChatDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llyItem, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyItem = llyItem;
    this.tvDate = tvDate;
  }

  /**
   * The subclass implements this and also registers the item for change notices. Null is accepted
   * and is passed on as a null reg_time.
   */
  public abstract void setItem(@Nullable ModelChat item);

  @Nullable
  public ModelChat getItem() {
    // Returns whatever setItem last stored, or null before the first call.
    return mItem;
  }

  @Bindable
  @Nullable
  protected ModelChat mItem;

  @NonNull
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatDateBinding>inflateInternal(inflater, R.layout.item_chat_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatDateBinding>inflateInternal(inflater, R.layout.item_chat_date, null, false, component);
  }

  public static ItemChatDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_chat_date.
    return (ItemChatDateBinding)bind(component, view, R.layout.item_chat_date);
  }
}
