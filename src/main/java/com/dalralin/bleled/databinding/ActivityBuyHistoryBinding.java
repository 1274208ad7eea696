/*
 * Gives typed access to the five views of the activity_buy_history layout and holds one bindable
 * BuyHistoryActivity variable. inflate creates the view tree and the binding in one step through
 * ViewDataBinding.inflateInternal, and bind attaches a binding to a tree already inflated from
 * this layout. The shorter overloads fill in DataBindingUtil's default component. A subclass
 * supplies the view references via the protected constructor and implements setView.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.mypage.pdthistory.BuyHistoryActivity;

@SuppressWarnings("unchecked")
public abstract class ActivityBuyHistoryBinding extends ViewDataBinding {
  /**
   * Final view references, set once by the constructor from the subclass's mapped views.
   */
  @NonNull
  public final ImageButton ibBtn;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getView; null until setView stores an activity.
   */
  @Bindable
  protected BuyHistoryActivity mView;

  protected ActivityBuyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBtn, ImageButton ibEdit, RelativeLayout relativeLayout3,
      RecyclerView rvContent, TextView tvTitle) {
    // Superclass setup happens first, before the five view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBtn = ibBtn;
    this.ibEdit = ibEdit;
    this.relativeLayout3 = relativeLayout3;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable BuyHistoryActivity view);

  @Nullable
  public BuyHistoryActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityBuyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityBuyHistoryBinding>inflateInternal(inflater, R.layout.activity_buy_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller decides where the returned tree goes.
    return ViewDataBinding.<ActivityBuyHistoryBinding>inflateInternal(inflater, R.layout.activity_buy_history, null, false, component);
  }

  @NonNull
  public static ActivityBuyHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the activity_buy_history layout id on the given view and casts it
    // to this type.
    return (ActivityBuyHistoryBinding)bind(component, view, R.layout.activity_buy_history);
  }
}
