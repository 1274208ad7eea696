/*
 * Holds references to the five views of the item_photo_add layout (a remove button, a card, a
 * photo image and two count texts) and binds no variables. Static inflate and bind methods create
 * or attach the binding for that layout, and callers then work with the views directly.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

public abstract class ItemPhotoAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvCnt;

  @NonNull
  public final TextView tvMaxCnt;

  /**
   * Stores the views found in the inflated hierarchy as final fields for callers to use.
   */
  protected ItemPhotoAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnRemove, CardView cardView, ImageView ivPhoto, TextView tvCnt,
      TextView tvMaxCnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.cardView = cardView;
    this.ivPhoto = ivPhoto;
    this.tvCnt = tvCnt;
    this.tvMaxCnt = tvMaxCnt;
  }

  /**
   * Default-component inflate; attachToRoot decides whether the row is added to root.
   */
  @NonNull
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the three-argument inflate forwards to.
   */
  @NonNull
  @Deprecated
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoAddBinding>inflateInternal(inflater, R.layout.item_photo_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout parameters apply.
   */
  @NonNull
  @Deprecated
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoAddBinding>inflateInternal(inflater, R.layout.item_photo_add, null, false, component);
  }

  /**
   * Wraps an existing view that was inflated from item_photo_add.
   */
  @NonNull
  public static ItemPhotoAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result, which assumes the view came from item_photo_add.
   */
  @NonNull
  @Deprecated
  public static ItemPhotoAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPhotoAddBinding)bind(component, view, R.layout.item_photo_add);
  }
}
