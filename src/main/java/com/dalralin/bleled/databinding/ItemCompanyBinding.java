/*
 * Abstract base for a company row that exposes six views and a bindable ModelCompany. The subclass
 * implements setItem and fills the views from the item. The static inflate and bind helpers all
 * hand R.layout.item_company to ViewDataBinding, using DataBindingUtil's default component when
 * none is passed.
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
import com.dalralin.bleled.data.model.ModelCompany;

/**
 * Base binding for R.layout.item_company, one company row. The subclass shows the bindable
 * ModelCompany.
 */
public abstract class ItemCompanyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvLikeCnt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvViewCnt;

  /**
   * Stays null until setItem stores an item. getItem returns it as is.
   */
  @Bindable
  protected ModelCompany mItem;

  /**
   * The view parameters must arrive in this order; the subclass passes them from non-sequential
   * slots of its bindings array.
   */
  protected ItemCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCompany, TextView tvContent1, TextView tvContent2, TextView tvLikeCnt,
      TextView tvName, TextView tvViewCnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompany = ivCompany;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvLikeCnt = tvLikeCnt;
    this.tvName = tvName;
    this.tvViewCnt = tvViewCnt;
  }

  /**
   * ItemCompanyBindingImpl stores the item in mItem, registers it for change notices and schedules
   * a rebind.
   */
  public abstract void setItem(@Nullable ModelCompany item);

  @Nullable
  public ModelCompany getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemCompanyBinding>inflateInternal(inflater, R.layout.item_company, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is not attached.
    return ViewDataBinding.<ItemCompanyBinding>inflateInternal(inflater, R.layout.item_company, null, false, component);
  }

  public static ItemCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_company layout for the cast to hold.
    return (ItemCompanyBinding)bind(component, view, R.layout.item_company);
  }
}
