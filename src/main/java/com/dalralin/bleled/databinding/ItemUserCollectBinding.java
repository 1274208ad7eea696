/*
 * Declares the typed handle for the item_user_collect layout: public btnCollect, btnCollecting and
 * ivProfile fields, plus the bindable ModelUser item. Its inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.item_user_collect, using the default
 * binding component when none is given. setItem is abstract; the concrete class marks dirty state
 * and requests a rebind. Because ivProfile is public, outside code can reach the image view
 * directly, unlike the text views, which stay private in the concrete class.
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
import com.dalralin.bleled.util.view.imageview.CircleImageView;

/**
 * Row of a collected (followed) user: profile, name, area and the collect toggle buttons.
 */
public abstract class ItemUserCollectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCollect;

  @NonNull
  public final Button btnCollecting;

  @NonNull
  public final CircleImageView ivProfile;

  /**
   * Only setItem in the concrete class writes this field, so getItem returns null before that.
   */
  @Bindable
  protected ModelUser mItem;

  protected ItemUserCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCollect, Button btnCollecting, CircleImageView ivProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollect = btnCollect;
    this.btnCollecting = btnCollecting;
    this.ivProfile = ivProfile;
  }

  public abstract void setItem(@Nullable ModelUser Item);

  @Nullable
  public ModelUser getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUserCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only lends its layout params; with attachToRoot false the row is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserCollectBinding>inflateInternal(inflater, R.layout.item_user_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params of the XML root are not resolved against any
    // container.
    return ViewDataBinding.<ItemUserCollectBinding>inflateInternal(inflater, R.layout.item_user_collect, null, false, component);
  }

  @NonNull
  public static ItemUserCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserCollectBinding)bind(component, view, R.layout.item_user_collect);
  }
}
