/*
 * Exposes the grid and the JustifyTextView of the fragment_flow_meal layout as typed fields, along
 * with a FlowMealVM variable, and provides static inflate and bind factories for that layout. All
 * factories end in ViewDataBinding helpers given R.layout.fragment_flow_meal, which select the
 * concrete subclass. Overloads lacking a component use DataBindingUtil.getDefaultComponent(), and
 * the two view references are assigned once in the constructor.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.ui.defineview.JustifyTextView;
import com.synero.lot.android.viewmodel.FlowMealVM;

public abstract class FragmentFlowMealBinding extends ViewDataBinding {
  @NonNull
  public final GridView myGrid;

  @NonNull
  public final JustifyTextView tvShowtext;

  /**
   * Null until the subclass setter assigns it; getFlowmealVM just returns the current value.
   */
  @Bindable
  protected FlowMealVM mFlowmealVM;

  protected FragmentFlowMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView myGrid, JustifyTextView tvShowtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myGrid = myGrid;
    this.tvShowtext = tvShowtext;
  }

  public abstract void setFlowmealVM(@Nullable FlowMealVM flowmealVM);

  @Nullable
  public FlowMealVM getFlowmealVM() {
    return mFlowmealVM;
  }

  /**
   * A non-null root supplies layout parameters; attachToRoot decides whether the inflated view is
   * also added to it.
   */
  @NonNull
  public static FragmentFlowMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlowMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlowMealBinding>inflateInternal(inflater, R.layout.fragment_flow_meal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlowMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlowMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated root detached, for the caller to place.
    return ViewDataBinding.<FragmentFlowMealBinding>inflateInternal(inflater, R.layout.fragment_flow_meal, null, false, component);
  }

  @NonNull
  public static FragmentFlowMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlowMealBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from fragment_flow_meal, as the layout id chooses the
    // binding class that is cast here.
    return (FragmentFlowMealBinding)bind(component, view, R.layout.fragment_flow_meal);
  }
}
