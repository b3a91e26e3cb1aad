package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.WeightServiceVM;

/**
 * Binding for activity_weight_service: the included title and the two service buttons.
 */
public abstract class ActivityWeightServiceBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding weightTitle;

  @Bindable
  protected WeightServiceVM mWeightServiceVM;

  protected ActivityWeightServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding weightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weightTitle = weightTitle;
  }

  public abstract void setWeightServiceVM(@Nullable WeightServiceVM weightServiceVM);

  @Nullable
  public WeightServiceVM getWeightServiceVM() {
    return mWeightServiceVM;
  }

  @NonNull
  public static ActivityWeightServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_weight_service, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWeightServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightServiceBinding>inflateInternal(inflater, R.layout.activity_weight_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeightServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_weight_service, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWeightServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightServiceBinding>inflateInternal(inflater, R.layout.activity_weight_service, null, false, component);
  }

  public static ActivityWeightServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWeightServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeightServiceBinding)bind(component, view, R.layout.activity_weight_service);
  }
}
