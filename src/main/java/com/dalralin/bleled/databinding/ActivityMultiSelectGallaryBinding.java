package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;

/**
 * Views of R.layout.activity_multi_select_gallary: folder spinner, complete button with the picked count, and the image grid (GridLayoutManager from the layout).
 */
public abstract class ActivityMultiSelectGallaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Spinner spFolder;

  @NonNull
  public final TextView tvCnt;

  protected ActivityMultiSelectGallaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llComplete,
      RecyclerView rvContent,
      Spinner spFolder,
      TextView tvCnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llComplete = llComplete;
    this.rvContent = rvContent;
    this.spFolder = spFolder;
    this.tvCnt = tvCnt;
  }

  @NonNull
  public static ActivityMultiSelectGallaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_multi_select_gallary, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMultiSelectGallaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMultiSelectGallaryBinding>inflateInternal(inflater, R.layout.activity_multi_select_gallary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultiSelectGallaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_multi_select_gallary, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMultiSelectGallaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<ActivityMultiSelectGallaryBinding>inflateInternal(inflater, R.layout.activity_multi_select_gallary, null, false, component);
  }

  public static ActivityMultiSelectGallaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMultiSelectGallaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_multi_select_gallary layout, because the result is cast to this type.
    return (ActivityMultiSelectGallaryBinding)bind(component, view, R.layout.activity_multi_select_gallary);
  }
}
