/*
 * Declares typed access to the views of layout activity_add_group: an included title binding, a
 * RecyclerView and a SmartRefreshLayout from the scwang refresh library. It also carries an
 * AddGroupVM variable. The static inflate methods build that layout, and bind wraps a view that
 * already exists; both return a concrete subclass. Overloads without a component use
 * DataBindingUtil's default.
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
import com.synero.lot.android.viewmodel.AddGroupVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAddGroupBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding addGroupTitle;

  @NonNull
  public final RecyclerView rvAddGroup;

  @NonNull
  public final SmartRefreshLayout srGroup;

  /**
   * Set only through the abstract setter; it may be null.
   */
  @Bindable
  protected AddGroupVM mAddGroupVM;

  protected ActivityAddGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding addGroupTitle, RecyclerView rvAddGroup, SmartRefreshLayout srGroup) {
    // The count passed here is how many observed objects the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.addGroupTitle = addGroupTitle;
    this.rvAddGroup = rvAddGroup;
    this.srGroup = srGroup;
  }

  public abstract void setAddGroupVM(@Nullable AddGroupVM addGroupVM);

  @Nullable
  public AddGroupVM getAddGroupVM() {
    return mAddGroupVM;
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupBinding>inflateInternal(inflater, R.layout.activity_add_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload passes no parent and does not attach, so no parent layout parameters are
    // applied.
    return ViewDataBinding.<ActivityAddGroupBinding>inflateInternal(inflater, R.layout.activity_add_group, null, false, component);
  }

  @NonNull
  public static ActivityAddGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_add_group and casts the result.
    return (ActivityAddGroupBinding)bind(component, view, R.layout.activity_add_group);
  }
}
