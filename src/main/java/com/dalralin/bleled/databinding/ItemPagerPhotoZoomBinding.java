/*
 * Holds the dim overlay view and a zoomable TouchImageView photo of a pager page, and has no data
 * variable. Every static inflate or bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_pager_photo_zoom. When no component is passed,
 * DataBindingUtil.getDefaultComponent is used.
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
import com.dalralin.bleled.util.view.imageview.TouchImageView;

public abstract class ItemPagerPhotoZoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDim;

  @NonNull
  public final TouchImageView ivPhoto;

  /**
   * Views are matched by position: the dim overlay first, then the zoomable photo.
   */
  protected ItemPagerPhotoZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDim, TouchImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDim = ivDim;
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static ItemPagerPhotoZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPagerPhotoZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemPagerPhotoZoomBinding>inflateInternal(inflater, R.layout.item_pager_photo_zoom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPagerPhotoZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPagerPhotoZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemPagerPhotoZoomBinding>inflateInternal(inflater, R.layout.item_pager_photo_zoom, null, false, component);
  }

  public static ItemPagerPhotoZoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPagerPhotoZoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_pager_photo_zoom.
    return (ItemPagerPhotoZoomBinding)bind(component, view, R.layout.item_pager_photo_zoom);
  }
}
