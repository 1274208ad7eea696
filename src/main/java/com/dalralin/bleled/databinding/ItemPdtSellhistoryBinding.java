/*
 * Holds direct references to the views of the item_pdt_sellhistory layout and to the two variables
 * that layout binds: a ModelPdt item and an Integer type. The static inflate and bind methods
 * create or attach an instance for that layout through ViewDataBinding. A subclass supplies the
 * setters, which store each variable and schedule a rebind. Callers inflate, then call setItem and
 * setType, and the views refresh on the next binding pass.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

public abstract class ItemPdtSellhistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton ibMore;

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

  @NonNull
  public final View vDivider;

  @NonNull
  public final View view2;

  /**
   * Last value passed to setType; it is null until set, and getType returns it exactly as stored.
   */
  @Bindable
  protected Integer mType;

  /**
   * Last value passed to setItem; the binding pass reads it to fill every item-driven view.
   */
  @Bindable
  protected ModelPdt mItem;

  /**
   * Receives the views already found in the inflated hierarchy and keeps them as final fields. The
   * superclass records the binding component, the root view and how many observable fields the
   * subclass tracks.
   */
  protected ItemPdtSellhistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, Button btn1, Button btn2, CardView cardView,
      ConstraintLayout constraintLayout, ImageButton ibMore, ImageView ivPdt,
      LinearLayout llPriceStatus, TextView tvContent1, TextView tvContent2, TextView tvHeartCnt,
      TextView tvPrice, TextView tvPriceStatus, TextView tvStatus, TextView tvTitle,
      TextView tvViewCnt, View vDivider, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.ibMore = ibMore;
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
    this.vDivider = vDivider;
    this.view2 = view2;
  }

  /**
   * Abstract so that the subclass can mark the type dirty and request a rebind as well as storing
   * the value.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setItem(@Nullable ModelPdt item);

  @Nullable
  public ModelPdt getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated row is added to
   * root.
   */
  @NonNull
  public static ItemPdtSellhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the three-argument inflate forwards to.
   */
  @NonNull
  @Deprecated
  public static ItemPdtSellhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPdtSellhistoryBinding>inflateInternal(inflater, R.layout.item_pdt_sellhistory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPdtSellhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout parameters apply and nothing is attached.
   */
  @NonNull
  @Deprecated
  public static ItemPdtSellhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPdtSellhistoryBinding>inflateInternal(inflater, R.layout.item_pdt_sellhistory, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_pdt_sellhistory instead of inflating a new
   * one.
   */
  @NonNull
  public static ItemPdtSellhistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind to this type, which assumes the view came from
   * item_pdt_sellhistory.
   */
  @NonNull
  @Deprecated
  public static ItemPdtSellhistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPdtSellhistoryBinding)bind(component, view, R.layout.item_pdt_sellhistory);
  }
}
