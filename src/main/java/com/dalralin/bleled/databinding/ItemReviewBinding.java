/*
 * Declares the view fields for the item_review layout, together with one bindable variable, item,
 * of type ModelReview. It also provides the static ways to obtain an instance. The inflate and
 * bind overloads that take no component fill in DataBindingUtil's default component and forward to
 * the Object-typed variants. Those variants call the ViewDataBinding helpers with
 * R.layout.item_review. setItem is abstract, so a subclass supplies how the item is stored and
 * bound.
 */
package com.dalralin.bleled.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.data.model.ModelReview;
import com.dalralin.bleled.util.view.imageview.CircleImageView;

public abstract class ItemReviewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CircleImageView ivProfile;
    @NonNull
    public final LinearLayout llV;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View view;

    // variables
    @Bindable
    protected ModelReview mItem;

    /**
     * _localFieldCount tells the base class how many observable fields to track; a subclass passes
     * the number of slots it registers.
     */
    protected ItemReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView ivProfile
        , LinearLayout llV
        , TextView tvArea
        , TextView tvContent
        , TextView tvName
        , TextView tvTime
        , View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfile = ivProfile;
        this.llV = llV;
        this.tvArea = tvArea;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.view = view;
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the app-wide default component from DataBindingUtil and forwards to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemReviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_review and creates the binding for its root; with
        // attachToRoot true, the view is added to root.
        return ViewDataBinding.<ItemReviewBinding>inflateInternal(inflater, R.layout.item_review, root, attachToRoot, component);
    }
    @NonNull
    public static ItemReviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemReviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new view is neither given parent layout params
        // nor attached.
        return ViewDataBinding.<ItemReviewBinding>inflateInternal(inflater, R.layout.item_review, null, false, component);
    }
    @NonNull
    public static ItemReviewBinding bind(@NonNull android.view.View view) {
        // Binds to an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemReviewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast requires that the view came from item_review, because the base bind chooses the
        // binding by that layout id.
        return (ItemReviewBinding)bind(component, view, R.layout.item_review);
    }
    /**
     * Implementations must store the item, watch it for changes and schedule a rebind.
     */
    public abstract void setItem(@Nullable com.dalralin.bleled.data.model.ModelReview Item);

    @Nullable
    public com.dalralin.bleled.data.model.ModelReview getItem() {
        // Returns the last value passed to setItem, or null before any call.
        return mItem;
    }
}
