/*
 * Declares the data-binding contract for the activity_bind_mail layout. It holds public references
 * to the included centered-title binding and the ClearEditText email field, plus a bindable
 * BindMailVM slot. Callers get an instance through the static inflate or bind factories, which
 * pass the layout id to ViewDataBinding and receive the concrete subclass that wires the views.
 * The view-model setter is left abstract so that subclass can mark its state dirty when the model
 * changes.
 */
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
import com.synero.lot.android.ui.defineview.ClearEditText;
import com.synero.lot.android.viewmodel.BindMailVM;

public abstract class ActivityBindMailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCenterTitleBinding bindmailTitle;

  @NonNull
  public final ClearEditText etEmail;

  @Bindable
  protected BindMailVM mBindmailVM;

  /**
   * The views arrive already located by the subclass. _localFieldCount is how many observed fields
   * the base class tracks for change callbacks.
   */
  protected ActivityBindMailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCenterTitleBinding bindmailTitle, ClearEditText etEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindmailTitle = bindmailTitle;
    this.etEmail = etEmail;
  }

  /**
   * Implementations store the model, flag it dirty and request a rebind. A null model is accepted.
   */
  public abstract void setBindmailVM(@Nullable BindMailVM bindmailVM);

  @Nullable
  public BindMailVM getBindmailVM() {
    return mBindmailVM;
  }

  @NonNull
  public static ActivityBindMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingComponent was registered as default with DataBindingUtil, which can
    // be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityBindMailBinding>inflateInternal(inflater, R.layout.activity_bind_mail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindMailBinding>inflateInternal(inflater, R.layout.activity_bind_mail, null, false, component);
  }

  public static ActivityBindMailBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated from activity_bind_mail instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindMailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for this view. The result is
    // cast down to this type.
    return (ActivityBindMailBinding) bind(component, view, R.layout.activity_bind_mail);
  }
}
