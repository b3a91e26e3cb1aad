/*
 * Gives the pay-for layout a typed handle: a progress bar, a web view, the binding of the included
 * centered title, and a bindable PayForVM slot. It also has static factories that inflate or bind
 * R.layout.activity_pay_for. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent to the deprecated ones. The object returned is the concrete
 * subclass, which finds the views and implements setPayforVM.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.PayForVM;

public abstract class ActivityPayForBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar payProgress;

  /**
   * Holds the binding of the included centered title layout, so its views are reached through a
   * nested object rather than directly.
   */
  @NonNull
  public final LayoutCenterTitleBinding payforTitle;

  @NonNull
  public final WebView webView;

  /**
   * Stays null until the subclass's setPayforVM runs; getPayforVM returns whatever was last
   * stored.
   */
  @Bindable
  protected PayForVM mPayforVM;

  /**
   * Takes views already located by the subclass. The parameter order here differs from the
   * subclass's slot order, so the subclass must pass each slot in this order.
   */
  protected ActivityPayForBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar payProgress, LayoutCenterTitleBinding payforTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payProgress = payProgress;
    this.payforTitle = payforTitle;
    this.webView = webView;
  }

  public abstract void setPayforVM(@Nullable PayForVM payforVM);

  @Nullable
  public PayForVM getPayforVM() {
    return mPayforVM;
  }

  @NonNull
  public static ActivityPayForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout parameters, and attachToRoot true also
    // adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayForBinding>inflateInternal(inflater, R.layout.activity_pay_for, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayForBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is returned detached, and the root's layout parameters are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayForBinding>inflateInternal(inflater, R.layout.activity_pay_for, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  public static ActivityPayForBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayForBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayForBinding)bind(component, view, R.layout.activity_pay_for);
  }
}
