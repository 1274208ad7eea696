package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

/**
 * Views of R.layout.activity_login. The buttons call LoginActivity handlers through android:onClick, so there is no variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgreement;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final TextView tvTime;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgreement,
      EditText etCode,
      EditText etPhone,
      LinearLayout llAuth,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreement = btnAgreement;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.llAuth = llAuth;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_login layout, because the result is cast to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
