/*
 * Gives typed access to the company-detail screen's views, including a ViewPager with its
 * CircleIndicator and a TagContainerLayout. It also holds the CompanyDetailActivity variable that
 * the layout's handlers call. The static inflate and bind overloads all resolve to
 * R.layout.activity_company_detail through ViewDataBinding, the non-deprecated forms filling in
 * DataBindingUtil's default component. A concrete subclass locates the fourteen views, passes them
 * to the constructor and implements setView.
 */
package com.dalralin.bleled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalralin.bleled.R;
import com.dalralin.bleled.app.detail.company.CompanyDetailActivity;

import co.lujun.androidtagview.TagContainerLayout;
import me.relex.circleindicator.CircleIndicator;

/**
 * Views of R.layout.activity_company_detail and the CompanyDetailActivity whose handlers the layout calls.
 */
public abstract class ActivityCompanyDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBtn;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final TagContainerLayout tagView;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBenefint;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvPdtTitle;

  @NonNull
  public final TextView tvReserveCnt;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager vpPager;

  @Bindable
  protected CompanyDetailActivity mView;

  /**
   * Takes the views in alphabetical order of field name. A subclass must pass them in exactly this
   * order: many of them share the type TextView, so a swap still compiles but stores the wrong
   * view in a field.
   */
  protected ActivityCompanyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibBtn, CircleIndicator indicator, ImageView ivHeart, TagContainerLayout tagView, TextView tvAddr, TextView tvArea, TextView tvBenefint, TextView tvIntroduce, TextView tvLike, TextView tvLink, TextView tvPdtTitle, TextView tvReserveCnt, TextView tvTime, ViewPager vpPager) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBtn = ibBtn;
    this.indicator = indicator;
    this.ivHeart = ivHeart;
    this.tagView = tagView;
    this.tvAddr = tvAddr;
    this.tvArea = tvArea;
    this.tvBenefint = tvBenefint;
    this.tvIntroduce = tvIntroduce;
    this.tvLike = tvLike;
    this.tvLink = tvLink;
    this.tvPdtTitle = tvPdtTitle;
    this.tvReserveCnt = tvReserveCnt;
    this.tvTime = tvTime;
    this.vpPager = vpPager;
  }

  public abstract void setView(@Nullable CompanyDetailActivity view);

  @Nullable
  public CompanyDetailActivity getView() {
    // Null until setView is called.
    return mView;
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The view joins root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_company_detail and returns its binding cast to this type.
    return ViewDataBinding.<ActivityCompanyDetailBinding>inflateInternal(inflater, R.layout.activity_company_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached and its layout_ attributes go unused until the
    // caller attaches it with params.
    return ViewDataBinding.<ActivityCompanyDetailBinding>inflateInternal(inflater, R.layout.activity_company_detail, null, false, component);
  }

  @NonNull
  public static ActivityCompanyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_company_detail; a view from another layout
    // fails the cast.
    return (ActivityCompanyDetailBinding)bind(component, view, R.layout.activity_company_detail);
  }
}
