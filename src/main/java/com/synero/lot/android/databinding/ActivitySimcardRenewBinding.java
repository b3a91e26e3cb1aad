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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.SimCardVM;

/**
 * Binding for activity_simcard_renew: the refreshable device tree, the recharge button and
 * the included title.
 */
public abstract class ActivitySimcardRenewBinding extends ViewDataBinding {
  @NonNull
  public final Button btRecharge;

  @NonNull
  public final SmartRefreshLayout refreshDevice;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final LayoutTitleBinding simcardTitle;

  @Bindable
  protected SimCardVM mSimcardVM;

  protected ActivitySimcardRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btRecharge, SmartRefreshLayout refreshDevice, RecyclerView rvDevice,
      LayoutTitleBinding simcardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRecharge = btRecharge;
    this.refreshDevice = refreshDevice;
    this.rvDevice = rvDevice;
    this.simcardTitle = simcardTitle;
  }

  public abstract void setSimcardVM(@Nullable SimCardVM simcardVM);

  @Nullable
  public SimCardVM getSimcardVM() {
    return mSimcardVM;
  }

  @NonNull
  public static ActivitySimcardRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_simcard_renew, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySimcardRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimcardRenewBinding>inflateInternal(inflater, R.layout.activity_simcard_renew, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimcardRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_simcard_renew, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySimcardRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySimcardRenewBinding>inflateInternal(inflater, R.layout.activity_simcard_renew, null, false, component);
  }

  public static ActivitySimcardRenewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySimcardRenewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySimcardRenewBinding)bind(component, view, R.layout.activity_simcard_renew);
  }
}
