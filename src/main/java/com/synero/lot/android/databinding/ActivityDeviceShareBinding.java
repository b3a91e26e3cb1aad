/*
 * Declares the typed view fields and the view model slot for the device-share screen, along with
 * static entry points that create or attach a binding. The inflate overloads inflate
 * activity_device_share through inflateInternal, and bind attaches to a view that already exists.
 * When no binding component is given, both fall back to the DataBindingUtil default component. A
 * concrete subclass supplies setDeviceShareVM.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.DeviceShareVM;

public abstract class ActivityDeviceShareBinding extends ViewDataBinding {
  /**
   * This is a nested binding for an included title layout, not a plain view. Its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBinding deviceShareTitle;

  @NonNull
  public final ImageView ivShareQrCode;

  @NonNull
  public final TextView tvQrScanTip;

  @NonNull
  public final TextView tvShareDeviceId;

  @NonNull
  public final TextView tvShareDeviceName;

  @Bindable
  protected DeviceShareVM mDeviceShareVM;

  /**
   * The constructor only stores references. _localFieldCount tells the base how many observable
   * slots to reserve; the subclass passes 1, for the title binding.
   */
  protected ActivityDeviceShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding deviceShareTitle, ImageView ivShareQrCode, TextView tvQrScanTip,
      TextView tvShareDeviceId, TextView tvShareDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceShareTitle = deviceShareTitle;
    this.ivShareQrCode = ivShareQrCode;
    this.tvQrScanTip = tvQrScanTip;
    this.tvShareDeviceId = tvShareDeviceId;
    this.tvShareDeviceName = tvShareDeviceName;
  }

  public abstract void setDeviceShareVM(@Nullable DeviceShareVM deviceShareVM);

  @Nullable
  public DeviceShareVM getDeviceShareVM() {
    return mDeviceShareVM;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With attachToRoot false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityDeviceShareBinding)inflateInternal(inflater, R.layout.activity_device_share, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller must place the returned
   * root view itself.
   */
  @NonNull
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityDeviceShareBinding)inflateInternal(inflater, R.layout.activity_device_share, null, false, bindingComponent);
  }

  /**
   * view must be the root of an activity_device_share layout, because the cast relies on the
   * binding created for that layout id.
   */
  @NonNull
  public static ActivityDeviceShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityDeviceShareBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityDeviceShareBinding)bind(bindingComponent, view, R.layout.activity_device_share);
  }
}
