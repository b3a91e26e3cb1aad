/*
 * Declares the typed handle for the device control screen's layout: one public final field per
 * view with an id, plus a bindable DeviceControlVM slot. The constructor receives each view
 * already resolved and stores it, while a concrete subclass supplies setDeviceControlVM and the
 * binding logic. Callers get an instance by inflating R.layout.activity_device_control through one
 * of the inflate overloads, or by wrapping an existing view with bind. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.ui.defineview.CountdownView;
import com.synero.lot.android.viewmodel.DeviceControlVM;

/**
 * Being abstract, it cannot be created directly; the static factories return an instance of a
 * concrete subclass.
 */
public abstract class ActivityDeviceControlBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so pointing a field at a
   * different widget means building a new binding.
   */
  @NonNull
  public final ConstraintLayout activityDeviceControl;

  @NonNull
  public final ConstraintLayout clDangweiData;

  @NonNull
  public final ConstraintLayout clDangweiView;

  @NonNull
  public final ConstraintLayout clFan;

  @NonNull
  public final ConstraintLayout clFanRadar;

  @NonNull
  public final ConstraintLayout clPower;

  @NonNull
  public final ConstraintLayout clPowerRadar;

  @NonNull
  public final ConstraintLayout clScroll;

  @NonNull
  public final ConstraintLayout clScrollRadar;

  @NonNull
  public final LinearLayoutCompat clSetting;

  /**
   * A custom CountdownView from the app's ui.defineview package, not a platform widget.
   */
  @NonNull
  public final CountdownView countdownTime;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCountBg;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivDeviceFan;

  @NonNull
  public final ImageView ivDeviceFanOn;

  @NonNull
  public final ImageView ivDeviceFanRadar;

  @NonNull
  public final ImageView ivDeviceLamp;

  @NonNull
  public final ImageView ivDeviceOff;

  @NonNull
  public final ImageView ivDeviceOffRadar;

  @NonNull
  public final ImageView ivDeviceOn;

  @NonNull
  public final ImageView ivDeviceRadar;

  @NonNull
  public final ImageView ivDeviceRadarApp;

  @NonNull
  public final ImageView ivDeviceSetting;

  @NonNull
  public final ImageView ivPen;

  @NonNull
  public final ImageView ivRadarLine;

  @NonNull
  public final ImageView ivRadarOjiLineProgressImage;

  /**
   * Typed as TextView, so text methods apply here even though the neighbouring iv fields are
   * ImageViews.
   */
  @NonNull
  public final TextView ivRadarOjiLineProgressValue;

  @NonNull
  public final LinearLayout llJiancheView;

  @NonNull
  public final LinearLayout llLineView;

  @NonNull
  public final ConstraintLayout llOjiView;

  @NonNull
  public final LinearLayoutCompat llRadar;

  @NonNull
  public final LinearLayoutCompat llRadarApp;

  @NonNull
  public final LinearLayout llRadarOjiProgress;

  @NonNull
  public final LinearLayout llWorkView;

  @NonNull
  public final LinearLayout lockImageView;

  @NonNull
  public final LinearLayout lockImageViewApp;

  @NonNull
  public final ImageView ojiRadarShowImage;

  @NonNull
  public final TextView ojiRadarShowText;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearLayout radarLeidaTitle;

  @NonNull
  public final LinearLayout radarPinlvTitle;

  @NonNull
  public final TextView radarSettingData1;

  @NonNull
  public final TextView radarSettingData2;

  @NonNull
  public final TextView radarSettingData3;

  @NonNull
  public final TextView radarSettingData4;

  /**
   * The only RecyclerView in this binding; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvDangwei;

  /**
   * An ImageView, despite sharing the rv prefix with the RecyclerView above.
   */
  @NonNull
  public final ImageView rvDangweiStart;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBtTime;

  @NonNull
  public final TextView tvDeviceFan;

  @NonNull
  public final TextView tvDeviceFanRadar;

  @NonNull
  public final TextView tvDeviceSetting;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final LinearLayoutCompat tvMarginArea;

  @NonNull
  public final TextView tvMarginTitle;

  @NonNull
  public final TextView tvMarginValue;

  @NonNull
  public final TextView tvMarginValueLow;

  @NonNull
  public final TextView tvMarginValueUnit;

  @NonNull
  public final TextView tvModifyTitle;

  @NonNull
  public final TextView tvOnOff;

  @NonNull
  public final TextView tvOnOffRadar;

  @NonNull
  public final TextView tvPauseTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkTime;

  @NonNull
  public final TextView tvWorkTimeInterval;

  @Bindable
  protected DeviceControlVM mDeviceControlVM;

  /**
   * The parameter order must match the order in which the subclass passes the mapped views.
   * Swapping two views of the same type would still compile but would bind the wrong widget.
   */
  protected ActivityDeviceControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityDeviceControl, ConstraintLayout clDangweiData,
      ConstraintLayout clDangweiView, ConstraintLayout clFan, ConstraintLayout clFanRadar,
      ConstraintLayout clPower, ConstraintLayout clPowerRadar, ConstraintLayout clScroll,
      ConstraintLayout clScrollRadar, LinearLayoutCompat clSetting, CountdownView countdownTime,
      ImageView imgBg, ImageView imgCountBg, ImageView ivAdd, ImageView ivBack, ImageView ivBattery,
      ImageView ivDeviceFan, ImageView ivDeviceFanOn, ImageView ivDeviceFanRadar,
      ImageView ivDeviceLamp, ImageView ivDeviceOff, ImageView ivDeviceOffRadar,
      ImageView ivDeviceOn, ImageView ivDeviceRadar, ImageView ivDeviceRadarApp,
      ImageView ivDeviceSetting, ImageView ivPen, ImageView ivRadarLine,
      ImageView ivRadarOjiLineProgressImage, TextView ivRadarOjiLineProgressValue,
      LinearLayout llJiancheView, LinearLayout llLineView, ConstraintLayout llOjiView,
      LinearLayoutCompat llRadar, LinearLayoutCompat llRadarApp, LinearLayout llRadarOjiProgress,
      LinearLayout llWorkView, LinearLayout lockImageView, LinearLayout lockImageViewApp,
      ImageView ojiRadarShowImage, TextView ojiRadarShowText, ProgressBar pbLoading,
      LinearLayout radarLeidaTitle, LinearLayout radarPinlvTitle, TextView radarSettingData1,
      TextView radarSettingData2, TextView radarSettingData3, TextView radarSettingData4,
      RecyclerView rvDangwei, ImageView rvDangweiStart, TextView tvBattery, TextView tvBtTime,
      TextView tvDeviceFan, TextView tvDeviceFanRadar, TextView tvDeviceSetting, TextView tvMac,
      LinearLayoutCompat tvMarginArea, TextView tvMarginTitle, TextView tvMarginValue,
      TextView tvMarginValueLow, TextView tvMarginValueUnit, TextView tvModifyTitle,
      TextView tvOnOff, TextView tvOnOffRadar, TextView tvPauseTime, TextView tvTitle,
      TextView tvWorkTime, TextView tvWorkTimeInterval) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch; it
    // is set before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDeviceControl = activityDeviceControl;
    this.clDangweiData = clDangweiData;
    this.clDangweiView = clDangweiView;
    this.clFan = clFan;
    this.clFanRadar = clFanRadar;
    this.clPower = clPower;
    this.clPowerRadar = clPowerRadar;
    this.clScroll = clScroll;
    this.clScrollRadar = clScrollRadar;
    this.clSetting = clSetting;
    this.countdownTime = countdownTime;
    this.imgBg = imgBg;
    this.imgCountBg = imgCountBg;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivDeviceFan = ivDeviceFan;
    this.ivDeviceFanOn = ivDeviceFanOn;
    this.ivDeviceFanRadar = ivDeviceFanRadar;
    this.ivDeviceLamp = ivDeviceLamp;
    this.ivDeviceOff = ivDeviceOff;
    this.ivDeviceOffRadar = ivDeviceOffRadar;
    this.ivDeviceOn = ivDeviceOn;
    this.ivDeviceRadar = ivDeviceRadar;
    this.ivDeviceRadarApp = ivDeviceRadarApp;
    this.ivDeviceSetting = ivDeviceSetting;
    this.ivPen = ivPen;
    this.ivRadarLine = ivRadarLine;
    this.ivRadarOjiLineProgressImage = ivRadarOjiLineProgressImage;
    this.ivRadarOjiLineProgressValue = ivRadarOjiLineProgressValue;
    this.llJiancheView = llJiancheView;
    this.llLineView = llLineView;
    this.llOjiView = llOjiView;
    this.llRadar = llRadar;
    this.llRadarApp = llRadarApp;
    this.llRadarOjiProgress = llRadarOjiProgress;
    this.llWorkView = llWorkView;
    this.lockImageView = lockImageView;
    this.lockImageViewApp = lockImageViewApp;
    this.ojiRadarShowImage = ojiRadarShowImage;
    this.ojiRadarShowText = ojiRadarShowText;
    this.pbLoading = pbLoading;
    this.radarLeidaTitle = radarLeidaTitle;
    this.radarPinlvTitle = radarPinlvTitle;
    this.radarSettingData1 = radarSettingData1;
    this.radarSettingData2 = radarSettingData2;
    this.radarSettingData3 = radarSettingData3;
    this.radarSettingData4 = radarSettingData4;
    this.rvDangwei = rvDangwei;
    this.rvDangweiStart = rvDangweiStart;
    this.tvBattery = tvBattery;
    this.tvBtTime = tvBtTime;
    this.tvDeviceFan = tvDeviceFan;
    this.tvDeviceFanRadar = tvDeviceFanRadar;
    this.tvDeviceSetting = tvDeviceSetting;
    this.tvMac = tvMac;
    this.tvMarginArea = tvMarginArea;
    this.tvMarginTitle = tvMarginTitle;
    this.tvMarginValue = tvMarginValue;
    this.tvMarginValueLow = tvMarginValueLow;
    this.tvMarginValueUnit = tvMarginValueUnit;
    this.tvModifyTitle = tvModifyTitle;
    this.tvOnOff = tvOnOff;
    this.tvOnOffRadar = tvOnOffRadar;
    this.tvPauseTime = tvPauseTime;
    this.tvTitle = tvTitle;
    this.tvWorkTime = tvWorkTime;
    this.tvWorkTimeInterval = tvWorkTimeInterval;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the model schedules a
   * rebind.
   */
  public abstract void setDeviceControlVM(@Nullable DeviceControlVM DeviceControlVM);

  /**
   * Returns the model last assigned, or null before any model has been set.
   */
  @Nullable
  public DeviceControlVM getDeviceControlVM() {
    return mDeviceControlVM;
  }

  /**
   * Inflates with a parent: root only supplies layout params unless attachToRoot is true.
   */
  @NonNull
  public static ActivityDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component; the overloads without a component
   * forward to it or to its sibling below.
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_device_control into root, attaching only when
    // attachToRoot is true, and returns the binding made for that layout.
    return ViewDataBinding.<ActivityDeviceControlBinding>inflateInternal(inflater, R.layout.activity_device_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent layout params and
    // must be added to a container by the caller.
    return ViewDataBinding.<ActivityDeviceControlBinding>inflateInternal(inflater, R.layout.activity_device_control, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityDeviceControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view tree as the activity_device_control layout and casts the result to
    // this type.
    return (ActivityDeviceControlBinding)bind(component, view, R.layout.activity_device_control);
  }
}
