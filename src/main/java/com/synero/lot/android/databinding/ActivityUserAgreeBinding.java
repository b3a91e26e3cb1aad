/*
 * Holds the user agreement screen's included centered title binding and its UserAgreeVM, and
 * provides the static inflate and bind entry points for R.layout.activity_user_agree. Inflation
 * goes through ViewDataBinding.inflateInternal, and the overloads without a component pass
 * DataBindingUtil's default one. A subclass supplies the title binding to the constructor and
 * implements setUseragreeVM.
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
import com.synero.lot.android.viewmodel.UserAgreeVM;

public abstract class ActivityUserAgreeBinding extends ViewDataBinding {
  /**
   * This is the binding of the included centered title layout, not a plain view, and it is the
   * only layout reference kept here.
   */
  @NonNull
  public final LayoutCenterTitleBinding useragreeTitle;

  /**
   * getUseragreeVM returns this as is, so it is null until a subclass's setter stores a value.
   */
  @Bindable
  protected UserAgreeVM mUseragreeVM;

  /**
   * Stores the title binding after the base setup; _localFieldCount sizes ViewDataBinding's
   * tracking of observed fields.
   */
  protected ActivityUserAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCenterTitleBinding useragreeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.useragreeTitle = useragreeTitle;
  }

  public abstract void setUseragreeVM(@Nullable UserAgreeVM useragreeVM);

  @Nullable
  public UserAgreeVM getUseragreeVM() {
    return mUseragreeVM;
  }

  /**
   * Inflates without a component argument. root may be null, and attachToRoot decides whether the
   * inflated views are added to it.
   */
  @NonNull
  public static ActivityUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_agree, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAgreeBinding>inflateInternal(inflater, R.layout.activity_user_agree, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_agree, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAgreeBinding>inflateInternal(inflater, R.layout.activity_user_agree, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the view came from
   * R.layout.activity_user_agree.
   */
  public static ActivityUserAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityUserAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserAgreeBinding)bind(component, view, R.layout.activity_user_agree);
  }
}
