/*
 * Gives typed access to the keyword-registration layout's views, including a TagContainerLayout,
 * plus a bindable RegKeywordActivity. getView reads that activity, and subclasses store it through
 * the abstract setView. Overloads of inflate and bind without a component forward to their twins
 * with DataBindingUtil's default component, and every path resolves to
 * R.layout.activity_reg_keyword. The constructor stores each given view in a public final field
 * without any checks.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegKeywordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnReg;
    @NonNull
    public final android.widget.EditText etKeyword;
    @NonNull
    public final android.widget.ImageButton ibBtn;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout3;
    @NonNull
    public final co.lujun.androidtagview.TagContainerLayout tagView;
    @NonNull
    public final android.widget.TextView tvCnt;
  // variables
    @Bindable
    protected com.dalralin.bleled.app.main.alarm.RegKeywordActivity mView;

  // methods
  public abstract void setView(@Nullable com.dalralin.bleled.app.main.alarm.RegKeywordActivity View);

    /**
     * The views must be passed in this parameter order, because each one is stored by position.
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityRegKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnReg
        , android.widget.EditText etKeyword
        , android.widget.ImageButton ibBtn
        , android.widget.RelativeLayout relativeLayout3
        , co.lujun.androidtagview.TagContainerLayout tagView
        , android.widget.TextView tvCnt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReg = btnReg;
        this.etKeyword = etKeyword;
        this.ibBtn = ibBtn;
        this.relativeLayout3 = relativeLayout3;
        this.tagView = tagView;
        this.tvCnt = tvCnt;
    }
  //getters
    @Nullable
    public com.dalralin.bleled.app.main.alarm.RegKeywordActivity getView() {
        // Returns whatever setView last stored, which is null before any call.
        return mView;
    }

@NonNull
    public static ActivityRegKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, or none at all when it is
        // null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ActivityRegKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Deprecated because the caller supplies the binding component. The layout id is fixed to
        // activity_reg_keyword.
        return androidx.databinding.ViewDataBinding.<ActivityRegKeywordBinding>inflateInternal(inflater, com.dalralin.bleled.R.layout.activity_reg_keyword, root, attachToRoot, bindingComponent);
    }
@NonNull
    public static ActivityRegKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ActivityRegKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is not attached to any view group.
        return androidx.databinding.ViewDataBinding.<ActivityRegKeywordBinding>inflateInternal(inflater, com.dalralin.bleled.R.layout.activity_reg_keyword, null, false, bindingComponent);
    }
@NonNull
    public static ActivityRegKeywordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ActivityRegKeywordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding found for view against activity_reg_keyword, so view must come from
        // that layout.
        return (ActivityRegKeywordBinding)bind(bindingComponent, view, com.dalralin.bleled.R.layout.activity_reg_keyword);
    }
}
