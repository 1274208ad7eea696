/*
 * Declares the typed entry points for the item_month_calendar layout, which exposes only its root
 * view and has no bound variables. Each inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its counterpart. That counterpart calls inflateInternal
 * or the superclass bind with R.layout.item_month_calendar. The concrete subclass supplies the
 * constructor's arguments after mapping the root.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

/**
 * Binding for item_month_calendar. It exposes only the root and declares no variables.
 */
public abstract class ItemMonthCalendarBinding extends ViewDataBinding {
  /**
   * The view count is zero because the layout exposes no child view as a field.
   */
  protected ItemMonthCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMonthCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonthCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonthCalendarBinding>inflateInternal(inflater, R.layout.item_month_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonthCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonthCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view whose root layout_* attributes
    // are ignored.
    return ViewDataBinding.<ItemMonthCalendarBinding>inflateInternal(inflater, R.layout.item_month_calendar, null, false, component);
  }

  public static ItemMonthCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonthCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated item_month_calendar layout.
    return (ItemMonthCalendarBinding)bind(component, view, R.layout.item_month_calendar);
  }
}
