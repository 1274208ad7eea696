/*
 * Keeps the selected state of tvPriceSelect in step with a WriteActivity's selectPrice flag, using
 * three dirty bits. invalidateAll sets 0x4, setView sets 0x2 and requests a rebind, and a change
 * of the ObservableBoolean reaches onFieldChange, which sets 0x1. executeBindings takes and clears
 * the bits under the lock. It then reads view.selectPrice, registers it as local field 0 and
 * passes its current value to setSelected.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.BR;
import com.dalralin.bleled.R;

/**
 * Binds activity_write to a WriteActivity. view.selectPrice is observed as local field 0 and shown
 * as the selected state of tvPriceSelect; the buttons call the activity through android:onClick.
 */
public class ActivityWriteBindingImpl extends ActivityWriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is tvPriceSelect, found by its tag because it is bound. The id'd views take 2 to 9.
        sViewsWithIds = new SparseIntArray();
        // Each view with an id gets a fixed slot index in the bindings array; tvPriceSelect is
        // absent because it is found by its tag.
        sViewsWithIds.put(R.id.rv_photo, 2);
        sViewsWithIds.put(R.id.et_title, 3);
        sViewsWithIds.put(R.id.sp_category, 4);
        sViewsWithIds.put(R.id.tv_won1, 5);
        sViewsWithIds.put(R.id.et_won, 6);
        sViewsWithIds.put(R.id.ads_price, 7);
        sViewsWithIds.put(R.id.et_ads_price, 8);
        sViewsWithIds.put(R.id.et_content, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor takes the views in its own parameter order, so the slots arrive
     * shuffled: adsPrice is slot 7 and tvPriceSelect is slot 1.
     */
    private ActivityWriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 is view.selectPrice.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvPriceSelect carried a binding tag only so mapBindings could find it; clearing that tag
        // leaves the view's tag free for other uses.
        this.tvPriceSelect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask in executeBindings, so the next pass rereads
                // view.selectPrice and rewrites the selected state.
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
        if (BR.view == variableId) {
            setView((com.dalralin.bleled.app.write.WriteActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.dalralin.bleled.app.write.WriteActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // mView is already assigned by this point, so the rebind reads the new activity;
        // notifyPropertyChanged tells this binding's listeners that view changed.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewSelectPrice((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class that the change is relevant, and the base class then
     * requests a rebind.
     */
    private boolean onChangeViewSelectPrice(androidx.databinding.ObservableBoolean ViewSelectPrice, int fieldId) {
        // ObservableBoolean.set reports BR._all, so every change of the value rebinds.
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
        // Copying the flags and clearing them under the lock means a change flagged during this
        // pass sets a new bit and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewSelectPrice = null;
        com.dalralin.bleled.app.write.WriteActivity view = mView;
        boolean viewSelectPriceGet = false;

        // Any of the three bits leads to a full read. A selectPrice change alone gives 0x1 & 0x7 =
        // 1, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (view != null) {
                    // read view.selectPrice
                    viewSelectPrice = view.getSelectPrice();
                }
                // Calling this with a new object moves the listener to that object, and calling it
                // with null drops the old listener, so a replaced selectPrice stops driving the
                // view.
                updateRegistration(0, viewSelectPrice);


                // When view or selectPrice is null, the value stays false and tvPriceSelect is
                // shown unselected.
                if (viewSelectPrice != null) {
                    // read view.selectPrice.get()
                    viewSelectPriceGet = viewSelectPrice.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.dalralin.bleled.app.BindingAdaptersKt.setSelected(this.tvPriceSelect, viewSelectPriceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view.selectPrice
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
