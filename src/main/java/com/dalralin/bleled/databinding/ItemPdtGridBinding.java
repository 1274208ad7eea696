/*
 * Exposes the five named views of the item_pdt_grid layout together with a ModelPdt item. Its
 * static methods build a binding either by inflating that layout or by attaching to a view that is
 * already inflated. Each overload passes the default component unless the caller supplies one, and
 * ends in inflateInternal or bind. Setting the item is left to a subclass, which also owns all
 * writes to the views.
 */
package com.dalralin.bleled.databinding;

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
import com.dalralin.bleled.data.model.ModelPdt;

/**
 * Base binding for R.layout.item_pdt_grid, a product tile. The subclass shows the bindable ModelPdt.
 */
public abstract class ItemPdtGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPdt;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read back by getItem and stored by the subclass setter.
   */
  @Bindable
  protected ModelPdt mItem;

  /**
   * The subclass passes the views in this parameter order, which differs from their slot order in
   * its bindings array.
   */
  protected ItemPdtGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPdt, TextView tvPrice, TextView tvPriceStatus, TextView tvStatus,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPdt = ivPdt;
    this.tvPrice = tvPrice;
    this.tvPriceStatus = tvPriceStatus;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable ModelPdt item);

  @Nullable
  public ModelPdt getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPdtGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdtGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPdtGridBinding>inflateInternal(inflater, R.layout.item_pdt_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPdtGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdtGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the view is returned without a parent.
    return ViewDataBinding.<ItemPdtGridBinding>inflateInternal(inflater, R.layout.item_pdt_grid, null, false, component);
  }

  public static ItemPdtGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPdtGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an item_pdt_grid layout.
    return (ItemPdtGridBinding)bind(component, view, R.layout.item_pdt_grid);
  }
}
