/*
 * Declares the views with ids in activity_search and the SearchActivity variable, plus static
 * factories that inflate or bind that layout. The implementation supplies the views through the
 * constructor in the order its parameters list them; the factories all resolve through
 * ViewDataBinding with this layout id and either a given or the default component.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.main.search.SearchActivity;

/**
 * Views of activity_search that have ids, plus the SearchActivity variable. Its handlers are wired
 * through android:onClick.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * The view fields are final and filled once from the bindings array, so they keep the same view
   * for the life of the binding.
   */
  @NonNull
  public final EditText etPrice1;

  @NonNull
  public final EditText etPrice2;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Spinner spArea;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final TextView tvPriceSelect;

  /**
   * Holds whatever setView stored; it is null until then, and getView returns it unchecked.
   */
  @Bindable
  protected SearchActivity mView;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice1, EditText etPrice2, EditText etSearch, LinearLayout llEmpty,
      RecyclerView rvContent, Spinner spArea, Spinner spCategory, TextView tvPriceSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice1 = etPrice1;
    this.etPrice2 = etPrice2;
    this.etSearch = etSearch;
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
    this.spArea = spArea;
    this.spCategory = spCategory;
    this.tvPriceSelect = tvPriceSelect;
  }

  public abstract void setView(@Nullable SearchActivity view);

  @Nullable
  public SearchActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root comes back detached and its layout_*
    // attributes are dropped.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an inflated activity_search layout, since the result is cast to
    // ActivitySearchBinding.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
