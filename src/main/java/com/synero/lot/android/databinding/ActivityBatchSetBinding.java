package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.BatchSetVM;

/**
 * Binding for activity_batch_set: power and fan switches, the week grid, the work-time list
 * and the included title.
 */
public abstract class ActivityBatchSetBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding batchSetTitle;

  @NonNull
  public final Switch fanControl;

  @NonNull
  public final Switch powerControl;

  @NonNull
  public final RecyclerView rvBatchWeek;

  @NonNull
  public final RecyclerView rvBatchWorkTime;

  @Bindable
  protected BatchSetVM mBatchSetVM;

  protected ActivityBatchSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding batchSetTitle, Switch fanControl, Switch powerControl,
      RecyclerView rvBatchWeek, RecyclerView rvBatchWorkTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchSetTitle = batchSetTitle;
    this.fanControl = fanControl;
    this.powerControl = powerControl;
    this.rvBatchWeek = rvBatchWeek;
    this.rvBatchWorkTime = rvBatchWorkTime;
  }

  public abstract void setBatchSetVM(@Nullable BatchSetVM batchSetVM);

  @Nullable
  public BatchSetVM getBatchSetVM() {
    return mBatchSetVM;
  }

  @NonNull
  public static ActivityBatchSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_batch_set, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBatchSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBatchSetBinding>inflateInternal(inflater, R.layout.activity_batch_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatchSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_batch_set, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBatchSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBatchSetBinding>inflateInternal(inflater, R.layout.activity_batch_set, null, false, component);
  }

  public static ActivityBatchSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBatchSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBatchSetBinding)bind(component, view, R.layout.activity_batch_set);
  }
}
