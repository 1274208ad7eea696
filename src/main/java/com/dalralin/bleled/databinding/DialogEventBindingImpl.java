/*
 * Connects the event dialog layout's views to an EventDialog variable and sends four click sources
 * to it. The constructor resolves seven views from the root into an array through mapBindings. It
 * then builds one click listener for each source id from 1 to 4 and calls invalidateAll, which
 * sets dirty bit 0x2 and asks for a rebind. executeBindings later reads and clears the dirty bits
 * under the object lock, and only when bit 0x2 is set does it attach the listeners to the
 * background, photo, today and confirm views. Each click comes back through
 * _internalCallbackOnClick with its source id and goes to the matching EventDialog method, using
 * mView as it is at click time.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

public class DialogEventBindingImpl extends DialogEventBinding implements com.dalralin.bleled.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives ll_content and sv_content the fixed slots 5 and 6 of the seven-element bindings
        // array; the views in slots 0 to 4 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.sv_content, 6);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * The suffix of each listener field is not its source id: mCallback26 is source 1, 27 is 2, 28
     * is 3 and 29 is 4, as the constructor sets them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public DialogEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at seven, one slot for each view from index 0, the root, to 6,
        // and passes the filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields and casts each slot to the type the
        // superclass expects; if a view moves to another slot, its index here must change with it.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (com.dalralin.bleled.util.view.imageview.AspectRatioImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[6]
            );
        // Clears the tags that the layout used to mark these views for lookup, so the views carry
        // no marker after binding.
        this.btnConfirm.setTag(null);
        this.btnToday.setTag(null);
        this.ivPhoto.setTag(null);
        this.rlBg.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 4);
        // This call must come after the listeners are built, because the rebind it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped; bit 0x2 is the one
                // executeBindings tests, so this forces the listeners to be attached again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones start value before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view variable is accepted; any other id returns false and changes nothing, and
        // a value of the wrong class fails at the cast with ClassCastException.
        if (com.dalralin.bleled.BR.view == variableId) {
            setView((com.dalralin.bleled.app.main.EventDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.dalralin.bleled.app.main.EventDialog View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 marks the view as changed, but executeBindings acts only on 0x2, so a new
            // view needs no rebinding: the click handlers read mView when a click happens.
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
            // Copies and clears the flags in one locked step, so a change made while binding runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalralin.bleled.app.main.EventDialog view = mView;

        // Example: after construction the flags are 0x2, so the four listeners are attached; after
        // a later setView alone the flags are 0x1 and nothing is set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback29);
            this.btnToday.setOnClickListener(mCallback28);
            this.ivPhoto.setOnClickListener(mCallback27);
            this.rlBg.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map as 1 background to onBG, 2 photo to onImage, 3 today to onToday and 4
        // confirm to onConfirm; an unknown id does nothing.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // view
            com.dalralin.bleled.app.main.EventDialog view = mView;
            // view != null
            boolean viewJavaLangObjectNull = false;



            // mView is read once into a local, so the null check and the call see the same object;
            // if no view has been set, the click is dropped.
            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {




                view.onBG(callbackArg_0);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // view
            com.dalralin.bleled.app.main.EventDialog view = mView;
            // view != null
            boolean viewJavaLangObjectNull = false;



            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {




                view.onImage(callbackArg_0);
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // view
            com.dalralin.bleled.app.main.EventDialog view = mView;
            // view != null
            boolean viewJavaLangObjectNull = false;



            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {




                view.onToday(callbackArg_0);
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            // view
            com.dalralin.bleled.app.main.EventDialog view = mView;
            // view != null
            boolean viewJavaLangObjectNull = false;



            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {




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
