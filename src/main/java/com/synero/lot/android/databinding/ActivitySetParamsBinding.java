package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.SetParamsVM;

/**
 * Binding for activity_set_params: start and end time values, work and pause second inputs
 * and the included title with its week row.
 */
public abstract class ActivitySetParamsBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTimeValue;

  @NonNull
  public final LayoutParamSetTitleBinding paramsTitle;

  @NonNull
  public final EditText pauseTimeValue;

  @NonNull
  public final TextView startTimeValue;

  @NonNull
  public final EditText workTimeValue;

  @Bindable
  protected SetParamsVM mSetParamsVM;

  protected ActivitySetParamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTimeValue, LayoutParamSetTitleBinding paramsTitle, EditText pauseTimeValue,
      TextView startTimeValue, EditText workTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTimeValue = endTimeValue;
    this.paramsTitle = paramsTitle;
    this.pauseTimeValue = pauseTimeValue;
    this.startTimeValue = startTimeValue;
    this.workTimeValue = workTimeValue;
  }

  public abstract void setSetParamsVM(@Nullable SetParamsVM setParamsVM);

  @Nullable
  public SetParamsVM getSetParamsVM() {
    return mSetParamsVM;
  }

  @NonNull
  public static ActivitySetParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_set_params, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySetParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetParamsBinding>inflateInternal(inflater, R.layout.activity_set_params, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_set_params, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySetParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetParamsBinding>inflateInternal(inflater, R.layout.activity_set_params, null, false, component);
  }

  public static ActivitySetParamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySetParamsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetParamsBinding)bind(component, view, R.layout.activity_set_params);
  }
}
