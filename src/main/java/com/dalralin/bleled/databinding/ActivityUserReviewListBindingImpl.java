/*
 * Completes the user review list binding by wiring the three tabs to the activity. The constructor
 * takes the views from the array mapBindings fills: root at slot 0, tabs at 1 to 3, the rest at
 * the slots in sViewsWithIds. It then creates three click callbacks with source ids 1 to 3 and
 * calls invalidateAll. The next bindings pass sees the 0x2 flag and attaches those callbacks to
 * the tabs. A click reaches _internalCallbackOnClick, which reads mView at that moment and calls
 * onTab with the tab's index, so changing the activity later needs no re-attachment.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.detail.review.UserReviewListActivity;
import com.dalralin.bleled.generated.callback.OnClickListener;

public class ActivityUserReviewListBindingImpl extends ActivityUserReviewListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are not listed here; they hold tab1, tab2 and tab3, which the constructor
        // takes from those slots and whose tags it clears.
        sViewsWithIds.put(R.id.relativeLayout3, 4);
        sViewsWithIds.put(R.id.ib_btn, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.ib_edit, 7);
        sViewsWithIds.put(R.id.ll_tab, 8);
        sViewsWithIds.put(R.id.ll_cnt, 9);
        sViewsWithIds.put(R.id.tv_review_cnt, 10);
        sViewsWithIds.put(R.id.rv_content, 11);
        sViewsWithIds.put(R.id.ll_empty, 12);
        sViewsWithIds.put(R.id.iv_empty, 13);
        sViewsWithIds.put(R.id.tv_empty, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback44;

    public ActivityUserReviewListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, three tabs and the eleven views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUserReviewListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[7]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[11]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tab tags now that the views have been mapped.
        this.tab1.setTag(null);
        this.tab2.setTag(null);
        this.tab3.setTag(null);
        setRootTag(root);
        // The second argument is the source id _internalCallbackOnClick switches on: 1 for tab1, 2
        // for tab2, 3 for tab3.
        mCallback45 = new OnClickListener(this, 2);
        mCallback46 = new OnClickListener(this, 3);
        mCallback44 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending flags with 0x2, the flag executeBindings checks before
                // attaching click listeners.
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
            setView((UserReviewListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable UserReviewListActivity view) {
        this.mView = view;
        synchronized(this) {
            // Flag 0x1 marks the view variable as changed; executeBindings does not test it, so
            // this alone re-attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the view property that it changed, before the rebind is requested.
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
            // Takes and clears the flags under the lock, so a flag set after this point survives
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserReviewListActivity view = mView;

        // True after invalidateAll, including the call in the constructor, so the listeners are
        // set on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tab1.setOnClickListener(mCallback44);
            this.tab2.setOnClickListener(mCallback45);
            this.tab3.setOnClickListener(mCallback46);
        }
    }

    // Each tab forwards its index to the activity
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids are one more than the tab index: id 1 calls onTab(0), id 2 onTab(1), id 3
        // onTab(2).
        switch(sourceId) {
            case 2: {
                boolean viewJavaLangObjectNull = false;
                UserReviewListActivity view = mView;

                // True when an activity is set; with mView null the click is ignored.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onTab(1);
                }
                break;
            }
            case 3: {
                boolean viewJavaLangObjectNull = false;
                UserReviewListActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onTab(2);
                }
                break;
            }
            case 1: {
                boolean viewJavaLangObjectNull = false;
                UserReviewListActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onTab(0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
