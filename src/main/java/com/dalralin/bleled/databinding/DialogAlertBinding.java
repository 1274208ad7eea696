/*
 * Typed handle on the dialog_alert layout: eight widget references (two LinearLayouts, a
 * RelativeLayout, four TextViews and a plain View) and no bindable variable, so it carries view
 * references only. Instances come from the static inflate overloads, which build a tree from
 * dialog_alert, or from bind, which wraps a view tree that already exists. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

public abstract class DialogAlertBinding extends ViewDataBinding {

    public final LinearLayout llContent;

    public final LinearLayout llyBtns;

    public final RelativeLayout rlBg;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvContent;

    public final TextView tvTitle;

    public final View vDivider;

    /**
     * Each field is final and set only here, so a null argument stays null for the life of the
     * binding.
     */
    protected DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent, LinearLayout llyBtns, RelativeLayout rlBg, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.llyBtns = llyBtns;
        this.rlBg = rlBg;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root or only takes its layout
        // params from it.
        return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates a detached tree; the caller must add getRoot() to a window or parent itself.
        return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, null, false, component);
    }

    public static DialogAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAlertBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when the view's tree came from dialog_alert.
        return (DialogAlertBinding)bind(component, view, R.layout.dialog_alert);
    }
}
