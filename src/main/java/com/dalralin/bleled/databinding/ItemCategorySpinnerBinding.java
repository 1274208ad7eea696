/*
 * Holds the views of the item_category_spinner layout, here a single title TextView, behind an
 * abstract type whose concrete subclass finds the views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in the
 * protected bind call. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemCategorySpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the title view already found by the subclass; _localFieldCount tells the base class
   * how many observable slots it tracks.
   */
  protected ItemCategorySpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCategorySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategorySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: true adds the new row to root, while false only
    // uses root to build the row's layout parameters.
    return ViewDataBinding.<ItemCategorySpinnerBinding>inflateInternal(inflater, R.layout.item_category_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategorySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategorySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is not attached and its root layout parameters are not built
    // against any container.
    return ViewDataBinding.<ItemCategorySpinnerBinding>inflateInternal(inflater, R.layout.item_category_spinner, null, false, component);
  }

  public static ItemCategorySpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategorySpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_category_spinner, since the layout id
    // decides which binding is built.
    return (ItemCategorySpinnerBinding)bind(component, view, R.layout.item_category_spinner);
  }
}
