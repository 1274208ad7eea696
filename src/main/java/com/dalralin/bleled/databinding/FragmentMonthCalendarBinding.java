/*
 * Base binding for the month calendar layout. It exposes a swipe layout, a calendar view and a day
 * schedule view as final fields. It declares no data variable, so callers only inflate or bind it
 * and then work with the views directly. Every factory targets fragment_month_calendar, and the
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.dalralin.bleled.R;
import com.dalralin.bleled.app.test.calendar.BaseCalendarView;
import com.dalralin.bleled.app.test.view.DayScheduleView;

public abstract class FragmentMonthCalendarBinding extends ViewDataBinding {

    @NonNull
    public final SwipeLayout godfather;
    @NonNull
    public final BaseCalendarView rvCalendar;
    @NonNull
    public final DayScheduleView vSchedule;

    /**
     * Stores the views the subclass found; they cannot be replaced later.
     */
    protected FragmentMonthCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeLayout godfather
        , BaseCalendarView rvCalendar
        , DayScheduleView vSchedule
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.godfather = godfather;
        this.rvCalendar = rvCalendar;
        this.vSchedule = vSchedule;
    }

    @NonNull
    public static FragmentMonthCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMonthCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMonthCalendarBinding>inflateInternal(inflater, R.layout.fragment_month_calendar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMonthCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMonthCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMonthCalendarBinding>inflateInternal(inflater, R.layout.fragment_month_calendar, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMonthCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMonthCalendarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMonthCalendarBinding)bind(bindingComponent, view, R.layout.fragment_month_calendar);
    }
}
