// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served by any registry here).
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

/**
 * Base of the generated-style *BindingImpl classes: finds the views of an inflated layout from their
 * tags and ids, watches the observables a binding reads, and runs executeBindings on the main thread.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    /**
     * Key of the root view's keyed tag that holds its binding. The framework accepts any key whose top
     * byte is at least 2; aapt2 never gives a resource type 0, so 0x7f000000 is no app resource id.
     */
    private static final int BINDING_TAG_KEY = 0x7f000000;
    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    /** Per local field: the Observable or LiveData now registered, and the callback on an Observable. */
    private final Object[] mLocalFieldTargets;
    private final Observable.OnPropertyChangedCallback[] mLocalFieldCallbacks;
    /** Per local field: the observer on a LiveData, while a lifecycle owner is set. */
    private final Observer<?>[] mLiveDataObservers;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldTargets = new Object[localFieldCount];
        mLocalFieldCallbacks = new Observable.OnPropertyChangedCallback[localFieldCount];
        mLiveDataObservers = new Observer<?>[localFieldCount];
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * The LiveData this binding reads are observed with owner (none before one is set): a new value
     * calls onFieldChange and, when that returns true, requests a rebind.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) {
            return;
        }
        mLifecycleOwner = owner;
        for (int i = 0; i < mLocalFieldTargets.length; i++) {
            if (mLocalFieldTargets[i] instanceof LiveData) {
                observeLiveData(i, (LiveData<?>) mLocalFieldTargets[i]);
            }
        }
    }

    /** Layouts included with their own bindings; this project has none (every Impl passes null). */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Runs executeBindings now, on the calling (main) thread, if anything is dirty. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            // Called again from inside executeBindings: run once more afterwards instead.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Schedules one executePendingBindings on the main looper; repeated requests share it. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Marks root as this binding's root, so DataBindingUtil.getBinding(root) finds it. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        if (view != null) {
            Object binding = view.getTag(BINDING_TAG_KEY);
            if (binding instanceof ViewDataBinding) {
                return (ViewDataBinding) binding;
            }
        }
        return null;
    }

    /**
     * Watches observable as local field localFieldId: a property change calls onFieldChange and, when
     * that returns true, requests a rebind. Returns true if the watched object changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (mLocalFieldTargets[localFieldId] == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        if (observable != null) {
            Observable.OnPropertyChangedCallback callback = new FieldCallback(this, localFieldId);
            mLocalFieldTargets[localFieldId] = observable;
            mLocalFieldCallbacks[localFieldId] = callback;
            observable.addOnPropertyChangedCallback(callback);
        }
        return true;
    }

    /**
     * Records liveData as local field localFieldId and observes it with the lifecycle owner, if one
     * is set (without an owner it is not observed, as in the library).
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (mLocalFieldTargets[localFieldId] == liveData) {
            return false;
        }
        unregisterFrom(localFieldId);
        mLocalFieldTargets[localFieldId] = liveData;
        observeLiveData(localFieldId, liveData);
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void observeLiveData(final int localFieldId, final LiveData liveData) {
        Observer old = mLiveDataObservers[localFieldId];
        mLiveDataObservers[localFieldId] = null;
        if (old != null && liveData != null) {
            liveData.removeObserver(old);
        }
        if (liveData == null || mLifecycleOwner == null) {
            return;
        }
        Observer observer = new Observer() {
            @Override
            public void onChanged(Object value) {
                if (onFieldChange(localFieldId, liveData, 0)) {
                    requestRebind();
                }
            }
        };
        mLiveDataObservers[localFieldId] = observer;
        liveData.observe(mLifecycleOwner, observer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void unregisterFrom(int localFieldId) {
        Object target = mLocalFieldTargets[localFieldId];
        Observable.OnPropertyChangedCallback callback = mLocalFieldCallbacks[localFieldId];
        if (target instanceof Observable && callback != null) {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
        Observer observer = mLiveDataObservers[localFieldId];
        if (target instanceof LiveData && observer != null) {
            ((LiveData) target).removeObserver(observer);
        }
        mLocalFieldTargets[localFieldId] = null;
        mLocalFieldCallbacks[localFieldId] = null;
        mLiveDataObservers[localFieldId] = null;
    }

    /** Holds the binding weakly, so a long-lived model does not keep its old views alive. */
    private static class FieldCallback extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;

        FieldCallback(ViewDataBinding binding, int localFieldId) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                sender.removeOnPropertyChangedCallback(this);
                return;
            }
            if (binding.onFieldChange(mLocalFieldId, sender, propertyId)) {
                binding.requestRebind();
            }
        }
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Walks the tree under root and returns its views by binding index: a tag "layout/<name>_N" or
     * "binding_N" gives index N, otherwise a view whose id is a key of viewsWithIds gets that index.
     * The first view found for an index keeps it. includes is always null here and is not read.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            // The root of another binding: its views are that binding's.
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            index = parseIndex(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tag, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The number made of the characters of tag from start on, or -1 if they are not all digits. */
    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }
}
