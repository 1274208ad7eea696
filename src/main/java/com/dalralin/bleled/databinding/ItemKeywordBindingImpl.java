/*
 * Keeps a keyword row's views in step with its ModelAlarm through a dirty-bit mask guarded by the
 * instance lock. setItem and the item's change callbacks set bits. executeBindings takes and
 * clears them, reads the alarm's fields, and writes the photo url, the two texts and the root's
 * selected flag. Bit 0x1 marks a new item, 0x2 a selected change and 0x4 a full invalidation. A
 * selected-only change skips the photo and text writes.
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
import com.dalralin.bleled.R;
import com.dalralin.bleled.app.BindingAdaptersKt;
import com.dalralin.bleled.data.model.ModelAlarm;

/**
 * Binds a keyword ModelAlarm to a row: the product photo, its text and time, and its selected flag
 * on the root. In delete mode the fragments flip selected and call notifyChange, which rebinds the
 * row. ibDel is only located; AlarmAdapter drives it.
 */
public class ItemKeywordBindingImpl extends ItemKeywordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ib_del has no bound expression, so it is located by id in slot 4, after the tagged views
        // in slots 1 to 3.
        sViewsWithIds.put(R.id.ib_del, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemKeywordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root ConstraintLayout, 1 to 3 are the photo and the two
        // texts, and 4 is the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemKeywordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is the observed item registered in setItem.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has already used these binding tags, so clearing them frees each view's tag.
        // ibDel has none to clear.
        this.ivPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Queues the first full bind; hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 alone, since that bit makes executeBindings write every view.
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
            setItem((ModelAlarm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ModelAlarm Item) {
        // Moves the change listener to the new alarm in slot 0, so its later notifications reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers that its item property changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and a true result requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ModelAlarm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ModelAlarm Item, int fieldId) {
        // notifyChange arrives as BR._all and marks the whole row dirty. Other properties return
        // false and do not rebind.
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
        // Taking and clearing the mask in one locked step makes a change that arrives during
        // binding set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelAlarm item = mItem;
        boolean itemSelected = false;
        java.lang.String itemImgUrl = null;
        java.lang.String itemContents = null;
        java.lang.String itemRegTimeStr = null;

        // For example, after delete mode flips only selected, dirtyFlags is 0x2. The selected read
        // runs, but 0x2 & 0x5 is 0, so the photo and texts are not written again.
        if ((dirtyFlags & 0x7L) != 0) {


                // With a null alarm, selected stays false and the three strings stay null.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.selected;
                }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.img_url
                        itemImgUrl = item.img_url;
                        // read item.contents
                        itemContents = item.contents;
                        // read item.reg_time_str
                        itemRegTimeStr = item.reg_time_str;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes null for the adapter's Integer argument.
            BindingAdaptersKt.setImageUrl(this.ivPhoto, itemImgUrl, (java.lang.Integer) null);
            TextViewBindingAdapter.setText(this.tvContent, itemContents);
            TextViewBindingAdapter.setText(this.tvDate, itemRegTimeStr);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs for every dirty bit, as the selected read does.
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
