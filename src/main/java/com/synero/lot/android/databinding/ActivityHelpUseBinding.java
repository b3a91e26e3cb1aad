/*
 * Abstract binding for the help-use layout. It exposes a device-list text, an app image, a
 * clickable linear layout, a name text and an included centered-title binding as final fields,
 * each fixed once by the constructor. It also holds a bindable HelpUseVM. The static inflate
 * overloads build R.layout.activity_help_use, and bind attaches to an existing view. The overloads
 * without a component argument use DataBindingUtil's default component, and the subclass decides
 * how setHelpUseVM reaches the views.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.HelpUseVM;

public abstract class ActivityHelpUseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDeviceList;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final LinearLayout llBlutooth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LayoutCenterTitleBinding userTitle;

  /**
   * Null until setHelpUseVM is called. The subclass's click handlers read it at click time.
   */
  @Bindable
  protected HelpUseVM mHelpUseVM;

  protected ActivityHelpUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDeviceList, ImageView ivApp, LinearLayout llBlutooth, TextView tvName,
      LayoutCenterTitleBinding userTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeviceList = btnDeviceList;
    this.ivApp = ivApp;
    this.llBlutooth = llBlutooth;
    this.tvName = tvName;
    this.userTitle = userTitle;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is accepted.
   */
  public abstract void setHelpUseVM(@Nullable HelpUseVM vm);

  @Nullable
  public HelpUseVM getHelpUseVM() {
    return mHelpUseVM;
  }

  @NonNull
  public static ActivityHelpUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpUseBinding>inflateInternal(inflater, R.layout.activity_help_use, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityHelpUseBinding>inflateInternal(inflater, R.layout.activity_help_use, null, false, component);
  }

  public static ActivityHelpUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpUseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id limits the lookup to activity_help_use.
    return (ActivityHelpUseBinding)bind(component, view, R.layout.activity_help_use);
  }
}
