/*
 * Concrete binding for dialog_badge that routes two taps to the BadgeDialog held in mView. The
 * constructor maps five views by id plus three by slot alone (the root at 0, rlBg at 1 and a
 * Button at 2), creates two click callbacks with source ids 1 and 2, then requests a first rebind.
 * executeBindings installs those callbacks on rlBg and the Button whenever flag 0x2L is set, which
 * invalidateAll does. A tap reaches _internalCallbackOnClick, which reads mView at that moment and
 * calls onBG or onConfirm; when mView is null the tap does nothing.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

/**
 * Implements the callback listener interface so both click wrappers report back here with their
 * source id.
 */
public class DialogBadgeBindingImpl extends DialogBadgeBinding implements com.dalralin.bleled.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 3; slots 0 to 2 are not listed by id and are read in the constructor
        // as the root, rlBg and the Button.
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.iv_photo, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content1, 6);
        sViewsWithIds.put(R.id.tv_content2, 7);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Carries source id 2 and ends in onConfirm; mCallback18 carries source id 1 and ends in onBG.
     */
    private final android.view.View.OnClickListener mCallback19;

    public DialogBadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view itself, so rlRoot and the root passed in are the same view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.rlBg.setTag(null);
        // Tags on the Button, rlBg and rlRoot are cleared before setRootTag stores this binding on
        // the root.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on.
        mCallback19 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 2);
        // Both callback fields are assigned before this call, so the rebind it requests installs
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the flag for listener setup, which depends on no variable.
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
        // Only the view variable id is accepted; any other id returns false with no change.
        if (com.dalralin.bleled.BR.view == variableId) {
            setView((com.dalralin.bleled.app.detail.BadgeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.dalralin.bleled.app.detail.BadgeDialog View) {
        this.mView = View;
        synchronized(this) {
            // Sets flag 0, but executeBindings only tests 0x2L, so the listeners stay as installed
            // and the new dialog is only read when a tap arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalralin.bleled.BR.view);
        // Schedules executeBindings; with only flag 0 set, that pass installs nothing.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means flags set by a concurrent setView after
            // this point are kept for the next pass rather than lost.
            mDirtyFlags = 0;
        }
        com.dalralin.bleled.app.detail.BadgeDialog view = mView;

        // Example: after invalidateAll, dirtyFlags is 0x2L and both listeners are set; after only
        // setView it is 0x1L and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback19);
            this.rlBg.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback18 on rlBg, source id 2 from mCallback19 on the Button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dalralin.bleled.app.detail.BadgeDialog view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                // With no dialog set, the tap is dropped instead of throwing.
                if (viewJavaLangObjectNull) {
                    view.onBG(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dalralin.bleled.app.detail.BadgeDialog view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    // Same null guard; the tapped view is passed through as the argument.
                    view.onConfirm(callbackArg_0);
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
