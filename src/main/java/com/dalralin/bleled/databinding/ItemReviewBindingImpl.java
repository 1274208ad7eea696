/*
 * Shows one ModelReview in a ConstraintLayout row with a profile image, a name, an area, content
 * text and a time. setItem registers the item as observable local field 0, stores it, sets dirty
 * bit 0x1 and requests a rebind. A later BR._all notification from the item sets the same bit
 * through onFieldChange. executeBindings takes and clears the flags, reads the item's fields and
 * writes them to the views. Bit 0x2 marks a full invalidation, which the constructor sets.
 */
package com.dalralin.bleled.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralin.bleled.R;

public class ItemReviewBindingImpl extends ItemReviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // ll_v and view have no bound expression, so they are found by id and placed into slots 6
        // and 7.
        sViewsWithIds.put(R.id.ll_v, 6);
        sViewsWithIds.put(R.id.view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 5 are the tagged bound views, and 6 and 7 are the views
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single registration slot, 0, that setItem uses for
        // the item.
        super(bindingComponent, root, 1
            , (com.dalralin.bleled.util.view.imageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Clears the lookup tags on every tagged view, root included, so those view tags are left
        // empty.
        this.ivProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArea.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass runs and fills the views even before setItem
        // is called.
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
        // Registering first moves the change listener to the new item, so property notifications
        // from it reach onFieldChange with localFieldId 0.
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
                // Slot 0 is the only registered field; any other id falls through and returns
                // false.
                return onChangeItem((com.dalralin.bleled.data.model.ModelReview) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dalralin.bleled.data.model.ModelReview Item, int fieldId) {
        // Only a notification for all properties, BR._all, marks the item dirty; a change to a
        // single named property returns false and triggers no rebind.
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
            // Reads and clears the flags in one locked step, so bits set meanwhile by setItem or
            // onChangeItem are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueTvArea = null;
        com.dalralin.bleled.data.model.ModelReview item = mItem;
        java.lang.String itemProfileThumbImageUrl = null;
        java.lang.String itemRegTimeStr = null;
        java.lang.String itemArea1 = null;
        java.lang.String itemArea2 = null;
        java.lang.String itemContents = null;
        java.lang.String itemNickname = null;
        java.lang.String stringValueTvAreaItemArea1 = null;

        // Mask 0x3 covers both the item bit and the full-invalidate bit, so either one reruns
        // every text view and the profile image.
        long dirtyFlagsOrItem = dirtyFlags & 0x3L;
        // The area text joins area_1, a comma and area_2; for example, area_1 "A" and area_2 "B"
        // give "A,B".
        if (dirtyFlagsOrItem != 0) {
            // With a null item, the field locals keep their null defaults before they are written
            // to the views.
            if (item != null) {
                // read item.area_2
                itemArea2 = item.area_2;
                // read item.profile_thumb_image_url
                itemProfileThumbImageUrl = item.profile_thumb_image_url;
                // read item.reg_time_str
                itemRegTimeStr = item.reg_time_str;
                // read item.area_1
                itemArea1 = item.area_1;
                // read item.contents
                itemContents = item.contents;
                // read item.nickname
                itemNickname = item.nickname;
            }


                // read (item.area_1) + (",")
                stringValueTvAreaItemArea1 = (itemArea1) + (",");
                // read ((item.area_1) + (",")) + (item.area_2)
                stringValueTvArea = (stringValueTvAreaItemArea1) + (itemArea2);
            }
        if (dirtyFlagsOrItem != 0) {

            // The profile thumbnail URL string is handed to the app's setProfileUrl adapter for
            // the circular image view.
            com.dalralin.bleled.app.BindingAdaptersKt.setProfileUrl(this.ivProfile, itemProfileThumbImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, stringValueTvArea);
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
