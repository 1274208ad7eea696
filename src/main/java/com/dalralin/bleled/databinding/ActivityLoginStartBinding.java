package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.login.LoginStartActivity;

/**
 * Views of R.layout.activity_login_start: the two area spinners, and the LoginStartActivity whose onDoStart the start button calls.
 */
public abstract class ActivityLoginStartBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spPart;

  @NonNull
  public final Spinner spStreet;

  /**
   * Handlers and expressions read this field. It is null until setView is called.
   */
  @Bindable
  protected LoginStartActivity mView;

  protected ActivityLoginStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spPart,
      Spinner spStreet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spPart = spPart;
    this.spStreet = spStreet;
  }

  /**
   * An implementation stores the value in mView and schedules a rebind where it binds anything.
   */
  public abstract void setView(@Nullable LoginStartActivity view);

  @Nullable
  public LoginStartActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityLoginStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login_start, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginStartBinding>inflateInternal(inflater, R.layout.activity_login_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login_start, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<ActivityLoginStartBinding>inflateInternal(inflater, R.layout.activity_login_start, null, false, component);
  }

  public static ActivityLoginStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLoginStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_login_start layout, because the result is cast to this type.
    return (ActivityLoginStartBinding)bind(component, view, R.layout.activity_login_start);
  }
}
