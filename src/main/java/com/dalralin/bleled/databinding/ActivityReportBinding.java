/*
 * Gives typed access to the report layout's views, namely a content EditText, several TextViews,
 * two ImageButtons and a RelativeLayout, plus a bindable ReportActivity. getView reads that
 * activity, and subclasses store it through the abstract setView. Overloads of inflate and bind
 * without a component forward to their twins with DataBindingUtil's default component, and every
 * path resolves to R.layout.activity_report. The constructor copies the given views into public
 * final fields without checks.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReportBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.ImageButton ibBtn;
    @NonNull
    public final android.widget.ImageButton ibEdit;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout3;
    @NonNull
    public final android.widget.TextView tvCnt;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUserStop;
  // variables
    @Bindable
    protected com.dalralin.bleled.app.common.ReportActivity mView;

  // methods
  public abstract void setView(@Nullable com.dalralin.bleled.app.common.ReportActivity View);

    /**
     * Views are stored strictly by position, so the caller must match this parameter order.
     * _localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etContent
        , android.widget.ImageButton ibBtn
        , android.widget.ImageButton ibEdit
        , android.widget.RelativeLayout relativeLayout3
        , android.widget.TextView tvCnt
        , android.widget.TextView tvContent
        , android.widget.TextView tvTitle
        , android.widget.TextView tvUserStop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.ibBtn = ibBtn;
        this.ibEdit = ibEdit;
        this.relativeLayout3 = relativeLayout3;
        this.tvCnt = tvCnt;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvUserStop = tvUserStop;
    }
  //getters
    @Nullable
    public com.dalralin.bleled.app.common.ReportActivity getView() {
        // Returns the activity last stored through setView, which is null before any call.
        return mView;
    }

@NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Deprecated because the caller supplies the binding component. The layout id is fixed to
        // activity_report.
        return androidx.databinding.ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, com.dalralin.bleled.R.layout.activity_report, root, attachToRoot, bindingComponent);
    }
@NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root stays detached from any view group.
        return androidx.databinding.ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, com.dalralin.bleled.R.layout.activity_report, null, false, bindingComponent);
    }
@NonNull
    public static ActivityReportBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ActivityReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding found for view against activity_report, so view must come from that
        // layout.
        return (ActivityReportBinding)bind(bindingComponent, view, com.dalralin.bleled.R.layout.activity_report);
    }
}
