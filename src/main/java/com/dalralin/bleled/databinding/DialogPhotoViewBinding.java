/*
 * Holds typed references to the five views of the photo view dialog layout: a back button, a
 * TouchImageView and three containers. Static inflate and bind overloads create an instance,
 * either from R.layout.dialog_photo_view or from a view tree that already shows it. Each overload
 * without a component fills in DataBindingUtil's default component and delegates to the
 * Object-typed overload, which calls ViewDataBinding. No variable is declared, so the type has no
 * setter.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.util.view.imageview.TouchImageView;

/**
 * All five fields are final and set once in the constructor; callers read them directly.
 */
public abstract class DialogPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final Button ibBack;

  @NonNull
  public final TouchImageView ivPhoto;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * _localFieldCount counts the observed fields a subclass watches; the views are passed in
   * already found and cast.
   */
  protected DialogPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ibBack, TouchImageView ivPhoto, LinearLayout llContent, RelativeLayout rlBg,
      RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ivPhoto = ivPhoto;
    this.llContent = llContent;
    this.rlBg = rlBg;
    this.rlRoot = rlRoot;
  }

  @NonNull
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only provides layout parameters
    // and the returned view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_photo_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoViewBinding>inflateInternal(inflater, R.layout.dialog_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_photo_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoViewBinding>inflateInternal(inflater, R.layout.dialog_photo_view, null, false, component);
  }

  /**
   * Binds a view tree that already shows dialog_photo_view, using the default component.
   */
  public static DialogPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding is created for the view, and the cast holds only when
    // that binding is a DialogPhotoViewBinding.
    return (DialogPhotoViewBinding)bind(component, view, R.layout.dialog_photo_view);
  }
}
