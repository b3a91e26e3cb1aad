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
import com.synero.lot.android.viewmodel.CameraDialogVM;

/**
 * Binding for dialog_camera: camera, album and cancel choices, all bound by click only.
 */
public abstract class DialogCameraBinding extends ViewDataBinding {
  @Bindable
  protected CameraDialogVM mCameraDialogVM;

  protected DialogCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCameraDialogVM(@Nullable CameraDialogVM cameraDialogVM);

  @Nullable
  public CameraDialogVM getCameraDialogVM() {
    return mCameraDialogVM;
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_camera, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCameraBinding>inflateInternal(inflater, R.layout.dialog_camera, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_camera, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCameraBinding>inflateInternal(inflater, R.layout.dialog_camera, null, false, component);
  }

  public static DialogCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCameraBinding)bind(component, view, R.layout.dialog_camera);
  }
}
