/*
 * Fills a notice row from a ModelNotice. The item's reg_time_str goes into the date text, and the
 * whole item is handed to BindingAdaptersKt.setNoticeTitle to fill the title. setItem or a
 * whole-object change notice sets bit 0x1, invalidateAll sets 0x2, and both request a rebind.
 * executeBindings copies and clears the flags and, if either bit was set, writes both views. The
 * content view and the divider are looked up through sViewsWithIds but receive no data here.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.dalralin.bleled.data.model.ModelNotice;

public class ItemNoticeBindingImpl extends ItemNoticeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The divider goes to slot 3 and the content view to slot 4. Slots 0 to 2 hold the root
    // layout, the date view and the title view.
    sViewsWithIds.put(R.id.v_divider, 3);
    sViewsWithIds.put(R.id.tv_content, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public ItemNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root, date and title views plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order (content, date, title, divider), which is why the slot
    // indices are 4, 1, 2 and 3.
    super(bindingComponent, root, 1
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (View) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDate.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 forces a full rebind. executeBindings checks it together with the item bit through
      // the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((ModelNotice) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ModelNotice Item) {
    // Registers the item in slot 0 so that whole-object notices reach onChangeItem. A null item
    // writes null date text and passes null to setNoticeTitle.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeItem((ModelNotice) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItem(ModelNotice Item, int fieldId) {
    // Only BR._all marks the row dirty; changes to a single property are ignored.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Zeroing the flags under the lock lets a concurrent setItem queue another pass instead of
      // being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemRegTimeStr = null;
    ModelNotice item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        // read item.reg_time_str
        itemRegTimeStr = item.reg_time_str;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvDate, itemRegTimeStr);
      // The title adapter gets the item itself, possibly null, rather than a single field of it.
      BindingAdaptersKt.setNoticeTitle(this.tvTitle, item);
    }
  }
}
