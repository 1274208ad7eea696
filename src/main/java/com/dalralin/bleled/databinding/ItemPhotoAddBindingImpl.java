/*
 * Finds the views of item_photo_add for ItemPhotoAddBinding and runs the binding life cycle
 * without pushing any values, since the layout binds no variables. The constructor maps the view
 * slots, tags the root and schedules a pass that only clears the dirty flag.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

public class ItemPhotoAddBindingImpl extends ItemPhotoAddBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_cnt, 1);
    sViewsWithIds.put(R.id.tv_max_cnt, 2);
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.iv_photo, 4);
    sViewsWithIds.put(R.id.btn_remove, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemPhotoAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Six slots in all: the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemPhotoAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // No observable fields are tracked, which matches the empty switch in onFieldChange.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit only signals that a pass is pending; nothing else reads it.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
