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
import com.dalralin.bleled.app.mypage.faqnotice.FaqActivity;

/**
 * Views of R.layout.activity_faq: the question list (LinearLayoutManager from the layout) and the empty message.
 */
public abstract class ActivityFaqBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Handlers and expressions read this field. It is null until setView is called.
   */
  @Bindable
  protected FaqActivity mView;

  protected ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
  }

  /**
   * An implementation stores the value in mView and schedules a rebind where it binds anything.
   */
  public abstract void setView(@Nullable FaqActivity view);

  @Nullable
  public FaqActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_faq, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_faq, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, null, false, component);
  }

  public static ActivityFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_faq layout, because the result is cast to this type.
    return (ActivityFaqBinding)bind(component, view, R.layout.activity_faq);
  }
}
