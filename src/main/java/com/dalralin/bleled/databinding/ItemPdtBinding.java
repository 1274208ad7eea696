/*
 * Exposes the views of a product card and keeps the bound ModelPdt in mItem. The views are the
 * card and its ConstraintLayout, the heart and product images, a price-status container, and text
 * views for the two contents, the heart count, price, price status, status, title and view count.
 * A subclass implements setItem, which fills mItem, and getItem returns it. Every static inflate
 * or bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.item_pdt, using
 * DataBindingUtil.getDefaultComponent when no component is given.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.data.model.ModelPdt;

public abstract class ItemPdtBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivPdt;

  @NonNull
  public final LinearLayout llPriceStatus;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvHeartCnt;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCnt;

  /**
   * Written by the subclass's setItem and read by getItem. It stays null until an item is set.
   */
  @Bindable
  protected ModelPdt mItem;

  /**
   * All thirteen views are matched by position, so a subclass must pass them in exactly this
   * order. _localFieldCount is the number of observable slots the subclass registers.
   */
  protected ItemPdtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout constraintLayout, ImageView ivHeart, ImageView ivPdt,
      LinearLayout llPriceStatus, TextView tvContent1, TextView tvContent2, TextView tvHeartCnt,
      TextView tvPrice, TextView tvPriceStatus, TextView tvStatus, TextView tvTitle,
      TextView tvViewCnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.ivHeart = ivHeart;
    this.ivPdt = ivPdt;
    this.llPriceStatus = llPriceStatus;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvHeartCnt = tvHeartCnt;
    this.tvPrice = tvPrice;
    this.tvPriceStatus = tvPriceStatus;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvViewCnt = tvViewCnt;
  }

  /**
   * Implementations are expected to store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable ModelPdt Item);

  @Nullable
  public ModelPdt getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPdtBinding>inflateInternal(inflater, R.layout.item_pdt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving attachment to the caller.
    return ViewDataBinding.<ItemPdtBinding>inflateInternal(inflater, R.layout.item_pdt, null, false, component);
  }

  public static ItemPdtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPdtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_pdt.
    return (ItemPdtBinding)bind(component, view, R.layout.item_pdt);
  }
}
