/*
 * Holds typed references to the select-check dialog layout's views and a SelectCheckDialog
 * variable. The variable is written by a subclass through the abstract setView and read back with
 * getView. Static inflate and bind overloads create an instance from R.layout.dialog_select_check
 * or from a view tree that already shows it. Those without a component argument use
 * DataBindingUtil's default component and delegate to the Object-typed versions, which call
 * ViewDataBinding.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.mypage.SelectCheckDialog;

/**
 * The four view fields are final and set once in the constructor; only mView can change
 * afterwards.
 */
public abstract class DialogSelectCheckBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvContent;

  @Bindable
  protected SelectCheckDialog mView;

  /**
   * _localFieldCount is the number of observed fields the subclass watches; the views are passed
   * in already found and cast.
   */
  protected DialogSelectCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, RelativeLayout rlBg, RelativeLayout rlRoot,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rlBg = rlBg;
    this.rlRoot = rlRoot;
    this.rvContent = rvContent;
  }

  /**
   * Abstract so that the subclass can store the dialog and also record the change for the next
   * binding pass.
   */
  public abstract void setView(@Nullable SelectCheckDialog selectCheckDialog);

  /**
   * Returns mView as the subclass last stored it, with no copy made and no check applied.
   */
  public SelectCheckDialog getView() {
    return mView;
  }

  @NonNull
  public static DialogSelectCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only lends layout parameters
    // and the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_select_check, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogSelectCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectCheckBinding>inflateInternal(inflater, R.layout.dialog_select_check, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_select_check, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogSelectCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectCheckBinding>inflateInternal(inflater, R.layout.dialog_select_check, null, false, component);
  }

  /**
   * Binds a view tree that already shows dialog_select_check, using the default component.
   */
  public static DialogSelectCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogSelectCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding created for dialog_select_check is a
    // DialogSelectCheckBinding.
    return (DialogSelectCheckBinding)bind(component, view, R.layout.dialog_select_check);
  }
}
