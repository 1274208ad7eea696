/*
 * Holds the views of the item_category_trans layout, an icon ImageView and a title TextView, and
 * leaves the view lookup to a concrete subclass. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach the protected
 * bind call. The shorter forms supply DataBindingUtil.getDefaultComponent().
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

public abstract class ItemCategoryTransBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both views arrive already found, and the subclass passes them in the order icon then title.
   */
  protected ItemCategoryTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCategory, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategory = ivCategory;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCategoryTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies the layout
    // parameters.
    return ViewDataBinding.<ItemCategoryTransBinding>inflateInternal(inflater, R.layout.item_category_trans, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is not attached here and its root layout parameters stay
    // unbuilt.
    return ViewDataBinding.<ItemCategoryTransBinding>inflateInternal(inflater, R.layout.item_category_trans, null, false, component);
  }

  public static ItemCategoryTransBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryTransBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_category_trans.
    return (ItemCategoryTransBinding)bind(component, view, R.layout.item_category_trans);
  }
}
