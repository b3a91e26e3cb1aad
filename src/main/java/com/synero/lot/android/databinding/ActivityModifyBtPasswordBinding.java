/*
 * Holds typed references to the activity_modify_bt_password views: the confirm button, two
 * ClearEditText inputs, a tip container and the title as a LayoutTitleBinding. It also holds the
 * ModifyBtPwdVM that the layout declares. The static inflate and bind factories hand the layout id
 * to ViewDataBinding and cast the result, while ActivityModifyBtPasswordBindingImpl builds the
 * instance and implements setModifyBtPasswordVm.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.ui.defineview.ClearEditText;
import com.synero.lot.android.viewmodel.ModifyBtPwdVM;

public abstract class ActivityModifyBtPasswordBinding extends ViewDataBinding {
  /**
   * This button is the only view that gets a click listener, and that listener calls
   * confirmModify.
   */
  @NonNull
  public final Button btnComfirmModify;

  /**
   * The two inputs are found by resource id, and no binding expression writes to them.
   */
  @NonNull
  public final ClearEditText etFirstInput;

  @NonNull
  public final ClearEditText etSecondInput;

  @NonNull
  public final LinearLayoutCompat llModifyTip;

  /**
   * The included title is exposed as its own binding.
   */
  @NonNull
  public final LayoutTitleBinding modifyTitle;

  /**
   * Stays null until setModifyBtPasswordVm runs; button clicks are ignored while it is null.
   */
  @Bindable
  protected ModifyBtPwdVM mModifyBtPasswordVm;

  /**
   * Stores the five references once the base constructor has taken the root.
   */
  protected ActivityModifyBtPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnComfirmModify, ClearEditText etFirstInput,
      ClearEditText etSecondInput, LinearLayoutCompat llModifyTip, LayoutTitleBinding modifyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComfirmModify = btnComfirmModify;
    this.etFirstInput = etFirstInput;
    this.etSecondInput = etSecondInput;
    this.llModifyTip = llModifyTip;
    this.modifyTitle = modifyTitle;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setModifyBtPasswordVm(@Nullable ModifyBtPwdVM modifyBtPasswordVm);

  @Nullable
  public ModifyBtPwdVM getModifyBtPasswordVm() {
    return mModifyBtPasswordVm;
  }

  /**
   * Uses the default component; with attachToRoot true, the views are added to root.
   */
  @NonNull
  public static ActivityModifyBtPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityModifyBtPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyBtPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_bt_password, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ActivityModifyBtPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityModifyBtPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyBtPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_bt_password, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout.
   */
  public static ActivityModifyBtPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityModifyBtPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id here decides the binding type that the cast expects.
    return (ActivityModifyBtPasswordBinding)bind(component, view, R.layout.activity_modify_bt_password);
  }
}
