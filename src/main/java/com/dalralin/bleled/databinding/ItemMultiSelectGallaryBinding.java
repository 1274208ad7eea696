package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.util.feature.gallary.Gallary;
import com.dalralin.bleled.util.view.imageview.AspectRatioImageView;

/**
 * Base binding for one gallery tile. The subclass shows the item's image, its selected state and its pick number.
 */
public abstract class ItemMultiSelectGallaryBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioImageView aspectRatioImageView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDim;

  @NonNull
  public final ImageView ivGallary;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCnt;

  /**
   * The row shown by this binding. It is null until setItem is called.
   */
  @Bindable
  protected Gallary mItem;

  protected ItemMultiSelectGallaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView aspectRatioImageView,
      ImageView ivCamera,
      ImageView ivDim,
      ImageView ivGallary,
      ConstraintLayout root,
      TextView tvCnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aspectRatioImageView = aspectRatioImageView;
    this.ivCamera = ivCamera;
    this.ivDim = ivDim;
    this.ivGallary = ivGallary;
    this.root = root;
    this.tvCnt = tvCnt;
  }

  /**
   * An implementation stores the value in mItem and schedules a rebind where it binds anything.
   */
  public abstract void setItem(@Nullable Gallary item);

  @Nullable
  public Gallary getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMultiSelectGallaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multi_select_gallary, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultiSelectGallaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiSelectGallaryBinding>inflateInternal(inflater, R.layout.item_multi_select_gallary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultiSelectGallaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multi_select_gallary, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultiSelectGallaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<ItemMultiSelectGallaryBinding>inflateInternal(inflater, R.layout.item_multi_select_gallary, null, false, component);
  }

  public static ItemMultiSelectGallaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMultiSelectGallaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_multi_select_gallary layout, because the result is cast to this type.
    return (ItemMultiSelectGallaryBinding)bind(component, view, R.layout.item_multi_select_gallary);
  }
}
