/*
 * Binds the keyword alarm layout and sends its one button's click to the fragment. The constructor
 * collects five views, creates a click listener with source id 1 and sets dirty bit 0x2.
 * executeBindings attaches that listener only when 0x2 is set, which happens at construction and
 * on invalidateAll. setView sets bit 0x1 and requests a rebind, which does not reattach the
 * listener. The callback instead reads mView at click time and calls onRegKeyword if a fragment is
 * set.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.main.alarm.KeywordAlarmFragment;
import com.dalralin.bleled.generated.callback.OnClickListener;

public class FragmentKeywordAlarmBindingImpl extends FragmentKeywordAlarmBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is absent because the button is found through its binding tag, not an id; slots 2
        // to 4 hold the views that have ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_refresh, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
        sViewsWithIds.put(R.id.ll_empty, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @Nullable
    private final View.OnClickListener mCallback47;

    public FragmentKeywordAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentKeywordAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        // Clears the button's binding tag once the button has been captured.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, since the first executeBindings pass attaches it.
        mCallback47 = new OnClickListener(this, 1);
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
            setView((KeywordAlarmFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable KeywordAlarmFragment View) {
        // Bit 0x1 marks the variable as changed, and notifyPropertyChanged tells observers of
        // BR.view before the rebind is requested.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalralin.bleled.BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means changes made during binding schedule
        // another pass. Example: after construction the flags are 0x2, so the listener is
        // attached. After a later setView they are 0x1, and 0x1 & 0x2 is 0, so the button keeps
        // the listener it already has.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeywordAlarmFragment view = mView;
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback47);
        }
    }

    /**
     * Ignores sourceId because this binding creates only one callback. A click before any fragment
     * is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean viewJavaLangObjectNull = false;
        KeywordAlarmFragment view = mView;

        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
            view.onRegKeyword(callbackArg_0);
        }
    }
    /**
     * Set to all ones after super() returns, then narrowed to 0x2 by the invalidateAll call in the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
