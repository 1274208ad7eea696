/*
 * Describes the category screen's layout: seven views located when the tree is mapped, namely
 * three RecyclerViews, two dividers and two linear containers, plus the CategoryFragment. Static
 * factories inflate R.layout.fragment_category or bind an existing root. They pass a binding
 * component that defaults to DataBindingUtil.getDefaultComponent(). A concrete subclass fills the
 * fields and implements setView.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.category.CategoryFragment;

/**
 * Views of fragment_category that have ids (the three category lists and their sections), plus the
 * CategoryFragment variable.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView rvAds;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvService;

  /**
   * Declared as plain View, so callers get no widget-specific methods from either divider.
   */
  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  /**
   * Written through the subclass's setView; getView returns it and is null until then.
   */
  @Bindable
  protected CategoryFragment mView;

  /**
   * Arguments are assigned in order to the final fields, so a subclass must pass the views in
   * exactly this sequence; _localFieldCount is the number of observed slots it tracks.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView rvAds,
      RecyclerView rvCategory, RecyclerView rvService, View vDivider1, View vDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.rvAds = rvAds;
    this.rvCategory = rvCategory;
    this.rvService = rvService;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  /**
   * Abstract: whether storing the fragment also schedules a rebind depends on the subclass.
   */
  public abstract void setView(@Nullable CategoryFragment view);

  @Nullable
  public CategoryFragment getView() {
    return mView;
  }

  /**
   * With attachToRoot true the new tree joins root; with false, root only lends layout parameters.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply their own binding component; the null root and false attach mean
   * the caller adds the view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of a fragment_category tree; the cast assumes the returned binding
   * matches.
   */
  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
