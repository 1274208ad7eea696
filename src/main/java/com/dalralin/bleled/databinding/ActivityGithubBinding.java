/*
 * Declares the binding type for activity_github, which has no named views and no variables. The
 * class therefore holds only its constructor and the inflate and bind factories. Overloads without
 * a component forward DataBindingUtil.getDefaultComponent(), and the rest call inflateInternal or
 * bind with R.layout.activity_github.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

/**
 * Binding for activity_github. It exposes only the root and declares no variables.
 */
public abstract class ActivityGithubBinding extends ViewDataBinding {
  protected ActivityGithubBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGithubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGithubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityGithubBinding>inflateInternal(inflater, R.layout.activity_github, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGithubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGithubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element is inflated without parent layout params.
    return ViewDataBinding.<ActivityGithubBinding>inflateInternal(inflater, R.layout.activity_github, null, false, component);
  }

  public static ActivityGithubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGithubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_github layout.
    return (ActivityGithubBinding)bind(component, view, R.layout.activity_github);
  }
}
