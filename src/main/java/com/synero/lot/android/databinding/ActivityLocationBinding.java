/*
 * Abstract binding for the location layout. It exposes an included title binding, a
 * SmartRefreshLayout, a RecyclerView and three text views (the all-locations title, the
 * current-location value and its title) as final fields, each fixed once by the constructor. It
 * also holds a bindable LocationVM for the concrete subclass to apply through setLocationVM. The
 * static inflate overloads build R.layout.activity_location, and bind attaches to a view that
 * already holds it. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
import com.synero.lot.android.viewmodel.LocationVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding locationTitle;

  @NonNull
  public final SmartRefreshLayout refreshLocation;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final TextView tvAllLocationTitle;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvCurrentLocationTitle;

  /**
   * Returned as stored by getLocationVM, so it is null until a view model is set.
   */
  @Bindable
  protected LocationVM mLocationVM;

  protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding locationTitle, SmartRefreshLayout refreshLocation,
      RecyclerView rvLocation, TextView tvAllLocationTitle, TextView tvCurrentLocation,
      TextView tvCurrentLocationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationTitle = locationTitle;
    this.refreshLocation = refreshLocation;
    this.rvLocation = rvLocation;
    this.tvAllLocationTitle = tvAllLocationTitle;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvCurrentLocationTitle = tvCurrentLocationTitle;
  }

  /**
   * Implementations store the view model and decide how it reaches the views; null is accepted.
   */
  public abstract void setLocationVM(@Nullable LocationVM vm);

  @Nullable
  public LocationVM getLocationVM() {
    return mLocationVM;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads produce the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached until the caller
    // adds it.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  public static ActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id limits the lookup to activity_location, so the view must be that layout's
    // root.
    return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
  }
}
