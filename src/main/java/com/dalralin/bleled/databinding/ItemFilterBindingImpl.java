/*
 * Keeps a filter tile's views in step with its ModelCategory by recording what changed in a
 * bitmask and rewriting only the affected views on the next rebind. setItem and the item's change
 * callbacks set bits under the instance lock. executeBindings swaps the mask to zero, reads the
 * item, and applies the icon, the two names and the root's selected flag. Bit 0x1 marks a new
 * item, 0x2 a selected change and 0x4 a full invalidation.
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
import com.dalralin.bleled.data.model.ModelCategory;

/**
 * Binds a ModelCategory to a filter tile: its icon, its Korean and Chinese names, and its selected
 * flag on the root. ModelCategory.setSelected notifies BR.selected, which rebinds only the flag.
 */
public class ItemFilterBindingImpl extends ItemFilterBinding {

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

    public ItemFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: index 0 is the root LinearLayout, and 1 to 3 are the icon and the
        // two titles, found by their binding tags rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is the observed item registered in setItem.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has already used these tags, so clearing them leaves each view's tag free
        // for other code.
        this.ivCategory.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleCn.setTag(null);
        // Stores this binding on the root, so a later bind or DataBindingUtil.getBinding on that
        // view returns this instance instead of mapping the views again.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since 0x4 alone makes executeBindings write every
                // view.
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
        if (BR.item == variableId) {
            setItem((ModelCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ModelCategory Item) {
        // Moves the change listener from the previous item to this one in slot 0, so later
        // notifications from the item reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its item property changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result asks the library for a rebind; slot 0 is the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ModelCategory) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ModelCategory Item, int fieldId) {
        // BR._all, which notifyChange sends, marks the whole item dirty. Any property other than
        // _all or selected returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelCategory item = mItem;
        boolean itemSelected = false;
        int itemResId = 0;
        java.lang.String itemNameKorean = null;
        java.lang.String itemNameChinese = null;

        // For example, after only a selected change dirtyFlags is 0x2. Then 0x2 & 0x7 is nonzero,
        // so selected is read, but 0x2 & 0x5 is 0, so the icon and names keep their current
        // values.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null item leaves selected false, the resource id 0 and both names null.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.selected;
                }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.resId
                        itemResId = item.getResId();
                        // read item.getName(Locale.KOREAN)
                        itemNameKorean = item.getName(java.util.Locale.KOREAN);
                        // read item.getName(Locale.CHINESE)
                        itemNameChinese = item.getName(java.util.Locale.CHINESE);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // A company category has no icon: resource 0 leaves the image empty.
            BindingAdaptersKt.setImageResource(this.ivCategory, itemResId);
            TextViewBindingAdapter.setText(this.tvTitle, itemNameKorean);
            TextViewBindingAdapter.setText(this.tvTitleCn, itemNameChinese);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs for any dirty bit, matching the selected read above.
            BindingAdaptersKt.setSelected(this.mboundView0, itemSelected);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.selected
        flag 2 (0x4L): null
    flag mapping end*/
}
