/*
 * Abstract binding for the forget-password layout. It exposes that layout's reset button, email
 * field, included title binding and title text as final fields, each fixed once by the
 * constructor, and it holds a bindable view model field. The static inflate overloads build the
 * layout from R.layout.activity_forget_password, and bind attaches to a view that already holds
 * it. The overloads without a component argument pass DataBindingUtil's default component. How a
 * new view model reaches the views is left to the concrete subclass through
 * setForgetPasswordViewModel.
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
import com.synero.lot.android.ui.defineview.ClearEditText;
import com.synero.lot.android.viewmodel.ForgetPasswordViewModel;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetPw;

  @NonNull
  public final ClearEditText etEmail;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvForgetPasswordTitle;

  /**
   * The subclass's click handler reads this at click time. The getter returns it unchanged, so it
   * stays null until a view model is set.
   */
  @Bindable
  protected ForgetPasswordViewModel mForgetPasswordViewModel;

  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetPw, ClearEditText etEmail, LayoutTitleBinding layoutTitle,
      TextView tvForgetPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPw = btnResetPw;
    this.etEmail = etEmail;
    this.layoutTitle = layoutTitle;
    this.tvForgetPasswordTitle = tvForgetPasswordTitle;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is accepted.
   */
  public abstract void setForgetPasswordViewModel(@Nullable ForgetPasswordViewModel vm);

  @Nullable
  public ForgetPasswordViewModel getForgetPasswordViewModel() {
    return mForgetPasswordViewModel;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // must place it in a window or parent.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id limits the lookup to activity_forget_password, so the view must be the root of
    // that layout.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
