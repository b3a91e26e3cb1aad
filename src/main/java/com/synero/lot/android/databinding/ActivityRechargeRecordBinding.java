/*
 * Gives the recharge record layout a typed handle: the included centered title binding, a
 * SmartRefreshLayout, a RecyclerView, three text views, and a bindable RechargeRecordVM slot. It
 * also has static factories that inflate or bind R.layout.activity_recharge_record. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent to the deprecated ones,
 * which call ViewDataBinding. The concrete subclass returned locates every view and implements
 * setRecordVM.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.RechargeRecordVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRechargeRecordBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included title layout, giving access to its views through a nested
   * object.
   */
  @NonNull
  public final LayoutCenterTitleBinding recordTitle;

  /**
   * Exposed so callers can drive pull-to-refresh on the list area through the refresh layout's own
   * API.
   */
  @NonNull
  public final SmartRefreshLayout refreshDevice;

  /**
   * The list view; its adapter and layout manager must be set by the caller, since no binding here
   * assigns them.
   */
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvIccid;

  @NonNull
  public final TextView tvName;

  /**
   * Null until the subclass's setRecordVM runs; getRecordVM returns the last stored model.
   */
  @Bindable
  protected RechargeRecordVM mRecordVM;

  /**
   * Parameter order here differs from the subclass's slot order, so the subclass passes slots 1,
   * 5, 6, 3, 4, 2 in that sequence.
   */
  protected ActivityRechargeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCenterTitleBinding recordTitle,
      SmartRefreshLayout refreshDevice, RecyclerView rvDevice, TextView tvDevice, TextView tvIccid,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordTitle = recordTitle;
    this.refreshDevice = refreshDevice;
    this.rvDevice = rvDevice;
    this.tvDevice = tvDevice;
    this.tvIccid = tvIccid;
    this.tvName = tvName;
  }

  public abstract void setRecordVM(@Nullable RechargeRecordVM recordVM);

  @Nullable
  public RechargeRecordVM getRecordVM() {
    return mRecordVM;
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout parameters, and attachToRoot true also
    // adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.activity_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is returned detached, and the root's layout parameters are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.activity_recharge_record, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityRechargeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRechargeRecordBinding)bind(component, view, R.layout.activity_recharge_record);
  }
}
