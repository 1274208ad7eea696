package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

/**
 * One folder row of the gallery spinner. FolderSpinnerAdapter inflates the layout itself and only finds tv_title.
 */
public abstract class ItemFolderSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected ItemFolderSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemFolderSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_folder_spinner, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFolderSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFolderSpinnerBinding>inflateInternal(inflater, R.layout.item_folder_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFolderSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_folder_spinner, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFolderSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<ItemFolderSpinnerBinding>inflateInternal(inflater, R.layout.item_folder_spinner, null, false, component);
  }

  public static ItemFolderSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemFolderSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_folder_spinner layout, because the result is cast to this type.
    return (ItemFolderSpinnerBinding)bind(component, view, R.layout.item_folder_spinner);
  }
}
