package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

/**
 * Binds dialog_write_select to a WriteSelectDialog: the dimmed root (source id 1) goes to onBG, the product
 * button (2) to onPdt and the ad button (3) to onAds.
 */
public class DialogWriteSelectBindingImpl extends DialogWriteSelectBinding implements com.dalralin.bleled.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogWriteSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogWriteSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 3);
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
            setView((com.dalralin.bleled.app.write.WriteSelectDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.dalralin.bleled.app.write.WriteSelectDialog View) {
        // Handlers read mView at click time, so a new value takes effect for clicks before the
        // rebind runs.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners never change, so they are attached only on the first bind or after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // view
            com.dalralin.bleled.app.write.WriteSelectDialog view = mView;
            // view != null
            boolean viewJavaLangObjectNull = false;

            // If no view has been set, the click is dropped without error.
            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {

                view.onBG(callbackArg_0);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // view
            com.dalralin.bleled.app.write.WriteSelectDialog view = mView;
            // view != null
            boolean viewJavaLangObjectNull = false;

            // If no view has been set, the click is dropped without error.
            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {

                view.onPdt(callbackArg_0);
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // view
            com.dalralin.bleled.app.write.WriteSelectDialog view = mView;
            // view != null
            boolean viewJavaLangObjectNull = false;

            // If no view has been set, the click is dropped without error.
            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {

                view.onAds(callbackArg_0);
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
