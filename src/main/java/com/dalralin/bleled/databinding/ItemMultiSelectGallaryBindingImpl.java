/*
 * Binds one Gallary item to a gallery cell. The item's path goes to the image view through
 * BindingAdaptersKt.setImageUrl, its is_select flag sets the root layout's selected state, and its
 * num shows in the count text unless the item is null or num is zero. setItem, and whole-object
 * change notices from the observed item, set bit 0x1 in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the flags under the object lock and then writes all three
 * views.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalralin.bleled.BR;
import com.dalralin.bleled.R;
import com.dalralin.bleled.app.BindingAdaptersKt;
import com.dalralin.bleled.util.feature.gallary.Gallary;
import com.dalralin.bleled.util.view.imageview.AspectRatioImageView;

public class ItemMultiSelectGallaryBindingImpl extends ItemMultiSelectGallaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array: aspectRatioImageView to 3, iv_camera to
        // 4 and iv_dim to 5. These views are handed to the superclass but get no data from this
        // class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aspectRatioImageView, 3);
        sViewsWithIds.put(R.id.iv_camera, 4);
        sViewsWithIds.put(R.id.iv_dim, 5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags!=0) {
                return true;
            }
        }
        return false;
    }

    public ItemMultiSelectGallaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the three id-mapped views plus root, ivGallary and tvCnt at slots 0, 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }


    private ItemMultiSelectGallaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields and matches the single registration slot 0
        // that setItem uses for the item.
        super(bindingComponent, root, 1
                , (AspectRatioImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                );
        this.ivGallary.setTag(null);
        this.root.setTag(null);
        this.tvCnt.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views show the null-item values (empty path, not selected,
        // empty count) even before setItem is called.
        invalidateAll();
    }



    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Every check in executeBindings masks with 0x3,
                // so this bit has the same effect as the item bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Gallary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Gallary Item) {
        // Puts the item in slot 0, replacing any earlier one, so changes to an observable Gallary
        // come back through onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((Gallary) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(Gallary Item, int fieldId) {
        // Only a whole-object notice (BR._all) marks the item dirty. A notice for a single
        // property id returns false and leaves the views as they are.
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
            // The flags are copied and zeroed under the lock. A setItem that arrives during
            // binding therefore sets fresh bits for another pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemNull = false;
        java.lang.String itemPath = null;
        Gallary item = mItem;
        boolean itemIsSelect = false;
        boolean itemNumInt0 = false;
        boolean itemNullTrueItemNumInt0 = false;
        boolean itemNullFalseItemIsSelect = false;
        java.lang.String itemNullEmptyItemPath = null;
        java.lang.String stringValueOfItemNum = null;
        java.lang.String tvCntText = null;
        int itemNum = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read item == null
                itemNull = (item) == (null);
            // Bits 0x4, 0x10 and 0x40 select which item properties are read when the item is
            // non-null. Bits 0x8, 0x20 and 0x80 mark the null branches, which need no reads.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

                if (item != null) {
                    // read item.path
                    itemPath = item.getPath();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (item != null) {
                    // read item.num
                    itemNum = item.getNum();
                }

                // read item.num == 0
                itemNumInt0 = (itemNum) == (0);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (item != null) {
                    // read item.is_select
                    itemIsSelect = item.isIs_select();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read item == null ? true : item.num == 0
                itemNullTrueItemNumInt0 = ((itemNull) ? (true) : (itemNumInt0));
                // read item == null ? "" : item.path
                itemNullEmptyItemPath = ((itemNull) ? ("") : (itemPath));
                // read item == null ? false : item.is_select
                itemNullFalseItemIsSelect = ((itemNull) ? (false) : (itemIsSelect));
            if((dirtyFlags & 0x3L) != 0) {
                // Bit 0x100 is set only when the count will be shown, so String.valueOf runs only
                // then. For example, num 3 sets 0x100 and gives the text "3", while num 0 sets
                // 0x200 and gives empty text.
                if(itemNullTrueItemNumInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {

                // read String.valueOf(item.num)
                stringValueOfItemNum = String.valueOf((item != null) ? (item.getNum()) : (itemNum));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read (item == null || item.num == 0) ? "" : String.valueOf(item.num)
                tvCntText = ((itemNullTrueItemNumInt0) ? ("") : (stringValueOfItemNum));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The image, selected state and count text are written together whenever bit 0x1 or
            // 0x2 was set.
            BindingAdaptersKt.setImageUrl(this.ivGallary, itemNullEmptyItemPath);
            this.root.setSelected(itemNullFalseItemIsSelect);
            TextViewBindingAdapter.setText(this.tvCnt, tvCntText);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true at first. The constructor's
     * invalidateAll then narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
