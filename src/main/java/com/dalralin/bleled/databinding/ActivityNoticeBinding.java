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
import com.dalralin.bleled.app.mypage.faqnotice.NoticeActivity;

/**
 * Views of R.layout.activity_notice: the notice list (LinearLayoutManager from the layout) and the empty message.
 */
public abstract class ActivityNoticeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Handlers and expressions read this field. It is null until setView is called.
   */
  @Bindable
  protected NoticeActivity mView;

  protected ActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
  }

  /**
   * An implementation stores the value in mView and schedules a rebind where it binds anything.
   */
  public abstract void setView(@Nullable NoticeActivity view);

  @Nullable
  public NoticeActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_notice, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeBinding>inflateInternal(inflater, R.layout.activity_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_notice, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<ActivityNoticeBinding>inflateInternal(inflater, R.layout.activity_notice, null, false, component);
  }

  public static ActivityNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_notice layout, because the result is cast to this type.
    return (ActivityNoticeBinding)bind(component, view, R.layout.activity_notice);
  }
}
