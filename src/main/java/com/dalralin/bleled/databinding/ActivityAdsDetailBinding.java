/*
 * Declares the binding for the ads detail layout: final fields for the layout's views and a
 * bindable mView holding the AdsDetailActivity whose handlers the layout calls. The constructor
 * only stores the views handed to it, and setView is left abstract. The static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or bind with R.layout.activity_ads_detail. The
 * non-deprecated overloads supply DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.detail.ads.AdsDetailActivity;
import com.dalralin.bleled.util.view.imageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Views of R.layout.activity_ads_detail and the AdsDetailActivity whose handlers the layout calls.
 */
public abstract class ActivityAdsDetailBinding extends ViewDataBinding {
  /**
   * The view fields are fixed at construction and exposed directly for callers to configure.
   */
  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnTel;

  @NonNull
  public final ImageButton ibBtn;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivBadge1;

  @NonNull
  public final ImageView ivBadge2;

  @NonNull
  public final ImageView ivBadge3;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout llPriceStatus;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaCn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPdtCategory;

  @NonNull
  public final TextView tvPdtPrice;

  @NonNull
  public final TextView tvPdtTime;

  @NonNull
  public final TextView tvPdtTitle;

  @NonNull
  public final TextView vReview;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Null until setView is called; getView returns whatever was last stored.
   */
  @Bindable
  protected AdsDetailActivity mView;

  /**
   * Each view argument is stored as passed; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityAdsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnChat, Button btnTel, ImageButton ibBtn, CircleIndicator indicator, ImageView ivBadge1, ImageView ivBadge2, ImageView ivBadge3, ImageView ivHeart, CircleImageView ivProfile, LinearLayout llPriceStatus, TextView tvArea, TextView tvAreaCn, TextView tvContent, TextView tvName, TextView tvPdtCategory, TextView tvPdtPrice, TextView tvPdtTime, TextView tvPdtTitle, TextView vReview, ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.btnTel = btnTel;
    this.ibBtn = ibBtn;
    this.indicator = indicator;
    this.ivBadge1 = ivBadge1;
    this.ivBadge2 = ivBadge2;
    this.ivBadge3 = ivBadge3;
    this.ivHeart = ivHeart;
    this.ivProfile = ivProfile;
    this.llPriceStatus = llPriceStatus;
    this.tvArea = tvArea;
    this.tvAreaCn = tvAreaCn;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPdtCategory = tvPdtCategory;
    this.tvPdtPrice = tvPdtPrice;
    this.tvPdtTime = tvPdtTime;
    this.tvPdtTitle = tvPdtTitle;
    this.vReview = vReview;
    this.vpPager = vpPager;
  }

  /**
   * Abstract; an implementation decides whether storing the activity also schedules a rebind.
   */
  public abstract void setView(@Nullable AdsDetailActivity view);

  @Nullable
  public AdsDetailActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityAdsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as its parent, attaching it only when attachToRoot is true,
    // and returns the binding for its root.
    return ViewDataBinding.<ActivityAdsDetailBinding>inflateInternal(inflater, R.layout.activity_ads_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored and the view is not
    // attached anywhere.
    return ViewDataBinding.<ActivityAdsDetailBinding>inflateInternal(inflater, R.layout.activity_ads_detail, null, false, component);
  }

  @NonNull
  public static ActivityAdsDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_ads_detail layout.
    return (ActivityAdsDetailBinding)bind(component, view, R.layout.activity_ads_detail);
  }
}
