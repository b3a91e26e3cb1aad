/*
 * Declares the binding contract for activity_ble_search. It exposes the included title binding, a
 * search ImageView, the device RecyclerView and two TextViews, plus a bindable BleSearchVM slot.
 * The static inflate and bind factories hand the layout id to ViewDataBinding and return the
 * concrete subclass. That subclass implements the abstract setter and wires the click handling.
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
import com.synero.lot.android.viewmodel.BleSearchVM;

public abstract class ActivityBleSearchBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding bleSearchTitle;

  @NonNull
  public final ImageView ivBleSearch;

  @NonNull
  public final RecyclerView rvBleDevice;

  @NonNull
  public final TextView tvBtDeviceList;

  @NonNull
  public final TextView tvDeviceRefresh;

  @Bindable
  protected BleSearchVM mBleSearchVM;

  /**
   * The views come in already located. The subclass fills these parameters from slots that are not
   * in parameter order: tvDeviceRefresh is slot 1, bleSearchTitle slot 2, tvBtDeviceList slot 3.
   */
  protected ActivityBleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding bleSearchTitle, ImageView ivBleSearch, RecyclerView rvBleDevice,
      TextView tvBtDeviceList, TextView tvDeviceRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleSearchTitle = bleSearchTitle;
    this.ivBleSearch = ivBleSearch;
    this.rvBleDevice = rvBleDevice;
    this.tvBtDeviceList = tvBtDeviceList;
    this.tvDeviceRefresh = tvDeviceRefresh;
  }

  /**
   * Left abstract so the concrete binding can flag its state dirty and notify observers when the
   * model is replaced. Null is allowed.
   */
  public abstract void setBleSearchVM(@Nullable BleSearchVM bleSearchVM);

  @Nullable
  public BleSearchVM getBleSearchVM() {
    // Returns whatever was last set, which is null until a model is assigned.
    return mBleSearchVM;
  }

  @NonNull
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent from DataBindingUtil, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component. The parent and attach flag follow LayoutInflater.inflate
    // semantics.
    return ViewDataBinding.<ActivityBleSearchBinding>inflateInternal(inflater, R.layout.activity_ble_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached and has no parent-derived
    // layout params.
    return ViewDataBinding.<ActivityBleSearchBinding>inflateInternal(inflater, R.layout.activity_ble_search, null, false, component);
  }

  public static ActivityBleSearchBinding bind(@NonNull View view) {
    // Wraps an existing activity_ble_search view tree instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base bind can pick the matching binding class. The result is
    // cast to this type.
    return (ActivityBleSearchBinding) bind(component, view, R.layout.activity_ble_search);
  }
}
