package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

/**
 * Binding for dialog_select_concentration: the work and pause second inputs.
 */
public abstract class DialogSelectConcentrationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputPause;

  @NonNull
  public final EditText etInputWork;

  @Bindable
  protected PromptDialogViewModel mTimePickerVM;

  protected DialogSelectConcentrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputPause, EditText etInputWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputPause = etInputPause;
    this.etInputWork = etInputWork;
  }

  public abstract void setTimePickerVM(@Nullable PromptDialogViewModel timePickerVM);

  @Nullable
  public PromptDialogViewModel getTimePickerVM() {
    return mTimePickerVM;
  }

  @NonNull
  public static DialogSelectConcentrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_select_concentration, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogSelectConcentrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectConcentrationBinding>inflateInternal(inflater, R.layout.dialog_select_concentration, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectConcentrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_select_concentration, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogSelectConcentrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectConcentrationBinding>inflateInternal(inflater, R.layout.dialog_select_concentration, null, false, component);
  }

  public static DialogSelectConcentrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogSelectConcentrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectConcentrationBinding)bind(component, view, R.layout.dialog_select_concentration);
  }
}
