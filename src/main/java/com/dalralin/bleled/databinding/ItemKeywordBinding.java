/*
 * Declares the typed entry points for the item_keyword layout. Static inflate and bind methods
 * return a binding exposing the delete button, photo, content and date views, plus the bindable
 * alarm item that a concrete subclass shows. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one. That overload
 * then reaches inflateInternal or the superclass bind with R.layout.item_keyword. getItem returns
 * the field that the subclass's setItem writes.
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
 * One keyword alarm row. The subclass shows the bindable ModelAlarm: photo, text, time and the
 * selected state used in delete mode.
 */
public abstract class ItemKeywordBinding extends ViewDataBinding {
  @NonNull
  public final Button ibDel;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @Bindable
  protected ModelAlarm mItem;

  protected ItemKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ibDel, ImageView ivPhoto, TextView tvContent, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibDel = ibDel;
    this.ivPhoto = ivPhoto;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  /**
   * The implementation observes the alarm and schedules a rebind. It accepts null, which leaves
   * the photo url, content and date null.
   */
  public abstract void setItem(@Nullable ModelAlarm item);

  @Nullable
  public ModelAlarm getItem() {
    return mItem;
  }

  @NonNull
  public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKeywordBinding>inflateInternal(inflater, R.layout.item_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* attributes are ignored and the view is returned
    // detached.
    return ViewDataBinding.<ItemKeywordBinding>inflateInternal(inflater, R.layout.item_keyword, null, false, component);
  }

  public static ItemKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKeywordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated item_keyword layout.
    return (ItemKeywordBinding)bind(component, view, R.layout.item_keyword);
  }
}
