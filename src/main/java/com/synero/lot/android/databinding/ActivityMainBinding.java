/*
 * Exposes typed references to the views of the activity_main layout and holds the MainViewModel
 * that the layout binds. Callers get an instance through the static inflate or bind factories,
 * which hand the layout id to ViewDataBinding and cast the result. ActivityMainBindingImpl, the
 * subclass shown alongside, supplies the constructor arguments and implements setMainViewModel.
 * The view fields are final, so each reference is fixed once the binding is built.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.ui.defineview.ClearEditText;
import com.synero.lot.android.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each view below is passed in by the subclass constructor and marked non-null, so every one
   * must be present in the layout.
   */
  @NonNull
  public final TextView btnDeviceList;

  @NonNull
  public final ClearEditText cetMut;

  @NonNull
  public final ClearEditText cetPklength;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final ImageButton ibhelp;

  @NonNull
  public final ImageButton ibhelpRight;

  @NonNull
  public final LinearLayout ll2g4gLogin;

  @NonNull
  public final LinearLayout llBlutooth;

  @NonNull
  public final View spHor;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelpRight;

  @NonNull
  public final TextView tvSmillKkid;

  /**
   * Holds the last model given to setMainViewModel; it stays null until one is set, and
   * getMainViewModel returns it as is.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * Stores each view reference after the base constructor has taken the component, the root view
   * and the count of observed fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDeviceList, ClearEditText cetMut, ClearEditText cetPklength, ImageButton ibInfo,
      ImageButton ibhelp, ImageButton ibhelpRight, LinearLayout ll2g4gLogin,
      LinearLayout llBlutooth, View spHor, TextView tvHelp, TextView tvHelpRight,
      TextView tvSmillKkid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeviceList = btnDeviceList;
    this.cetMut = cetMut;
    this.cetPklength = cetPklength;
    this.ibInfo = ibInfo;
    this.ibhelp = ibhelp;
    this.ibhelpRight = ibhelpRight;
    this.ll2g4gLogin = ll2g4gLogin;
    this.llBlutooth = llBlutooth;
    this.spHor = spHor;
    this.tvHelp = tvHelp;
    this.tvHelpRight = tvHelpRight;
    this.tvSmillKkid = tvSmillKkid;
  }

  /**
   * The subclass implementation also marks the model as changed and asks for a rebind.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot follow LayoutInflater rules, so
   * with attachToRoot true the new views are added to root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_main instead of inflating a new one.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast, so the layout id passed here decides which binding type
    // must come back.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
