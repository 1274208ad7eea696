/*
 * Base binding for the keyword alarm screen. It keeps references to the refresh container, the
 * list and the empty-state layout, and holds a KeywordAlarmFragment variable. Static factories
 * inflate fragment_keyword_alarm or bind a view that already exists; the short forms pass
 * DataBindingUtil's default component to the deprecated long forms. The subclass implements
 * setView, and its click handling reads the mView stored here.
 */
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.main.alarm.KeywordAlarmFragment;

public abstract class FragmentKeywordAlarmBinding extends ViewDataBinding {

    /**
     * Read by getView and by the subclass's click callback; it stays null until setView assigns
     * it.
     */
    @Nullable
    @Bindable
    protected KeywordAlarmFragment mView;

    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SwipeRefreshLayout svRefresh;

    /**
     * The three views come from the subclass's lookup. The button that the subclass binds is not
     * exposed here.
     */
    protected FragmentKeywordAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llEmpty
        , RecyclerView rvContent
        , SwipeRefreshLayout svRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEmpty = llEmpty;
        this.rvContent = rvContent;
        this.svRefresh = svRefresh;
    }

    /**
     * Each implementation decides whether assigning the fragment triggers a rebind.
     */
    public abstract void setView(@Nullable KeywordAlarmFragment View);

    @Nullable
    public KeywordAlarmFragment getView() {
        return mView;
    }

    @NonNull
    public static FragmentKeywordAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentKeywordAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentKeywordAlarmBinding>inflateInternal(inflater, R.layout.fragment_keyword_alarm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentKeywordAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentKeywordAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentKeywordAlarmBinding>inflateInternal(inflater, R.layout.fragment_keyword_alarm, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentKeywordAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentKeywordAlarmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentKeywordAlarmBinding)bind(bindingComponent, view, R.layout.fragment_keyword_alarm);
    }
}
