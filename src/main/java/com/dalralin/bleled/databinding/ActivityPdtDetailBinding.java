/*
 * Declares the typed view handles for the product detail screen and the ways to obtain them. Every
 * inflate overload and bind ends in the data binding library. The library inflates or wraps
 * R.layout.activity_pdt_detail and returns the binding built for that layout. That binding passes
 * the views it found to the protected constructor, which stores each one in a final field. The
 * activity is supplied later through setView and read back through getView.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.detail.product.PdtDetailActivity;
import com.dalralin.bleled.util.view.imageview.AspectRatioImageView;
import com.dalralin.bleled.util.view.imageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

public abstract class ActivityPdtDetailBinding extends ViewDataBinding {
  /**
   * Bindable activity reference. Subclasses assign it in setView, and getView returns whatever was
   * stored last.
   */
  @Bindable
  protected PdtDetailActivity mView;

  public final Button btnChat;

  public final ImageButton ibBtn;

  public final ImageButton ibMore;

  public final ImageButton ibShare;

  public final CircleIndicator indicator;

  public final ImageView ivBadge1;

  public final ImageView ivBadge2;

  public final ImageView ivBadge3;

  public final AspectRatioImageView ivDim;

  public final ImageView ivHeart;

  public final CircleImageView ivProfile;

  public final LinearLayout llHeart;

  public final LinearLayout llReport;

  public final LinearLayout llRight;

  public final LinearLayout llUserBadge;

  public final RelativeLayout relativeLayout2;

  public final RelativeLayout relativeLayout3;

  public final RecyclerView rvContent;

  public final TextView tvArea;

  public final TextView tvAreaCn;

  public final TextView tvContent;

  public final TextView tvHeartCnt;

  public final TextView tvName;

  public final TextView tvPdtCategory;

  public final TextView tvPdtPrice;

  public final TextView tvPdtStatus;

  public final TextView tvPdtTime;

  public final TextView tvPdtTitle;

  public final TextView tvPdtUser;

  public final TextView tvPriceStatus;

  public final TextView tvViewCnt;

  public final ViewPager vpPager;

  /**
   * Parameters come in alphabetical order of field name, not in layout order, and each one is
   * stored exactly as passed. _localFieldCount tells the base class how many observable fields it
   * must watch.
   */
  protected ActivityPdtDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChat, ImageButton ibBtn, ImageButton ibMore, ImageButton ibShare,
      CircleIndicator indicator, ImageView ivBadge1, ImageView ivBadge2, ImageView ivBadge3,
      AspectRatioImageView ivDim, ImageView ivHeart, CircleImageView ivProfile,
      LinearLayout llHeart, LinearLayout llReport, LinearLayout llRight, LinearLayout llUserBadge,
      RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RecyclerView rvContent,
      TextView tvArea, TextView tvAreaCn, TextView tvContent, TextView tvHeartCnt, TextView tvName,
      TextView tvPdtCategory, TextView tvPdtPrice, TextView tvPdtStatus, TextView tvPdtTime,
      TextView tvPdtTitle, TextView tvPdtUser, TextView tvPriceStatus, TextView tvViewCnt,
      ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.ibBtn = ibBtn;
    this.ibMore = ibMore;
    this.ibShare = ibShare;
    this.indicator = indicator;
    this.ivBadge1 = ivBadge1;
    this.ivBadge2 = ivBadge2;
    this.ivBadge3 = ivBadge3;
    this.ivDim = ivDim;
    this.ivHeart = ivHeart;
    this.ivProfile = ivProfile;
    this.llHeart = llHeart;
    this.llReport = llReport;
    this.llRight = llRight;
    this.llUserBadge = llUserBadge;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.rvContent = rvContent;
    this.tvArea = tvArea;
    this.tvAreaCn = tvAreaCn;
    this.tvContent = tvContent;
    this.tvHeartCnt = tvHeartCnt;
    this.tvName = tvName;
    this.tvPdtCategory = tvPdtCategory;
    this.tvPdtPrice = tvPdtPrice;
    this.tvPdtStatus = tvPdtStatus;
    this.tvPdtTime = tvPdtTime;
    this.tvPdtTitle = tvPdtTitle;
    this.tvPdtUser = tvPdtUser;
    this.tvPriceStatus = tvPriceStatus;
    this.tvViewCnt = tvViewCnt;
    this.vpPager = vpPager;
  }

  /**
   * Abstract so that each layout's subclass decides whether storing a new activity affects pending
   * bindings.
   */
  public abstract void setView(@Nullable PdtDetailActivity view);

  public PdtDetailActivity getView() {
    return mView;
  }

  /**
   * Inflates with the default component. When attachToRoot is true the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  public static ActivityPdtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library build the binding registered for activity_pdt_detail,
    // which is then returned as this type.
    return ViewDataBinding.<ActivityPdtDetailBinding>inflateInternal(inflater, R.layout.activity_pdt_detail, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated tree is not attached anywhere and gets no layout parameters from
   * a container.
   */
  public static ActivityPdtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPdtDetailBinding>inflateInternal(inflater, R.layout.activity_pdt_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_pdt_detail, using the default component.
   */
  public static ActivityPdtDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdtDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is generic over all bindings, so its result is cast to this layout's
    // type; the lookup is keyed on the activity_pdt_detail id.
    return (ActivityPdtDetailBinding)bind(component, view, R.layout.activity_pdt_detail);
  }
}
