/*
 * Declares the typed binding for the device layout. It exposes the bottom navigation bar and the
 * fragment container, plus a bindable view model typed as BaseViewModel, so any subclass of it can
 * be bound. The static inflate and bind methods create a binding for activity_device, or attach
 * one to an existing view. The concrete subclass supplies setDeviceViewModel.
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
import androidx.fragment.app.FragmentContainerView;

import com.synero.lot.android.R;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityDeviceBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigator;

  @NonNull
  public final FragmentContainerView fragmentDevice;

  /**
   * Null until setDeviceViewModel is called; getDeviceViewModel returns it.
   */
  @Bindable
  protected BaseViewModel mDeviceViewModel;

  /**
   * Stores the two mapped views after passing the component, root and observable slot count to the
   * base class.
   */
  protected ActivityDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigator, FragmentContainerView fragmentDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigator = bottomNavigator;
    this.fragmentDevice = fragmentDevice;
  }

  public abstract void setDeviceViewModel(@Nullable BaseViewModel deviceViewModel);

  @Nullable
  public BaseViewModel getDeviceViewModel() {
    return mDeviceViewModel;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates using DataBindingUtil.getDefaultComponent(), so an app-wide default component
    // applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_device against parent and attaches it only when attachToParent is true.
    return ViewDataBinding.<ActivityDeviceBinding>inflateInternal(inflater, R.layout.activity_device, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached to any view group.
    return ViewDataBinding.<ActivityDeviceBinding>inflateInternal(inflater, R.layout.activity_device, null, false, component);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from activity_device and casts the result to this
    // abstract type.
    return (ActivityDeviceBinding)bind(component, view, R.layout.activity_device);
  }
}
