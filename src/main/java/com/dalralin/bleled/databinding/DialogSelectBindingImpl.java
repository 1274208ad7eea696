/*
 * Binds the select dialog layout to a SelectDialog and sends clicks on two views to it. The
 * constructor resolves five views, keeps the button in slot 2 in its own field, builds listeners
 * for source ids 1 and 2, and calls invalidateAll, which sets flag 0x2. executeBindings takes and
 * clears the flags under the lock and, only when 0x2 is set, attaches source 2 to the button and
 * source 1 to the background. A click reaches _internalCallbackOnClick, which reads mView at that
 * moment and calls its onBG when a view is set.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

public class DialogSelectBindingImpl extends DialogSelectBinding implements com.dalralin.bleled.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives ll_content slot 3 and rv_content slot 4; with the root at 0 and slots 1 and 2 this
        // makes the five slots passed to mapBindings.
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.rv_content, 4);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * mCallback42 carries source id 1 and mCallback43 carries source id 2, as set in the
     * constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public DialogSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Slot 2 must be a Button, or this cast fails while the binding is being built.
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.rlBg.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 1);
        // Must follow the listener setup, because the rebind it schedules attaches those
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 without ORing, so a pending 0x1 is dropped; 0x2 is the bit that
                // makes executeBindings attach listeners.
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
        // Only the view id is accepted; any other id returns false and changes nothing, and a
        // value of the wrong class fails at the cast.
        if (com.dalralin.bleled.BR.view == variableId) {
            setView((com.dalralin.bleled.app.main.SelectDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.dalralin.bleled.app.main.SelectDialog View) {
        this.mView = View;
        synchronized(this) {
            // Marks bit 0x1, which executeBindings does not test, so changing the view leaves the
            // listeners as they are; the handlers read mView on each click.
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
            // Taking and clearing the flags in one locked step keeps bits set during a pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalralin.bleled.app.main.SelectDialog view = mView;

        // Example: after construction the flags are 0x2 and both listeners are attached; a later
        // setView alone leaves 0x1 and changes no views.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView2.setOnClickListener(mCallback43);
            this.rlBg.setOnClickListener(mCallback42);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the background and source 2 is the button in slot 2; both call onBG, and an
        // unknown id does nothing.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // view
            com.dalralin.bleled.app.main.SelectDialog view = mView;
            // view != null
            boolean viewJavaLangObjectNull = false;



            // Reads mView once into a local, so the null check and the call use the same object;
            // with no view set, the click is ignored.
            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {




                view.onBG(callbackArg_0);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // view
            com.dalralin.bleled.app.main.SelectDialog view = mView;
            // view != null
            boolean viewJavaLangObjectNull = false;



            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {




                view.onBG(callbackArg_0);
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
