/*
 * Fills a chat-room row from a ModelChatRoom. setItem or an observed whole-object change sets flag
 * 0x1, and invalidateAll sets 0x2. Either flag makes executeBindings read every item field, derive
 * texts, drawables and visibilities, and then write all the views in one block. isRealPrice
 * chooses between the numeric price view and the price-status label, and isFree chooses that
 * label's text and background. The unread count drives the badge. ModelUserDetail.isNormalUser on
 * the user uid decides whether linearLayout4 shows and how setProfileUrl treats the profile image.
 */
package com.dalralin.bleled.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.BindingAdaptersKt;
import com.dalralin.bleled.data.model.ModelUserDetail;

public class ItemChatRoomBindingImpl extends ItemChatRoomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only ll_v and view3 are found by id, in slots 11 and 12. Slots 0 to 10 hold the views
        // reached by binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_v, 11);
        sViewsWithIds.put(R.id.view3, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView4 is the price TextView from slot 4; it has no public field, only this private
     * one.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemChatRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order. For example, ivPdt comes from slot 3, ivProfile from 1,
        // tvPriceStatus from 5 and tvTime from 10; a wrong index here would cast the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.dalralin.bleled.util.view.imageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            );
        // The tagged views have their tags cleared. llV and view3, which are found by id, are
        // skipped.
        this.ivPdt.setTag(null);
        this.ivProfile.setTag(null);
        this.linearLayout4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvArea.setTag(null);
        this.tvBadge.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvPriceStatus.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only bit 1 (0x2L), the full-rebind
                // flag; bit 0 is left for item changes.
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
            setItem((com.dalralin.bleled.data.model.ModelChatRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalralin.bleled.data.model.ModelChatRoom Item) {
        // Moves the slot-0 observer from the old item to the new one before the field is replaced.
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
                return onChangeItem((com.dalralin.bleled.data.model.ModelChatRoom) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dalralin.bleled.data.model.ModelChatRoom Item, int fieldId) {
        // Only whole-object notices (BR._all) mark the row dirty. Per-field ids are ignored,
        // because every property is read as a plain field or method.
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
            // Snapshots and clears the flags under the lock. A setItem during the pass sets new
            // bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalralin.bleled.data.model.ModelChatRoom item = mItem;
        java.lang.String itemImageThumbUrl = null;
        java.lang.String itemProfileThumbImageUrl = null;
        java.lang.String itemNickname = null;
        java.lang.String itemLastRegTimeStr = null;
        java.lang.String itemLastType = null;
        java.lang.String itemLastContent = null;
        java.lang.String areaText = null;
        java.lang.String priceStatusText = null;
        Drawable priceStatusBackground = null;
        // These defaults are what a null item binds: ints 0, strings null and booleans false.
        int itemUnreadCnt = 0;
        int itemPrice = 0;
        int priceStatusVisibility = 0;
        int priceVisibility = 0;
        int badgeVisibility = 0;
        int normalUserVisibility = 0;
        boolean isNotNormalUser = false;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean itemIsFree = false;
                boolean itemIsRealPrice = false;
                java.lang.String itemArea1 = null;
                java.lang.String itemArea1Ko = null;
                int itemUserUid = 0;

                // Reads every field once here, so the writes below all use the same local values.
                if (item != null) {
                    itemImageThumbUrl = item.image_thumb_url;
                    itemIsFree = item.isFree();
                    itemArea1 = item.area_1;
                    itemNickname = item.nickname;
                    itemLastRegTimeStr = item.last_reg_time_str;
                    itemLastType = item.last_type;
                    itemArea1Ko = item.area_1_ko;
                    itemLastContent = item.last_content;
                    itemIsRealPrice = item.isRealPrice();
                    itemUnreadCnt = item.unread_cnt;
                    itemProfileThumbImageUrl = item.profile_thumb_image_url;
                    itemUserUid = item.user_uid;
                    itemPrice = item.price;
                }
                // The extra bits from 0x4L up record which branch each condition took, as listed
                // in the flag mapping. The write block below tests only 0x3L.
                if (itemIsFree) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                if (itemIsRealPrice) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                }

                // Free items get the xml_bg_pdt_price_free background and the free_price text;
                // others get xml_bg_pdt_price_nofree and discuss_price. For example, a null item
                // counts as not free and shows discuss_price.
                priceStatusBackground = (itemIsFree) ? (AppCompatResources.getDrawable(this.tvPriceStatus.getContext(), R.drawable.xml_bg_pdt_price_free)) : (AppCompatResources.getDrawable(this.tvPriceStatus.getContext(), R.drawable.xml_bg_pdt_price_nofree));
                priceStatusText = this.tvPriceStatus.getResources().getString((itemIsFree) ? (R.string.free_price) : (R.string.discuss_price));
                // The two visibilities are complements. A real price shows the numeric price in
                // mboundView4 and hides the status label; otherwise the label shows and the price
                // is GONE.
                priceStatusVisibility = (itemIsRealPrice) ? (View.GONE) : (View.VISIBLE);
                priceVisibility = (itemIsRealPrice) ? (View.VISIBLE) : (View.GONE);

                // An unread_cnt of 3 makes the badge VISIBLE, while 0 or a negative count hides
                // it. setBadgeCnt receives the value in every case.
                boolean hasUnread = itemUnreadCnt > 0;
                if (hasUnread) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                badgeVisibility = (hasUnread) ? (View.VISIBLE) : (View.GONE);

                // area shown as "area_1(area_1_ko)"
                areaText = itemArea1 + "(" + itemArea1Ko + ")";

                // The uid is first turned into its decimal string, so uid 42 is checked as "42",
                // and a null item checks uid 0 as "0".
                boolean isNormalUser = ModelUserDetail.isNormalUser(String.valueOf(itemUserUid));
                if (isNormalUser) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // linearLayout4 shows only for a normal user, and setProfileUrl receives the
                // inverse flag.
                normalUserVisibility = (isNormalUser) ? (View.VISIBLE) : (View.GONE);
                isNotNormalUser = !isNormalUser;
        }

        // This uses the same mask as above, so the values just derived are written in the same
        // pass; with neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setImageUrl(this.ivPdt, itemImageThumbUrl);
            BindingAdaptersKt.setProfileUrl(this.ivProfile, itemProfileThumbImageUrl, isNotNormalUser);
            this.linearLayout4.setVisibility(normalUserVisibility);
            this.mboundView4.setVisibility(priceVisibility);
            // The price text is set whatever mboundView4's visibility is.
            BindingAdaptersKt.setPrice(this.mboundView4, itemPrice);
            TextViewBindingAdapter.setText(this.tvArea, areaText);
            this.tvBadge.setVisibility(badgeVisibility);
            BindingAdaptersKt.setBadgeCnt(this.tvBadge, itemUnreadCnt);
            BindingAdaptersKt.setChatContent(this.tvContent, itemLastContent, itemLastType);
            TextViewBindingAdapter.setText(this.tvName, itemNickname);
            this.tvPriceStatus.setVisibility(priceStatusVisibility);
            // The label's visibility, background and text are all reset on every pass, so no value
            // from a previous item survives.
            ViewBindingAdapter.setBackground(this.tvPriceStatus, priceStatusBackground);
            TextViewBindingAdapter.setText(this.tvPriceStatus, priceStatusText);
            TextViewBindingAdapter.setText(this.tvTime, itemLastRegTimeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isRealPrice() false
        flag 3 (0x8L): item.isRealPrice() true
        flag 4 (0x10L): item.isFree() false
        flag 5 (0x20L): item.isFree() true
        flag 6 (0x40L): item.isFree() false
        flag 7 (0x80L): item.isFree() true
        flag 8 (0x100L): item.unread_cnt > 0 false
        flag 9 (0x200L): item.unread_cnt > 0 true
        flag 10 (0x400L): item.isRealPrice() false
        flag 11 (0x800L): item.isRealPrice() true
        flag 12 (0x1000L): ModelUserDetail.isNormalUser(item.user_uid) false
        flag 13 (0x2000L): ModelUserDetail.isNormalUser(item.user_uid) true
    flag mapping end*/
}
