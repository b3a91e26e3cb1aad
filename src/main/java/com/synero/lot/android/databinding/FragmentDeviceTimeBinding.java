/*
 * Gives typed access to eight views of the fragment_device_time layout and one WorkSettingDialogVM
 * variable. It also supplies static factories that return a binding, either by inflating that
 * layout or by attaching to a view already inflated from it. Every factory ends in a
 * ViewDataBinding helper given R.layout.fragment_device_time, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The view fields are fixed in the
 * constructor, while the view-model field is written by the subclass's implementation of the
 * abstract setter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.WorkSettingDialogVM;

public abstract class FragmentDeviceTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTimeTitle;

  @NonNull
  public final ImageView imgCycleImg;

  @NonNull
  public final ImageView imgTimeImg;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final RecyclerView rvWorkTime;

  @NonNull
  public final TextView startTimeTitle;

  @NonNull
  public final View titleSp;

  @NonNull
  public final View viewSp;

  /**
   * Starts null and stays so until the setter runs; getAddDeviceVM returns it as is.
   */
  @Bindable
  protected WorkSettingDialogVM mAddDeviceVM;

  /**
   * Receives views the subclass has already located; _localFieldCount goes straight to the base
   * class.
   */
  protected FragmentDeviceTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTimeTitle, ImageView imgCycleImg, ImageView imgTimeImg, RecyclerView rvWeek,
      RecyclerView rvWorkTime, TextView startTimeTitle, View titleSp, View viewSp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTimeTitle = endTimeTitle;
    this.imgCycleImg = imgCycleImg;
    this.imgTimeImg = imgTimeImg;
    this.rvWeek = rvWeek;
    this.rvWorkTime = rvWorkTime;
    this.startTimeTitle = startTimeTitle;
    this.titleSp = titleSp;
    this.viewSp = viewSp;
  }

  public abstract void setAddDeviceVM(@Nullable WorkSettingDialogVM addDeviceVM);

  @Nullable
  public WorkSettingDialogVM getAddDeviceVM() {
    return mAddDeviceVM;
  }

  /**
   * With a non-null root and attachToRoot false, root only lends layout parameters; with true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static FragmentDeviceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceTimeBinding>inflateInternal(inflater, R.layout.fragment_device_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceTimeBinding>inflateInternal(inflater, R.layout.fragment_device_time, null, false, component);
  }

  @NonNull
  public static FragmentDeviceTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view was inflated from fragment_device_time, since the layout id
   * decides which binding class is built.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceTimeBinding)bind(component, view, R.layout.fragment_device_time);
  }
}
