/*
 * Declares typed access to the views of layout activity_add_bt_device and to its AddBtDeviceVM
 * variable. The static inflate methods build the view tree from that layout, and the bind methods
 * wrap a view that already exists. Both routes create a concrete subclass, which implements
 * setAddBtDeviceVM and refreshes the views. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.synero.lot.android.viewmodel.AddBtDeviceVM;

public abstract class ActivityAddBtDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding btTitle;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvBtDevice;

  @NonNull
  public final TextView tvBtDeviceList;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Set through setAddBtDeviceVM and read through getAddBtDeviceVM; it may be null.
   */
  @Bindable
  protected AddBtDeviceVM mAddBtDeviceVM;

  protected ActivityAddBtDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding btTitle, ImageView ivSearch, RecyclerView rvBtDevice,
      TextView tvBtDeviceList, TextView tvRefresh) {
    // _localFieldCount tells ViewDataBinding how many observed objects this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btTitle = btTitle;
    this.ivSearch = ivSearch;
    this.rvBtDevice = rvBtDevice;
    this.tvBtDeviceList = tvBtDeviceList;
    this.tvRefresh = tvRefresh;
  }

  public abstract void setAddBtDeviceVM(@Nullable AddBtDeviceVM addBtDeviceVM);

  @Nullable
  public AddBtDeviceVM getAddBtDeviceVM() {
    return mAddBtDeviceVM;
  }

  @NonNull
  public static ActivityAddBtDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBtDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBtDeviceBinding>inflateInternal(inflater, R.layout.activity_add_bt_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddBtDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBtDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned view has no parent layout
    // parameters yet.
    return ViewDataBinding.<ActivityAddBtDeviceBinding>inflateInternal(inflater, R.layout.activity_add_bt_device, null, false, component);
  }

  @NonNull
  public static ActivityAddBtDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBtDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_add_bt_device; the result is cast to this
    // type.
    return (ActivityAddBtDeviceBinding)bind(component, view, R.layout.activity_add_bt_device);
  }
}
