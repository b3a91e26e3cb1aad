/*
 * Wraps the fragment_year_meal layout with a typed field for its one TextView with an id and a
 * YearMealVM variable. It offers static factories that inflate the layout or bind to a view
 * already inflated from it. Each factory ends in a ViewDataBinding helper given
 * R.layout.fragment_year_meal, and the overloads with no component use
 * DataBindingUtil.getDefaultComponent().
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

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.YearMealVM;

public abstract class FragmentYearMealBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShow;

  /**
   * Remains null until setYearmealVM is called on the subclass.
   */
  @Bindable
  protected YearMealVM mYearmealVM;

  protected FragmentYearMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShow = tvShow;
  }

  public abstract void setYearmealVM(@Nullable YearMealVM yearmealVM);

  @Nullable
  public YearMealVM getYearmealVM() {
    return mYearmealVM;
  }

  /**
   * root, when given, lends layout parameters; attachToRoot true also adds the inflated view to
   * it.
   */
  @NonNull
  public static FragmentYearMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYearMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentYearMealBinding>inflateInternal(inflater, R.layout.fragment_year_meal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYearMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYearMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentYearMealBinding>inflateInternal(inflater, R.layout.fragment_year_meal, null, false, component);
  }

  @NonNull
  public static FragmentYearMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYearMealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_year_meal, since that layout id
    // selects the binding class.
    return (FragmentYearMealBinding)bind(component, view, R.layout.fragment_year_meal);
  }
}
