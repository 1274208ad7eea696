/*
 * Fills in the TransMeetActivity binding for activity_trans_meet. The constructor asks mapBindings
 * for an array holding the root at slot 0 and each id'd view at the slot given in sViewsWithIds.
 * It then casts those slots into the base class fields. Dirty flags, guarded by synchronizing on
 * this, record pending work: invalidateAll sets one and requests a rebind, and executeBindings
 * clears them. setView only stores the activity, and nothing in executeBindings reads it, so a
 * bindings pass changes no view.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.chat.TransMeetActivity;

public class ActivityTransMeetBindingImpl extends ActivityTransMeetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 1 to 13 are used and 0 is
        // left for the root. For example, R.id.btn_change goes to 8, which the constructor passes
        // on as btnChange.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout3, 1);
        sViewsWithIds.put(R.id.ib_btn, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_complete, 4);
        sViewsWithIds.put(R.id.ll_1, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_meet_time, 7);
        sViewsWithIds.put(R.id.btn_change, 8);
        sViewsWithIds.put(R.id.linearLayout6, 9);
        sViewsWithIds.put(R.id.tv_alarm_time, 10);
        sViewsWithIds.put(R.id.iv_toggle, 11);
        sViewsWithIds.put(R.id.textView5, 12);
        sViewsWithIds.put(R.id.btn_remove, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityTransMeetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the thirteen listed views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTransMeetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[4]
            , (Button) bindings[13]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with only the 0x2
                // flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll or elsewhere, counts as pending until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view variable belongs to this layout; any other id returns false, and a wrong
        // type for it throws ClassCastException at the cast.
        if (com.dalralin.bleled.BR.view == variableId) {
            setView((TransMeetActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable TransMeetActivity view) {
        this.mView = view;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock means hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
