/*
 * Declares the my-page screen binding: public handles to the profile image, the two area labels
 * and the name label, plus the bindable MyPageFragment that the subclass's expressions and click
 * handlers read. Every static factory ends in inflateInternal or bind with
 * R.layout.fragment_mypage, so the caller gets an instance wired to that layout. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.mypage.MyPageFragment;
import com.dalralin.bleled.util.view.imageview.CircleImageView;

public abstract class FragmentMypageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView tvArea1;

  @NonNull
  public final TextView tvArea2;

  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass's setView, which also marks it dirty and requests a rebind; assigning
   * the field directly skips both.
   */
  @Bindable
  protected MyPageFragment mView;

  protected FragmentMypageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivProfile, TextView tvArea1, TextView tvArea2, TextView tvName) {
    // The local field count tells the superclass how many observable objects this binding may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.tvArea1 = tvArea1;
    this.tvArea2 = tvArea2;
    this.tvName = tvName;
  }

  public abstract void setView(@Nullable MyPageFragment view);

  @Nullable
  public MyPageFragment getView() {
    return mView;
  }

  @NonNull
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which view tree is inflated; attachToRoot decides whether root receives
    // the tree or only supplies layout parameters.
    return ViewDataBinding.<FragmentMypageBinding>inflateInternal(inflater, R.layout.fragment_mypage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentMypageBinding>inflateInternal(inflater, R.layout.fragment_mypage, null, false, component);
  }

  public static FragmentMypageBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMypageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMypageBinding)bind(component, view, R.layout.fragment_mypage);
  }
}
