/*
 * Gives the privacy policy layout a typed handle: one web view and a bindable PrivacyPolicyVM
 * slot. It also has static factories that inflate or bind R.layout.activity_privacy_policy.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent and delegate
 * to the deprecated ones. The object handed back is the concrete subclass, which finds the web
 * view and implements setPrivacyVm.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.PrivacyPolicyVM;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
  /**
   * The layout's only exposed view; the root container is kept privately by the subclass.
   */
  @NonNull
  public final WebView webView;

  /**
   * Null until the subclass's setPrivacyVm stores a model; getPrivacyVm returns the last stored
   * value.
   */
  @Bindable
  protected PrivacyPolicyVM mPrivacyVm;

  /**
   * Receives the web view already located; _localFieldCount is 0 from the subclass, because this
   * layout watches no observable fields.
   */
  protected ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setPrivacyVm(@Nullable PrivacyPolicyVM privacyVm);

  @Nullable
  public PrivacyPolicyVM getPrivacyVm() {
    return mPrivacyVm;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout parameters, and attachToRoot true also
    // adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrivacyPolicyBinding)bind(component, view, R.layout.activity_privacy_policy);
  }
}
