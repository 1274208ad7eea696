/*
 * Holds references to the image and title views of item_repo, along with two bound variables: a
 * ColorStateList tint list and an Integer left padding. Static inflate and bind methods create or
 * attach the binding for that layout. A subclass supplies the setters that store the variables,
 * and the getters return whatever was last stored.
 */
package com.dalralin.bleled.databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

public abstract class ItemRepoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last tint list passed to setTintlist, or null before one is set.
   */
  @Bindable
  protected ColorStateList mTintlist;

  /**
   * Last padding passed to setPaddingLeft; it is boxed, so it stays null until set.
   */
  @Bindable
  protected Integer mPaddingLeft;

  /**
   * Keeps the two views found in the inflated hierarchy as final fields.
   */
  protected ItemRepoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract; the subclass stores the value and decides how it reaches the views.
   */
  public abstract void setTintlist(@Nullable ColorStateList tintlist);

  @Nullable
  public ColorStateList getTintlist() {
    return mTintlist;
  }

  public abstract void setPaddingLeft(@Nullable Integer paddingLeft);

  @Nullable
  public Integer getPaddingLeft() {
    return mPaddingLeft;
  }

  /**
   * Default-component inflate; attachToRoot decides whether the row is added to root.
   */
  @NonNull
  public static ItemRepoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRepoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRepoBinding>inflateInternal(inflater, R.layout.item_repo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRepoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  @Deprecated
  public static ItemRepoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRepoBinding>inflateInternal(inflater, R.layout.item_repo, null, false, component);
  }

  @NonNull
  public static ItemRepoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result, which assumes the view came from item_repo.
   */
  @NonNull
  @Deprecated
  public static ItemRepoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRepoBinding)bind(component, view, R.layout.item_repo);
  }
}
