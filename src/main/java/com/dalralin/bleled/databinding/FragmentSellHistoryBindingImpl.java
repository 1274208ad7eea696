/*
 * Locates views for the sell-history screen and nothing more. The constructor maps the tree into a
 * five-slot array, passes slots 1 to 4 to the superclass and keeps slot 0 as the root FrameLayout.
 * There are no expressions or observers, so the dirty-flag cycle is trivial: invalidateAll sets
 * bit 0x2 and executeBindings just clears the flags. The only variable, view, is stored by setView
 * and never read while binding.
 */
package com.dalralin.bleled.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

public class FragmentSellHistoryBindingImpl extends FragmentSellHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are array slots for views that have ids but no expressions; slot 0 is
        // reserved for the root.
        sViewsWithIds.put(R.id.sv_refresh, 1);
        sViewsWithIds.put(R.id.rv_content, 2);
        sViewsWithIds.put(R.id.ll_empty, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSellHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UnsafeOptInUsageError")
    private FragmentSellHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout.
        if (com.dalralin.bleled.BR.view == variableId) {
            setView((com.dalralin.bleled.app.mypage.pdthistory.SellHistoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.dalralin.bleled.app.mypage.pdthistory.SellHistoryFragment View) {
        // Only stores the fragment, with no dirty bit or rebind request after it; executeBindings
        // reads nothing, so nothing needs refreshing.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the entire pass, since there is no expression to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
