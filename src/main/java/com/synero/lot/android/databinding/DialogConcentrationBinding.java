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
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

/**
 * Binding for dialog_concentration: the grid of concentration levels and a cancel button.
 */
public abstract class DialogConcentrationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvConcentration;

  @Bindable
  protected PromptDialogViewModel mConcentrationVM;

  protected DialogConcentrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvConcentration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvConcentration = rvConcentration;
  }

  public abstract void setConcentrationVM(@Nullable PromptDialogViewModel concentrationVM);

  @Nullable
  public PromptDialogViewModel getConcentrationVM() {
    return mConcentrationVM;
  }

  @NonNull
  public static DialogConcentrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_concentration, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogConcentrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConcentrationBinding>inflateInternal(inflater, R.layout.dialog_concentration, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConcentrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_concentration, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogConcentrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConcentrationBinding>inflateInternal(inflater, R.layout.dialog_concentration, null, false, component);
  }

  public static DialogConcentrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogConcentrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConcentrationBinding)bind(component, view, R.layout.dialog_concentration);
  }
}
