/*
 * Declares the typed binding for activity_configure_network. It has public final fields for the
 * next button, the included title, the Wi-Fi name and password inputs, the password eye, a
 * selector layout, three text views and a JustifyTextView, plus the bindable ConfigureNetworkVM.
 * The constructor stores the views a concrete subclass has found and cast, and that subclass
 * implements setConfigureNetworkVM. The static inflate and bind overloads all end in
 * ViewDataBinding's inflateInternal or bind for this layout, adding the default component when the
 * caller gives none.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.ui.defineview.ClearEditText;
import com.synero.lot.android.ui.defineview.JustifyTextView;
import com.synero.lot.android.viewmodel.ConfigureNetworkVM;

/**
 * Binding for activity_configure_network: Wi-Fi name and password inputs, the password eye,
 * the Wi-Fi and area selectors, the next button and the included title.
 */
public abstract class ActivityConfigureNetworkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final LayoutTitleBinding configureTitle;

  @NonNull
  public final ClearEditText etWifiName;

  @NonNull
  public final ClearEditText etWifiPwd;

  @NonNull
  public final ImageView ivWifiPwdEye;

  @NonNull
  public final LinearLayout llTvselect;

  @NonNull
  public final TextView tvAreaSelect;

  @NonNull
  public final TextView tvAreaTip;

  @NonNull
  public final TextView tvSelectWifi;

  @NonNull
  public final JustifyTextView tvWifiConfigure;

  /**
   * Written by the subclass setter and returned by getConfigureNetworkVM; stays null until a model
   * is set.
   */
  @Bindable
  protected ConfigureNetworkVM mConfigureNetworkVM;

  /**
   * The local field count is passed to ViewDataBinding unchanged; each view argument is stored as
   * given.
   */
  protected ActivityConfigureNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, LayoutTitleBinding configureTitle, ClearEditText etWifiName,
      ClearEditText etWifiPwd, ImageView ivWifiPwdEye, LinearLayout llTvselect,
      TextView tvAreaSelect, TextView tvAreaTip, TextView tvSelectWifi,
      JustifyTextView tvWifiConfigure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.configureTitle = configureTitle;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.ivWifiPwdEye = ivWifiPwdEye;
    this.llTvselect = llTvselect;
    this.tvAreaSelect = tvAreaSelect;
    this.tvAreaTip = tvAreaTip;
    this.tvSelectWifi = tvSelectWifi;
    this.tvWifiConfigure = tvWifiConfigure;
  }

  public abstract void setConfigureNetworkVM(@Nullable ConfigureNetworkVM configureNetworkVM);

  @Nullable
  public ConfigureNetworkVM getConfigureNetworkVM() {
    return mConfigureNetworkVM;
  }

  @NonNull
  public static ActivityConfigureNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_configure_network, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityConfigureNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding inflateInternal builds; attachToRoot decides whether the
    // new root view is added to root.
    return ViewDataBinding.<ActivityConfigureNetworkBinding>inflateInternal(inflater, R.layout.activity_configure_network, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfigureNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_configure_network, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityConfigureNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigureNetworkBinding>inflateInternal(inflater, R.layout.activity_configure_network, null, false, component);
  }

  public static ActivityConfigureNetworkBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityConfigureNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_configure_network; the layout id lets
    // the base class choose the binding.
    return (ActivityConfigureNetworkBinding)bind(component, view, R.layout.activity_configure_network);
  }
}
