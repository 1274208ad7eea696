/*
 * Typed handle on the dialog_event layout: seven widget references, including two Buttons, an
 * AspectRatioImageView and a ScrollView, plus one bindable variable of type EventDialog. The
 * static inflate overloads build the tree from dialog_event, and bind wraps an existing one;
 * overloads without a component pass DataBindingUtil's default. The widget fields are set once by
 * the constructor, and the variable changes only through setView, which a subclass implements.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.main.EventDialog;
import com.dalralin.bleled.util.view.imageview.AspectRatioImageView;

public abstract class DialogEventBinding extends ViewDataBinding {

    public final Button btnConfirm;

    public final Button btnToday;

    public final AspectRatioImageView ivPhoto;

    public final LinearLayout llContent;

    public final RelativeLayout rlBg;

    public final RelativeLayout rlRoot;

    public final ScrollView svContent;

    /**
     * Returned by getView; null until setView stores a dialog.
     */
    @Bindable
    protected EventDialog mView;

    /**
     * Arguments are stored in parameter order without checks; btnConfirm and btnToday, and rlBg
     * and rlRoot, share types, so swapping them compiles but points the fields at the wrong views.
     */
    protected DialogEventBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, Button btnToday, AspectRatioImageView ivPhoto, LinearLayout llContent, RelativeLayout rlBg, RelativeLayout rlRoot, ScrollView svContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnToday = btnToday;
        this.ivPhoto = ivPhoto;
        this.llContent = llContent;
        this.rlBg = rlBg;
        this.rlRoot = rlRoot;
        this.svContent = svContent;
    }

    /**
     * A subclass decides whether storing the dialog also requests a rebind.
     */
    public abstract void setView(@Nullable EventDialog view);

    @Nullable
    public EventDialog getView() {
        return mView;
    }

    @NonNull
    public static DialogEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree joins root or only takes its layout
        // params.
        return ViewDataBinding.<DialogEventBinding>inflateInternal(inflater, R.layout.dialog_event, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the tree detached until the caller adds it.
        return ViewDataBinding.<DialogEventBinding>inflateInternal(inflater, R.layout.dialog_event, null, false, component);
    }

    public static DialogEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's tree was inflated from dialog_event.
        return (DialogEventBinding)bind(component, view, R.layout.dialog_event);
    }
}
