/*
 * Declares the view fields for the item_review_detail layout, including a remove button and a
 * review image, together with one bindable variable, item, of type ModelReview. The inflate and
 * bind overloads without a component use DataBindingUtil's default component and forward to the
 * Object-typed variants. Those variants call the ViewDataBinding helpers with
 * R.layout.item_review_detail. setItem is abstract, so a subclass supplies how the item is stored
 * and bound to the views.
 */
package com.dalralin.bleled.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public abstract class ItemReviewDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton btnRemove;
    @NonNull
    public final CircleImageView ivProfile;
    @NonNull
    public final ImageView ivReview;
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
     * _localFieldCount tells the base class how many observable fields to track; the subclass
     * passes the number of slots it registers.
     */
    protected ItemReviewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnRemove
        , CircleImageView ivProfile
        , ImageView ivReview
        , LinearLayout llV
        , TextView tvArea
        , TextView tvContent
        , TextView tvName
        , TextView tvTime
        , View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRemove = btnRemove;
        this.ivProfile = ivProfile;
        this.ivReview = ivReview;
        this.llV = llV;
        this.tvArea = tvArea;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.view = view;
    }

    @NonNull
    public static ItemReviewDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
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
    public static ItemReviewDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_review_detail and creates the binding for its
        // root; with attachToRoot true, the view is added to root.
        return ViewDataBinding.<ItemReviewDetailBinding>inflateInternal(inflater, R.layout.item_review_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ItemReviewDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemReviewDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new view is neither given parent layout params
        // nor attached.
        return ViewDataBinding.<ItemReviewDetailBinding>inflateInternal(inflater, R.layout.item_review_detail, null, false, component);
    }
    @NonNull
    public static ItemReviewDetailBinding bind(@NonNull android.view.View view) {
        // Binds to an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemReviewDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast requires that the view came from item_review_detail, because the base bind
        // picks the binding by that layout id.
        return (ItemReviewDetailBinding)bind(component, view, R.layout.item_review_detail);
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
