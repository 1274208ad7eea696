/*
 * Connects the item_select_check layout to a binding that declares no variables and observes
 * nothing. The constructor finds ivCheck and tvTitle by id and the root layout by index, then
 * requests one bind. setVariable and onFieldChange refuse every input, and executeBindings only
 * resets the dirty flags. As a result, hasPendingBindings is true only until that bind runs, or
 * after a later invalidateAll.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

/**
 * Binds item_select_check. SelectCheckAdapter writes the views itself, so executeBindings only clears the flags.
 */
public class ItemSelectCheckBindingImpl extends ItemSelectCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two ids to slots 1 and 2, which the constructor casts to ivCheck and tvTitle;
        // slot 0 holds the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_check, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSelectCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSelectCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since there is no observed variable.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves 0x2 pending, so hasPendingBindings reports true until executeBindings clears it.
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
        // This layout declares no variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change notice ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so clearing the flags just ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
