/*
 * Binds the category fragment's layout. The constructor finds the root ConstraintLayout and seven
 * views that have ids, then passes the seven child views to the superclass constructor. It also
 * holds a CategoryFragment variable. A dirty-flag word, guarded by this object's lock, tracks
 * pending work: invalidateAll sets it, hasPendingBindings reads it, and executeBindings only
 * clears it, because there are no view updates to apply.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.category.CategoryFragment;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 7 and mapBindings needs an array of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 1);
        sViewsWithIds.put(R.id.rv_service, 2);
        sViewsWithIds.put(R.id.v_divider1, 3);
        sViewsWithIds.put(R.id.linearLayout3, 4);
        sViewsWithIds.put(R.id.rv_category, 5);
        sViewsWithIds.put(R.id.v_divider2, 6);
        sViewsWithIds.put(R.id.rv_ads, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the types and in the order the superclass constructor takes them, not
        // in slot order: slot 4, a LinearLayout, is the second view argument. The zero means no
        // observable local fields are tracked.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used on the root, before setRootTag links the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Gives the binding a pending state from the start.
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
        if (com.dalralin.bleled.BR.view == variableId) {
            setView((CategoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable CategoryFragment View) {
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, but this initializer runs only after the superclass constructor returns,
     * and invalidateAll at the end of the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
