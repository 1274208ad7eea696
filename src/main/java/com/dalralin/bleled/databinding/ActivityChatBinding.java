/*
 * Gives typed access to the twenty-nine views of the activity_chat layout and holds one bindable
 * ChatActivity variable. The inflate overloads create the view tree and binding in one call
 * through ViewDataBinding.inflateInternal, and bind wraps a tree already inflated from this
 * layout; the shorter overloads pass DataBindingUtil's default component. A concrete subclass
 * supplies every view reference in the constructor's parameter order and implements setView, after
 * which callers reach each widget through its public field.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.chat.ChatActivity;

@SuppressWarnings("unchecked")
public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * All view fields are final and assigned once in the constructor, so each keeps one widget for
   * the binding's lifetime.
   */
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button btnClientCenter;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final Button btnTransRemain;

  /**
   * Typed as the AndroidX CardView, so the layout must declare that class at this view.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Typed as ConstraintLayout; clTip is a container, unlike the plain LinearLayout groups.
   */
  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final Button delAlarm;

  @NonNull
  public final RelativeLayout edit;

  /**
   * The only EditText field, so it is the one text input this binding exposes.
   */
  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibBtn;

  @NonNull
  public final ImageButton ibCalendar;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTranAlarm;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransTime;

  @NonNull
  public final TextView tvWon;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vTipDivider;

  /**
   * Returned by getView; null until a subclass's setView stores an activity.
   */
  @Bindable
  protected ChatActivity mView;

  /**
   * Parameters follow field-name order, not on-screen order; many share a type, such as seven
   * TextViews, four ImageButtons and four Buttons, so a subclass that passes two of them in
   * swapped order compiles but binds the wrong widgets.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, Button btnClientCenter, Button btnComplete, ImageButton btnSend,
      Button btnTransRemain, CardView cardView, ConstraintLayout clTip, Button delAlarm,
      RelativeLayout edit, EditText etText, ImageButton ibAdd, ImageButton ibBtn,
      ImageButton ibCalendar, ImageButton ibMore, ImageView ivPhoto, LinearLayout llEdit,
      LinearLayout llRight, LinearLayout llTranAlarm, RelativeLayout relativeLayout3,
      RecyclerView rvContent, TextView textView4, LinearLayout top, TextView tvName,
      TextView tvPriceStatus, TextView tvTip, TextView tvTitle, TextView tvTransTime,
      TextView tvWon, View vTipDivider) {
    // The superclass gets the component, root and observable field count before the twenty-nine
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btnClientCenter = btnClientCenter;
    this.btnComplete = btnComplete;
    this.btnSend = btnSend;
    this.btnTransRemain = btnTransRemain;
    this.cardView = cardView;
    this.clTip = clTip;
    this.delAlarm = delAlarm;
    this.edit = edit;
    this.etText = etText;
    this.ibAdd = ibAdd;
    this.ibBtn = ibBtn;
    this.ibCalendar = ibCalendar;
    this.ibMore = ibMore;
    this.ivPhoto = ivPhoto;
    this.llEdit = llEdit;
    this.llRight = llRight;
    this.llTranAlarm = llTranAlarm;
    this.relativeLayout3 = relativeLayout3;
    this.rvContent = rvContent;
    this.textView4 = textView4;
    this.top = top;
    this.tvName = tvName;
    this.tvPriceStatus = tvPriceStatus;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTransTime = tvTransTime;
    this.tvWon = tvWon;
    this.vTipDivider = vTipDivider;
  }

  public abstract void setView(@Nullable ChatActivity view);

  @Nullable
  public ChatActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only to build layout parameters.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned tree has no parent until the caller places it.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the activity_chat layout id.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
