/*
 * Maps activity_like_list into six slots, attaches one click listener per tab on the first binding
 * pass, and routes each click back into _internalCallbackOnClick by source id. The constructor
 * creates the three generated OnClickListener objects with ids 1 to 3, then calls invalidateAll,
 * whose flag 0x2 makes executeBindings install them. setView only swaps mView and sets flag 0x1,
 * which executeBindings ignores. The listeners therefore stay in place, and each click reads mView
 * at that moment.
 */
package com.dalralin.bleled.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralin.bleled.R;

/**
 * The three tabs call onTab(0), onTab(1) and onTab(2) on the activity, keyed by source ids 1 to 3.
 */
public class ActivityLikeListBindingImpl extends ActivityLikeListBinding implements com.dalralin.bleled.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The tabs are not listed here yet take slots 1 to 3 as views with bound expressions. With
        // the root at 0 and these two at 4 and 5, the array needs 6 slots.
        sViewsWithIds.put(R.id.rv_content, 4);
        sViewsWithIds.put(R.id.ll_empty, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    public ActivityLikeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLikeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding markers that mapBindings used to find the tabs.
        this.tab1.setTag(null);
        this.tab2.setTag(null);
        this.tab3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id handed back to _internalCallbackOnClick, so ids 1,
        // 2 and 3 must match the switch cases below.
        mCallback61 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 2);
        mCallback62 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 3);
        // The listeners are created before this call because the pass it schedules installs them.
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
            setView((com.dalralin.bleled.app.mypage.jim.LikeListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.dalralin.bleled.app.mypage.jim.LikeListActivity View) {
        this.mView = View;
        synchronized(this) {
            // Flag 0x1 records the change, but executeBindings acts only on 0x2, so a new activity
            // leaves the listeners untouched.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view property changed.
        notifyPropertyChanged(com.dalralin.bleled.BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setView during the pass adds a flag for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when 0x2 is set, and only invalidateAll sets it, so listeners are set on
            // the first pass and after any later invalidateAll.
            this.tab1.setOnClickListener(mCallback60);
            this.tab2.setOnClickListener(mCallback61);
            this.tab3.setOnClickListener(mCallback62);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 3 map to tabs 1 to 3 and to onTab arguments 0 to 2. Any other id matches
        // no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view
                com.dalralin.bleled.app.mypage.jim.LikeListActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                // The check and the call both use the single local read of mView, so a null
                // activity turns the click into a no-op.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onTab(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view
                com.dalralin.bleled.app.mypage.jim.LikeListActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    // Tab 2, source id 2, passes index 1.
                    view.onTab(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view
                com.dalralin.bleled.app.mypage.jim.LikeListActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    // Tab 3, source id 3, passes index 2.
                    view.onTab(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
