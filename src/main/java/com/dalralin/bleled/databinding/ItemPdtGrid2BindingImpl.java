/*
 * Copies a ModelPdt into the item_pdt_grid2 views and keeps them in step with it. A call to
 * setItem, or a whole-object change notice from the item, sets bit 0x1 in mDirtyFlags, and
 * invalidateAll sets 0x2. Each of these paths only requests a rebind. Later, executeBindings takes
 * and clears the flags under the lock and, when either bit is set, reads every item field once and
 * writes all six bound views together. The tvCategory view is found by id and handed to the
 * superclass, but nothing here writes to it.
 */
package com.dalralin.bleled.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralin.bleled.R;

/**
 * Shows a ModelPdt: thumbnail, deal status tag, title, and either the price or the free / discuss-price label.
 */
public class ItemPdtGrid2BindingImpl extends ItemPdtGrid2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.tv_category to slot 4 of the bindings array, which the constructor passes to
        // the superclass as tvCategory.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_category, 4);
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
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemPdtGrid2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, indices 0 to 6; slot 4 is tvCategory and the other six are
        // the bound views stored below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPdtGrid2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is observed: the item registered in setItem.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Queues the first full bind; if no item has been set yet, the views get the null-item
        // defaults from executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any pending 0x1 is dropped; 0x2 alone still passes the
                // 0x3 test in executeBindings and rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setItem, invalidateAll or whole-item change notice.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false and changes nothing.
        if (com.dalralin.bleled.BR.item == variableId) {
            setItem((com.dalralin.bleled.data.model.ModelPdt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalralin.bleled.data.model.ModelPdt Item) {
        // Registers the new item at local field slot 0, replacing any earlier registration, so its
        // change notices reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalralin.bleled.BR.item);
        // The rebind is only requested here; the view writes happen later in executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dalralin.bleled.data.model.ModelPdt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dalralin.bleled.data.model.ModelPdt Item, int fieldId) {
        // Only a whole-object notice marks the item dirty; a notice about a single property
        // returns false and leaves the views as they are.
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
            // The flags are copied and reset inside one lock, so a change that arrives while the
            // views are written sets new bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalralin.bleled.data.model.ModelPdt item = mItem;
        java.lang.String itemImageThumbUrl = null;
        java.lang.String itemDealStatus = null;
        java.lang.String itemTitle = null;
        float itemPrice = 0f;
        boolean itemIsFree = false;
        int itemIsRealPriceViewVISIBLEViewGONE = 0;
        int itemIsRealPriceViewGONEViewVISIBLE = 0;

        // 0x3 covers both bits, so either a new item or a full invalidate rereads every field.
        if ((dirtyFlags & 0x3L) != 0) {



                boolean itemIsRealPrice = false;
                // With a null item the defaults stay: null texts, price 0, not free and not a real
                // price, so the price view is hidden and the free/discuss label is shown.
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

                // read item.isRealPrice() ? View.VISIBLE : View.GONE
                itemIsRealPriceViewVISIBLEViewGONE = ((itemIsRealPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isRealPrice() ? View.GONE : View.VISIBLE
                itemIsRealPriceViewGONEViewVISIBLE = ((itemIsRealPrice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.dalralin.bleled.app.BindingAdaptersKt.setImageUrl(this.mboundView1, itemImageThumbUrl);
            com.dalralin.bleled.app.BindingAdaptersKt.setDealStatus(this.mboundView2, itemDealStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            com.dalralin.bleled.app.BindingAdaptersKt.setPrice(this.mboundView5, itemPrice);
            // Example: if isRealPrice() is true, mboundView5 gets VISIBLE and mboundView6 gets
            // GONE; if it is false the two swap.
            this.mboundView5.setVisibility(itemIsRealPriceViewVISIBLEViewGONE);
            com.dalralin.bleled.app.BindingAdaptersKt.setFreeStatus(this.mboundView6, itemIsFree);
            this.mboundView6.setVisibility(itemIsRealPriceViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
