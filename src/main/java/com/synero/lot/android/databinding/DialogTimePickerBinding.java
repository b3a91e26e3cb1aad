package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

/**
 * Binding for dialog_time_picker: cancel and confirm texts, the title and its background, and
 * the am/pm, hour and minute wheels.
 */
public abstract class DialogTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeCancel;

  @NonNull
  public final TextView timeConfirm;

  @NonNull
  public final View timePickerBg;

  @NonNull
  public final View timePickerTitleBg;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final WheelView wlAm;

  @NonNull
  public final WheelView wlHour;

  @NonNull
  public final WheelView wlMinute;

  @Bindable
  protected PromptDialogViewModel mTimePickerVM;

  protected DialogTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeCancel, TextView timeConfirm, View timePickerBg, View timePickerTitleBg,
      TextView timeTitle, WheelView wlAm, WheelView wlHour, WheelView wlMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeCancel = timeCancel;
    this.timeConfirm = timeConfirm;
    this.timePickerBg = timePickerBg;
    this.timePickerTitleBg = timePickerTitleBg;
    this.timeTitle = timeTitle;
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
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_time_picker, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTimePickerBinding>inflateInternal(inflater, R.layout.dialog_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_time_picker, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTimePickerBinding>inflateInternal(inflater, R.layout.dialog_time_picker, null, false, component);
  }

  public static DialogTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTimePickerBinding)bind(component, view, R.layout.dialog_time_picker);
  }
}
