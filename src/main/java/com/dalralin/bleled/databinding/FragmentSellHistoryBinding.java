/*
 * Declares the sell-history screen binding: handles to the refresh container, the list, the
 * empty-state block and its label, plus the bindable SellHistoryFragment. The constructor only
 * stores the four views passed in by the subclass. Every inflate and bind overload routes to the
 * superclass with R.layout.fragment_sell_history. The overloads without a component supply
 * DataBindingUtil's default component.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.mypage.pdthistory.SellHistoryFragment;

public abstract class FragmentSellHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout svRefresh;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Holds whatever the subclass's setView last stored; it is null until then, and getView returns
   * it unchanged.
   */
  @Bindable
  protected SellHistoryFragment mView;

  protected FragmentSellHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEmpty, RecyclerView rvContent,
      SwipeRefreshLayout svRefresh, TextView tvEmpty) {
    // The local field count tells the superclass how many observable objects this binding may
    // register; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
    this.svRefresh = svRefresh;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setView(@Nullable SellHistoryFragment view);

  @Nullable
  public SellHistoryFragment getView() {
    return mView;
  }

  @NonNull
  public static FragmentSellHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which tree is inflated; attachToRoot decides whether root receives it or
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentSellHistoryBinding>inflateInternal(inflater, R.layout.fragment_sell_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, which leaves attaching the returned root to the
    // caller.
    return ViewDataBinding.<FragmentSellHistoryBinding>inflateInternal(inflater, R.layout.fragment_sell_history, null, false, component);
  }

  /**
   * Wraps an existing view tree rather than inflating one; the layout id passed on tells the
   * superclass which binding to create.
   */
  public static FragmentSellHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSellHistoryBinding)bind(component, view, R.layout.fragment_sell_history);
  }
}
