/*
 * Declares the typed handle for the item_user_chat layout, which exposes no view fields and only
 * the bindable ModelUser item. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.item_user_chat, taking the default binding
 * component when none is passed. setItem is abstract; the concrete class marks dirty state and
 * requests a rebind.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.data.model.ModelUser;

/**
 * Row of a chat partner to review: profile, name and area.
 */
public abstract class ItemUserChatBinding extends ViewDataBinding {
  /**
   * Written only through setItem in the concrete class, so getItem returns null until then.
   */
  @Bindable
  protected ModelUser mItem;

  protected ItemUserChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ModelUser Item);

  @Nullable
  public ModelUser getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUserChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false lets root lend its layout params without the row being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserChatBinding>inflateInternal(inflater, R.layout.item_user_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params of the XML root are not resolved against any
    // container.
    return ViewDataBinding.<ItemUserChatBinding>inflateInternal(inflater, R.layout.item_user_chat, null, false, component);
  }

  @NonNull
  public static ItemUserChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserChatBinding)bind(component, view, R.layout.item_user_chat);
  }
}
