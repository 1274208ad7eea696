/*
 * Wires the alarm layout's root and six id'd views into ActivityAlarmBinding. mapBindings fills a
 * 7-slot array, and the private constructor casts the slots into the superclass fields, tags the
 * root and calls invalidateAll for the first pass. mDirtyFlags, guarded by the instance lock, is
 * the only state: invalidateAll sets it, hasPendingBindings tests it and executeBindings zeroes
 * it.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

/**
 * Binding for activity_alarm. No expression reads the view variable; AlarmActivity's handlers
 * (onBack, onEdit, onDel, onConfirm, onTabAct, onTabKeyword) are wired through android:onClick.
 */
public class ActivityAlarmBindingImpl extends ActivityAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are indexes into the bindings array. Slot 0 is the root, so six ids plus the
        // root give the size 7 passed to mapBindings.
        sViewsWithIds.put(R.id.ib_edit, 1);
        sViewsWithIds.put(R.id.ib_del, 2);
        sViewsWithIds.put(R.id.ib_confirm, 3);
        sViewsWithIds.put(R.id.tab1, 4);
        sViewsWithIds.put(R.id.tab2, 5);
        sViewsWithIds.put(R.id.vp_pager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Matched by position to ibConfirm, ibDel, ibEdit, tab1, tab2 and vpPager. For example,
        // R.id.ib_confirm is slot 3, so bindings[3] becomes ibConfirm.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // The root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2L) alone keeps hasPendingBindings true until the scheduled
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id; a value that is not an AlarmActivity throws at
        // the cast.
        if (com.dalralin.bleled.BR.view == variableId) {
            setView((com.dalralin.bleled.app.main.alarm.AlarmActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no expression in the layout reads it, so no rebind follows.
     */
    @Override
    public void setView(@Nullable com.dalralin.bleled.app.main.alarm.AlarmActivity View) {
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (0 was passed as the count), so no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
