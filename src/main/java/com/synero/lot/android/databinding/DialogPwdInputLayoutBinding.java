package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.PromptDialog1ViewModel;
import com.tuo.customview.VerificationCodeView;

/**
 * Binding for dialog_pwd_input_layout: the code input boxes and cancel and confirm buttons.
 */
public abstract class DialogPwdInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VerificationCodeView pwdContent;

  @Bindable
  protected PromptDialog1ViewModel mPwdInputVM;

  protected DialogPwdInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerificationCodeView pwdContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwdContent = pwdContent;
  }

  public abstract void setPwdInputVM(@Nullable PromptDialog1ViewModel pwdInputVM);

  @Nullable
  public PromptDialog1ViewModel getPwdInputVM() {
    return mPwdInputVM;
  }

  @NonNull
  public static DialogPwdInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_pwd_input_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPwdInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPwdInputLayoutBinding>inflateInternal(inflater, R.layout.dialog_pwd_input_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPwdInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_pwd_input_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPwdInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPwdInputLayoutBinding>inflateInternal(inflater, R.layout.dialog_pwd_input_layout, null, false, component);
  }

  public static DialogPwdInputLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogPwdInputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPwdInputLayoutBinding)bind(component, view, R.layout.dialog_pwd_input_layout);
  }
}
