package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.LocationVMSec;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binding for activity_location_sec: back icon, place search box with its clear icon, the
 * current place, the pull-to-refresh continent list and the list of search results.
 */
public abstract class ActivityLocationSecBinding extends ViewDataBinding {
  @NonNull
  public final PtrClassicFrameLayout fragmentPtr;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearContentZhou;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final RecyclerView rvLocationAllPlace;

  @NonNull
  public final EditText searchContentZhou;

  @NonNull
  public final TextView tvCurrentLocation;

  @Bindable
  protected LocationVMSec mLocationVMSec;

  protected ActivityLocationSecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PtrClassicFrameLayout fragmentPtr, ImageView ivBack, ImageView ivClearContentZhou,
      RecyclerView rvLocation, RecyclerView rvLocationAllPlace, EditText searchContentZhou,
      TextView tvCurrentLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPtr = fragmentPtr;
    this.ivBack = ivBack;
    this.ivClearContentZhou = ivClearContentZhou;
    this.rvLocation = rvLocation;
    this.rvLocationAllPlace = rvLocationAllPlace;
    this.searchContentZhou = searchContentZhou;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  public abstract void setLocationVMSec(@Nullable LocationVMSec locationVMSec);

  @Nullable
  public LocationVMSec getLocationVMSec() {
    return mLocationVMSec;
  }

  @NonNull
  public static ActivityLocationSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_location_sec, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLocationSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationSecBinding>inflateInternal(inflater, R.layout.activity_location_sec, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationSecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_location_sec, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLocationSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationSecBinding>inflateInternal(inflater, R.layout.activity_location_sec, null, false, component);
  }

  public static ActivityLocationSecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLocationSecBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocationSecBinding)bind(component, view, R.layout.activity_location_sec);
  }
}
