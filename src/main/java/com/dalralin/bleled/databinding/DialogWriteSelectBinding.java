package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.write.WriteSelectDialog;

/**
 * Base binding for dialog_write_select. It holds one bindable variable, the WriteSelectDialog whose handlers receive clicks.
 */
public abstract class DialogWriteSelectBinding extends ViewDataBinding {
  /**
   * Handlers and expressions read this field. It is null until setView is called.
   */
  @Bindable
  protected WriteSelectDialog mView;

  protected DialogWriteSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation stores the value in mView and schedules a rebind where it binds anything.
   */
  public abstract void setView(@Nullable WriteSelectDialog view);

  @Nullable
  public WriteSelectDialog getView() {
    return mView;
  }

  @NonNull
  public static DialogWriteSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_write_select, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogWriteSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWriteSelectBinding>inflateInternal(inflater, R.layout.dialog_write_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWriteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_write_select, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogWriteSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<DialogWriteSelectBinding>inflateInternal(inflater, R.layout.dialog_write_select, null, false, component);
  }

  public static DialogWriteSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogWriteSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_write_select layout, because the result is cast to this type.
    return (DialogWriteSelectBinding)bind(component, view, R.layout.dialog_write_select);
  }
}
