/*
 * Declares the typed view handle for activity_main. Subclasses receive the located views through
 * the constructor and keep the MainActivity in mView. The static inflate and bind methods pass
 * every call to ViewDataBinding, using the default component unless one is given. The deprecated
 * overloads take the component as Object, and the non-deprecated ones call them.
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
import androidx.fragment.app.FragmentContainerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.main.MainActivity;

/**
 * Views of activity_main that have ids, plus the MainActivity whose curFragmentType selects a tab and
 * whose viewModel supplies the unread alarm count shown in tvCnt.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView tabCategory;

  @NonNull
  public final TextView tabChat;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabMypage;

  @NonNull
  public final TextView tabWrite;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCnt;

  /**
   * Null until setView runs; ActivityMainBindingImpl reads curFragmentType and viewModel from it
   * during executeBindings.
   */
  @Bindable
  protected MainActivity mView;

  /**
   * A subclass must pass the views in this order; swapping two TextViews would still compile but
   * would silently bind the wrong tab.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment, TextView tabCategory, TextView tabChat,
      TextView tabHome, TextView tabMypage, TextView tabWrite, TextView tvArea, TextView tvCnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
    this.tabCategory = tabCategory;
    this.tabChat = tabChat;
    this.tabHome = tabHome;
    this.tabMypage = tabMypage;
    this.tabWrite = tabWrite;
    this.tvArea = tvArea;
    this.tvCnt = tvCnt;
  }

  /**
   * In ActivityMainBindingImpl this also marks the view flag dirty and requests a rebind, so the
   * tabs and the badge refresh.
   */
  public abstract void setView(@Nullable MainActivity view);

  @Nullable
  public MainActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this factory only ever produces an activity_main binding.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared lookup result, so the view must be the root of an inflated activity_main
    // layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
