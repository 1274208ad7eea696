/*
 * Holds the alarm screen's id'd views and its AlarmActivity variable, and offers static inflate
 * and bind entry points that all resolve to R.layout.activity_alarm. The non-deprecated forms fill
 * in DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or bind. The concrete subclass supplies the view references
 * to the constructor and implements setView.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.main.alarm.AlarmActivity;

/**
 * Views of activity_alarm that have ids, plus the AlarmActivity variable. Its handlers are wired
 * through android:onClick.
 */
public abstract class ActivityAlarmBinding extends ViewDataBinding {
  @NonNull
  public final Button ibConfirm;

  @NonNull
  public final Button ibDel;

  @NonNull
  public final Button ibEdit;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final ViewPager2 vpPager;

  @Bindable
  protected AlarmActivity mView;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the views are stored
   * exactly as given, with no null check.
   */
  protected ActivityAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ibConfirm, Button ibDel, Button ibEdit, TextView tab1, TextView tab2,
      ViewPager2 vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibConfirm = ibConfirm;
    this.ibDel = ibDel;
    this.ibEdit = ibEdit;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.vpPager = vpPager;
  }

  public abstract void setView(@Nullable AlarmActivity view);

  @Nullable
  public AlarmActivity getView() {
    // Null until setView has been called with an activity.
    return mView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmBinding>inflateInternal(inflater, R.layout.activity_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned unattached. Its layout_
    // attributes are not turned into params until the caller adds it to a parent.
    return ViewDataBinding.<ActivityAlarmBinding>inflateInternal(inflater, R.layout.activity_alarm, null, false, component);
  }

  public static ActivityAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the result is this layout's binding, which holds when view's layout is
    // activity_alarm.
    return (ActivityAlarmBinding)bind(component, view, R.layout.activity_alarm);
  }
}
