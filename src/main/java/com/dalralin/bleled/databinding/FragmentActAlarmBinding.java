/*
 * Holds the id-bearing views of the fragment_act_alarm layout and the bindable ActAlarmFragment.
 * Static factories either inflate that layout or attach to an existing root. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_act_alarm. The
 * concrete subclass decides what a binding pass does with the stored fragment.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.main.alarm.ActAlarmFragment;

/**
 * Views of fragment_act_alarm that have ids, plus the ActAlarmFragment variable.
 */
public abstract class FragmentActAlarmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout svRefresh;

  @Bindable
  protected ActAlarmFragment mView;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 0 because nothing is observed.
   */
  protected FragmentActAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, RecyclerView rvContent, SwipeRefreshLayout svRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
    this.svRefresh = svRefresh;
  }

  public abstract void setView(@Nullable ActAlarmFragment view);

  @Nullable
  public ActAlarmFragment getView() {
    return mView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static FragmentActAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActAlarmBinding>inflateInternal(inflater, R.layout.fragment_act_alarm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets its layout parameters from whatever adds it later.
   */
  @NonNull
  public static FragmentActAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActAlarmBinding>inflateInternal(inflater, R.layout.fragment_act_alarm, null, false, component);
  }

  /**
   * The view should be the root of a fragment_act_alarm tree, such as the fragment's existing
   * view; the cast assumes the returned binding is of this type.
   */
  public static FragmentActAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentActAlarmBinding)bind(component, view, R.layout.fragment_act_alarm);
  }
}
