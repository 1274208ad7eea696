/*
 * Concrete binding for activity_write_review_start. The constructor finds eleven views by id plus
 * the root ConstraintLayout in one mapBindings pass, hands them to the base class, then calls
 * invalidateAll to request a first rebind. Dirty state lives in mDirtyFlags and is guarded by
 * synchronizing on this: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it. executeBindings never reads mView, so a rebind only clears the flags, and setView
 * only stores the reference.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

public class ActivityWriteReviewStartBindingImpl extends ActivityWriteReviewStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; numbering starts at 1 because slot
        // 0 holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout3, 1);
        sViewsWithIds.put(R.id.ib_btn, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ib_edit, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.iv_pdt, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.tv_user_cnt, 10);
        sViewsWithIds.put(R.id.rv_content, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWriteReviewStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root at index 0 plus the eleven ids at indexes 1 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWriteReviewStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked; each cast takes the slot
        // assigned in the static block, e.g. bindings[5] is the view with id cardView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can then store this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Gives the first executeBindings pass a nonzero set of flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2L), the bit the mapping below labels null, replacing the
                // all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value held before the
            // constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view variable id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (com.dalralin.bleled.BR.view == variableId) {
            setView((com.dalralin.bleled.app.detail.review.WriteReviewStartActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.dalralin.bleled.app.detail.review.WriteReviewStartActivity View) {
        // Stores the reference without setting flag 0 or requesting a rebind.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings return false once the
            // pass has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
