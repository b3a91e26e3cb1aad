/*
 * Abstract data-binding base for the activity_test_net layout. It exposes the phone EditText and
 * holds a TestNetVM variable that a subclass sets. The inflate overloads create the layout, and
 * the bind overloads wrap an existing view; those without a component use DataBindingUtil's
 * default.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.TestNetVM;

public abstract class ActivityTestNetBinding extends ViewDataBinding {
  @NonNull
  public final EditText editPhone;

  @Bindable
  protected TestNetVM mTestnetVM;

  /**
   * _localFieldCount sets how many observed fields the base class tracks; editPhone is the view
   * found by id in the inflated hierarchy.
   */
  protected ActivityTestNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPhone = editPhone;
  }

  public abstract void setTestnetVM(@Nullable TestNetVM testnetVM);

  @Nullable
  public TestNetVM getTestnetVM() {
    return mTestnetVM;
  }

  @NonNull
  public static ActivityTestNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the new view stays
    // unattached.
    return ViewDataBinding.<ActivityTestNetBinding>inflateInternal(inflater, R.layout.activity_test_net, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no parent.
    return ViewDataBinding.<ActivityTestNetBinding>inflateInternal(inflater, R.layout.activity_test_net, null, false, component);
  }

  public static ActivityTestNetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestNetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_test_net, the layout id passed to the
    // base bind.
    return (ActivityTestNetBinding)bind(component, view, R.layout.activity_test_net);
  }
}
