/*
 * Declares the views and the view-model slot of the dialog_work_setting_24hor layout: two buttons,
 * two recycler views, text and image views, and background views. It also exposes static inflate
 * and bind helpers that cast ViewDataBinding results to this type. Overloads without a component
 * argument pass DataBindingUtil's default component to the overloads that take one. The setter for
 * WorkSettingDialogVM is left to subclasses, and the getter returns the stored field.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.WorkSettingDialogVM;

public abstract class DialogWorkSetting24horBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgTitlebg;

  @NonNull
  public final ImageView ivWorkTime;

  @NonNull
  public final ConstraintLayout llWeekBg;

  @NonNull
  public final View rvBg;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final RecyclerView rvWorkTime;

  @NonNull
  public final TextView tvConcentration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWeekTitle;

  @NonNull
  public final View viewBg;

  /**
   * Subclass setters write this field, and subclass click handlers read it at click time.
   */
  @Bindable
  protected WorkSettingDialogVM mWorkSettingDialogVM;

  /**
   * The order of these parameters fixes which slot of the subclass's bindings array lands in which
   * field.
   */
  protected DialogWorkSetting24horBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSave, View divider, ImageView imgTitlebg, ImageView ivWorkTime,
      ConstraintLayout llWeekBg, View rvBg, RecyclerView rvWeek, RecyclerView rvWorkTime,
      TextView tvConcentration, TextView tvEndTime, TextView tvStartTime, TextView tvWeekTitle,
      View viewBg) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.divider = divider;
    this.imgTitlebg = imgTitlebg;
    this.ivWorkTime = ivWorkTime;
    this.llWeekBg = llWeekBg;
    this.rvBg = rvBg;
    this.rvWeek = rvWeek;
    this.rvWorkTime = rvWorkTime;
    this.tvConcentration = tvConcentration;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvWeekTitle = tvWeekTitle;
    this.viewBg = viewBg;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted.
   */
  public abstract void setWorkSettingDialogVM(@Nullable WorkSettingDialogVM workSettingDialogVM);

  @Nullable
  public WorkSettingDialogVM getWorkSettingDialogVM() {
    // Returns null until a model has been set.
    return mWorkSettingDialogVM;
  }

  @NonNull
  public static DialogWorkSetting24horBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form always uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static DialogWorkSetting24horBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_work_setting_24hor; with attachToRoot false, root only supplies
    // layout parameters and the view is not added to it.
    return (DialogWorkSetting24horBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_work_setting_24hor, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWorkSetting24horBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static DialogWorkSetting24horBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller places the returned view.
    return (DialogWorkSetting24horBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_work_setting_24hor, null, false, component);
  }

  @NonNull
  public static DialogWorkSetting24horBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static DialogWorkSetting24horBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails at runtime if the view is bound to a different binding class.
    return (DialogWorkSetting24horBinding)bind(component, view, R.layout.dialog_work_setting_24hor);
  }
}
