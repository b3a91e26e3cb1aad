/*
 * Abstract binding for the LinkedIn web layout. It exposes an included centered-title binding, a
 * progress bar and a WebView as final fields, each fixed once by the constructor, and it holds a
 * bindable LinkedinWebVM. The static inflate overloads build R.layout.activity_linkedin_web, and
 * bind attaches to a view that already holds it. The overloads without a component argument pass
 * DataBindingUtil's default component. What setLinkedinwebVM does with the view model is left to
 * the subclass.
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
import com.synero.lot.android.viewmodel.LinkedinWebVM;

public abstract class ActivityLinkedinWebBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCenterTitleBinding linkedinTitle;

  @NonNull
  public final ProgressBar payProgress;

  @NonNull
  public final WebView webView;

  /**
   * Returned by getLinkedinwebVM as stored, so it is null until set.
   */
  @Bindable
  protected LinkedinWebVM mLinkedinwebVM;

  protected ActivityLinkedinWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCenterTitleBinding linkedinTitle, ProgressBar payProgress, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkedinTitle = linkedinTitle;
    this.payProgress = payProgress;
    this.webView = webView;
  }

  /**
   * Implementations decide whether storing the view model also triggers a rebind; null is
   * accepted.
   */
  public abstract void setLinkedinwebVM(@Nullable LinkedinWebVM vm);

  @Nullable
  public LinkedinWebVM getLinkedinwebVM() {
    return mLinkedinwebVM;
  }

  @NonNull
  public static ActivityLinkedinWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLinkedinWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLinkedinWebBinding>inflateInternal(inflater, R.layout.activity_linkedin_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLinkedinWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLinkedinWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityLinkedinWebBinding>inflateInternal(inflater, R.layout.activity_linkedin_web, null, false, component);
  }

  public static ActivityLinkedinWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinkedinWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id limits the lookup to activity_linkedin_web.
    return (ActivityLinkedinWebBinding)bind(component, view, R.layout.activity_linkedin_web);
  }
}
