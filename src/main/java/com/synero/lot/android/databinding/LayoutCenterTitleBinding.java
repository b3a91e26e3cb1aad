/*
 * Gives typed access to the four views of the layout_center_title layout (two images and two
 * texts) plus a TitleVM variable. It provides static factories that inflate the layout or bind to
 * an existing view from it. All factories route through ViewDataBinding helpers with
 * R.layout.layout_center_title, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). View fields are fixed at construction, and the view model
 * is written by the subclass setter.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.TitleVM;

public abstract class LayoutCenterTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setTitleVM runs; the subclass reads it on each binding pass and on each click.
   */
  @Bindable
  protected TitleVM mTitleVM;

  protected LayoutCenterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivBack, TextView tvOperate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.tvOperate = tvOperate;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitleVM(@Nullable TitleVM titleVM);

  @Nullable
  public TitleVM getTitleVM() {
    return mTitleVM;
  }

  /**
   * A given root lends layout parameters; attachToRoot true also inserts the inflated view into
   * it.
   */
  @NonNull
  public static LayoutCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCenterTitleBinding>inflateInternal(inflater, R.layout.layout_center_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCenterTitleBinding>inflateInternal(inflater, R.layout.layout_center_title, null, false, component);
  }

  @NonNull
  public static LayoutCenterTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCenterTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from layout_center_title, as that layout id decides the
    // binding class cast here.
    return (LayoutCenterTitleBinding)bind(component, view, R.layout.layout_center_title);
  }
}
