/*
 * Base binding for the home screen layout. It exposes a pager with its circle indicator, an
 * aspect-ratio image, a refreshable list and an empty-state container as final view fields, and
 * holds a HomeFragment variable. Every inflate and bind factory resolves to fragment_home, and
 * those without a component argument delegate using DataBindingUtil.getDefaultComponent(). Callers
 * inflate or bind through these factories, then assign the fragment with setView, which the
 * concrete subclass implements.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.main.HomeFragment;
import com.dalralin.bleled.util.view.imageview.AspectRatioImageView;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Null until setView is called; getView returns this fragment reference rather than a view.
     */
    @Nullable
    @Bindable
    protected HomeFragment mView;

    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final AspectRatioImageView ivBase;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SwipeRefreshLayout svRefresh;
    @NonNull
    public final ViewPager vpPager;

    /**
     * Receives the child views the subclass has already looked up; the fields cannot change
     * afterwards.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleIndicator indicator
        , AspectRatioImageView ivBase
        , LinearLayout llEmpty
        , RelativeLayout relativeLayout2
        , RecyclerView rvContent
        , SwipeRefreshLayout svRefresh
        , ViewPager vpPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.ivBase = ivBase;
        this.llEmpty = llEmpty;
        this.relativeLayout2 = relativeLayout2;
        this.rvContent = rvContent;
        this.svRefresh = svRefresh;
        this.vpPager = vpPager;
    }

    /**
     * Assigns the fragment that serves as the layout's view variable.
     */
    public abstract void setView(@Nullable HomeFragment View);

    @Nullable
    public HomeFragment getView() {
        return mView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
    }
}
