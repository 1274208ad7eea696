package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.mypage.faqnotice.NoticeDetailActivity;

/**
 * Views of R.layout.activity_notice_detail: title bar, the notice title and date, and the web view with the content.
 */
public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageButton ibBtn;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final WebView wvWebview;

  /**
   * Handlers and expressions read this field. It is null until setView is called.
   */
  @Bindable
  protected NoticeDetailActivity mView;

  protected ActivityNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2,
      ImageButton ibBtn,
      ImageButton ibEdit,
      RelativeLayout relativeLayout3,
      TextView tvDate,
      TextView tvTitle,
      TextView tvTitle2,
      WebView wvWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.ibBtn = ibBtn;
    this.ibEdit = ibEdit;
    this.relativeLayout3 = relativeLayout3;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.wvWebview = wvWebview;
  }

  /**
   * An implementation stores the value in mView and schedules a rebind where it binds anything.
   */
  public abstract void setView(@Nullable NoticeDetailActivity view);

  @Nullable
  public NoticeDetailActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_notice_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_notice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_notice_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<ActivityNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_notice_detail, null, false, component);
  }

  public static ActivityNoticeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_notice_detail layout, because the result is cast to this type.
    return (ActivityNoticeDetailBinding)bind(component, view, R.layout.activity_notice_detail);
  }
}
