/*
 * Declares the abstract binding for the write-review screen. A subclass built by the data binding
 * runtime passes the ten looked-up views into the protected constructor, which keeps them in
 * public final fields for the activity to use directly. Every static inflate and bind factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_write_review,
 * using the default DataBindingComponent unless one is given. The only variable, mView, is written
 * through the abstract setView and read back through getView.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.detail.review.WriteReviewActivity;

/**
 * Views of R.layout.activity_write_review and the WriteReviewActivity whose handlers the layout calls.
 */
public abstract class ActivityWriteReviewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivPdt;

  @NonNull
  public final LinearLayout llEmojiBest;

  @NonNull
  public final LinearLayout llEmojiDislike;

  @NonNull
  public final LinearLayout llEmojiLike;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvType;

  /**
   * Null until setView is called; getView returns whatever was last stored, null included.
   */
  @Bindable
  protected WriteReviewActivity mView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and each view
   * argument must already be cast to its field's type by the caller.
   */
  protected ActivityWriteReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, ImageView ivPdt, LinearLayout llEmojiBest, LinearLayout llEmojiDislike, LinearLayout llEmojiLike, RecyclerView rvPhoto, TextView tvContent, TextView tvPrice, TextView tvTitle1, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivPdt = ivPdt;
    this.llEmojiBest = llEmojiBest;
    this.llEmojiDislike = llEmojiDislike;
    this.llEmojiLike = llEmojiLike;
    this.rvPhoto = rvPhoto;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvTitle1 = tvTitle1;
    this.tvType = tvType;
  }

  public abstract void setView(@Nullable WriteReviewActivity view);

  @Nullable
  public WriteReviewActivity getView() {
    return mView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root view; with
   * true, the view is also added to root.
   */
  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteReviewBinding>inflateInternal(inflater, R.layout.activity_write_review, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout_* attributes are
   * not applied.
   */
  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteReviewBinding>inflateInternal(inflater, R.layout.activity_write_review, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_write_review layout, since the result is cast to
   * ActivityWriteReviewBinding.
   */
  @NonNull
  public static ActivityWriteReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWriteReviewBinding)bind(component, view, R.layout.activity_write_review);
  }
}
