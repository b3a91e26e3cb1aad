package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.DeviceListViewModel;

/**
 * Binding for fragment_device_list: the search box with its clear icon, the refreshable device
 * tree and the included title.
 */
public abstract class FragmentDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding deviceListTitle;

  @NonNull
  public final ImageView ivClearContent;

  @NonNull
  public final SmartRefreshLayout refreshDevice;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final EditText searchContent;

  @Bindable
  protected DeviceListViewModel mDeviceListViewModel;

  protected FragmentDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding deviceListTitle, ImageView ivClearContent,
      SmartRefreshLayout refreshDevice, RecyclerView rvDevice, EditText searchContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceListTitle = deviceListTitle;
    this.ivClearContent = ivClearContent;
    this.refreshDevice = refreshDevice;
    this.rvDevice = rvDevice;
    this.searchContent = searchContent;
  }

  public abstract void setDeviceListViewModel(@Nullable DeviceListViewModel deviceListViewModel);

  @Nullable
  public DeviceListViewModel getDeviceListViewModel() {
    return mDeviceListViewModel;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_device_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceListBinding>inflateInternal(inflater, R.layout.fragment_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_device_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceListBinding>inflateInternal(inflater, R.layout.fragment_device_list, null, false, component);
  }

  public static FragmentDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceListBinding)bind(component, view, R.layout.fragment_device_list);
  }
}
