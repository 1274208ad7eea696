/*
 * Declares the typed view handles for the profile detail screen, along with the factory methods
 * that create them. inflate and bind hand R.layout.activity_profile_detail to the data binding
 * library and cast the result to this type. The concrete binding then passes the views it found
 * through the protected constructor, which stores them in final fields. The screen's activity is
 * attached afterwards with setView and returned by getView.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.detail.profile.ProfileDetailActivity;
import com.dalralin.bleled.util.view.imageview.CircleImageView;

public abstract class ActivityProfileDetailBinding extends ViewDataBinding {
  /**
   * Bindable activity reference that setView implementations write and getView reads.
   */
  @Bindable
  protected ProfileDetailActivity mView;

  /**
   * The three bars are plain View handles, so only View methods can be used on them without a
   * cast.
   */
  public final View barBest;

  public final View barDislike;

  public final View barLike;

  public final Button btnCollect;

  public final ImageButton ibBtn;

  public final ImageButton ibMore;

  public final ImageButton ibShare;

  public final ImageView ivBadge1;

  public final ImageView ivBadge2;

  public final ImageView ivBadge3;

  public final ImageView ivBadge4;

  public final ImageView ivBadge5;

  public final ImageView ivBadge6;

  public final ImageView ivBadge7;

  public final CircleImageView ivProfile;

  public final LinearLayout llBarDislike;

  public final LinearLayout llRight;

  public final RelativeLayout relativeLayout3;

  public final RecyclerView rvPdt;

  public final RecyclerView rvReview;

  public final NestedScrollView svContent;

  public final TextView tvArea;

  public final TextView tvAreaCn;

  public final TextView tvBestCnt;

  public final TextView tvDislikeCnt;

  public final TextView tvLikeCnt;

  public final TextView tvName;

  public final TextView tvNum;

  public final TextView tvRecvCnt;

  public final TextView tvSellCnt;

  /**
   * Arguments are stored in the order given, with no checks. They follow the alphabetical field
   * order, so a subclass must line its slots up with that order. _localFieldCount goes straight to
   * the base class.
   */
  protected ActivityProfileDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View barBest, View barDislike, View barLike, Button btnCollect,
      ImageButton ibBtn, ImageButton ibMore, ImageButton ibShare, ImageView ivBadge1,
      ImageView ivBadge2, ImageView ivBadge3, ImageView ivBadge4, ImageView ivBadge5,
      ImageView ivBadge6, ImageView ivBadge7, CircleImageView ivProfile, LinearLayout llBarDislike,
      LinearLayout llRight, RelativeLayout relativeLayout3, RecyclerView rvPdt,
      RecyclerView rvReview, NestedScrollView svContent, TextView tvArea, TextView tvAreaCn,
      TextView tvBestCnt, TextView tvDislikeCnt, TextView tvLikeCnt, TextView tvName, TextView tvNum,
      TextView tvRecvCnt, TextView tvSellCnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barBest = barBest;
    this.barDislike = barDislike;
    this.barLike = barLike;
    this.btnCollect = btnCollect;
    this.ibBtn = ibBtn;
    this.ibMore = ibMore;
    this.ibShare = ibShare;
    this.ivBadge1 = ivBadge1;
    this.ivBadge2 = ivBadge2;
    this.ivBadge3 = ivBadge3;
    this.ivBadge4 = ivBadge4;
    this.ivBadge5 = ivBadge5;
    this.ivBadge6 = ivBadge6;
    this.ivBadge7 = ivBadge7;
    this.ivProfile = ivProfile;
    this.llBarDislike = llBarDislike;
    this.llRight = llRight;
    this.relativeLayout3 = relativeLayout3;
    this.rvPdt = rvPdt;
    this.rvReview = rvReview;
    this.svContent = svContent;
    this.tvArea = tvArea;
    this.tvAreaCn = tvAreaCn;
    this.tvBestCnt = tvBestCnt;
    this.tvDislikeCnt = tvDislikeCnt;
    this.tvLikeCnt = tvLikeCnt;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRecvCnt = tvRecvCnt;
    this.tvSellCnt = tvSellCnt;
  }

  /**
   * Abstract so that each layout's subclass decides how storing the activity affects pending
   * bindings.
   */
  public abstract void setView(@Nullable ProfileDetailActivity view);

  /**
   * Returns the field itself, the last activity stored in mView.
   */
  public ProfileDetailActivity getView() {
    return mView;
  }

  /**
   * Uses the default component. When attachToRoot is true the new tree is added to root; when it
   * is false root only provides layout parameters.
   */
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding to build for activity_profile_detail.
    return ViewDataBinding.<ActivityProfileDetailBinding>inflateInternal(inflater, R.layout.activity_profile_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and gets no layout parameters from a
   * parent.
   */
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileDetailBinding>inflateInternal(inflater, R.layout.activity_profile_detail, null, false, component);
  }

  /**
   * For a view that was already inflated from activity_profile_detail; uses the default component.
   */
  public static ActivityProfileDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is generic over all bindings, so its result is cast down to this layout's
    // type.
    return (ActivityProfileDetailBinding)bind(component, view, R.layout.activity_profile_detail);
  }
}
