/*
 * Gives typed access to R.layout.radar_work_setting. Its cancel and save buttons, containers,
 * labels, two WheelView pickers, two CustomEditText inputs and a week RecyclerView are public
 * final fields, next to a bindable RadarSettingDialogVM. Every static inflate and bind overload
 * resolves to ViewDataBinding's inflateInternal or bind with that layout id and returns a concrete
 * subclass. That subclass supplies setRadarSettingDialogVM, while getRadarSettingDialogVM only
 * reads the protected field.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.synero.lot.android.R;
import com.synero.lot.android.ui.defineview.CustomEditText;
import com.synero.lot.android.viewmodel.RadarSettingDialogVM;

public abstract class RadarWorkSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clDetectionLayout;

  @NonNull
  public final ImageView ivWorkPause;

  @NonNull
  public final ImageView ivWorkTime;

  @NonNull
  public final LinearLayout llMinute;

  @NonNull
  public final LinearLayout llPeople;

  /**
   * Typed as ConstraintLayout despite the ll prefix, so casting it to LinearLayout would fail at
   * runtime.
   */
  @NonNull
  public final ConstraintLayout llWeekBg;

  @NonNull
  public final LinearLayout llWorkPause;

  @NonNull
  public final TextView randarText;

  @NonNull
  public final TextView randarWorkPauseText;

  @NonNull
  public final RecyclerView rvWeek;

  /**
   * timePickerBg and viewBg are plain View references, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View timePickerBg;

  @NonNull
  public final TextView unitTextPause;

  @NonNull
  public final TextView unitTextPauseFirst;

  @NonNull
  public final TextView unitTextPeople;

  @NonNull
  public final TextView unitTextPeriod;

  @NonNull
  public final TextView unitTextWork;

  @NonNull
  public final TextView unitTextWorkFirst;

  @NonNull
  public final View viewBg;

  /**
   * wlNumberPeople and wlPeriodMinute are com.contrarywind WheelView pickers. wlPauseSecond and
   * wlWorkSecond below are CustomEditText inputs despite the shared wl prefix.
   */
  @NonNull
  public final WheelView wlNumberPeople;

  @NonNull
  public final CustomEditText wlPauseSecond;

  @NonNull
  public final WheelView wlPeriodMinute;

  @NonNull
  public final CustomEditText wlWorkSecond;

  /**
   * Stays null until a subclass's setRadarSettingDialogVM assigns it.
   */
  @Bindable
  protected RadarSettingDialogVM mRadarSettingDialogVM;

  /**
   * Parameters run in alphabetical order of field name, and several share a type. A subclass super
   * call that swapped two views of the same type would still compile but wire the wrong view.
   */
  protected RadarWorkSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSave, ConstraintLayout clDetectionLayout, ImageView ivWorkPause,
      ImageView ivWorkTime, LinearLayout llMinute, LinearLayout llPeople, ConstraintLayout llWeekBg,
      LinearLayout llWorkPause, TextView randarText, TextView randarWorkPauseText,
      RecyclerView rvWeek, View timePickerBg, TextView unitTextPause, TextView unitTextPauseFirst,
      TextView unitTextPeople, TextView unitTextPeriod, TextView unitTextWork,
      TextView unitTextWorkFirst, View viewBg, WheelView wlNumberPeople,
      CustomEditText wlPauseSecond, WheelView wlPeriodMinute, CustomEditText wlWorkSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.clDetectionLayout = clDetectionLayout;
    this.ivWorkPause = ivWorkPause;
    this.ivWorkTime = ivWorkTime;
    this.llMinute = llMinute;
    this.llPeople = llPeople;
    this.llWeekBg = llWeekBg;
    this.llWorkPause = llWorkPause;
    this.randarText = randarText;
    this.randarWorkPauseText = randarWorkPauseText;
    this.rvWeek = rvWeek;
    this.timePickerBg = timePickerBg;
    this.unitTextPause = unitTextPause;
    this.unitTextPauseFirst = unitTextPauseFirst;
    this.unitTextPeople = unitTextPeople;
    this.unitTextPeriod = unitTextPeriod;
    this.unitTextWork = unitTextWork;
    this.unitTextWorkFirst = unitTextWorkFirst;
    this.viewBg = viewBg;
    this.wlNumberPeople = wlNumberPeople;
    this.wlPauseSecond = wlPauseSecond;
    this.wlPeriodMinute = wlPeriodMinute;
    this.wlWorkSecond = wlWorkSecond;
  }

  public abstract void setRadarSettingDialogVM(@Nullable RadarSettingDialogVM viewVM);

  @Nullable
  public RadarSettingDialogVM getRadarSettingDialogVM() {
    return mRadarSettingDialogVM;
  }

  @NonNull
  public static RadarWorkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RadarWorkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overload above reaches this one with DataBindingUtil.getDefaultComponent() as component.
    return ViewDataBinding.<RadarWorkSettingBinding>inflateInternal(inflater, R.layout.radar_work_setting, root, attachToRoot, component);
  }

  @NonNull
  public static RadarWorkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RadarWorkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RadarWorkSettingBinding>inflateInternal(inflater, R.layout.radar_work_setting, null, false, component);
  }

  public static RadarWorkSettingBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadarWorkSettingBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The cast assumes view is the root of radar_work_setting.
    return (RadarWorkSettingBinding)bind(component, view, R.layout.radar_work_setting);
  }
}
