/*
 * Connects the product detail layout to its typed binding. A static table gives each of the 32
 * views that have an id a slot. mapBindings walks the inflated tree into a 33-slot array with the
 * root at slot 0, and the private constructor casts those slots into the parent's fields. There
 * are no binding expressions, so the dirty-flag cycle only sets a flag and clears it, and setView
 * just stores the activity.
 */
package com.dalralin.bleled.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralin.bleled.R;

public class ActivityPdtDetailBindingImpl extends ActivityPdtDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of this table, not the parent's alphabetical field order.
        // For example, btn_chat is slot 32 but is the first view argument, and vp_pager is slot 2
        // but is the last.
        sViewsWithIds.put(R.id.relativeLayout2, 1);
        sViewsWithIds.put(R.id.vp_pager, 2);
        sViewsWithIds.put(R.id.iv_dim, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.iv_profile, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_area, 7);
        sViewsWithIds.put(R.id.tv_area_cn, 8);
        sViewsWithIds.put(R.id.ll_user_badge, 9);
        sViewsWithIds.put(R.id.iv_badge1, 10);
        sViewsWithIds.put(R.id.iv_badge2, 11);
        sViewsWithIds.put(R.id.iv_badge3, 12);
        sViewsWithIds.put(R.id.tv_pdt_title, 13);
        sViewsWithIds.put(R.id.tv_pdt_category, 14);
        sViewsWithIds.put(R.id.tv_pdt_time, 15);
        sViewsWithIds.put(R.id.tv_pdt_status, 16);
        sViewsWithIds.put(R.id.tv_content, 17);
        sViewsWithIds.put(R.id.tv_view_cnt, 18);
        sViewsWithIds.put(R.id.tv_heart_cnt, 19);
        sViewsWithIds.put(R.id.ll_report, 20);
        sViewsWithIds.put(R.id.tv_pdt_user, 21);
        sViewsWithIds.put(R.id.rv_content, 22);
        sViewsWithIds.put(R.id.relativeLayout3, 23);
        sViewsWithIds.put(R.id.ib_btn, 24);
        sViewsWithIds.put(R.id.ll_right, 25);
        sViewsWithIds.put(R.id.ib_share, 26);
        sViewsWithIds.put(R.id.ib_more, 27);
        sViewsWithIds.put(R.id.ll_heart, 28);
        sViewsWithIds.put(R.id.iv_heart, 29);
        sViewsWithIds.put(R.id.tv_pdt_price, 30);
        sViewsWithIds.put(R.id.tv_price_status, 31);
        sViewsWithIds.put(R.id.btn_chat, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPdtDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the 32 slots for views with an id plus slot 0 for the root. sIncludes is null, so
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityPdtDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, so onFieldChange never has anything to
        // handle. Each cast must match the view's type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[32]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[26]
            , (me.relex.circleindicator.CircleIndicator) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.dalralin.bleled.util.view.imageview.AspectRatioImageView) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (com.dalralin.bleled.util.view.imageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag on the root after it has been captured; setRootTag then lets the
        // library find this binding from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so hasPendingBindings returns
        // true until that pass runs.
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
        // Only BR.view is accepted. A value of the wrong type for that id throws a
        // ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (com.dalralin.bleled.BR.view == variableId) {
            setView((com.dalralin.bleled.app.detail.product.PdtDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.dalralin.bleled.app.detail.product.PdtDetailActivity View) {
        // This only stores the reference: no dirty bit is set and no rebind is requested.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so this pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
