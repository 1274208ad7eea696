/*
 * Base binding for the chat screen. It exposes the swipe-to-refresh container, the list and the
 * empty-state views as final fields, and holds a ChatFragment variable. Static factories either
 * inflate fragment_chat or bind to a view that already exists. Each overload without a component
 * argument forwards to its counterpart with DataBindingUtil's default component, and
 * FragmentChatBindingImpl supplies setView and the binding logic.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.chat.ChatFragment;

public abstract class FragmentChatBinding extends ViewDataBinding {

    /**
     * Set only through setView and returned by getView; it stays null until a fragment is
     * assigned.
     */
    @Nullable
    @Bindable
    protected ChatFragment mView;

    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SwipeRefreshLayout svRefresh;
    @NonNull
    public final TextView tvEmpty;

    /**
     * The subclass looks these views up and passes them here in parameter order; the references
     * are fixed for the life of the binding.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEmpty
        , LinearLayout llEmpty
        , RecyclerView rvContent
        , SwipeRefreshLayout svRefresh
        , TextView tvEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmpty = ivEmpty;
        this.llEmpty = llEmpty;
        this.rvContent = rvContent;
        this.svRefresh = svRefresh;
        this.tvEmpty = tvEmpty;
    }

    /**
     * Assigns the fragment this layout uses as its view variable.
     */
    public abstract void setView(@Nullable ChatFragment View);

    @Nullable
    public ChatFragment getView() {
        return mView;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentChatBinding)bind(bindingComponent, view, R.layout.fragment_chat);
    }
}
