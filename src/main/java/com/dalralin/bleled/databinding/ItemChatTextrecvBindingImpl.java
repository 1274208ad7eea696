/*
 * Binds a ModelChat into the received-message row by recording which inputs changed in a bit mask
 * and applying them in one pass. setItem and invalidateAll set bits in mDirtyFlags and request a
 * rebind. When the rebind runs, executeBindings takes and clears the mask under the object lock
 * and, if the item bit or the full-rebind bit is set, reads the item's fields and pushes them into
 * the views. The item's photo flag decides whether the photo area or the text view is visible, and
 * the content string feeds both of them.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

public class ItemChatTextrecvBindingImpl extends ItemChatTextrecvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 9 of the bindings array are filled by looking up these view ids; slots 0 to 5
        // are found by tags in the layout, which is why only those six views have their tags
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.tv_nickname, 7);
        sViewsWithIds.put(R.id.rl_content, 8);
        sViewsWithIds.put(R.id.iv_scale_photo, 9);
    }

    public ItemChatTextrecvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, numbered 0 to 9, one for each view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChatTextrecvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only the item uses one, in slot 0.
        super(bindingComponent, root, 1
            , (com.dalralin.bleled.util.view.imageview.CircleImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // These views were located by their layout tags, and clearing the tags once mapping is
        // done leaves the tag free for other code.
        this.ivPhoto.setTag(null);
        this.ivSendPhoto.setTag(null);
        this.llyItem.setTag(null);
        this.rlPhoto.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        // Records this binding on the root view, so the static bind method and lookups by view can
        // return it later.
        setRootTag(root);
        // Forces a first bind even though no item has been set; until executeBindings runs, the
        // views keep their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value with only the full-rebind
                // bit; executeBindings handles it like an item change through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether item or full rebind, means executeBindings has not yet consumed
            // a request.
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
            // Returning false tells generic callers that this layout does not use the variable id;
            // nothing is changed.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalralin.bleled.data.model.ModelChat Item) {
        // Moves the change listener in local slot 0 from the previous item to this one, so a later
        // whole-object notification from an observable item reaches onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the mask under the same
            // lock, so a change made during a bind pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalralin.bleled.BR.item);
        // Schedules executeBindings instead of updating the views now, so several changes before
        // the next frame end in a single bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false, which the base class treats as no rebind
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dalralin.bleled.data.model.ModelChat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dalralin.bleled.data.model.ModelChat Item, int fieldId) {
        // Only a whole-object change marks the item dirty; a change reported for a single named
        // property returns false and leaves the views as they were.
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
            // Copying and then zeroing the mask lets changes that arrive during this pass set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item every local keeps its default, so the photo area is hidden, the text
        // view is shown with null text, and null goes to the date and profile adapters.
        com.dalralin.bleled.data.model.ModelChat item = mItem;
        java.lang.String profileThumbImageUrl = null;
        int itemPhotoViewVISIBLEViewGONE = 0;
        int itemPhotoViewGONEViewVISIBLE = 0;
        boolean itemPhoto = false;
        java.lang.String regTime = null;
        java.lang.String itemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.photo
                    itemPhoto = item.isPhoto();
                    // read item.profile_thumb_image_url
                    profileThumbImageUrl = item.profile_thumb_image_url;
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
        // 0x3 covers both the item bit and the full-rebind bit, so after invalidateAll the views
        // are refreshed even when no item has been set.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalralin.bleled.app.BindingAdaptersKt.setProfileUrl(this.ivPhoto, profileThumbImageUrl);
            // The same content string goes to the photo view here and to the text view below, and
            // visibility decides which one is seen; for example, isPhoto() true gives rlPhoto
            // VISIBLE and tvContent GONE, while false gives the reverse.
            com.dalralin.bleled.app.BindingAdaptersKt.setImageUrl(this.ivSendPhoto, itemContent, (java.lang.Integer) null);
            this.rlPhoto.setVisibility(itemPhotoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
            this.tvContent.setVisibility(itemPhotoViewGONEViewVISIBLE);
            // The raw reg_time string is handed unformatted to setChatMsgDate.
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
