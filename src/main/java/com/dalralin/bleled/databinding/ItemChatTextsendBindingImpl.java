/*
 * Binds a ModelChat into the sent-message row, using a dirty-bit mask so that setItem and
 * invalidateAll only schedule work and executeBindings performs it. executeBindings reads and
 * zeroes the mask under the object lock, then, if the item or full-rebind bit is set, reads the
 * photo flag, content and reg_time. It shows either the photo area or the text view based on the
 * photo flag, passes content to both, and passes reg_time to the date adapter.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

public class ItemChatTextsendBindingImpl extends ItemChatTextsendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are found by these ids, and slots 0 to 4 are found by layout tags, so only
        // those five views have their tags cleared below.
        sViewsWithIds.put(R.id.rl_content, 5);
        sViewsWithIds.put(R.id.iv_scale_photo, 6);
    }

    public ItemChatTextsendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, match the seven views passed to the superclass; tvDate sits in slot
        // 1 and tvContent in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChatTextsendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable local field, slot 0, for the item.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to locate these views, so the tag is free once mapping
        // has finished.
        this.ivSendPhoto.setTag(null);
        this.llyItem.setTag(null);
        this.rlPhoto.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        // Attaches this binding to the root view so that later lookups from the view find the same
        // instance.
        setRootTag(root);
        // Requests the first bind; before it runs, the views still show their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the full-rebind bit, and the 0x3
                // check in executeBindings treats it like an item change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has cleared both the item bit and the full-rebind
            // bit.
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
            // Unknown variable ids are ignored, and false reports that this layout does not
            // declare them.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalralin.bleled.data.model.ModelChat Item) {
        // Re-registers the listener in local slot 0 so that whole-object notifications from an
        // observable item reach onFieldChange; passing null only removes the old listener.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // The lock pairs with the read-and-clear in executeBindings, so a bit set during a
            // bind pass survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalralin.bleled.BR.item);
        // Defers the view updates to a scheduled bind, so repeated setItem calls before it runs
        // produce one pass that uses the last item.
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
        // Only an all-fields notification marks the item dirty; a change reported for a single
        // property id is ignored and returns false.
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
            // Taking a snapshot and zeroing the mask means any change that arrives while views are
            // being updated triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If item is null the defaults stay in place: the photo area is GONE, the text view is
        // VISIBLE with null text, and null is passed to the image and date adapters.
        com.dalralin.bleled.data.model.ModelChat item = mItem;
        java.lang.String regTime = null;
        int itemPhotoViewVISIBLEViewGONE = 0;
        int itemPhotoViewGONEViewVISIBLE = 0;
        boolean itemPhoto = false;
        java.lang.String itemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.photo
                    itemPhoto = item.isPhoto();
                    // read item.reg_time
                    regTime = item.reg_time;
                    // read item.content
                    itemContent = item.content;
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(itemPhoto) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.photo ? View.VISIBLE : View.GONE
                itemPhotoViewVISIBLEViewGONE = ((itemPhoto) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.photo ? View.GONE : View.VISIBLE
                itemPhotoViewGONEViewVISIBLE = ((itemPhoto) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // True after setItem (0x1) or invalidateAll (0x2), so the first pass runs even before any
        // item is set.
        if ((dirtyFlags & 0x3L) != 0) {

            // content is used here as the image source and below as the text; for example, with
            // isPhoto() true rlPhoto becomes VISIBLE and tvContent GONE, and with false it is the
            // reverse.
            com.dalralin.bleled.app.BindingAdaptersKt.setImageUrl(this.ivSendPhoto, itemContent, (java.lang.Integer) null);
            this.rlPhoto.setVisibility(itemPhotoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
            this.tvContent.setVisibility(itemPhotoViewGONEViewVISIBLE);
            // reg_time is passed unformatted, and setChatMsgDate decides how tvDate displays it.
            com.dalralin.bleled.app.BindingAdaptersKt.setChatMsgDate(this.tvDate, regTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
