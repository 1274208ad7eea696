/*
 * Binds a ModelChat to the date row. setItem stores the item, sets flag 0x1 and schedules a
 * rebind; executeBindings later reads reg_time and passes it to setChatDate on the date TextView.
 * A full invalidate uses flag 0x2, and both flags lead to the same update. The item is watched
 * through slot 0, so whole-object change notices also re-run the binding.
 */
package com.dalralin.bleled.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChatDateBindingImpl extends ItemChatDateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id lookups are needed, because both views are reached by their binding tags.
        sViewsWithIds = null;
    }

    public ItemChatDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemChatDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the item is the only observable slot, at index 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.llyItem.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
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
        if (com.dalralin.bleled.BR.item == variableId) {
            setItem((com.dalralin.bleled.data.model.ModelChat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalralin.bleled.data.model.ModelChat Item) {
        // Moves the slot-0 observer from the previous item to the new one before storing it, so
        // notices from the old item no longer mark this row.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalralin.bleled.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dalralin.bleled.data.model.ModelChat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dalralin.bleled.data.model.ModelChat Item, int fieldId) {
        // Only BR._all notices mark the row dirty. Other field ids return false and leave it
        // alone, because reg_time is read as a plain field.
        if (fieldId == com.dalralin.bleled.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setItem that arrives during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRegTime = null;
        com.dalralin.bleled.data.model.ModelChat item = mItem;

        // The mask 0x3 covers both the item flag and the full-invalidate flag. For example, after
        // invalidateAll dirtyFlags is 0x2, 0x2 & 0x3 is nonzero, and the date is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no item, setChatDate still runs, but with a null time.
                if (item != null) {
                    // read item.reg_time
                    itemRegTime = item.reg_time;
                }

                com.dalralin.bleled.app.BindingAdaptersKt.setChatDate(this.tvDate, itemRegTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
