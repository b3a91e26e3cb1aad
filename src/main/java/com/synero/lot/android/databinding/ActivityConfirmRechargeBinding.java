/*
 * Declares the typed binding for the recharge confirmation layout. It exposes public handles to a
 * button, three text views and the included centered title, plus a bindable ConfirmRechargeVM
 * slot. The static inflate and bind methods create a binding for activity_confirm_recharge, or
 * attach one to an existing view, and return it as this type. The concrete subclass supplies
 * setConfirmVM and the logic that updates the views.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.ConfirmRechargeVM;

public abstract class ActivityConfirmRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Button btNext;

  @NonNull
  public final TextView cardCost;

  @NonNull
  public final LayoutCenterTitleBinding confirmTitle;

  @NonNull
  public final TextView deviceCount;

  @NonNull
  public final TextView tvFlowStyle;

  /**
   * Holds the view model last passed to setConfirmVM. getConfirmVM returns it, and it is null
   * until set.
   */
  @Bindable
  protected ConfirmRechargeVM mConfirmVM;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * come from the mapped bindings array and are stored as given.
   */
  protected ActivityConfirmRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNext, TextView cardCost, LayoutCenterTitleBinding confirmTitle, TextView deviceCount,
      TextView tvFlowStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.cardCost = cardCost;
    this.confirmTitle = confirmTitle;
    this.deviceCount = deviceCount;
    this.tvFlowStyle = tvFlowStyle;
  }

  public abstract void setConfirmVM(@Nullable ConfirmRechargeVM confirmVM);

  @Nullable
  public ConfirmRechargeVM getConfirmVM() {
    return mConfirmVM;
  }

  @NonNull
  public static ActivityConfirmRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The overloads without a component delegate using DataBindingUtil.getDefaultComponent(), so
    // an app-wide default component applies here.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout against parent, attaches it only when attachToParent is
    // true, and returns its binding.
    return ViewDataBinding.<ActivityConfirmRechargeBinding>inflateInternal(inflater, R.layout.activity_confirm_recharge, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityConfirmRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached to any view group.
    return ViewDataBinding.<ActivityConfirmRechargeBinding>inflateInternal(inflater, R.layout.activity_confirm_recharge, null, false, component);
  }

  @NonNull
  public static ActivityConfirmRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the result to this
    // abstract type.
    return (ActivityConfirmRechargeBinding)bind(component, view, R.layout.activity_confirm_recharge);
  }
}
