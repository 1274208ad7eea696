/*
 * Maps activity_filter into two slots, the root LinearLayout at 0 and the RecyclerView at 1, and
 * keeps a pending-binding state that executeBindings only clears. The constructor maps the views,
 * tags the root and calls invalidateAll, so one empty binding pass is scheduled.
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
 * Binding for activity_filter. No expression reads the view variable; the back button reaches
 * FilterActivity.onBack through android:onClick, and the rows bind themselves (item_filter).
 */
public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, with slot 0 taken by the root, which is why mapBindings below is given 2 slots.
        sViewsWithIds.put(R.id.rv_filter, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 1 and requests the first pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false and leaves mView unchanged. A value that is not a
        // FilterActivity throws ClassCastException.
        if (com.dalralin.bleled.BR.view == variableId) {
            setView((com.dalralin.bleled.app.main.FilterActivity) variable);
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
    public void setView(@Nullable com.dalralin.bleled.app.main.FilterActivity View) {
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so no observable is registered and there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; it ends the pending state started by
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all ones, but the constructor's invalidateAll overwrites it with 0x2 before any
     * read.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
