/*
 * Binds one ModelCompany to a liked-company row: the image URL, the company name, area_1_ko and
 * area_2_ko joined by a comma, and the item's isLiked() result on the heart. setItem, or a BR._all
 * notice from the observed item, sets bit 0x1, while invalidateAll sets 0x2. executeBindings
 * snapshots and clears the flags, then reads the item once and writes all four views.
 */
package com.dalralin.bleled.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralin.bleled.R;

/**
 * Shows a ModelCompany: thumbnail, company name, Korean area names, and the heart selected when like_yn is "y".
 */
public class ItemCompanyLikeBindingImpl extends ItemCompanyLikeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes, and every view is found by its binding tag rather than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemCompanyLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root 0, image 1, name 2, area text 3, heart 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCompanyLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed item.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The heart is both public and bound, so its tag is cleared like those of the private
        // views.
        this.ivHeart.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass runs without an item: null image URL, null name, "null,null"
        // as the area, and false for the heart.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment overwrites a pending 0x1. Both bits lead to the same pass.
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
        // Other ids return false, so a caller can tell that the variable was not taken.
        if (com.dalralin.bleled.BR.item == variableId) {
            setItem((com.dalralin.bleled.data.model.ModelCompany) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalralin.bleled.data.model.ModelCompany Item) {
        // Drops the previous item's registration in slot 0 and registers this one.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners of the new item.
        notifyPropertyChanged(com.dalralin.bleled.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The item is the only field registered, in slot 0.
                return onChangeItem((com.dalralin.bleled.data.model.ModelCompany) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dalralin.bleled.data.model.ModelCompany Item, int fieldId) {
        // A single-property notice returns false and does not rebind.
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
            // The flags are copied and zeroed under the lock, so a bit set meanwhile is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps all four views consistent with one item.
        com.dalralin.bleled.data.model.ModelCompany item = mItem;
        java.lang.String itemImageThumbUrl = null;
        java.lang.String itemCompanyName = null;
        java.lang.String itemArea1KoJavaLangStringItemArea2Ko = null;
        boolean itemIsLiked = false;

        // Either 0x1 or 0x2 runs the full pass; no bit is tied to a single view.
        if ((dirtyFlags & 0x3L) != 0) {



                // These start as null, so a missing item or area value appears as "null" in the
                // joined text.
                java.lang.String itemArea1Ko = null;
                java.lang.String itemArea2Ko = null;
                // With no item, itemIsLiked keeps its false default.
                if (item != null) {
                    // read item.image_thumb_url
                    itemImageThumbUrl = item.image_thumb_url;
                    // read item.company_name
                    itemCompanyName = item.company_name;
                    // read item.area_1_ko
                    itemArea1Ko = item.area_1_ko;
                    // read item.area_2_ko
                    itemArea2Ko = item.area_2_ko;
                    // read item.isLiked()
                    itemIsLiked = item.isLiked();
                }

                // read (item.area_1_ko) + (",") + (item.area_2_ko)
                itemArea1KoJavaLangStringItemArea2Ko = (itemArea1Ko) + (",") + (itemArea2Ko);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.dalralin.bleled.app.BindingAdaptersKt.setImageUrl(this.mboundView1, itemImageThumbUrl);
            // The name is cleared when no item is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCompanyName);
            // Example: area_1_ko "A" and area_2_ko "B" give "A,B".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemArea1KoJavaLangStringItemArea2Ko);
            // Receives isLiked() from the item, or false when there is none.
            com.dalralin.bleled.app.BindingAdaptersKt.setSelected(this.ivHeart, itemIsLiked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
