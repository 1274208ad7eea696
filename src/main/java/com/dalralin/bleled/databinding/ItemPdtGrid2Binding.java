/*
 * Gives typed access to the item_pdt_grid2 layout by holding its tvCategory view and a ModelPdt
 * item. Its static methods build a binding either by inflating the layout or by attaching to a
 * view that is already inflated. The item setter is abstract, so a subclass decides how the item
 * reaches the views, and getItem only returns what was last stored in mItem.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.data.model.ModelPdt;

/**
 * Grid cell of a product in a user's product list; the adapter fills tvCategory itself.
 */
public abstract class ItemPdtGrid2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategory;

  @Bindable
  protected ModelPdt mItem;

  protected ItemPdtGrid2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategory = tvCategory;
  }

  public abstract void setItem(@Nullable ModelPdt Item);

  @Nullable
  public ModelPdt getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPdtGrid2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default component; with attachToRoot true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdtGrid2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPdtGrid2Binding>inflateInternal(inflater, R.layout.item_pdt_grid2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPdtGrid2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdtGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back unattached and the root element's layout_* attributes
    // are not applied.
    return ViewDataBinding.<ItemPdtGrid2Binding>inflateInternal(inflater, R.layout.item_pdt_grid2, null, false, component);
  }

  @NonNull
  public static ItemPdtGrid2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdtGrid2Binding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an item_pdt_grid2 layout.
    return (ItemPdtGrid2Binding)bind(component, view, R.layout.item_pdt_grid2);
  }
}
