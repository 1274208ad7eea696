/*
 * Abstract binding that exposes a single title view. Every static inflate and bind helper funnels
 * into ViewDataBinding with R.layout.item_category_service, which yields the concrete subclass.
 * The overloads without a component pass the default component from DataBindingUtil. The
 * two-argument forms taking an Object component are kept only as deprecated routes.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

/**
 * Binding for item_category_service. It exposes tvTitle and declares no variables.
 */
public abstract class ItemCategoryServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observables the subclass tracks.
   * ItemCategoryServiceBindingImpl passes 0.
   */
  protected ItemCategoryServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCategoryServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryServiceBinding>inflateInternal(inflater, R.layout.item_category_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is neither attached nor given layout parameters from a
    // parent.
    return ViewDataBinding.<ItemCategoryServiceBinding>inflateInternal(inflater, R.layout.item_category_service, null, false, component);
  }

  public static ItemCategoryServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an item_category_service layout, since the result is cast to
    // this type.
    return (ItemCategoryServiceBinding)bind(component, view, R.layout.item_category_service);
  }
}
