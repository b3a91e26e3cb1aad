/*
 * Declares the views and the view-model slot of the dialog_time_picker_sec layout, plus static
 * entry points that inflate or bind that layout through ViewDataBinding. Each overload without a
 * component argument fills in DataBindingUtil's default component and delegates to the overload
 * that takes one. Subclasses supply setTimePickerVM, which stores the model in mTimePickerVM for
 * getTimePickerVM to return.
 */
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

public abstract class DialogTimePickerSecBinding extends ViewDataBinding {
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
  public final WheelView wlHour;

  @NonNull
  public final WheelView wlMinute;

  /**
   * Marked bindable so changes to it can be announced by its property id; subclasses read it when
   * a click arrives.
   */
  @Bindable
  protected PromptDialogViewModel mTimePickerVM;

  /**
   * The views arrive already resolved from the layout; the constructor only stores them, so each
   * final field is set once and never reassigned.
   */
  protected DialogTimePickerSecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeCancel, TextView timeConfirm, View timePickerBg, View timePickerTitleBg,
      TextView timeTitle, WheelView wlHour, WheelView wlMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeCancel = timeCancel;
    this.timeConfirm = timeConfirm;
    this.timePickerBg = timePickerBg;
    this.timePickerTitleBg = timePickerTitleBg;
    this.timeTitle = timeTitle;
    this.wlHour = wlHour;
    this.wlMinute = wlMinute;
  }

  /**
   * An implementation stores the model in mTimePickerVM and flags a rebind.
   */
  public abstract void setTimePickerVM(@Nullable PromptDialogViewModel timePickerVM);

  @Nullable
  public PromptDialogViewModel getTimePickerVM() {
    return mTimePickerVM;
  }

  @NonNull
  public static DialogTimePickerSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static DialogTimePickerSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_time_picker_sec into root, attaching only if attachToRoot is true;
    // the cast throws ClassCastException if that layout resolves to another binding type.
    return (DialogTimePickerSecBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_picker_sec, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimePickerSecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static DialogTimePickerSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (DialogTimePickerSecBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_picker_sec, null, false, component);
  }

  @NonNull
  public static DialogTimePickerSecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static DialogTimePickerSecBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return (DialogTimePickerSecBinding)bind(component, view, R.layout.dialog_time_picker_sec);
  }
}
