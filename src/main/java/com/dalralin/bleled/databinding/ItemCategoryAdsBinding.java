/*
 * Holds the two views of the category ads item layout, an image and its title. Static factories
 * inflate R.layout.item_category_ads or bind an existing item root. No variable is declared, so
 * callers reach the views directly through the public fields.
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

/**
 * Binding for item_category_ads. It exposes ivCategory and tvTitle and declares no variables.
 */
public abstract class ItemCategoryAdsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the image first and the title second; _localFieldCount is the number of
   * observed slots they track.
   */
  protected ItemCategoryAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCategory, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategory = ivCategory;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemCategoryAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryAdsBinding>inflateInternal(inflater, R.layout.item_category_ads, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent, so the caller adds the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static ItemCategoryAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryAdsBinding>inflateInternal(inflater, R.layout.item_category_ads, null, false, component);
  }

  /**
   * The view should be the root of an item_category_ads tree; the cast assumes the returned
   * binding matches.
   */
  public static ItemCategoryAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryAdsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCategoryAdsBinding)bind(component, view, R.layout.item_category_ads);
  }
}
