/*
 * Gives typed access to the views of the activity_block_user layout and holds one bindable
 * BlockUserActivity variable. The inflate overloads build the view tree and the binding together
 * through ViewDataBinding.inflateInternal, while bind wraps a view tree that already exists. The
 * overloads without a component argument pass DataBindingUtil's default component. A concrete
 * subclass fills the final view fields through the protected constructor and implements setView,
 * so callers read views from these fields instead of searching the tree.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalralin.bleled.app.mypage.block.BlockUserActivity;

@SuppressWarnings("unchecked")
public abstract class ActivityBlockUserBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and keeps pointing at the same widget for
   * the binding's lifetime.
   */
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
  public final TextView tvTitle;

  /**
   * Backs getView; it stays null until a subclass's setView stores a value.
   */
  @Bindable
  protected BlockUserActivity mView;

  protected ActivityBlockUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBtn, ImageButton ibEdit, ImageView ivEmpty, LinearLayout llEmpty,
      RelativeLayout relativeLayout3, RecyclerView rvContent, TextView tvEmpty, TextView tvTitle) {
    // The superclass gets the component, the root and the count of observable local fields before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBtn = ibBtn;
    this.ibEdit = ibEdit;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.relativeLayout3 = relativeLayout3;
    this.rvContent = rvContent;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable BlockUserActivity view);

  @Nullable
  public BlockUserActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so both paths end in the same inflateInternal call for
    // this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlockUserBinding>inflateInternal(inflater, R.layout.activity_block_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree without a parent, so the caller must
    // place it, for example as an activity's content view.
    return ViewDataBinding.<ActivityBlockUserBinding>inflateInternal(inflater, R.layout.activity_block_user, null, false, component);
  }

  @NonNull
  public static ActivityBlockUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind produces for the activity_block_user layout id.
    return (ActivityBlockUserBinding)bind(component, view, R.layout.activity_block_user);
  }
}
