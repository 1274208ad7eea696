/*
 * Shows one ModelReview in a detailed ConstraintLayout row with a profile image, a review image,
 * and area, content, name and time texts. setItem registers the item as observable local field 0,
 * stores it, sets dirty bit 0x1 and requests a rebind. A BR._all notification from the item sets
 * the same bit. executeBindings takes and clears the flags, reads the item's fields and writes
 * them to the views. Bit 0x2 marks the full invalidation set by the constructor. The remove button
 * is only referenced here, never bound.
 */
package com.dalralin.bleled.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralin.bleled.R;

public class ItemReviewDetailBindingImpl extends ItemReviewDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // ll_v, btn_remove and view have no bound expression, so they are found by id and placed
        // into slots 7, 8 and 9.
        sViewsWithIds.put(R.id.ll_v, 7);
        sViewsWithIds.put(R.id.btn_remove, 8);
        sViewsWithIds.put(R.id.view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReviewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 6 are the tagged bound views, and 7 to 9 are the views
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemReviewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single registration slot, 0, that setItem uses;
        // note that the views are listed in the superclass order, not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[8]
            , (com.dalralin.bleled.util.view.imageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        this.ivProfile.setTag(null);
        this.ivReview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArea.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the views even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which lies inside the 0x3 mask that executeBindings checks, so
                // every binding reruns.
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

    /**
     * Only BR.item is accepted; any other id returns false, and a value that is not a ModelReview
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dalralin.bleled.BR.item == variableId) {
            setItem((com.dalralin.bleled.data.model.ModelReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalralin.bleled.data.model.ModelReview Item) {
        // Registering first moves the change listener to the new item, so its notifications reach
        // onFieldChange with localFieldId 0.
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
                // Slot 0 is the only registered field; any other id returns false.
                return onChangeItem((com.dalralin.bleled.data.model.ModelReview) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dalralin.bleled.data.model.ModelReview Item, int fieldId) {
        // Only a BR._all notification marks the item dirty; a change to a single named property
        // returns false and causes no rebind.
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
            // Reads and clears the flags together under the lock, so bits set by a concurrent
            // setItem are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalralin.bleled.data.model.ModelReview item = mItem;
        java.lang.String itemProfileThumbImageUrl = null;
        java.lang.String itemImageThumbUrl = null;
        java.lang.String itemRegTimeStr = null;
        java.lang.String itemArea = null;
        java.lang.String itemContents = null;
        java.lang.String itemNickname = null;

        // Mask 0x3 covers both the item bit and the full-invalidate bit; either one reruns all six
        // view updates below.
        long dirtyFlagsOrItem = dirtyFlags & 0x3L;
        if (dirtyFlagsOrItem != 0) {
            // With a null item, every local stays null, and nulls are passed to the views and
            // adapters.
            if (item != null) {
                // read item.profile_thumb_image_url
                itemProfileThumbImageUrl = item.profile_thumb_image_url;
                // read item.image_thumb_url
                itemImageThumbUrl = item.image_thumb_url;
                // read item.reg_time_str
                itemRegTimeStr = item.reg_time_str;
                // read item.area
                itemArea = item.getArea();
                // read item.contents
                itemContents = item.contents;
                // read item.nickname
                itemNickname = item.nickname;
            }
        }
        if (dirtyFlagsOrItem != 0) {

            com.dalralin.bleled.app.BindingAdaptersKt.setProfileUrl(this.ivProfile, itemProfileThumbImageUrl);
            // The review thumbnail URL goes to the app's setImageUrl adapter, while the profile
            // URL above uses setProfileUrl.
            com.dalralin.bleled.app.BindingAdaptersKt.setImageUrl(this.ivReview, itemImageThumbUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, itemArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContents);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemRegTimeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
