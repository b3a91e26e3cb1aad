/*
 * Declares the views and the view-model slot of the dialog_work_setting layout, and provides
 * static inflate and bind methods for it. The default-component overloads fetch DataBindingUtil's
 * default component and hand off to the overloads that accept one explicitly; those call
 * ViewDataBinding to inflate or bind and cast the result to this type. The abstract
 * setWorkSettingDialogVM is where subclasses store the model.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.WorkSettingDialogVM;

public abstract class DialogWorkSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivWeek;

  @NonNull
  public final ImageView ivWorkTime;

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
  public final View viewBg;

  /**
   * Bindable view-model field that getWorkSettingDialogVM returns; it stays null until a setter
   * stores a model.
   */
  @Bindable
  protected WorkSettingDialogVM mWorkSettingDialogVM;

  /**
   * Parameter order determines which resolved view fills each field; a subclass must pass them in
   * this order.
   */
  protected DialogWorkSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSave, View divider, ImageView ivWeek, ImageView ivWorkTime,
      RecyclerView rvWeek, RecyclerView rvWorkTime, TextView tvConcentration, TextView tvEndTime,
      TextView tvStartTime, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.divider = divider;
    this.ivWeek = ivWeek;
    this.ivWorkTime = ivWorkTime;
    this.rvWeek = rvWeek;
    this.rvWorkTime = rvWorkTime;
    this.tvConcentration = tvConcentration;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.viewBg = viewBg;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setWorkSettingDialogVM(@Nullable WorkSettingDialogVM workSettingDialogVM);

  @Nullable
  public WorkSettingDialogVM getWorkSettingDialogVM() {
    return mWorkSettingDialogVM;
  }

  @NonNull
  public static DialogWorkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static DialogWorkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_work_setting; the cast throws ClassCastException if that layout
    // binds to another class.
    return (DialogWorkSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_work_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWorkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static DialogWorkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false keep the view detached until the caller adds it.
    return (DialogWorkSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_work_setting, null, false, component);
  }

  @NonNull
  public static DialogWorkSettingBinding bind(@NonNull View view) {
    // For a view inflated elsewhere; binds instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static DialogWorkSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view against R.layout.dialog_work_setting using the supplied component.
    return (DialogWorkSettingBinding)bind(component, view, R.layout.dialog_work_setting);
  }
}
