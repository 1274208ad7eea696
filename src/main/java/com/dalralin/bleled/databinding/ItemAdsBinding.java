/*
 * Holds the eight id-bearing views of one ad row, two images and six texts, and the ModelAds it
 * shows. Static factories inflate R.layout.item_ads or bind an existing row view.
 * ItemAdsBindingImpl fills these fields from its tag-mapped array and writes the item's data into
 * them on each binding pass.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.data.model.ModelAds;

/**
 * Base binding for R.layout.item_ads, one ad row. The subclass shows the bindable ModelAds.
 */
public abstract class ItemAdsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivPdt;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvHeartCnt;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCnt;

  /**
   * Written by setItem in the subclass, which also observes it; getItem returns null until then.
   */
  @Bindable
  protected ModelAds mItem;

  /**
   * _localFieldCount is the number of observed slots; the subclass passes 1 for the item.
   */
  protected ItemAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeart, ImageView ivPdt, TextView tvContent1, TextView tvContent2,
      TextView tvHeartCnt, TextView tvPrice, TextView tvTitle, TextView tvViewCnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeart = ivHeart;
    this.ivPdt = ivPdt;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvHeartCnt = tvHeartCnt;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvViewCnt = tvViewCnt;
  }

  /**
   * The subclass registers the item for change notifications and schedules a rebind on the next
   * frame rather than filling the views immediately.
   */
  public abstract void setItem(@Nullable ModelAds item);

  @Nullable
  public ModelAds getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row must be added to a
   * parent later.
   */
  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdsBinding>inflateInternal(inflater, R.layout.item_ads, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdsBinding>inflateInternal(inflater, R.layout.item_ads, null, false, component);
  }

  /**
   * The view should be the root of an item_ads row; the cast assumes the returned binding matches.
   */
  public static ItemAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdsBinding)bind(component, view, R.layout.item_ads);
  }
}
