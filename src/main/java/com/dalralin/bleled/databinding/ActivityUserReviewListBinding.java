/*
 * Declares the data-binding holder for the activity_user_review_list layout: fourteen view fields,
 * including a RecyclerView and three tab containers, and one bindable UserReviewListActivity
 * variable. The static inflate and bind methods hand the layout id to ViewDataBinding, which
 * creates the concrete subclass and passes the views to this constructor. The overloads without a
 * component fall back to DataBindingUtil's default. getView returns the stored activity, and the
 * abstract setView leaves storing it and any rebinding to the subclass.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.detail.review.UserReviewListActivity;

public abstract class ActivityUserReviewListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBtn;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llCnt;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RelativeLayout tab1;

  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final RelativeLayout tab3;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvReviewCnt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through setView in the concrete class; getView returns null until an activity has been
   * passed.
   */
  @Bindable
  protected UserReviewListActivity mView;

  protected ActivityUserReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBtn, ImageButton ibEdit, ImageView ivEmpty, LinearLayout llCnt,
      LinearLayout llEmpty, LinearLayout llTab, RelativeLayout relativeLayout3,
      RecyclerView rvContent, RelativeLayout tab1, RelativeLayout tab2, RelativeLayout tab3,
      TextView tvEmpty, TextView tvReviewCnt, TextView tvTitle) {
    // Passes the component, root and number of watched observable fields to ViewDataBinding before
    // storing the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBtn = ibBtn;
    this.ibEdit = ibEdit;
    this.ivEmpty = ivEmpty;
    this.llCnt = llCnt;
    this.llEmpty = llEmpty;
    this.llTab = llTab;
    this.relativeLayout3 = relativeLayout3;
    this.rvContent = rvContent;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tvEmpty = tvEmpty;
    this.tvReviewCnt = tvReviewCnt;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete class handles storage and change notification.
   */
  public abstract void setView(@Nullable UserReviewListActivity view);

  @Nullable
  public UserReviewListActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityUserReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only if attachToRoot is true, and
    // returns the bound holder.
    return ViewDataBinding.<ActivityUserReviewListBinding>inflateInternal(inflater, R.layout.activity_user_review_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attachment, leaving the caller to place getRoot().
    return ViewDataBinding.<ActivityUserReviewListBinding>inflateInternal(inflater, R.layout.activity_user_review_list, null, false, component);
  }

  public static ActivityUserReviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserReviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_user_review_list, so the
    // lookup by layout id yields this class.
    return (ActivityUserReviewListBinding)bind(component, view, R.layout.activity_user_review_list);
  }
}
