package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.write.WriteActivity;

/**
 * Views of R.layout.activity_write. The subclass shows view.selectPrice as the selected state of tvPriceSelect.
 */
public abstract class ActivityWriteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsPrice;

  @NonNull
  public final EditText etAdsPrice;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etWon;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final TextView tvPriceSelect;

  @NonNull
  public final TextView tvWon1;

  /**
   * Handlers and expressions read this field. It is null until setView is called.
   */
  @Bindable
  protected WriteActivity mView;

  protected ActivityWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsPrice,
      EditText etAdsPrice,
      EditText etContent,
      EditText etTitle,
      EditText etWon,
      RecyclerView rvPhoto,
      Spinner spCategory,
      TextView tvPriceSelect,
      TextView tvWon1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsPrice = adsPrice;
    this.etAdsPrice = etAdsPrice;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.etWon = etWon;
    this.rvPhoto = rvPhoto;
    this.spCategory = spCategory;
    this.tvPriceSelect = tvPriceSelect;
    this.tvWon1 = tvWon1;
  }

  /**
   * An implementation stores the value in mView and schedules a rebind where it binds anything.
   */
  public abstract void setView(@Nullable WriteActivity view);

  @Nullable
  public WriteActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_write, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteBinding>inflateInternal(inflater, R.layout.activity_write, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_write, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are ignored.
    return ViewDataBinding.<ActivityWriteBinding>inflateInternal(inflater, R.layout.activity_write, null, false, component);
  }

  public static ActivityWriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_write layout, because the result is cast to this type.
    return (ActivityWriteBinding)bind(component, view, R.layout.activity_write);
  }
}
