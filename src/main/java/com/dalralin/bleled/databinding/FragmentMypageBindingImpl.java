/*
 * Binds the my-page screen to its fragment. It shows the user's profile image and nickname, sets a
 * login or view-profile title on one button, and routes fourteen clickable views to fragment
 * handlers. Data flows from view.viewModel.userLiveData to its value (a ModelUserDetail) and on to
 * user_info (a ModelUser). executeBindings reads that chain and registers its links as observed
 * local fields 0, 2 and 1. Changes arrive through onFieldChange, which sets a dirty bit; setView
 * and invalidateAll set bits and request a rebind. Clicks enter _internalCallbackOnClick with a
 * source id and call the fragment that is current at click time.
 */
package com.dalralin.bleled.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.BR;
import com.dalralin.bleled.R;

public class FragmentMypageBindingImpl extends FragmentMypageBinding implements com.dalralin.bleled.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 17 and 18 hold the two area labels, which carry ids but no expressions; slots 0 to
        // 16 are the root and the views with expressions or listeners.
        sViewsWithIds.put(R.id.tv_area1, 17);
        sViewsWithIds.put(R.id.tv_area2, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.Button mboundView14;
    @NonNull
    private final android.widget.Button mboundView15;
    @NonNull
    private final android.widget.Button mboundView16;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * The number in each listener field's name is three more than the source id it is built with,
     * e.g. mCallback15 carries id 12 and dispatches to onFaq.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;

    public FragmentMypageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into 19 slots, 0 to 18; the highest slot used is 18, for the second area
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UnsafeOptInUsageError")
    private FragmentMypageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 for the LiveData, 1 for user_info and 2 for
        // the LiveData's value.
        super(bindingComponent, root, 3
            , (com.dalralin.bleled.util.view.imageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing tags on slotted views drops the markers used to find them during mapping,
        // leaving the tags free for other uses.
        this.ivProfile.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 14);
        // Each listener gets this binding and a source id; the id, not the field, selects the case
        // run in _internalCallbackOnClick, so changing an id reroutes that view's click.
        mCallback15 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 12);
        mCallback13 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 8);
        mCallback8 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 13);
        mCallback14 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.dalralin.bleled.generated.callback.OnClickListener(this, 2);
        // Runs last so the first executeBindings finds every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, and the masks 0x1f, 0x1d and 0x10 all include
                // it, so one pass recomputes the text, the image and the listeners. The other
                // input bits are 0x1 for the LiveData, 0x2 for user_info, 0x4 for the LiveData
                // value and 0x8 for the view variable.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that setView, the change handlers and executeBindings use
            // for the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.view is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.view == variableId) {
            setView((com.dalralin.bleled.app.mypage.MyPageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment first, then marks it dirty and requests a rebind, so the scheduled pass
     * reads the new fragment.
     */
    public void setView(@Nullable com.dalralin.bleled.app.mypage.MyPageFragment View) {
        this.mView = View;
        synchronized(this) {
            // 0x8 marks the view variable, so the next pass rereads viewModel and the whole chain
            // under it.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's view property before the rebind is scheduled.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings; e.g. a change on the object registered at 2 (the LiveData value) lands
        // in case 2 and sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewViewModelUserLiveData((androidx.lifecycle.MutableLiveData<com.dalralin.bleled.data.model.ModelUserDetail>) object, fieldId);
            case 1 :
                return onChangeViewViewModelUserLiveDataUserInfo((com.dalralin.bleled.data.model.ModelUser) object, fieldId);
            case 2 :
                return onChangeViewViewModelUserLiveDataGetValue((com.dalralin.bleled.data.model.ModelUserDetail) object, fieldId);
        }
        // Slots other than 0 to 2 report no change.
        return false;
    }
    private boolean onChangeViewViewModelUserLiveData(androidx.lifecycle.MutableLiveData<com.dalralin.bleled.data.model.ModelUserDetail> ViewViewModelUserLiveData, int fieldId) {
        // Only BR._all, a whole-object change, sets the bit; a change reported for a single
        // property returns false and causes no rebind. The other two handlers follow the same
        // rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the ModelUser registered at slot 1; its bit 0x2 reaches the image and the name but
     * not the button title, because 0x1d leaves out 0x2.
     */
    private boolean onChangeViewViewModelUserLiveDataUserInfo(com.dalralin.bleled.data.model.ModelUser ViewViewModelUserLiveDataUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, the LiveData's current ModelUserDetail; bit 0x4 falls in every data mask, so
     * all three outputs refresh.
     */
    private boolean onChangeViewViewModelUserLiveDataGetValue(com.dalralin.bleled.data.model.ModelUserDetail ViewViewModelUserLiveDataGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fragment is read once into a local, so the whole pass uses one fragment even if
        // setView runs meanwhile.
        com.dalralin.bleled.app.mypage.MyPageFragment view = mView;
        androidx.lifecycle.MutableLiveData<com.dalralin.bleled.data.model.ModelUserDetail> viewViewModelUserLiveData = null;
        java.lang.String viewButtonTitle_noLogin = null;
        java.lang.String viewViewModelUserLiveDataUserInfoProfileImageUrl = null;
        com.dalralin.bleled.data.model.ModelUserDetail viewViewModelUserLiveDataGetValue = null;
        com.dalralin.bleled.data.model.ModelUser viewViewModelUserLiveDataUserInfo = null;
        boolean boolViewModelUserLiveDataGetValueNull = false;
        com.dalralin.bleled.app.mypage.MyPageViewModel viewViewModel = null;
        java.lang.String viewViewModelUserLiveDataUserInfoNickname = null;

        // 0x1f covers all five input bits, so any input change rereads the whole chain; each step
        // is skipped on null, which leaves the later locals null.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (view != null) {
                // read view.viewModel
                viewViewModel = view.getViewModel();
            }
            if (viewViewModel != null) {
                // read view.viewModel.userLiveData
                viewViewModelUserLiveData = viewViewModel.getUserLiveData();
            }

            // Registering again on every pass keeps slot 0 observing whichever LiveData the
            // current view model returns.
            updateLiveDataRegistration(0, viewViewModelUserLiveData);


            if (viewViewModelUserLiveData != null) {
                // read view.viewModel.userLiveData.getValue()
                viewViewModelUserLiveDataGetValue = viewViewModelUserLiveData.getValue();
            }
            // Slots 2 and 1 observe the value and its user_info directly, so BR._all notifications
            // from those model objects set bits 0x4 and 0x2.
            updateRegistration(2, viewViewModelUserLiveDataGetValue);


            // user_info is read as a field, so replacing it shows up here only when an observed
            // object notifies and a pass runs.
            if (viewViewModelUserLiveDataGetValue != null) {
                // read view.viewModel.userLiveData.value.userInfo
                viewViewModelUserLiveDataUserInfo = viewViewModelUserLiveDataGetValue.user_info;
            }
            updateRegistration(1, viewViewModelUserLiveDataUserInfo);


            // read view.viewModel.userLiveData.getValue() == null
            boolViewModelUserLiveDataGetValueNull = (viewViewModelUserLiveDataGetValue) == (null);
            // 0x1d leaves out 0x2 because the button title depends only on whether the value is
            // null; a change to user_info alone does not reach the title.
            if((dirtyFlags & 0x1dL) != 0) {
                if(boolViewModelUserLiveDataGetValueNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1fL) != 0) {
                // When the value is not null, 0x80 is set, which gates the nickname read below;
                // otherwise 0x100 is set.
                if(boolViewModelUserLiveDataGetValueNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // The image URL is read whenever user_info exists, whichever null branch was
                // taken.
                if (viewViewModelUserLiveDataUserInfo != null) {
                    // read view.viewModel.userLiveData.value.userInfo.profileImageUrl
                    viewViewModelUserLiveDataUserInfoProfileImageUrl = viewViewModelUserLiveDataUserInfo.profile_image_url;
                }
        }
        // Reached only in a pass where 0x1f matched and the value was non-null, since 0x80 is set
        // only on the local copy.
        if ((dirtyFlags & 0x80L) != 0) {

            if (viewViewModelUserLiveDataUserInfo != null) {
                // read view.viewModel.userLiveData.value.userInfo.nickname
                viewViewModelUserLiveDataUserInfoNickname = viewViewModelUserLiveDataUserInfo.nickname;
            }
        }
        // Text and image are pushed whenever any input bit is set, so both views reflect the same
        // pass.
        if ((dirtyFlags & 0x1fL) != 0) {

            // With no user value the name label shows the login string instead of a nickname; e.g.
            // a null view, view model or LiveData value yields R.string.login here and a null
            // image URL.
            if (boolViewModelUserLiveDataGetValueNull) {
                viewViewModelUserLiveDataUserInfoNickname = tvName.getResources().getString(R.string.login);
            }
            // The URL is passed even when null; how a null URL is shown is left to setProfileUrl.
            com.dalralin.bleled.app.BindingAdaptersKt.setProfileUrl(this.ivProfile, viewViewModelUserLiveDataUserInfoProfileImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewViewModelUserLiveDataUserInfoNickname);
        }
        // Listeners are attached only on an invalidate-all pass; they need no refresh afterwards
        // because each one reads mView at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView10.setOnClickListener(mCallback11);
            this.mboundView11.setOnClickListener(mCallback12);
            this.mboundView12.setOnClickListener(mCallback13);
            this.mboundView13.setOnClickListener(mCallback14);
            this.mboundView14.setOnClickListener(mCallback15);
            this.mboundView15.setOnClickListener(mCallback16);
            this.mboundView16.setOnClickListener(mCallback17);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback9);
            this.mboundView9.setOnClickListener(mCallback10);
        }
        // mboundView4 is the button whose clicks go to onProfileView (source id 2); its title
        // switches between the do-login and view-profile strings on the null check.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (boolViewModelUserLiveDataGetValueNull) {
                viewButtonTitle_noLogin = mboundView4.getResources().getString(R.string.do_login_cn);
            }
            else {
                viewButtonTitle_noLogin = mboundView4.getResources().getString(R.string.view_profile_cn);
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewButtonTitle_noLogin);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 14 match the listeners built in the constructor; e.g. a tap on
        // mboundView7 fires mCallback8, id 5, and calls onJimList. Each case copies mView into a
        // local and does nothing when it is null, so a click before setView is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.dalralin.bleled.app.mypage.MyPageFragment view = mView;



                // The local copy makes the null check and the call use the same reference.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onProfile(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mboundView4, the button with the login or view-profile title.
            case 2: {
                // localize variables for thread safety
                // view
                com.dalralin.bleled.app.mypage.MyPageFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onProfileView(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.dalralin.bleled.app.mypage.MyPageFragment view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onSellHistory(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.dalralin.bleled.app.mypage.MyPageFragment view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onBuyHistory(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // view
                com.dalralin.bleled.app.mypage.MyPageFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onJimList(callbackArg_0);
                }
                break;
            }
            // Ids 2 to 14 come from the view numbered id + 2, e.g. id 6 from mboundView8; only id
            // 1 comes from mboundView1.
            case 6: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.dalralin.bleled.app.mypage.MyPageFragment view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onBlockList(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.dalralin.bleled.app.mypage.MyPageFragment view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onClientCenter(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.dalralin.bleled.app.mypage.MyPageFragment view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onKeywordAlarm(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.dalralin.bleled.app.mypage.MyPageFragment view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onCollectView(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.dalralin.bleled.app.mypage.MyPageFragment view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onShare(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.dalralin.bleled.app.mypage.MyPageFragment view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onNotice(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.dalralin.bleled.app.mypage.MyPageFragment view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onFaq(callbackArg_0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.dalralin.bleled.app.mypage.MyPageFragment view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.onAppSetting(callbackArg_0);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.dalralin.bleled.app.mypage.MyPageFragment view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    // Id 14, the last, comes from mboundView16 through mCallback17.
                    view.onBossMenu(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
