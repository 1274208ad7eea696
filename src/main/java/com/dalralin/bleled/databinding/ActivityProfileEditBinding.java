/*
 * Holds typed references to the views of the profile-edit layout and offers static ways to inflate
 * that layout or bind to an existing view of it. Each overload without a component forwards to its
 * twin with DataBindingUtil's default component. Those twins call ViewDataBinding with
 * R.layout.activity_profile_edit, so every path resolves to that one layout. The class declares no
 * bindable variable or setter, and the constructor only copies the views it receives into public
 * final fields.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so callers get instances from inflate or bind, never by calling the constructor
 * directly.
 */
public abstract class ActivityProfileEditBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final android.widget.ImageButton back;
    @NonNull
    public final android.widget.EditText etNickname;
    @NonNull
    public final com.dalralin.bleled.util.view.imageview.CircleImageView ivProfile;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views are stored exactly as given,
     * with no null or type checks, so the caller must pass them in this parameter order.
     */
    protected ActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.ImageButton back
        , android.widget.EditText etNickname
        , com.dalralin.bleled.util.view.imageview.CircleImageView ivProfile
        , android.widget.LinearLayout llContent
        , android.widget.RelativeLayout relativeLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.back = back;
        this.etNickname = etNickname;
        this.ivProfile = ivProfile;
        this.llContent = llContent;
        this.relativeLayout = relativeLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

@NonNull
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Deprecated because the caller supplies the binding component. The layout id is fixed
        // here, so the result is always cast as this binding type.
        return androidx.databinding.ViewDataBinding.<ActivityProfileEditBinding>inflateInternal(inflater, com.dalralin.bleled.R.layout.activity_profile_edit, root, attachToRoot, bindingComponent);
    }
@NonNull
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned binding's root is not attached to any
        // view group.
        return androidx.databinding.ViewDataBinding.<ActivityProfileEditBinding>inflateInternal(inflater, com.dalralin.bleled.R.layout.activity_profile_edit, null, false, bindingComponent);
    }
@NonNull
    public static ActivityProfileEditBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ActivityProfileEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Asks ViewDataBinding for a binding of view against activity_profile_edit and casts the
        // result. The view must come from that layout for the cast to hold.
        return (ActivityProfileEditBinding)bind(bindingComponent, view, com.dalralin.bleled.R.layout.activity_profile_edit);
    }
}
