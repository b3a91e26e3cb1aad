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

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.LocationAreaVMSec;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binding for activity_area_sec: back icon, area search box with its clear icon, and the
 * pull-to-refresh area list.
 */
public abstract class ActivityAreaSecBinding extends ViewDataBinding {
  @NonNull
  public final PtrClassicFrameLayout fragmentPtr;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearContentArea;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final EditText searchContentArea;

  @Bindable
  protected LocationAreaVMSec mAreaVMSec;

  protected ActivityAreaSecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PtrClassicFrameLayout fragmentPtr, ImageView ivBack, ImageView ivClearContentArea,
      RecyclerView rvLocation, EditText searchContentArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPtr = fragmentPtr;
    this.ivBack = ivBack;
    this.ivClearContentArea = ivClearContentArea;
    this.rvLocation = rvLocation;
    this.searchContentArea = searchContentArea;
  }

  public abstract void setAreaVMSec(@Nullable LocationAreaVMSec areaVMSec);

  @Nullable
  public LocationAreaVMSec getAreaVMSec() {
    return mAreaVMSec;
  }

  @NonNull
  public static ActivityAreaSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_area_sec, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAreaSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaSecBinding>inflateInternal(inflater, R.layout.activity_area_sec, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAreaSecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_area_sec, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAreaSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaSecBinding>inflateInternal(inflater, R.layout.activity_area_sec, null, false, component);
  }

  public static ActivityAreaSecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAreaSecBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAreaSecBinding)bind(component, view, R.layout.activity_area_sec);
  }
}
