package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.mypage.edit.SettingActivity;

/**
 * Views of R.layout.activity_setting: the three on/off icons (selected = on), the language spinner and the version text.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMainAlarm;

  @NonNull
  public final ImageView ivOtherAlarm;

  @NonNull
  public final ImageView ivVibrate;

  @NonNull
  public final Spinner spLang;

  @NonNull
  public final TextView tvVersion;

  /**
   * Handlers and expressions read this field. It is null until setView is called.
   */
  @Bindable
  protected SettingActivity mView;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMainAlarm,
      ImageView ivOtherAlarm,
      ImageView ivVibrate,
      Spinner spLang,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainAlarm = ivMainAlarm;
    this.ivOtherAlarm = ivOtherAlarm;
    this.ivVibrate = ivVibrate;
    this.spLang = spLang;
    this.tvVersion = tvVersion;
  }

  /**
   * An implementation stores the value in mView and schedules a rebind where it binds anything.
   */
  public abstract void setView(@Nullable SettingActivity view);

  @Nullable
  public SettingActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_setting layout, because the result is cast to this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
