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
 * One saved sentence row. UseSentenceAdapter sets the text and both click listeners itself.
 */
public abstract class ItemUseSentenceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvTitle;

  protected ItemUseSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemUseSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_use_sentence, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemUseSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUseSentenceBinding>inflateInternal(inflater, R.layout.item_use_sentence, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUseSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_use_sentence, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemUseSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<ItemUseSentenceBinding>inflateInternal(inflater, R.layout.item_use_sentence, null, false, component);
  }

  public static ItemUseSentenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemUseSentenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_use_sentence layout, because the result is cast to this type.
    return (ItemUseSentenceBinding)bind(component, view, R.layout.item_use_sentence);
  }
}
