package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.AddDeviceVM;

/**
 * Binding for fragment_add_device: the SIM, Wi-Fi and scan-code add buttons.
 */
public abstract class FragmentAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBTDevice;

  @NonNull
  public final Button btnSimDevice;

  @NonNull
  public final Button btnWifiDevice;

  @Bindable
  protected AddDeviceVM mAddDeviceVM;

  protected FragmentAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBTDevice, Button btnSimDevice, Button btnWifiDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBTDevice = btnBTDevice;
    this.btnSimDevice = btnSimDevice;
    this.btnWifiDevice = btnWifiDevice;
  }

  public abstract void setAddDeviceVM(@Nullable AddDeviceVM addDeviceVM);

  @Nullable
  public AddDeviceVM getAddDeviceVM() {
    return mAddDeviceVM;
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_add_device, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDeviceBinding>inflateInternal(inflater, R.layout.fragment_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_add_device, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDeviceBinding>inflateInternal(inflater, R.layout.fragment_add_device, null, false, component);
  }

  public static FragmentAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddDeviceBinding)bind(component, view, R.layout.fragment_add_device);
  }
}
