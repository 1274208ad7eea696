/*
 * Declares the typed entry points for the item_filter layout: static inflate and bind methods that
 * return a binding, plus the three views and the category item that a concrete subclass fills.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() and forwards to
 * the overload that takes one. Those overloads then call inflateInternal or the superclass bind
 * with R.layout.item_filter, so each path names the layout id once. getItem reads the field that
 * the subclass's setItem writes.
 */
package com.dalralin.bleled.databinding;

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

import com.dalralin.bleled.R;
import com.dalralin.bleled.data.model.ModelCategory;

/**
 * One category row of the filter list. The subclass shows the item's icon, both names and its
 * selected flag.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCn;

  @Bindable
  protected ModelCategory mItem;

  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCategory, TextView tvTitle, TextView tvTitleCn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategory = ivCategory;
    this.tvTitle = tvTitle;
    this.tvTitleCn = tvTitleCn;
  }

  /**
   * The implementation stores the category, observes it and schedules a rebind. It accepts null,
   * which leaves the icon at resource 0 and both titles null.
   */
  public abstract void setItem(@Nullable ModelCategory item);

  @Nullable
  public ModelCategory getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and attachToRoot false returns a detached view that the caller must add to
    // a container.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated item_filter layout.
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
