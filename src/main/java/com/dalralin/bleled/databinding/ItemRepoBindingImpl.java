/*
 * Binds two variables, a ColorStateList tint and an Integer left padding, onto imageView2 inside a
 * ConstraintLayout item. Each setter stores its value in the inherited field, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and pushes only the changed values to the image view. Bit 0x1 marks tintlist, bit
 * 0x2 marks padding_left and bit 0x4 marks a full invalidation, which the constructor sets so that
 * the first pass applies both values.
 */
package com.dalralin.bleled.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralin.bleled.R;

public class ItemRepoBindingImpl extends ItemRepoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRepoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 is the image view located through its binding tag,
        // and 2 is the title found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRepoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate this view, so the view's tag is left
        // empty.
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings applies both tint and padding
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 on its own already selects every binding:
                // both masks in executeBindings, 0x5 and 0x6, include it.
                mDirtyFlags = 0x4L;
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

    /**
     * Returns false for any id other than tintlist or paddingLeft, so the caller learns that the
     * variable is not part of this layout; a value of the wrong type throws ClassCastException at
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dalralin.bleled.BR.tintlist == variableId) {
            setTintlist((android.content.res.ColorStateList) variable);
        }
        else if (com.dalralin.bleled.BR.paddingLeft == variableId) {
            setPaddingLeft((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the dirty bit is set, so the rebind that follows reads the new
     * tint.
     */
    public void setTintlist(@Nullable android.content.res.ColorStateList Tintlist) {
        this.mTintlist = Tintlist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalralin.bleled.BR.tintlist);
        super.requestRebind();
    }
    public void setPaddingLeft(@Nullable java.lang.Integer PaddingLeft) {
        this.mPaddingLeft = PaddingLeft;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dalralin.bleled.BR.paddingLeft);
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
            // Reads and clears the flags in one locked step, so a setter that runs during this
            // pass sets its bits for the next pass and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.ColorStateList tintlist = mTintlist;
        java.lang.Integer paddingLeft = mPaddingLeft;
        int paddingLeftJavaLangObjectNull = 0;

        // Example: after only setTintlist, dirtyFlags is 0x1, so 0x1 & 0x5 is non-zero while 0x1 &
        // 0x6 is zero, and only the tint is reapplied.
        long dirtyFlagsOrTintlist = dirtyFlags & 0x5L;
        long dirtyFlagsOrPaddingLeft = dirtyFlags & 0x6L;
        if (dirtyFlagsOrPaddingLeft != 0) {
            // read padding_left != null
	        boolean javaLangObjectNull = false;
	        javaLangObjectNull = (paddingLeft) != (null);
            // A null padding leaves the default of 0, so clearing the variable sets the left
            // padding to 0.
            if (javaLangObjectNull) {
                paddingLeftJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(paddingLeft);
            }
        }

        if (dirtyFlagsOrTintlist != 0) {
            // setImageTintList exists only from API 21; on older builds the tint is not applied.
            if (getBuildSdkInt() >= 21) {
                this.imageView2.setImageTintList(tintlist);
            }
        }
        if (dirtyFlagsOrPaddingLeft != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.imageView2, paddingLeftJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tintlist
        flag 1 (0x2L): padding_left
        flag 2 (0x4L): null
    flag mapping end*/
}
