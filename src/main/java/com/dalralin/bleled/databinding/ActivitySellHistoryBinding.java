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
import androidx.viewpager2.widget.ViewPager2;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.mypage.pdthistory.SellHistoryActivity;

/**
 * Views of R.layout.activity_sell_history: three tabs (selected = current page) and the pager of SellHistoryFragments.
 */
public abstract class ActivitySellHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final ViewPager2 vpPager;

  /**
   * Handlers and expressions read this field. It is null until setView is called.
   */
  @Bindable
  protected SellHistoryActivity mView;

  protected ActivitySellHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tab1,
      TextView tab2,
      TextView tab3,
      ViewPager2 vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.vpPager = vpPager;
  }

  /**
   * An implementation stores the value in mView and schedules a rebind where it binds anything.
   */
  public abstract void setView(@Nullable SellHistoryActivity view);

  @Nullable
  public SellHistoryActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivitySellHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sell_history, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySellHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellHistoryBinding>inflateInternal(inflater, R.layout.activity_sell_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sell_history, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySellHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<ActivitySellHistoryBinding>inflateInternal(inflater, R.layout.activity_sell_history, null, false, component);
  }

  public static ActivitySellHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySellHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_sell_history layout, because the result is cast to this type.
    return (ActivitySellHistoryBinding)bind(component, view, R.layout.activity_sell_history);
  }
}
