/*
 * Exposes the profile image, name text and result list of activity_collect_result, and holds the
 * CollectResultActivity variable that the layout's handlers use. Every static inflate and bind
 * overload ends in a ViewDataBinding call keyed by R.layout.activity_collect_result. The
 * non-deprecated overloads first supply DataBindingUtil's default component. The concrete binding
 * class provides the views and the setView implementation.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.mypage.collect.CollectResultActivity;
import com.dalralin.bleled.util.view.imageview.CircleImageView;

/**
 * Views of R.layout.activity_collect_result and the CollectResultActivity whose handlers the layout calls.
 */
public abstract class ActivityCollectResultBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected CollectResultActivity mView;

  /**
   * The views arrive already found and cast by the subclass and are stored as they are.
   */
  protected ActivityCollectResultBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivProfile, RecyclerView rvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.rvContent = rvContent;
    this.tvName = tvName;
  }

  public abstract void setView(@Nullable CollectResultActivity view);

  @Nullable
  public CollectResultActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityCollectResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectResultBinding>inflateInternal(inflater, R.layout.activity_collect_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes have no parent to
    // apply to, so the caller must set params when adding the view.
    return ViewDataBinding.<ActivityCollectResultBinding>inflateInternal(inflater, R.layout.activity_collect_result, null, false, component);
  }

  @NonNull
  public static ActivityCollectResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view was inflated from activity_collect_result.
    return (ActivityCollectResultBinding)bind(component, view, R.layout.activity_collect_result);
  }
}
