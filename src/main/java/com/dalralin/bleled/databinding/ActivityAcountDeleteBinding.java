package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.mypage.edit.AcountDeleteActivity;

/**
 * Views of R.layout.activity_acount_delete: the description, the chosen reason and the cancel/delete buttons row.
 */
public abstract class ActivityAcountDeleteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Handlers and expressions read this field. It is null until setView is called.
   */
  @Bindable
  protected AcountDeleteActivity mView;

  protected ActivityAcountDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDelete,
      TextView tvReason,
      TextView tvTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDelete = llDelete;
    this.tvReason = tvReason;
    this.tvTitle1 = tvTitle1;
  }

  /**
   * An implementation stores the value in mView and schedules a rebind where it binds anything.
   */
  public abstract void setView(@Nullable AcountDeleteActivity view);

  @Nullable
  public AcountDeleteActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityAcountDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_acount_delete, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAcountDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAcountDeleteBinding>inflateInternal(inflater, R.layout.activity_acount_delete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAcountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_acount_delete, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAcountDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<ActivityAcountDeleteBinding>inflateInternal(inflater, R.layout.activity_acount_delete, null, false, component);
  }

  public static ActivityAcountDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAcountDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_acount_delete layout, because the result is cast to this type.
    return (ActivityAcountDeleteBinding)bind(component, view, R.layout.activity_acount_delete);
  }
}
