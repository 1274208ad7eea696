/*
 * Binds one ModelPdt to the views of a product row. setItem and invalidateAll only record dirty
 * bits in mDirtyFlags, under a lock on this, and ask for a rebind. executeBindings later takes and
 * clears those bits, reads the item's fields once, derives the area strings, the two visibilities
 * and the heart drawables, and then writes every view through the binding adapters. onFieldChange
 * reacts only to whole-object change notifications from the registered item.
 */
package com.dalralin.bleled.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalralin.bleled.BR;
import com.dalralin.bleled.R;
import com.dalralin.bleled.app.BindingAdaptersKt;

/**
 * Binds a ModelPdt to a product row: photo, deal status, title, both area names, the price or the
 * free/discuss label, and the view and like counts. Dirty bits are 0x1 for the item and 0x2 for all.
 */
public class ItemPdtBindingImpl extends ItemPdtBinding {

  /**
   * No included layouts, so mapBindings gets null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array, for views that mapBindings finds by id rather
    // than by a binding tag.
    sViewsWithIds = new SparseIntArray();
    // The two containers have no expressions; their slots 12 and 13 lie after the bound views 1
    // to 11.
    sViewsWithIds.put(R.id.constraintLayout, 12);
    sViewsWithIds.put(R.id.cardView, 13);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemPdtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots, 0 to 13: the tagged views 0 to 11 plus the two id-only containers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ItemPdtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field, id 0, which setItem uses for the item.
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the layout tags that mapBindings used to locate each view.
    this.ivHeart.setTag(null);
    this.ivPdt.setTag(null);
    this.llPriceStatus.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContent1.setTag(null);
    this.tvContent2.setTag(null);
    this.tvHeartCnt.setTag(null);
    this.tvPrice.setTag(null);
    this.tvPriceStatus.setTag(null);
    this.tvStatus.setTag(null);
    this.tvTitle.setTag(null);
    this.tvViewCnt.setTag(null);
    // Stores this binding on the root, so bind(view) on the same root can find this instance.
    setRootTag(root);
    // Forces a first full bind; with no item yet, the views get nulls and default values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x2 alone already meets the 0x3 mask in executeBindings.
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
    // Returns false for any other id, so the caller knows the variable was not taken; an object of
    // the wrong type fails the cast here.
    if (BR.item == variableId) {
      setItem((com.dalralin.bleled.data.model.ModelPdt) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.dalralin.bleled.data.model.ModelPdt Item) {
    // Moves the observer on local field 0 to the new item, so its change notifications reach
    // onFieldChange.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // Schedules executeBindings; it does not bind synchronously.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the only registered field; any other id returns false.
        return onChangeItem((com.dalralin.bleled.data.model.ModelPdt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.dalralin.bleled.data.model.ModelPdt Item, int fieldId) {
    // Only a whole-object change marks the item dirty.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Notifications for a single property return false and leave the flags unchanged, so they
    // cause no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means that a setItem arriving during this
      // pass sets a fresh bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mItem is read once into a local, so every view in this pass is bound from the same item.
    com.dalralin.bleled.data.model.ModelPdt item = mItem;
    java.lang.String itemImageThumbUrl = null;
    java.lang.String itemDealStatus = null;
    java.lang.String itemTitle = null;
    java.lang.String itemAreaKo = null;
    java.lang.String itemArea = null;
    float itemPrice = 0f;
    boolean itemIsFree = false;
    boolean itemIsRealPrice = false;
    boolean itemIsLiked = false;
    java.lang.String itemVisitCnt = null;
    java.lang.String itemLikeCnt = null;
    int priceVisibility = 0;
    int priceStatusVisibility = 0;
    Drawable heartDrawable = null;
    Drawable heartCntDrawable = null;

    // Either the item changed (0x1) or everything was invalidated (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
        java.lang.String itemArea1 = null;
        java.lang.String itemArea2 = null;
        java.lang.String itemArea1Ko = null;
        java.lang.String itemArea2Ko = null;

        // With a null item the strings stay null, the price is 0f and the flags are false: the row
        // then shows the discuss-price label and the grey heart.
        if (item != null) {
            itemImageThumbUrl = item.image_thumb_url;
            itemDealStatus = item.deal_status;
            itemTitle = item.title;
            itemArea1 = item.area_1;
            itemArea2 = item.area_2;
            itemArea1Ko = item.area_1_ko;
            itemArea2Ko = item.area_2_ko;
            itemPrice = item.price;
            itemIsFree = item.isFree();
            itemIsRealPrice = item.isRealPrice();
            itemIsLiked = item.isLiked();
            itemVisitCnt = item.visit_cnt;
            itemLikeCnt = item.like_cnt;
        }

        // String concatenation turns a null part into "null", as in the sell-history row.
        itemAreaKo = (itemArea1Ko) + (",") + (itemArea2Ko);
        // Example: area_1 "a" and area_2 "b" give "a,b".
        itemArea = (itemArea1) + (",") + (itemArea2);
        // The two visibilities are always opposite. isRealPrice true shows tvPrice and hides
        // llPriceStatus; false does the reverse.
        priceVisibility = (itemIsRealPrice) ? View.VISIBLE : View.GONE;
        priceStatusVisibility = (itemIsRealPrice) ? View.GONE : View.VISIBLE;
        // Each view gets its own drawable instance, since a drawable has a single callback.
        heartDrawable = AppCompatResources.getDrawable(ivHeart.getContext(),
            itemIsLiked ? R.drawable.heart_on : R.drawable.heart_grey);
        heartCntDrawable = AppCompatResources.getDrawable(tvHeartCnt.getContext(),
            itemIsLiked ? R.drawable.heart_on : R.drawable.heart_grey);
    }
    // Uses the same mask as above and writes the values computed there.
    if ((dirtyFlags & 0x3L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.ivHeart, heartDrawable);
        // The item's thumbnail URL goes to the adapter, with null as the Integer argument.
        BindingAdaptersKt.setImageUrl(this.ivPdt, itemImageThumbUrl, (java.lang.Integer) null);
        this.llPriceStatus.setVisibility(priceStatusVisibility);
        TextViewBindingAdapter.setText(this.tvContent1, itemAreaKo);
        TextViewBindingAdapter.setText(this.tvContent2, itemArea);
        TextViewBindingAdapter.setDrawableLeft(this.tvHeartCnt, heartCntDrawable);
        TextViewBindingAdapter.setText(this.tvHeartCnt, itemLikeCnt);
        // The price is set even when tvPrice is GONE, so it is already current when the row
        // switches to a real price.
        BindingAdaptersKt.setPrice(this.tvPrice, itemPrice);
        this.tvPrice.setVisibility(priceVisibility);
        // tvPriceStatus receives the free flag. A null item gives false.
        BindingAdaptersKt.setFreeStatus(this.tvPriceStatus, itemIsFree);
        BindingAdaptersKt.setDealStatus(this.tvStatus, itemDealStatus);
        TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        TextViewBindingAdapter.setText(this.tvViewCnt, itemVisitCnt);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
