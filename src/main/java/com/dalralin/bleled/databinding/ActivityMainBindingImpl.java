/*
 * Turns the state of a MainActivity into tab selection and the unread badge. setView and the
 * observers registered in executeBindings set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and re-reads only the paths whose bits are
 * set. It then re-registers the observed ObservableField and LiveData as local fields 0 and 1 and
 * writes the results to the views. onFieldChange is the entry point for those observers and reacts
 * only to whole-object changes.
 */
package com.dalralin.bleled.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.BR;
import com.dalralin.bleled.R;
import com.dalralin.bleled.app.BindingAdaptersKt;

/**
 * Binds activity_main to a MainActivity. The tab that matches view.curFragmentType is shown as
 * selected, and tvCnt shows the unread feed count of view.viewModel.liveCntLiveData. The tab and
 * top-bar clicks go to the activity through android:onClick, so there are no click callbacks here.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are the bound views (tvCnt and the five tabs); the two views that are only
        // located take slots 7 and 8.
        sViewsWithIds = new SparseIntArray();
        // The six bound views are found through the tags the layout gives them, so only these two
        // unbound views need an id entry here.
        sViewsWithIds.put(R.id.tv_area, 7);
        sViewsWithIds.put(R.id.nav_host_fragment, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is view.curFragmentType and 1 is view.viewModel.liveCntLiveData.
        super(bindingComponent, root, 2
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the six bound views carry marker tags that mapBindings has already used.
        // Clearing them here leaves the views' ordinary tags empty.
        this.mboundView0.setTag(null);
        this.tabCategory.setTag(null);
        this.tabChat.setTag(null);
        this.tabHome.setTag(null);
        this.tabMypage.setTag(null);
        this.tabWrite.setTag(null);
        this.tvCnt.setTag(null);
        // Stores this binding on the root, so a later bind call on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the all-ones start value. 0x8 matches both
                // masks 0xd and 0xe, so the next pass rebinds both the tabs and the badge.
                mDirtyFlags = 0x8L;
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
            setView((com.dalralin.bleled.app.main.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.dalralin.bleled.app.main.MainActivity View) {
        // The field is written before the flag, so the pass that the rebind request triggers reads
        // the new activity.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding object that its view property changed.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These casts hold only while executeBindings registers these exact types under
                // ids 0 and 1.
                return onChangeViewCurFragmentType((androidx.databinding.ObservableField<com.dalralin.bleled.app.main.FragmentType>) object, fieldId);
            case 1 :
                return onChangeViewViewModelLiveCntLiveData((androidx.lifecycle.MutableLiveData<com.dalralin.bleled.data.model.ModelLiveCnt>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCurFragmentType(androidx.databinding.ObservableField<com.dalralin.bleled.app.main.FragmentType> ViewCurFragmentType, int fieldId) {
        // Only whole-object notifications (BR._all) count. Returning true makes the base class
        // schedule a rebind; returning false leaves the binding untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewViewModelLiveCntLiveData(androidx.lifecycle.MutableLiveData<com.dalralin.bleled.data.model.ModelLiveCnt> ViewViewModelLiveCntLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets only the count bit, so with 0x2 alone the tab block (mask 0xd) is
                    // skipped on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being written sets fresh bits. That triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both blocks below see the same activity.
        com.dalralin.bleled.app.main.MainActivity view = mView;
        androidx.databinding.ObservableField<com.dalralin.bleled.app.main.FragmentType> viewCurFragmentType = null;
        com.dalralin.bleled.app.main.FragmentType viewCurFragmentTypeGet = null;
        boolean viewCurFragmentTypeHome = false;
        boolean viewCurFragmentTypeCategory = false;
        boolean viewCurFragmentTypeWrite = false;
        boolean viewCurFragmentTypeChat = false;
        boolean viewCurFragmentTypeMyPage = false;
        com.dalralin.bleled.app.main.MainViewModel viewViewModel = null;
        androidx.lifecycle.MutableLiveData<com.dalralin.bleled.data.model.ModelLiveCnt> viewViewModelLiveCntLiveData = null;
        com.dalralin.bleled.data.model.ModelLiveCnt viewViewModelLiveCntLiveDataGetValue = null;
        int viewViewModelLiveCntLiveDataUnreadFeedCnt = 0;
        int tvCntVisibility = 0;

        // 0x1 is curFragmentType, 0x2 the count LiveData, 0x4 the view and 0x8 everything.
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: after setView only (0x4), 0x4 & 0xd is 0x4, so the tabs are recomputed.
            // After a count change only (0x2), 0x2 & 0xd is 0, and the tabs keep their state.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (view != null) {
                        // read view.curFragmentType
                        viewCurFragmentType = view.getCurFragmentType();
                    }
                    // Re-registering under id 0 moves the observer from any previous field to this
                    // one; a null field leaves no observer.
                    updateRegistration(0, viewCurFragmentType);


                    // With a null activity or field the value stays null, every comparison below
                    // is false, and no tab is marked selected.
                    if (viewCurFragmentType != null) {
                        // read view.curFragmentType.get()
                        viewCurFragmentTypeGet = viewCurFragmentType.get();
                    }


                    // Write counts as a tab of its own while its dialog is open.
                    viewCurFragmentTypeHome = (viewCurFragmentTypeGet) == (com.dalralin.bleled.app.main.FragmentType.Home);
                    viewCurFragmentTypeCategory = (viewCurFragmentTypeGet) == (com.dalralin.bleled.app.main.FragmentType.Category);
                    viewCurFragmentTypeWrite = (viewCurFragmentTypeGet) == (com.dalralin.bleled.app.main.FragmentType.Write);
                    viewCurFragmentTypeChat = (viewCurFragmentTypeGet) == (com.dalralin.bleled.app.main.FragmentType.Chat);
                    viewCurFragmentTypeMyPage = (viewCurFragmentTypeGet) == (com.dalralin.bleled.app.main.FragmentType.MyPage);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (view != null) {
                        // read view.viewModel
                        viewViewModel = view.getViewModel();
                    }
                    if (viewViewModel != null) {
                        // read view.viewModel.liveCntLiveData
                        viewViewModelLiveCntLiveData = viewViewModel.getLiveCntLiveData();
                    }
                    // LiveData updates only reach onFieldChange once a LifecycleOwner is set on
                    // this binding. Without one, the count is read only when some other bit
                    // triggers this block.
                    updateLiveDataRegistration(1, viewViewModelLiveCntLiveData);


                    if (viewViewModelLiveCntLiveData != null) {
                        // read view.viewModel.liveCntLiveData.getValue()
                        viewViewModelLiveCntLiveDataGetValue = viewViewModelLiveCntLiveData.getValue();
                    }


                    // A missing activity, view model, LiveData or value leaves the count at 0.
                    if (viewViewModelLiveCntLiveDataGetValue != null) {
                        // read view.viewModel.liveCntLiveData.getValue().unread_feed_cnt
                        viewViewModelLiveCntLiveDataUnreadFeedCnt = viewViewModelLiveCntLiveDataGetValue.unread_feed_cnt;
                    }
                    // No count yet, or a count of 0, hides the badge.
                    tvCntVisibility = ((viewViewModelLiveCntLiveDataUnreadFeedCnt) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // All five tabs are rewritten together, so the tab that lost the selection is cleared
            // in the same pass that selects the new one.
            BindingAdaptersKt.setSelected(this.tabCategory, viewCurFragmentTypeCategory);
            BindingAdaptersKt.setSelected(this.tabChat, viewCurFragmentTypeChat);
            BindingAdaptersKt.setSelected(this.tabHome, viewCurFragmentTypeHome);
            BindingAdaptersKt.setSelected(this.tabMypage, viewCurFragmentTypeMyPage);
            BindingAdaptersKt.setSelected(this.tabWrite, viewCurFragmentTypeWrite);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs on every pass through the badge mask, even when the badge ends up hidden, so a
            // count of 0 is passed on as well.
            BindingAdaptersKt.setBadgeCnt(this.tvCnt, viewViewModelLiveCntLiveDataUnreadFeedCnt);
            this.tvCnt.setVisibility(tvCntVisibility);
        }
    }
    // All bits are set until the constructor's invalidateAll narrows them to 0x8.
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view.curFragmentType
        flag 1 (0x2L): view.viewModel.liveCntLiveData
        flag 2 (0x4L): view
        flag 3 (0x8L): null
    flag mapping end*/
}
