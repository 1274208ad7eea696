/*
 * Exposes the RecyclerView rvContent and the LinearLayout llEmpty of activity_collect_view, along
 * with the CollectViewActivity variable that the layout's handlers use. Each inflate or bind
 * overload resolves to R.layout.activity_collect_view through ViewDataBinding. The non-deprecated
 * overloads pass DataBindingUtil's default component. The concrete subclass supplies the two views
 * and implements setView.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.mypage.collect.CollectViewActivity;

/**
 * Views of R.layout.activity_collect_view and the CollectViewActivity whose handlers the layout calls.
 */
public abstract class ActivityCollectViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @Bindable
  protected CollectViewActivity mView;

  /**
   * The view arguments are stored as passed; the subclass has already located and cast them.
   */
  protected ActivityCollectViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEmpty, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
  }

  public abstract void setView(@Nullable CollectViewActivity view);

  @Nullable
  public CollectViewActivity getView() {
    // Null before setView is first called.
    return mView;
  }

  @NonNull
  public static ActivityCollectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectViewBinding>inflateInternal(inflater, R.layout.activity_collect_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is returned unattached and its layout_
    // attributes are not turned into params.
    return ViewDataBinding.<ActivityCollectViewBinding>inflateInternal(inflater, R.layout.activity_collect_view, null, false, component);
  }

  @NonNull
  public static ActivityCollectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is activity_collect_view.
    return (ActivityCollectViewBinding)bind(component, view, R.layout.activity_collect_view);
  }
}
