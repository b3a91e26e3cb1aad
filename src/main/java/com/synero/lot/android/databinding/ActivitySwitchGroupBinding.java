/*
 * Abstract data-binding base for the activity_switch_group layout. It holds the refresh layout,
 * the list and the included centered-title binding as final fields, and keeps the SwitchGroupVM
 * variable for a subclass to assign. The inflate overloads create the layout, and the bind
 * overloads wrap a view that is already inflated. Overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.SwitchGroupVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySwitchGroupBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshGroup;

  @NonNull
  public final RecyclerView rvListGroup;

  @NonNull
  public final LayoutCenterTitleBinding switchGroupTitle;

  @Bindable
  protected SwitchGroupVM mSwitchGroupVM;

  /**
   * The subclass passes views it has already found in the inflated hierarchy; _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected ActivitySwitchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshGroup, RecyclerView rvListGroup,
      LayoutCenterTitleBinding switchGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshGroup = refreshGroup;
    this.rvListGroup = rvListGroup;
    this.switchGroupTitle = switchGroupTitle;
  }

  public abstract void setSwitchGroupVM(@Nullable SwitchGroupVM switchGroupVM);

  @Nullable
  public SwitchGroupVM getSwitchGroupVM() {
    return mSwitchGroupVM;
  }

  @NonNull
  public static ActivitySwitchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is
    // returned unattached, as LayoutInflater does.
    return ViewDataBinding.<ActivitySwitchGroupBinding>inflateInternal(inflater, R.layout.activity_switch_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no parent layout
    // parameters.
    return ViewDataBinding.<ActivitySwitchGroupBinding>inflateInternal(inflater, R.layout.activity_switch_group, null, false, component);
  }

  public static ActivitySwitchGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_switch_group, the layout id
    // handed to the base bind.
    return (ActivitySwitchGroupBinding)bind(component, view, R.layout.activity_switch_group);
  }
}
