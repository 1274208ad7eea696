/*
 * Gives typed access to the ten views of the activity_category_result layout, including a button
 * and two text views in an empty-state group, and holds one bindable CategoryResultActivity
 * variable. The inflate overloads create the tree and binding together via
 * ViewDataBinding.inflateInternal, and bind wraps an existing tree from this layout. Overloads
 * lacking a component argument use DataBindingUtil's default. A concrete subclass provides the
 * view references through the protected constructor and implements setView, and callers then use
 * the public fields directly.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.category.CategoryResultActivity;

@SuppressWarnings("unchecked")
public abstract class ActivityCategoryResultBinding extends ViewDataBinding {
  /**
   * View references are final and set only in the constructor, so they cannot be swapped later.
   */
  @NonNull
  public final Button btnReg;

  @NonNull
  public final ImageButton ibBtn;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyCn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getView; remains null until setView is called on the subclass.
   */
  @Bindable
  protected CategoryResultActivity mView;

  /**
   * The ten view parameters are in field-name order; a subclass must pass views in exactly this
   * order, since several share a type and a swap would compile silently.
   */
  protected ActivityCategoryResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnReg, ImageButton ibBtn, ImageButton ibEdit, ImageView ivEmpty,
      LinearLayout llEmpty, RelativeLayout relativeLayout3, RecyclerView rvContent,
      TextView tvEmpty, TextView tvEmptyCn, TextView tvTitle) {
    // Base setup with component, root and observable field count runs before the fields are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReg = btnReg;
    this.ibBtn = ibBtn;
    this.ibEdit = ibEdit;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.relativeLayout3 = relativeLayout3;
    this.rvContent = rvContent;
    this.tvEmpty = tvEmpty;
    this.tvEmptyCn = tvEmptyCn;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable CategoryResultActivity view);

  @Nullable
  public CategoryResultActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityCategoryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityCategoryResultBinding>inflateInternal(inflater, R.layout.activity_category_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the returned tree is detached and the caller must add it somewhere.
    return ViewDataBinding.<ActivityCategoryResultBinding>inflateInternal(inflater, R.layout.activity_category_result, null, false, component);
  }

  @NonNull
  public static ActivityCategoryResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves the binding for the activity_category_result layout id on the view and casts it.
    return (ActivityCategoryResultBinding)bind(component, view, R.layout.activity_category_result);
  }
}
