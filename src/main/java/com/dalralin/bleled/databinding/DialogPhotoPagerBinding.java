/*
 * Holds typed references to the views of the photo pager dialog layout and offers static ways to
 * get an instance, either by inflating that layout or by binding a view that already shows it.
 * Each overload without a component argument supplies DataBindingUtil's default component and
 * delegates to the overload that takes an Object component. That overload calls ViewDataBinding
 * with R.layout.dialog_photo_pager. No bindable variable is declared, so no setter exists and
 * callers only read the view fields.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalralin.bleled.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * The seven view fields are final and set once in the constructor; callers read them directly
 * after inflate or bind returns.
 */
public abstract class DialogPhotoPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ViewPager vpPager;

  /**
   * _localFieldCount is the number of observed fields a subclass watches; the views arrive already
   * found and cast by the subclass.
   */
  protected DialogPhotoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, CircleIndicator indicator, LinearLayout llContent,
      RelativeLayout relativeLayout2, RelativeLayout rlBg, RelativeLayout rlRoot,
      ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.indicator = indicator;
    this.llContent = llContent;
    this.relativeLayout2 = relativeLayout2;
    this.rlBg = rlBg;
    this.rlRoot = rlRoot;
    this.vpPager = vpPager;
  }

  @NonNull
  public static DialogPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; when attachToRoot is false, root only lends layout
    // parameters and the returned view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_photo_pager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoPagerBinding>inflateInternal(inflater, R.layout.dialog_photo_pager, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_photo_pager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoPagerBinding>inflateInternal(inflater, R.layout.dialog_photo_pager, null, false, component);
  }

  /**
   * Binds an existing view tree with the default component; the layout id passed in the next
   * overload selects which binding is built for that view.
   */
  public static DialogPhotoPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogPhotoPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding created for dialog_photo_pager is a
    // DialogPhotoPagerBinding.
    return (DialogPhotoPagerBinding)bind(component, view, R.layout.dialog_photo_pager);
  }
}
