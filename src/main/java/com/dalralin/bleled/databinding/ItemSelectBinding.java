/*
 * Declares the single title text view for the item_select layout and the static ways to obtain an
 * instance; the layout has no bindable variables. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the Object-typed variants. Those variants
 * call the ViewDataBinding inflate and bind helpers with R.layout.item_select.
 */
package com.dalralin.bleled.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;

public abstract class ItemSelectBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is passed through to the base class, which uses it to size its tracking of
     * observable fields.
     */
    protected ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.<ItemSelectBinding>inflateInternal(inflater, R.layout.item_select, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new view is not attached.
        return ViewDataBinding.<ItemSelectBinding>inflateInternal(inflater, R.layout.item_select, null, false, component);
    }
    @NonNull
    public static ItemSelectBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ItemSelectBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast requires that the view came from item_select, because the base bind chooses the
        // binding by that layout id.
        return (ItemSelectBinding)bind(component, view, R.layout.item_select);
    }
}
