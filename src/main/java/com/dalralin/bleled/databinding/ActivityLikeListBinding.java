/*
 * Declares the view fields of activity_like_list (an empty message, a list and three tab
 * containers) together with the LikeListActivity that the implementation calls when a tab is
 * clicked. Factories without a component pass DataBindingUtil.getDefaultComponent() to their
 * overloads. Those overloads inflate or bind R.layout.activity_like_list and cast the result to
 * this type.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.mypage.jim.LikeListActivity;

/**
 * Views of R.layout.activity_like_list and the LikeListActivity that receives tab clicks.
 */
public abstract class ActivityLikeListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RelativeLayout tab1;

  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final RelativeLayout tab3;

  /**
   * The click callbacks read this at click time, so while it is null, tab clicks do nothing.
   */
  @Bindable
  protected LikeListActivity mView;

  /**
   * Views arrive in this parameter order, which is alphabetical by field name and differs from
   * their slot numbers 5, 4, 1, 2 and 3.
   */
  protected ActivityLikeListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEmpty, RecyclerView rvContent, RelativeLayout tab1, RelativeLayout tab2, RelativeLayout tab3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
  }

  /**
   * The implementation marks flag 0 dirty, notifies observers of BR.view and requests a rebind.
   */
  public abstract void setView(@Nullable LikeListActivity view);

  @Nullable
  public LikeListActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLikeListBinding>inflateInternal(inflater, R.layout.activity_like_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root keeps no parent layout params.
    return ViewDataBinding.<ActivityLikeListBinding>inflateInternal(inflater, R.layout.activity_like_list, null, false, component);
  }

  @NonNull
  public static ActivityLikeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_like_list layout.
    return (ActivityLikeListBinding)bind(component, view, R.layout.activity_like_list);
  }
}
