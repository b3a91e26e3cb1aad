/*
 * Declares the typed binding for the country selection layout. It exposes handles to a
 * pull-to-refresh frame, the back and clear-search icons, the location list and the search field,
 * plus a bindable LocationCountryVMSec slot. The static inflate and bind methods create a binding
 * for activity_country_sec, or attach one to an existing view. The concrete subclass implements
 * setCountryVMSec and wires the listeners.
 */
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
import com.synero.lot.android.viewmodel.LocationCountryVMSec;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public abstract class ActivityCountrySecBinding extends ViewDataBinding {
  @NonNull
  public final PtrClassicFrameLayout fragmentPtr;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearContentCountry;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final EditText searchContentCountry;

  /**
   * Holds the last value given to setCountryVMSec; it is null until then. getCountryVMSec returns
   * it unchanged.
   */
  @Bindable
  protected LocationCountryVMSec mCountryVMSec;

  /**
   * The five views arrive already cast from the mapped bindings array and are stored as given.
   * _localFieldCount tells the base class how many observable slots the subclass tracks.
   */
  protected ActivityCountrySecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PtrClassicFrameLayout fragmentPtr, ImageView ivBack, ImageView ivClearContentCountry,
      RecyclerView rvLocation, EditText searchContentCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPtr = fragmentPtr;
    this.ivBack = ivBack;
    this.ivClearContentCountry = ivClearContentCountry;
    this.rvLocation = rvLocation;
    this.searchContentCountry = searchContentCountry;
  }

  public abstract void setCountryVMSec(@Nullable LocationCountryVMSec countryVMSec);

  @Nullable
  public LocationCountryVMSec getCountryVMSec() {
    return mCountryVMSec;
  }

  @NonNull
  public static ActivityCountrySecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates using DataBindingUtil.getDefaultComponent(), so an app-wide default component
    // applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountrySecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates activity_country_sec against parent and attaches it only when attachToParent is
    // true.
    return ViewDataBinding.<ActivityCountrySecBinding>inflateInternal(inflater, R.layout.activity_country_sec, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCountrySecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountrySecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached to any view group.
    return ViewDataBinding.<ActivityCountrySecBinding>inflateInternal(inflater, R.layout.activity_country_sec, null, false, component);
  }

  @NonNull
  public static ActivityCountrySecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountrySecBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the result to this
    // abstract type.
    return (ActivityCountrySecBinding)bind(component, view, R.layout.activity_country_sec);
  }
}
