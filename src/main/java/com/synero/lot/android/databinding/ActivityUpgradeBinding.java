/*
 * Holds typed references to the upgrade screen's views and the included title binding, plus the
 * UpgradeVM they are bound to, and offers static ways to create the binding. The inflate overloads
 * inflate R.layout.activity_upgrade through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Forms without a component argument fill in
 * DataBindingUtil's default component. Subclasses pass the views to the constructor and implement
 * setUpgradeVm, the only writer of mUpgradeVm here.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.UpgradeVM;

public abstract class ActivityUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComfirmBack;

  @NonNull
  public final Button btnComfirmModify;

  @NonNull
  public final ImageView imgIcon;

  /**
   * This is the binding object of the included title layout, not a plain view, so it has its own
   * bind cycle that a subclass nests inside this one.
   */
  @NonNull
  public final LayoutTitleBinding modifyTitle;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvLastVersion;

  @NonNull
  public final TextView tvVersionTip;

  /**
   * getUpgradeVm returns this as is, so it stays null until a subclass's setUpgradeVm stores a
   * value, and again whenever null is passed.
   */
  @Bindable
  protected UpgradeVM mUpgradeVm;

  /**
   * Only stores the given references after the base setup. _localFieldCount tells ViewDataBinding
   * how many observed local fields to track.
   */
  protected ActivityUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComfirmBack, Button btnComfirmModify, ImageView imgIcon,
      LayoutTitleBinding modifyTitle, TextView tvAppName, TextView tvCurrentVersion,
      TextView tvDot, TextView tvLastVersion, TextView tvVersionTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComfirmBack = btnComfirmBack;
    this.btnComfirmModify = btnComfirmModify;
    this.imgIcon = imgIcon;
    this.modifyTitle = modifyTitle;
    this.tvAppName = tvAppName;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDot = tvDot;
    this.tvLastVersion = tvLastVersion;
    this.tvVersionTip = tvVersionTip;
  }

  public abstract void setUpgradeVm(@Nullable UpgradeVM upgradeVm);

  @Nullable
  public UpgradeVM getUpgradeVm() {
    return mUpgradeVm;
  }

  /**
   * Inflates R.layout.activity_upgrade under root, which may be null, and attaches only when
   * attachToRoot is true, using the default binding component.
   */
  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_upgrade, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_upgrade, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the view came from
   * R.layout.activity_upgrade.
   */
  public static ActivityUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpgradeBinding)bind(component, view, R.layout.activity_upgrade);
  }
}
