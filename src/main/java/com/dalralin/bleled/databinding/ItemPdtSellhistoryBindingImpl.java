/*
 * Fills one sell-history product row from a ModelPdt and an Integer type, writing only the views
 * whose inputs changed. Setters and item change notifications set bits in mDirtyFlags (0x1 item,
 * 0x2 type, 0x4 full refresh) and request a rebind. executeBindings later takes and clears those
 * bits, derives texts, drawables and visibilities, and pushes them to the views. Item bits drive
 * the title, price, area, counts and status. Type bits drive btn1, the divider and the more icon,
 * and btn2 depends on both.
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
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.BindingAdaptersKt;

public class ItemPdtSellhistoryBindingImpl extends ItemPdtSellhistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the ids of views that have ids but no bound expressions to their array slots, 15 to 18,
   * so mapBindings can find them.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 15);
    sViewsWithIds.put(R.id.cardView, 16);
    sViewsWithIds.put(R.id.view2, 17);
    sViewsWithIds.put(R.id.bottom, 18);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so any mask check passes until the constructor's invalidateAll
   * narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemPdtSellhistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills a 19-slot array: slot 0 is the root ConstraintLayout, slots
    // 1 to 14 are views that receive bound values, and slots 15 to 18 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ItemPdtSellhistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the observable field count, matching the single item registration at index 0 in
    // setItem.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.Button) bindings[12]
        , (android.widget.Button) bindings[14]
        , (androidx.cardview.widget.CardView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.ImageButton) bindings[4]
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
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[17]
        );
    // Clears the marker tags that mapBindings used to find these views, now that their slots are
    // resolved.
    this.btn1.setTag(null);
    this.btn2.setTag(null);
    this.ibMore.setTag(null);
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
    this.vDivider.setTag(null);
    // Stores this binding on the root so a later bind on the same view can find it; invalidateAll
    // then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit, and it falls inside the 0x5, 0x6 and 0x7 masks, so the next
        // pass rebinds every view.
        mDirtyFlags = 0x4L;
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
      setItem((com.dalralin.bleled.data.model.ModelPdt) variable);
    }
    else if (com.dalralin.bleled.BR.type == variableId) {
      setType((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.dalralin.bleled.data.model.ModelPdt Item) {
    // Observes the new item under local field 0, which onFieldChange routes to onChangeItem.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dalralin.bleled.BR.item);
    super.requestRebind();
  }
  @Override
  public void setType(@Nullable java.lang.Integer Type) {
    // Unlike setItem, this registers no observation, so only another setType call refreshes the
    // type-driven views.
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dalralin.bleled.BR.type);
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
  /**
   * Only a whole-object notification (BR._all) marks the item dirty; a change reported for a
   * single property returns false and triggers no rebind here.
   */
  private boolean onChangeItem(com.dalralin.bleled.data.model.ModelPdt Item, int fieldId) {
    switch (fieldId) {
      case com.dalralin.bleled.BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the dirty bits under the lock, so a setter that runs during this pass sets
    // fresh bits and schedules another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer type = mType;
    com.dalralin.bleled.data.model.ModelPdt item = mItem;
    java.lang.String imageThumbUrl = null;
    java.lang.String itemTitle = null;
    java.lang.String itemVisit_cnt = null;
    java.lang.String itemLike_cnt = null;
    java.lang.String itemDeal_status = null;
    float itemPrice = 0f;
    java.lang.String itemAreaKo = null;
    java.lang.String itemArea = null;
    java.lang.String btn1Text = null;
    java.lang.String priceStatusText = null;
    Drawable priceStatusBackground = null;
    Drawable heartDrawable = null;
    int priceVisibility = 0;
    int priceStatusVisibility = 0;
    int typeValue = 0;
    boolean typeIsZero = false;
    int typeButtonVisibility = 0;
    boolean showMoreIcon = false;
    Drawable ibMoreDrawable = null;

    // 0x7 means the item, type or full refresh changed; 0x5 covers item or full refresh, and 0x6
    // covers type or full refresh.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x5L) != 0) {
        boolean itemIsFree = false;
        boolean itemIsRealPrice = false;
        java.lang.String itemArea_1 = null;
        java.lang.String itemArea_2 = null;
        java.lang.String itemArea_1_ko = null;
        java.lang.String itemArea_2_ko = null;
        java.lang.String itemLike_yn = null;

        // With a null item, every derived value keeps its default: price 0, both flags false and
        // all strings null.
        if (item != null) {
            imageThumbUrl = item.image_thumb_url;
            itemIsFree = item.isFree();
            itemArea_1 = item.area_1;
            itemDeal_status = item.deal_status;
            itemArea_1_ko = item.area_1_ko;
            itemArea_2_ko = item.area_2_ko;
            itemArea_2 = item.area_2;
            itemLike_yn = item.like_yn;
            itemTitle = item.title;
            itemIsRealPrice = item.isRealPrice();
            itemVisit_cnt = item.visit_cnt;
            itemLike_cnt = item.like_cnt;
            itemPrice = item.price;
        }

        // Free items get the free background and the free_price text; every other item gets the
        // nofree background and the discuss_price text.
        priceStatusBackground = AppCompatResources.getDrawable(tvPriceStatus.getContext(),
            itemIsFree ? R.drawable.xml_bg_pdt_price_free : R.drawable.xml_bg_pdt_price_nofree);
        priceStatusText = tvPriceStatus.getResources().getString(itemIsFree ? R.string.free_price : R.string.discuss_price);
        // Plain concatenation, so area_1 "A" and area_2 "B" give "A,B", and a null part prints as
        // "null".
        itemArea = (itemArea_1) + (",") + (itemArea_2);
        itemAreaKo = (itemArea_1_ko) + (",") + (itemArea_2_ko);
        // a reserved item offers switching back to selling
        btn1Text = btn1.getResources().getString("book".equals(itemDeal_status) ? R.string.change_selling : R.string.change_reserve);
        // The heart is filled only when like_yn is exactly "y"; any other value, or null, gives
        // the grey heart.
        heartDrawable = AppCompatResources.getDrawable(tvHeartCnt.getContext(),
            "y".equals(itemLike_yn) ? R.drawable.heart_on : R.drawable.heart_grey);
        // Exactly one of tvPrice and llPriceStatus is shown: the number for a real price, or the
        // free or discuss label otherwise.
        priceVisibility = (itemIsRealPrice) ? View.VISIBLE : View.GONE;
        priceStatusVisibility = (itemIsRealPrice) ? View.GONE : View.VISIBLE;
      }
      // A null type unboxes to 0, so it behaves like type 0.
      typeValue = ViewDataBinding.safeUnbox(type);
      if ((dirtyFlags & 0x6L) != 0) {
        typeIsZero = typeValue == 0;
        if (typeIsZero) {
            // These bits exist only in the local copy and record which branch ran; the check below
            // uses 0x20000 to know that the type was re-evaluated and is not zero.
            dirtyFlags |= 0x40000L;
        }
        else {
            dirtyFlags |= 0x20000L;
        }
        typeButtonVisibility = (typeIsZero) ? View.VISIBLE : View.GONE;
      }
    }
    // Together with the type-zero case below, this shows the more-vertical icon for type 0 or 1
    // and the delete icon for any other type. For example, type 2 sets 0x20000 but fails typeValue
    // == 1, so showMoreIcon stays false.
    if ((dirtyFlags & 0x20000L) != 0 && typeValue == 1) {
        showMoreIcon = true;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (typeIsZero) {
            showMoreIcon = true;
        }
        ibMoreDrawable = AppCompatResources.getDrawable(ibMore.getContext(),
            showMoreIcon ? R.drawable.more_vert_black : R.drawable.delete_outline_black);
    }

    // Views are written only after every value is computed, and only for the groups whose bits
    // were set.
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.btn1, btn1Text);
        BindingAdaptersKt.setImageUrl(this.ivPdt, imageThumbUrl, (java.lang.Integer) null);
        this.llPriceStatus.setVisibility(priceStatusVisibility);
        TextViewBindingAdapter.setText(this.tvContent1, itemAreaKo);
        TextViewBindingAdapter.setText(this.tvContent2, itemArea);
        TextViewBindingAdapter.setDrawableLeft(this.tvHeartCnt, heartDrawable);
        TextViewBindingAdapter.setText(this.tvHeartCnt, itemLike_cnt);
        BindingAdaptersKt.setPrice(this.tvPrice, itemPrice);
        this.tvPrice.setVisibility(priceVisibility);
        ViewBindingAdapter.setBackground(this.tvPriceStatus, priceStatusBackground);
        TextViewBindingAdapter.setText(this.tvPriceStatus, priceStatusText);
        BindingAdaptersKt.setDealStatus(this.tvStatus, itemDeal_status);
        TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        TextViewBindingAdapter.setText(this.tvViewCnt, itemVisit_cnt);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // btn1 and vDivider share one visibility and are shown only for type 0.
        this.btn1.setVisibility(typeButtonVisibility);
        ImageViewBindingAdapter.setImageDrawable(this.ibMore, ibMoreDrawable);
        this.vDivider.setVisibility(typeButtonVisibility);
    }
    // btn2 takes both the item and the type, so any of the three bits refreshes it.
    if ((dirtyFlags & 0x7L) != 0) {
        BindingAdaptersKt.setPdtTransTitle(this.btn2, item, typeValue);
    }
  }
}
