/*
 * Concrete home binding. The constructor fills an eight-slot array from the view tree, with the
 * root FrameLayout at slot 0 and seven views with ids at slots 1 to 7. It casts the child views to
 * the types the superclass constructor takes, then marks everything dirty. HomeFragment is kept as
 * a plain reference. executeBindings applies no view updates and only resets the dirty flags,
 * which invalidateAll sets and hasPendingBindings reads under this object's lock.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.main.HomeFragment;
import com.dalralin.bleled.util.view.imageview.AspectRatioImageView;

import me.relex.circleindicator.CircleIndicator;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers drive the casts below: for example, R.id.vp_pager at slot 3 becomes
        // the ViewPager argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout2, 1);
        sViewsWithIds.put(R.id.iv_base, 2);
        sViewsWithIds.put(R.id.vp_pager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.sv_refresh, 5);
        sViewsWithIds.put(R.id.rv_content, 6);
        sViewsWithIds.put(R.id.ll_empty, 7);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passed on is the count of observable local fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (CircleIndicator) bindings[4]
            , (AspectRatioImageView) bindings[2]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag on the root so that setRootTag can register this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first pass find pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (com.dalralin.bleled.BR.view == variableId) {
            setView((HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable HomeFragment View) {
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor body runs; invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
