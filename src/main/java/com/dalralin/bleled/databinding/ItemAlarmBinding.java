/*
 * Holds the five id-bearing views of one alarm row and the ModelAlarm it shows. Static factories
 * inflate R.layout.item_alarm or bind an existing row view. ItemAlarmBindingImpl fills the fields
 * and writes the item into them. ibDel is typed as a Button and vUnread as a plain View.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.data.model.ModelAlarm;

/**
 * One activity alarm row. The subclass shows the bindable ModelAlarm: icon, text, time, unread mark
 * and the selected state used in delete mode.
 */
public abstract class ItemAlarmBinding extends ViewDataBinding {
  @NonNull
  public final Button ibDel;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View vUnread;

  /**
   * Written by setItem in the subclass, which also observes it for changes; null until set.
   */
  @Bindable
  protected ModelAlarm mItem;

  /**
   * Arguments map one to one onto the final fields in this order; the subclass passes 1 as
   * _localFieldCount for the observed item.
   */
  protected ItemAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ibDel, ImageView ivType, TextView tvContent, TextView tvDate, View vUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibDel = ibDel;
    this.ivType = ivType;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.vUnread = vUnread;
  }

  /**
   * Setting a new item rewrites the whole row, while a selected notice on the same item only
   * redoes the root's selected state.
   */
  public abstract void setItem(@Nullable ModelAlarm item);

  @Nullable
  public ModelAlarm getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row must be added to a
   * parent later.
   */
  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlarmBinding>inflateInternal(inflater, R.layout.item_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAlarmBinding>inflateInternal(inflater, R.layout.item_alarm, null, false, component);
  }

  /**
   * The view should be the root of an item_alarm row; the cast assumes the returned binding
   * matches.
   */
  public static ItemAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAlarmBinding)bind(component, view, R.layout.item_alarm);
  }
}
