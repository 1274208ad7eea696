/*
 * Abstract base for a liked-company row that exposes only the heart image and a bindable
 * ModelCompany. The subclass binds the row's other views privately from the item. The static
 * helpers inflate or bind with R.layout.item_company_like and fall back to DataBindingUtil's
 * default component.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.data.model.ModelCompany;

/**
 * Row of a liked company: image, name, area and the heart that unlikes it.
 */
public abstract class ItemCompanyLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeart;

  /**
   * Null until setItem stores an item. getItem returns it unchanged.
   */
  @Bindable
  protected ModelCompany mItem;

  /**
   * Only one view is public. ItemCompanyLikeBindingImpl takes it from slot 4 of its bindings
   * array.
   */
  protected ItemCompanyLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHeart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeart = ivHeart;
  }

  /**
   * ItemCompanyLikeBindingImpl stores the item, registers it for notices and schedules a rebind.
   */
  public abstract void setItem(@Nullable ModelCompany Item);

  @Nullable
  public ModelCompany getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCompanyLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCompanyLikeBinding>inflateInternal(inflater, R.layout.item_company_like, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row is returned unattached.
    return ViewDataBinding.<ItemCompanyLikeBinding>inflateInternal(inflater, R.layout.item_company_like, null, false, component);
  }

  @NonNull
  public static ItemCompanyLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_company_like layout, or the cast to this type fails.
    return (ItemCompanyLikeBinding)bind(component, view, R.layout.item_company_like);
  }
}
