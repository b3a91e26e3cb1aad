/*
 * Abstract data-binding base for the activity_switch_language layout. It exposes the included
 * plain title binding and the language list, and holds the SwitchLanguageVM variable that a
 * subclass sets. The inflate and bind overloads create the layout or wrap an inflated view, and
 * use DataBindingUtil's default component when none is given.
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
import com.synero.lot.android.viewmodel.SwitchLanguageVM;

public abstract class ActivitySwitchLanguageBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding languageTitle;

  @NonNull
  public final RecyclerView rvLanguage;

  @Bindable
  protected SwitchLanguageVM mLanguageVM;

  /**
   * The subclass passes views already located by index; _localFieldCount tells the base class how
   * many observed fields to track.
   */
  protected ActivitySwitchLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBinding languageTitle, RecyclerView rvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageTitle = languageTitle;
    this.rvLanguage = rvLanguage;
  }

  public abstract void setLanguageVM(@Nullable SwitchLanguageVM languageVM);

  @Nullable
  public SwitchLanguageVM getLanguageVM() {
    return mLanguageVM;
  }

  @NonNull
  public static ActivitySwitchLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new hierarchy is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySwitchLanguageBinding>inflateInternal(inflater, R.layout.activity_switch_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root view unattached.
    return ViewDataBinding.<ActivitySwitchLanguageBinding>inflateInternal(inflater, R.layout.activity_switch_language, null, false, component);
  }

  public static ActivitySwitchLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_switch_language, the layout id passed to
    // the base bind.
    return (ActivitySwitchLanguageBinding)bind(component, view, R.layout.activity_switch_language);
  }
}
