/*
 * Binds a ModelChat into a row that shows a title, a date and an alarm button. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * those bits under the object lock before updating the views. On each pass the alarm button is
 * shown only when the item's alarm flag is set, the content string goes to setTransDate, and the
 * whole item goes to setTransName.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChatTransBindingImpl extends ItemChatTransBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all four views are found by layout tags, which is why the constructor
        // clears the tag on every one of them.
        sViewsWithIds = null;
    }

    public ItemChatTransBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, hold the root row, the date text, the title text and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatTransBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the item its single observable slot, 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to find these views, now that mapping is done.
        this.btnAlarm.setTag(null);
        this.llyItem.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so that a later bind on that view returns this instance.
        setRootTag(root);
        // Schedules the first bind, which runs even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only the full-rebind bit, which the 0x3
                // mask in executeBindings accepts.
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
            // Ids other than item are rejected with false and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalralin.bleled.data.model.ModelChat Item) {
        // Swaps the listener in slot 0 over to the new item, so a whole-object notification from
        // an observable item arrives in onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Guarded by the same lock that executeBindings uses to read and clear the mask.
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
        // Only an all-fields notification causes a rebind; a notification for a single named
        // property returns false.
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
            // The snapshot is taken and the mask zeroed together, so changes made during this pass
            // mark the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For a null item, alarmSet stays false, so the button is GONE and null goes to both text
        // adapters.
        com.dalralin.bleled.data.model.ModelChat item = mItem;
        java.lang.String itemContent = null;
        boolean itemAlarmSet = false;
        int itemAlarmSetViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.alarmSet
                    itemAlarmSet = item.isAlarmSet();
                    // read item.content
                    itemContent = item.content;
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(itemAlarmSet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.alarmSet ? View.VISIBLE : View.GONE
                itemAlarmSetViewVISIBLEViewGONE = ((itemAlarmSet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs after an item change (0x1) or invalidateAll (0x2); for example, an item with
        // isAlarmSet() true makes btnAlarm VISIBLE, and false makes it GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAlarm.setVisibility(itemAlarmSetViewVISIBLEViewGONE);
            // The date view is driven from content rather than reg_time, with setTransDate doing
            // the conversion.
            com.dalralin.bleled.app.BindingAdaptersKt.setTransDate(this.tvDate, itemContent);
            // setTransName receives the whole item, which may be null, rather than a single field.
            com.dalralin.bleled.app.BindingAdaptersKt.setTransName(this.tvTitle, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
