/*
 * Fills one item_user_block row from a ModelUser. The profile thumbnail URL goes to the
 * CircleImageView through setProfileUrl, nickname and area go to the two TextViews, and isBlocked
 * decides which of btnStop and btnUnstop is shown. setItem and an all-properties change on the
 * item set dirty bit 0x1, and invalidateAll sets 0x2; each of these asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and, if either is set,
 * recomputes every value from the current item and writes all five views together.
 */
package com.dalralin.bleled.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralin.bleled.R;

/**
 * Shows a ModelUser: profile image, nickname, area, and btnUnstop when block_yn is "y", btnStop otherwise.
 */
public class ItemUserBlockBindingImpl extends ItemUserBlockBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dalralin.bleled.util.view.imageview.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemUserBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the casts in the private constructor, where 4 is
        // btnStop and 5 is btnUnstop.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUserBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the observed item; setItem registers under
        // this id and onFieldChange switches on it.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalralin.bleled.util.view.imageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.btnStop.setTag(null);
        this.btnUnstop.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the row shows its null-item state before setItem is ever called.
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
            setItem((com.dalralin.bleled.data.model.ModelUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalralin.bleled.data.model.ModelUser Item) {
        // Moves the change listener from the previous item to this one, so changes on a replaced
        // item no longer mark this row dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalralin.bleled.BR.item);
        // Only schedules the rebind, and the views change when the pending bindings run. A caller
        // that needs the row written at once must call executePendingBindings after setItem.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dalralin.bleled.data.model.ModelUser) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dalralin.bleled.data.model.ModelUser Item, int fieldId) {
        // Only a notification for BR._all marks the row dirty and returns true. A change of a
        // single property returns false, and the views stay as they are until the next full
        // rebind.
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
            // Copying and clearing the bits in one locked step means a setItem that arrives during
            // the view writes sets fresh bits and gets its own rebind, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalralin.bleled.data.model.ModelUser item = mItem;
        java.lang.String itemProfileThumbImageUrl = null;
        java.lang.String itemNickname = null;
        java.lang.String itemArea = null;
        boolean itemIsBlocked = false;
        int itemIsBlockedViewVISIBLEViewGONE = 0;
        int itemIsBlockedViewGONEViewVISIBLE = 0;

        // Mask 0x3 covers both the item bit (0x1) and the invalidateAll bit (0x2). The all-ones
        // start value also matches, so the first pass always writes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and itemIsBlocked stays false, giving
                // btnStop VISIBLE, btnUnstop GONE and both texts cleared.
                if (item != null) {
                    // read item.profile_thumb_image_url
                    itemProfileThumbImageUrl = item.profile_thumb_image_url;
                    // read item.nickname
                    itemNickname = item.nickname;
                    // read item.area
                    itemArea = item.getArea();
                    // read item.isBlocked()
                    itemIsBlocked = item.isBlocked();
                }

                // read item.isBlocked() ? View.VISIBLE : View.GONE
                itemIsBlockedViewVISIBLEViewGONE = ((itemIsBlocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isBlocked() ? View.GONE : View.VISIBLE
                itemIsBlockedViewGONEViewVISIBLE = ((itemIsBlocked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.btnStop.setVisibility(itemIsBlockedViewGONEViewVISIBLE);
            // Exactly one button is visible: isBlocked true gives btnStop GONE and btnUnstop
            // VISIBLE, and false gives the reverse.
            this.btnUnstop.setVisibility(itemIsBlockedViewVISIBLEViewGONE);
            com.dalralin.bleled.app.BindingAdaptersKt.setProfileUrl(this.mboundView1, itemProfileThumbImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemArea);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
