/*
 * Binds the profile-detail layout's views and sends taps on seven badge images to a
 * ProfileDetailActivity's onBadge method, passing the badge number 1 to 7. The static id table
 * gives each view found by id a slot in a 31-slot array that mapBindings fills from the root. The
 * private constructor then passes those slots to the parent, clears the badge tags and builds one
 * click callback per badge, each with its own source id. invalidateAll sets flag 0x2 and setView
 * sets flag 0x1. executeBindings takes and clears both flags under the lock, but attaches the
 * badge listeners only when 0x2 was set. On a tap, _internalCallbackOnClick reads the current
 * activity and calls it only if it is non-null.
 */
package com.dalralin.bleled.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralin.bleled.R;

/**
 * Each badge callback is built with this object and a source id from 1 to 7, and these ids match
 * the case labels in _internalCallbackOnClick.
 */
public class ActivityProfileDetailBindingImpl extends ActivityProfileDetailBinding implements com.dalralin.bleled.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slots in the bindings array. Slots 8 to 30 hold views found by id, and
        // the constructor casts exactly these indexes. For example, R.id.rv_pdt is put at 28, and
        // bindings[28] is passed on as a RecyclerView. Slot 0 (the root) and slots 1 to 7 (the
        // badge images) are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout3, 8);
        sViewsWithIds.put(R.id.ib_btn, 9);
        sViewsWithIds.put(R.id.ll_right, 10);
        sViewsWithIds.put(R.id.ib_share, 11);
        sViewsWithIds.put(R.id.ib_more, 12);
        sViewsWithIds.put(R.id.sv_content, 13);
        sViewsWithIds.put(R.id.iv_profile, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.tv_num, 16);
        sViewsWithIds.put(R.id.tv_area, 17);
        sViewsWithIds.put(R.id.tv_area_cn, 18);
        sViewsWithIds.put(R.id.btn_collect, 19);
        sViewsWithIds.put(R.id.ll_bar_dislike, 20);
        sViewsWithIds.put(R.id.bar_dislike, 21);
        sViewsWithIds.put(R.id.tv_dislike_cnt, 22);
        sViewsWithIds.put(R.id.bar_like, 23);
        sViewsWithIds.put(R.id.tv_like_cnt, 24);
        sViewsWithIds.put(R.id.bar_best, 25);
        sViewsWithIds.put(R.id.tv_best_cnt, 26);
        sViewsWithIds.put(R.id.tv_sell_cnt, 27);
        sViewsWithIds.put(R.id.rv_pdt, 28);
        sViewsWithIds.put(R.id.tv_recv_cnt, 29);
        sViewsWithIds.put(R.id.rv_review, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public ActivityProfileDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length, one slot for each index 0 through 30 used by the table and the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityProfileDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the parent's constructor arguments in order, because each
        // value is handed over purely by position.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.dalralin.bleled.util.view.imageview.CircleImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            );
        // Slots 1 to 7 are the seven badge images, and their view tags are cleared to null once
        // the array has been built.
        this.ivBadge1.setTag(null);
        this.ivBadge2.setTag(null);
        this.ivBadge3.setTag(null);
        this.ivBadge4.setTag(null);
        this.ivBadge5.setTag(null);
        this.ivBadge6.setTag(null);
        this.ivBadge7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 7);
        mCallback37 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 5);
        mCallback35 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 6);
        mCallback36 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 2);
        // Leaves flag 0x2 pending, so the first executeBindings attaches all seven badge
        // listeners.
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
            setView((com.dalralin.bleled.app.detail.profile.ProfileDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1, notifies observers of BR.view and requests a rebind. executeBindings acts
     * only on 0x2, so a new activity takes effect because the click handler reads mView at tap
     * time, not through rebinding.
     */
    public void setView(@Nullable com.dalralin.bleled.app.detail.profile.ProfileDetailActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalralin.bleled.BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setView that arrives during this
        // pass sets a new flag and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalralin.bleled.app.detail.profile.ProfileDetailActivity view = mView;
        // Listeners are attached only after a full invalidate, for example once after
        // construction. A later setView alone (0x1) does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBadge1.setOnClickListener(mCallback33);
            this.ivBadge2.setOnClickListener(mCallback34);
            this.ivBadge3.setOnClickListener(mCallback35);
            this.ivBadge4.setOnClickListener(mCallback36);
            this.ivBadge5.setOnClickListener(mCallback37);
            this.ivBadge6.setOnClickListener(mCallback38);
            this.ivBadge7.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view
                com.dalralin.bleled.app.detail.profile.ProfileDetailActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    // Each case passes its own badge number, so a tap on ivBadge3 runs case 3 and
                    // calls onBadge(3).
                    view.onBadge(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view
                com.dalralin.bleled.app.detail.profile.ProfileDetailActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onBadge(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view
                com.dalralin.bleled.app.detail.profile.ProfileDetailActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onBadge(3);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // view
                com.dalralin.bleled.app.detail.profile.ProfileDetailActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onBadge(4);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // view
                com.dalralin.bleled.app.detail.profile.ProfileDetailActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onBadge(5);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // view
                com.dalralin.bleled.app.detail.profile.ProfileDetailActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onBadge(6);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // view
                com.dalralin.bleled.app.detail.profile.ProfileDetailActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onBadge(7);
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
