/*
 * Gives typed access to the views of R.layout.layout_param_set_title: the back ImageView and the
 * week RecyclerView are public final fields, next to a bindable TitleVM slot. Every static inflate
 * and bind method ends in ViewDataBinding's inflateInternal or bind with that layout id, so
 * callers get a concrete subclass without naming it. That subclass supplies setTitleVM and the
 * view updates.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.TitleVM;

public abstract class LayoutParamSetTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvWeek;

  /**
   * Stays null until a subclass's setTitleVM stores a view model, so getTitleVM returns null
   * before that call.
   */
  @Bindable
  protected TitleVM mTitleVM;

  /**
   * The views arrive already found in the inflated hierarchy, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected LayoutParamSetTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvWeek = rvWeek;
  }

  public abstract void setTitleVM(@Nullable TitleVM viewVM);

  @Nullable
  public TitleVM getTitleVM() {
    return mTitleVM;
  }

  @NonNull
  public static LayoutParamSetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component. With attachToRoot true the inflated view is
    // added to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutParamSetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutParamSetTitleBinding>inflateInternal(inflater, R.layout.layout_param_set_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutParamSetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutParamSetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutParamSetTitleBinding>inflateInternal(inflater, R.layout.layout_param_set_title, null, false, component);
  }

  public static LayoutParamSetTitleBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutParamSetTitleBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of layout_param_set_title.
    return (LayoutParamSetTitleBinding)bind(component, view, R.layout.layout_param_set_title);
  }
}
