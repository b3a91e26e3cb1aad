/*
 * Declares the view fields and factory methods for the activity_device_home_control layout. Every
 * inflate overload and the bind methods resolve through ViewDataBinding with that layout id. The
 * protected constructor receives views that have already been located and stores them in final
 * public fields. The DeviceControlVM field is bindable and read through getDeviceControlVM, while
 * setting it is left to a subclass through the abstract setter, so callers get a concrete instance
 * from these factories rather than by construction.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.DeviceControlVM;
import com.synero.lot.android.widget.round.DashboardView2;
import com.synero.lot.android.widget.smartab.SmartTabLayout;

/**
 * Abstract: the concrete binding returned by the factories supplies setDeviceControlVM.
 */
public abstract class ActivityDeviceHomeControlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityDeviceControl;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clScroll;

  @NonNull
  public final DashboardView2 countdownTime;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeviceLamp;

  @NonNull
  public final ImageView ivDeviceOff;

  @NonNull
  public final ImageView ivPen;

  @NonNull
  public final LinearLayoutCompat llSetting;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SmartTabLayout stlLayout;

  @NonNull
  public final TextView tvDeviceLamp;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvPauseTime;

  @NonNull
  public final TextView tvPauseTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkTime;

  @NonNull
  public final TextView tvWorkTimeInterval;

  @NonNull
  public final TextView tvWorkTimeTitle;

  @NonNull
  public final TextView vPowerText;

  @NonNull
  public final ViewPager vpSetting;

  @Bindable
  protected DeviceControlVM mDeviceControlVM;

  protected ActivityDeviceHomeControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityDeviceControl, AppCompatButton btnSave, ConstraintLayout clScroll,
      DashboardView2 countdownTime, ImageView ivAdd, ImageView ivBack, ImageView ivDeviceLamp,
      ImageView ivDeviceOff, ImageView ivPen, LinearLayoutCompat llSetting, ProgressBar pbLoading,
      SmartTabLayout stlLayout, TextView tvDeviceLamp, TextView tvMac, TextView tvPauseTime,
      TextView tvPauseTimeTitle, TextView tvTitle, TextView tvWorkTime, TextView tvWorkTimeInterval,
      TextView tvWorkTimeTitle, TextView vPowerText, ViewPager vpSetting) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDeviceControl = activityDeviceControl;
    this.btnSave = btnSave;
    this.clScroll = clScroll;
    this.countdownTime = countdownTime;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivDeviceLamp = ivDeviceLamp;
    this.ivDeviceOff = ivDeviceOff;
    this.ivPen = ivPen;
    this.llSetting = llSetting;
    this.pbLoading = pbLoading;
    this.stlLayout = stlLayout;
    this.tvDeviceLamp = tvDeviceLamp;
    this.tvMac = tvMac;
    this.tvPauseTime = tvPauseTime;
    this.tvPauseTimeTitle = tvPauseTimeTitle;
    this.tvTitle = tvTitle;
    this.tvWorkTime = tvWorkTime;
    this.tvWorkTimeInterval = tvWorkTimeInterval;
    this.tvWorkTimeTitle = tvWorkTimeTitle;
    this.vPowerText = vPowerText;
    this.vpSetting = vpSetting;
  }

  public abstract void setDeviceControlVM(@Nullable DeviceControlVM deviceControlVM);

  @Nullable
  public DeviceControlVM getDeviceControlVM() {
    // Returns whatever the setter last stored, which may be null.
    return mDeviceControlVM;
  }

  @NonNull
  public static ActivityDeviceHomeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and then follows the same path as the overload
    // that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceHomeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.activity_device_home_control under root, attaching it only when
    // attachToRoot is true, and returns the binding for that view tree.
    return ViewDataBinding.<ActivityDeviceHomeControlBinding>inflateInternal(inflater, R.layout.activity_device_home_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceHomeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceHomeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view's layout_ parameters from
    // the XML are not applied.
    return ViewDataBinding.<ActivityDeviceHomeControlBinding>inflateInternal(inflater, R.layout.activity_device_home_control, null, false, component);
  }

  public static ActivityDeviceHomeControlBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceHomeControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of activity_device_home_control, because the base bind
    // resolves the binding by that layout id.
    return (ActivityDeviceHomeControlBinding)bind(component, view, R.layout.activity_device_home_control);
  }
}
