/*
 * Turns a ModelAds into the contents of one ad row. The constructor maps nine tagged slots, clears
 * their tags and schedules a first pass. setItem swaps the observed item and schedules another
 * pass. Change notifications reach onFieldChange, where only an all-fields notice marks the row
 * dirty. executeBindings snapshots and clears the bits under the lock, reads every field once,
 * then writes all eight views whenever any bit is set.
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
import com.dalralin.bleled.data.model.ModelAds;

/**
 * Binds a ModelAds to an ad row: photo, title, both area names, price, view and like counts, and
 * the heart (filled when liked) that AdsAdapter shows only in the like list. Dirty bits are 0x1 for
 * the item and 0x2 for all.
 */
public class ItemAdsBindingImpl extends ItemAdsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view here carries a binding tag, so none is found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: index 0 is the root and 1 to 8 are the views tagged in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is the observed item registered in setItem.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags mapBindings used to find each view; they are not needed once the
        // fields hold the views.
        this.ivHeart.setTag(null);
        this.ivPdt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent1.setTag(null);
        this.tvContent2.setTag(null);
        this.tvHeartCnt.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        this.tvViewCnt.setTag(null);
        // Stores this binding on the root so the row view can be mapped back to it.
        setRootTag(root);
        // Comes after every field is set because it schedules the first pass, which reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough: executeBindings tests 0x3, so either bit causes a full
                // write.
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
        if (BR.item == variableId) {
            setItem((ModelAds) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ModelAds Item) {
        // Moves the change listener from the previous item to this one, or drops it when null, so
        // a stale item no longer rebinds this row.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of the binding itself that the item variable changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ModelAds) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ModelAds Item, int fieldId) {
        // Any other fieldId, such as a notice for one property, returns false and leaves the row
        // as it is.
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
        // Because the bits are read and zeroed under the lock, a change that lands during this
        // pass sets them again and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelAds item = mItem;
        java.lang.String itemImageThumbUrl = null;
        java.lang.String itemTitle = null;
        java.lang.String itemAreaKo = null;
        java.lang.String itemArea = null;
        float itemPrice = 0f;
        java.lang.String itemVisitCnt = null;
        java.lang.String itemLikeCnt = null;
        boolean itemIsLiked = false;
        android.graphics.drawable.Drawable heartDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {

                java.lang.String itemArea1 = null;
                java.lang.String itemArea2 = null;
                java.lang.String itemArea1Ko = null;
                java.lang.String itemArea2Ko = null;

                // With a null item every value keeps its default: texts null, price 0f and the
                // grey heart, while both area texts become "null,null".
                if (item != null) {
                    itemImageThumbUrl = item.image_thumb_url;
                    itemTitle = item.title;
                    itemArea1 = item.area_1;
                    itemArea2 = item.area_2;
                    itemArea1Ko = item.area_1_ko;
                    itemArea2Ko = item.area_2_ko;
                    itemPrice = item.price;
                    itemVisitCnt = item.visit_cnt;
                    itemLikeCnt = item.like_cnt;
                    itemIsLiked = item.isLiked();
                }
                // String concatenation turns a null part into "null", as in the product rows.
                itemAreaKo = (itemArea1Ko) + (",") + (itemArea2Ko);
                itemArea = (itemArea1) + (",") + (itemArea2);
                // Picks heart_on when liked and heart_grey otherwise; for example, isLiked() false
                // with like_cnt "3" shows a grey heart beside 3.
                heartDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivHeart.getContext(),
                    itemIsLiked ? com.dalralin.bleled.R.drawable.heart_on : com.dalralin.bleled.R.drawable.heart_grey);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivHeart, heartDrawable);
            BindingAdaptersKt.setImageUrl(this.ivPdt, itemImageThumbUrl, (java.lang.Integer) null);
            TextViewBindingAdapter.setText(this.tvContent1, itemAreaKo);
            TextViewBindingAdapter.setText(this.tvContent2, itemArea);
            TextViewBindingAdapter.setText(this.tvHeartCnt, itemLikeCnt);
            // price is a float, so it goes through setPrice instead of setText.
            BindingAdaptersKt.setPrice(this.tvPrice, itemPrice);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            TextViewBindingAdapter.setText(this.tvViewCnt, itemVisitCnt);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
