/*
 * Typed handle on the dialog_badge layout: seven widget references and one bindable variable of
 * type BadgeDialog, exposed through getView and set through an abstract setView. Static inflate
 * overloads create the tree from dialog_badge, and bind wraps an existing tree; overloads without
 * a component use DataBindingUtil's default. A subclass fills the widget fields once through the
 * constructor and defines what setView does with the variable.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.detail.BadgeDialog;

public abstract class DialogBadgeBinding extends ViewDataBinding {

    public final ImageView ivPhoto;

    public final LinearLayout llContent;

    public final RelativeLayout rlBg;

    public final RelativeLayout rlRoot;

    public final TextView tvContent1;

    public final TextView tvContent2;

    public final TextView tvTitle;

    /**
     * Read by getView; null until setView stores a dialog.
     */
    @Bindable
    protected BadgeDialog mView;

    /**
     * rlBg and rlRoot share the type RelativeLayout, as do tvContent1, tvContent2 and tvTitle with
     * TextView, so swapping same-typed arguments compiles but binds the wrong views.
     */
    protected DialogBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPhoto, LinearLayout llContent, RelativeLayout rlBg, RelativeLayout rlRoot, TextView tvContent1, TextView tvContent2, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.llContent = llContent;
        this.rlBg = rlBg;
        this.rlRoot = rlRoot;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvTitle = tvTitle;
    }

    /**
     * Subclasses implement this to store the value and decide whether it triggers a rebind.
     */
    public abstract void setView(@Nullable BadgeDialog view);

    @Nullable
    public BadgeDialog getView() {
        return mView;
    }

    @NonNull
    public static DialogBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The new tree is attached to root only when attachToRoot is true.
        return ViewDataBinding.<DialogBadgeBinding>inflateInternal(inflater, R.layout.dialog_badge, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Root is null and attachToRoot false, so the tree comes back unattached.
        return ViewDataBinding.<DialogBadgeBinding>inflateInternal(inflater, R.layout.dialog_badge, null, false, component);
    }

    public static DialogBadgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBadgeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's tree came from dialog_badge.
        return (DialogBadgeBinding)bind(component, view, R.layout.dialog_badge);
    }
}
