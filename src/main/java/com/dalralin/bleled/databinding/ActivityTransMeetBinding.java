/*
 * Declares the data-binding holder for the activity_trans_meet layout: thirteen view fields plus
 * one bindable variable of type TransMeetActivity. Instances come only from the static inflate and
 * bind methods. These pass the layout id to ViewDataBinding, which builds the concrete subclass
 * and fills these fields; the forms without a component use DataBindingUtil's default one. The
 * variable is read through getView, while setting it is left to the subclass, which alone decides
 * whether that schedules a rebind.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.chat.TransMeetActivity;

public abstract class ActivityTransMeetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final ImageButton ibBtn;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvMeetTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds whatever activity was last passed to setView; null until then.
   */
  @Bindable
  protected TransMeetActivity mView;

  protected ActivityTransMeetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChange, Button btnComplete, Button btnRemove, ImageButton ibBtn, ImageView ivToggle,
      LinearLayout linearLayout6, LinearLayout ll1, RelativeLayout relativeLayout3,
      TextView textView5, TextView tvAlarmTime, TextView tvMeetTime, TextView tvName,
      TextView tvTitle) {
    // The third argument is the count of observable fields this binding watches, passed straight
    // to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.btnComplete = btnComplete;
    this.btnRemove = btnRemove;
    this.ibBtn = ibBtn;
    this.ivToggle = ivToggle;
    this.linearLayout6 = linearLayout6;
    this.ll1 = ll1;
    this.relativeLayout3 = relativeLayout3;
    this.textView5 = textView5;
    this.tvAlarmTime = tvAlarmTime;
    this.tvMeetTime = tvMeetTime;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete class can store the value and decide what, if anything, must be
   * rebound.
   */
  public abstract void setView(@Nullable TransMeetActivity view);

  @Nullable
  public TransMeetActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityTransMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and binds the result
    // through the component.
    return ViewDataBinding.<ActivityTransMeetBinding>inflateInternal(inflater, R.layout.activity_trans_meet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no root and no attachment, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityTransMeetBinding>inflateInternal(inflater, R.layout.activity_trans_meet, null, false, component);
  }

  public static ActivityTransMeetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransMeetBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind picks the binding class for this layout id; the cast holds
    // only if the view was inflated from activity_trans_meet.
    return (ActivityTransMeetBinding)bind(component, view, R.layout.activity_trans_meet);
  }
}
