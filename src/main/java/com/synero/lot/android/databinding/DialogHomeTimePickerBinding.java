package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

/**
 * Binding for dialog_home_time_picker: am/pm, hour and minute wheels.
 */
public abstract class DialogHomeTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final WheelView wlAm;

  @NonNull
  public final WheelView wlHour;

  @NonNull
  public final WheelView wlMinute;

  @Bindable
  protected PromptDialogViewModel mTimePickerVM;

  protected DialogHomeTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView wlAm, WheelView wlHour, WheelView wlMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wlAm = wlAm;
    this.wlHour = wlHour;
    this.wlMinute = wlMinute;
  }

  public abstract void setTimePickerVM(@Nullable PromptDialogViewModel timePickerVM);

  @Nullable
  public PromptDialogViewModel getTimePickerVM() {
    return mTimePickerVM;
  }

  @NonNull
  public static DialogHomeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_home_time_picker, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogHomeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeTimePickerBinding>inflateInternal(inflater, R.layout.dialog_home_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_home_time_picker, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogHomeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHomeTimePickerBinding>inflateInternal(inflater, R.layout.dialog_home_time_picker, null, false, component);
  }

  public static DialogHomeTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogHomeTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeTimePickerBinding)bind(component, view, R.layout.dialog_home_time_picker);
  }
}
