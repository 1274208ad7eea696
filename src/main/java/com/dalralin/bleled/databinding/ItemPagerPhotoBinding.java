/*
 * Holds the two image views of a pager photo page, a photo and a dim overlay, and has no data
 * variable. Every inflate or bind overload ends in ViewDataBinding.inflateInternal or bind for
 * R.layout.item_pager_photo, and DataBindingUtil.getDefaultComponent fills in when no component is
 * passed.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

public abstract class ItemPagerPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDim;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Views are matched by position: the dim overlay comes first, then the photo.
   */
  protected ItemPagerPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDim, ImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDim = ivDim;
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static ItemPagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemPagerPhotoBinding>inflateInternal(inflater, R.layout.item_pager_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPagerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemPagerPhotoBinding>inflateInternal(inflater, R.layout.item_pager_photo, null, false, component);
  }

  public static ItemPagerPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPagerPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_pager_photo.
    return (ItemPagerPhotoBinding)bind(component, view, R.layout.item_pager_photo);
  }
}
