/*
 * Holds typed references to the widgets of the activity_write_review_start layout and one bindable
 * variable of type WriteReviewStartActivity, so callers reach views through fields instead of id
 * lookups. Instances come from the static methods: the inflate overloads build a new view tree
 * from that layout, and bind wraps a tree that already exists. The short overloads supply
 * DataBindingUtil's default component and delegate to the deprecated overloads that take it
 * explicitly. The widget fields are fixed in the constructor; only mView can change later, through
 * the abstract setView that a subclass implements.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.detail.review.WriteReviewStartActivity;

/**
 * Abstract so that a concrete subclass maps the views and decides how setting the variable affects
 * rebinding; callers hold this type.
 */
public abstract class ActivityWriteReviewStartBinding extends ViewDataBinding {

    public final CardView cardView;

    public final ImageButton ibBtn;

    public final ImageButton ibEdit;

    public final ImageView ivPdt;

    public final RelativeLayout relativeLayout3;

    public final RecyclerView rvContent;

    public final TextView tvContent;

    public final TextView tvPrice;

    public final TextView tvTitle;

    public final TextView tvType;

    public final TextView tvUserCnt;

    /**
     * Backing field for getView; it stays null until a subclass's setView stores a value.
     */
    @Bindable
    protected WriteReviewStartActivity mView;

    /**
     * The widget arguments are stored without checks, so the caller must pass each view in exactly
     * this parameter order, or fields end up pointing at the wrong widgets.
     */
    protected ActivityWriteReviewStartBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageButton ibBtn, ImageButton ibEdit, ImageView ivPdt, RelativeLayout relativeLayout3, RecyclerView rvContent, TextView tvContent, TextView tvPrice, TextView tvTitle, TextView tvType, TextView tvUserCnt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ibBtn = ibBtn;
        this.ibEdit = ibEdit;
        this.ivPdt = ivPdt;
        this.relativeLayout3 = relativeLayout3;
        this.rvContent = rvContent;
        this.tvContent = tvContent;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvUserCnt = tvUserCnt;
    }

    public abstract void setView(@Nullable WriteReviewStartActivity view);

    @Nullable
    public WriteReviewStartActivity getView() {
        return mView;
    }

    @NonNull
    public static ActivityWriteReviewStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWriteReviewStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, a non-null root
        // only supplies layout params, as LayoutInflater does.
        return ViewDataBinding.<ActivityWriteReviewStartBinding>inflateInternal(inflater, R.layout.activity_write_review_start, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWriteReviewStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWriteReviewStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false attachToRoot inflate a detached tree, which the caller must place in
        // the hierarchy itself.
        return ViewDataBinding.<ActivityWriteReviewStartBinding>inflateInternal(inflater, R.layout.activity_write_review_start, null, false, component);
    }

    public static ActivityWriteReviewStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWriteReviewStartBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when the view's tree was inflated from activity_write_review_start.
        return (ActivityWriteReviewStartBinding)bind(component, view, R.layout.activity_write_review_start);
    }
}
