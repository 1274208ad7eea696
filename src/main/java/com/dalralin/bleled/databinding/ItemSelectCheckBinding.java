package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

/**
 * One row of SelectCheckDialog. SelectCheckAdapter sets the title and the check state (selected) itself.
 */
public abstract class ItemSelectCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvTitle;

  protected ItemSelectCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSelectCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_select_check, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectCheckBinding>inflateInternal(inflater, R.layout.item_select_check, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_select_check, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<ItemSelectCheckBinding>inflateInternal(inflater, R.layout.item_select_check, null, false, component);
  }

  public static ItemSelectCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSelectCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_select_check layout, because the result is cast to this type.
    return (ItemSelectCheckBinding)bind(component, view, R.layout.item_select_check);
  }
}
