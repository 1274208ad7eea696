/*
 * Keeps a product tile in step with its ModelPdt. setItem registers the item for change notices
 * and marks it dirty, while invalidateAll marks everything dirty; both only request a rebind.
 * executeBindings then snapshots and clears mDirtyFlags under the lock, reads every item field
 * once and writes the five tile views. The root layout is held in a private field, and the five
 * tile views are reached through the superclass fields.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalralin.bleled.BR;
import com.dalralin.bleled.app.BindingAdaptersKt;
import com.dalralin.bleled.data.model.ModelPdt;

/**
 * Binds a ModelPdt to a product tile: photo, deal status, title, and either the price or the
 * free/discuss label. Dirty bits are 0x1 for the item and 0x2 for all.
 */
public class ItemPdtGridBindingImpl extends ItemPdtGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view here carries a binding tag, so none is found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPdtGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 5: the root layout at 0 and the five tile views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from the superclass argument order: 1 is ivPdt, 2 tvStatus, 3 tvTitle, 4
     * tvPrice and 5 tvPriceStatus.
     */
    private ItemPdtGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is the observed item registered in setItem.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivPdt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceStatus.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first bind runs before any item is set, so it shows the null-item defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2; the 0x3 test in executeBindings still rebinds
                // every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until the next executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.item is refused with false.
        if (BR.item == variableId) {
            setItem((ModelPdt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ModelPdt Item) {
        // Moves the change registration at slot 0 to the new item, so onFieldChange hears from it
        // instead of from any earlier item.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that item changed; the views update only when the
        // requested rebind runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ModelPdt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ModelPdt Item, int fieldId) {
        // Per-property notices are ignored; only BR._all marks the item dirty and returns true.
        if (fieldId == BR._all) {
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
            // Copying and clearing in one locked step means a change during the writes below
            // starts a fresh cycle instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelPdt item = mItem;
        java.lang.String itemImageThumbUrl = null;
        java.lang.String itemDealStatus = null;
        java.lang.String itemTitle = null;
        float itemPrice = 0f;
        boolean itemIsFree = false;
        boolean itemIsRealPrice = false;
        int priceVisibility = 0;
        int priceStatusVisibility = 0;

        // Either bit triggers the full read; with a null item the defaults stay: null strings,
        // price 0f, and isFree and isRealPrice both false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.image_thumb_url
                    itemImageThumbUrl = item.image_thumb_url;
                    // read item.deal_status
                    itemDealStatus = item.deal_status;
                    // read item.title
                    itemTitle = item.title;
                    // read item.price
                    itemPrice = item.price;
                    // read item.isFree()
                    itemIsFree = item.isFree();
                    // read item.isRealPrice()
                    itemIsRealPrice = item.isRealPrice();
                }
                // Exactly one of the price and the free/discuss label is visible.
                priceVisibility = (itemIsRealPrice) ? View.VISIBLE : View.GONE;
                // Example: a null item leaves isRealPrice false, so tvPrice gets GONE and
                // tvPriceStatus gets VISIBLE.
                priceStatusVisibility = (itemIsRealPrice) ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setImageUrl(this.ivPdt, itemImageThumbUrl, (java.lang.Integer) null);
            BindingAdaptersKt.setPrice(this.tvPrice, itemPrice);
            this.tvPrice.setVisibility(priceVisibility);
            // setFreeStatus receives isFree even when isRealPrice is true and the label is hidden.
            BindingAdaptersKt.setFreeStatus(this.tvPriceStatus, itemIsFree);
            this.tvPriceStatus.setVisibility(priceStatusVisibility);
            BindingAdaptersKt.setDealStatus(this.tvStatus, itemDealStatus);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    /**
     * The all-ones start value is overwritten with 0x2 when the constructor calls invalidateAll,
     * which runs after the field initializers.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
