/*
 * Declares the typed binding for activity_change_password. It has public final fields for the
 * reset button, the included title, three ClearEditText password fields and three eye icons, plus
 * the bindable ChangePwdVM. The constructor only stores the views a concrete subclass passes in,
 * and that subclass supplies setChangePwdVM. The static inflate and bind methods all lead to
 * ViewDataBinding's inflateInternal or bind for this layout, filling in the default component
 * where the caller gives none.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.ui.defineview.ClearEditText;
import com.synero.lot.android.viewmodel.ChangePwdVM;

/**
 * Binding for activity_change_password: old, new and repeated password inputs, each with an
 * eye icon, the reset button and the included title.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetLoginPw;

  @NonNull
  public final LayoutTitleBinding changePwdTitle;

  @NonNull
  public final ClearEditText etConfirmNewPwd;

  @NonNull
  public final ClearEditText etNewPwd;

  @NonNull
  public final ClearEditText etOldPwd;

  @NonNull
  public final ImageView ivConfirmNewPwdEye;

  @NonNull
  public final ImageView ivNewPwdEye;

  @NonNull
  public final ImageView ivOldPwdEye;

  /**
   * Written by the subclass's setChangePwdVM and read back by getChangePwdVM; null until a model
   * is set.
   */
  @Bindable
  protected ChangePwdVM mChangePwdVM;

  /**
   * The local field count goes straight to ViewDataBinding; the views arrive already found and
   * cast by the subclass.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetLoginPw, LayoutTitleBinding changePwdTitle, ClearEditText etConfirmNewPwd,
      ClearEditText etNewPwd, ClearEditText etOldPwd, ImageView ivConfirmNewPwdEye,
      ImageView ivNewPwdEye, ImageView ivOldPwdEye) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetLoginPw = btnResetLoginPw;
    this.changePwdTitle = changePwdTitle;
    this.etConfirmNewPwd = etConfirmNewPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.ivConfirmNewPwdEye = ivConfirmNewPwdEye;
    this.ivNewPwdEye = ivNewPwdEye;
    this.ivOldPwdEye = ivOldPwdEye;
  }

  public abstract void setChangePwdVM(@Nullable ChangePwdVM changePwdVM);

  @Nullable
  public ChangePwdVM getChangePwdVM() {
    return mChangePwdVM;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_change_password, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding inflateInternal builds; attachToRoot decides whether the
    // new root view is added to root.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_change_password, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_change_password; the layout id tells
    // the base class which binding to build.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
