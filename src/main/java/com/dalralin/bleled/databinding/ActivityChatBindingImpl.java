/*
 * Ties the chat layout's root and its 29 id'd views to ActivityChatBinding. The public constructor
 * has mapBindings walk the inflated tree into a 30-slot array using sViewsWithIds. The private
 * constructor casts each slot into a superclass field, keeps the root LinearLayout and calls
 * invalidateAll. mDirtyFlags is the shared state, guarded by the instance lock: invalidateAll sets
 * bit 0x2L and requests a rebind, hasPendingBindings reports any set bit, and executeBindings
 * zeroes it.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.chat.ChatActivity;

/**
 * Binds view references only. The handlers are wired by android:onClick in the layout and no
 * expression reads mView, so executeBindings has nothing to apply.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding  {

    /**
     * Null, so mapBindings treats no child as an included binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 29 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout3, 1);
        sViewsWithIds.put(R.id.ib_btn, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_right, 4);
        sViewsWithIds.put(R.id.ib_calendar, 5);
        sViewsWithIds.put(R.id.ib_more, 6);
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.iv_photo, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_price_status, 11);
        sViewsWithIds.put(R.id.tv_won, 12);
        sViewsWithIds.put(R.id.btn_complete, 13);
        sViewsWithIds.put(R.id.ll_tran_alarm, 14);
        sViewsWithIds.put(R.id.tv_trans_time, 15);
        sViewsWithIds.put(R.id.btn_trans_remain, 16);
        sViewsWithIds.put(R.id.del_alarm, 17);
        sViewsWithIds.put(R.id.cl_tip, 18);
        sViewsWithIds.put(R.id.textView4, 19);
        sViewsWithIds.put(R.id.v_tip_divider, 20);
        sViewsWithIds.put(R.id.tv_tip, 21);
        sViewsWithIds.put(R.id.btn_client_center, 22);
        sViewsWithIds.put(R.id.rv_content, 23);
        sViewsWithIds.put(R.id.bottom, 24);
        sViewsWithIds.put(R.id.ib_add, 25);
        sViewsWithIds.put(R.id.ll_edit, 26);
        sViewsWithIds.put(R.id.edit, 27);
        sViewsWithIds.put(R.id.et_text, 28);
        sViewsWithIds.put(R.id.btn_send, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the root slot plus the 29 mapped ids, so every value in sViewsWithIds is a valid
        // index into the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type in the layout, or construction throws ClassCastException.
     * For example, R.id.bottom is slot 24 and is passed first as a LinearLayout, while
     * R.id.v_tip_divider, slot 20, is passed last as a plain View.
     */
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass parameter order (field names sorted), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.Button) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.EditText) bindings[28]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[20]
            );
        // Slot 0 is the root itself, which must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so the rebind it requests runs against a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just flag 1 (0x2L); setView never touches the flags, so flag 0 for the view
                // variable is not raised.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set, that is, from construction or invalidateAll until the next
        // executeBindings.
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
        // Only id 7 (view) is accepted.
        if (com.dalralin.bleled.BR.view == variableId) {
            // A value of another type throws ClassCastException at this cast.
            setView((ChatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable ChatActivity View) {
        // Only stores the reference: nothing bound depends on it.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with 0 local fields passed to the superclass, no observable is registered
        // whose change could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and it ends hasPendingBindings being true.
        synchronized(this) {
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
