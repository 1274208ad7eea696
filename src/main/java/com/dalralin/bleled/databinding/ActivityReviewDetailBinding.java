/*
 * Declares the typed view fields and the view variable for activity_review_detail, with static
 * factories that inflate or bind the layout and return the generated implementation. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with this layout id, passing either a given
 * component or the default one.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.detail.review.ReviewDetailActivity;

/**
 * Views of R.layout.activity_review_detail and the ReviewDetailActivity whose handlers the layout calls.
 */
public abstract class ActivityReviewDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor from the implementation's bindings
   * array, so it keeps pointing at the same view.
   */
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTrans;

  /**
   * Null until setView runs; getView returns it as is, and nothing here checks it for null.
   */
  @Bindable
  protected ReviewDetailActivity mView;

  protected ActivityReviewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView1, ImageView ivEmoji, ImageView ivImg, TextView tvCn, TextView tvContent, TextView tvName, TextView tvReview, TextView tvTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView1 = cardView1;
    this.ivEmoji = ivEmoji;
    this.ivImg = ivImg;
    this.tvCn = tvCn;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReview = tvReview;
    this.tvTrans = tvTrans;
  }

  public abstract void setView(@Nullable ReviewDetailActivity view);

  @Nullable
  public ReviewDetailActivity getView() {
    return mView;
  }

  /**
   * getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent, or
   * null if none was set.
   */
  @NonNull
  public static ActivityReviewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewDetailBinding>inflateInternal(inflater, R.layout.activity_review_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached and its layout_*
    // attributes are not applied.
    return ViewDataBinding.<ActivityReviewDetailBinding>inflateInternal(inflater, R.layout.activity_review_detail, null, false, component);
  }

  @NonNull
  public static ActivityReviewDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_review_detail layout, because the result
    // is cast to this type.
    return (ActivityReviewDetailBinding)bind(component, view, R.layout.activity_review_detail);
  }
}
