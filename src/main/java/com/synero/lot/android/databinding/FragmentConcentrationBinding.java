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
import com.synero.lot.android.viewmodel.WorkSettingDialogVM;
import com.synero.lot.android.widget.ConcentrationSetView;

/**
 * Binding for fragment_concentration: the concentration setting view.
 */
public abstract class FragmentConcentrationBinding extends ViewDataBinding {
  @NonNull
  public final ConcentrationSetView csView;

  @Bindable
  protected WorkSettingDialogVM mConcentrationVM;

  protected FragmentConcentrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConcentrationSetView csView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csView = csView;
  }

  public abstract void setConcentrationVM(@Nullable WorkSettingDialogVM concentrationVM);

  @Nullable
  public WorkSettingDialogVM getConcentrationVM() {
    return mConcentrationVM;
  }

  @NonNull
  public static FragmentConcentrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_concentration, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentConcentrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConcentrationBinding>inflateInternal(inflater, R.layout.fragment_concentration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConcentrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_concentration, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentConcentrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConcentrationBinding>inflateInternal(inflater, R.layout.fragment_concentration, null, false, component);
  }

  public static FragmentConcentrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentConcentrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConcentrationBinding)bind(component, view, R.layout.fragment_concentration);
  }
}
