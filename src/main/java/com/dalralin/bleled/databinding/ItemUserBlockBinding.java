/*
 * Declares the typed handle for the item_user_block layout: public btnStop and btnUnstop Button
 * fields, plus the bindable ModelUser item that the concrete class displays. All the static
 * inflate and bind overloads lead to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_user_block, using the default binding component when none is passed. setItem is
 * abstract; the concrete class records dirty state and requests a rebind.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.data.model.ModelUser;

/**
 * Row of a blocked user: profile, name, area and the block / unblock buttons.
 */
public abstract class ItemUserBlockBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStop;

  @NonNull
  public final Button btnUnstop;

  /**
   * Holds the last value passed to setItem, so getItem returns null until an item has been set.
   */
  @Bindable
  protected ModelUser mItem;

  protected ItemUserBlockBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnStop, Button btnUnstop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStop = btnStop;
    this.btnUnstop = btnUnstop;
  }

  public abstract void setItem(@Nullable ModelUser Item);

  @Nullable
  public ModelUser getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUserBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned row is not yet
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserBlockBinding>inflateInternal(inflater, R.layout.item_user_block, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params of the XML root are not resolved against any
    // container.
    return ViewDataBinding.<ItemUserBlockBinding>inflateInternal(inflater, R.layout.item_user_block, null, false, component);
  }

  @NonNull
  public static ItemUserBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an item_user_block layout.
    return (ItemUserBlockBinding)bind(component, view, R.layout.item_user_block);
  }
}
