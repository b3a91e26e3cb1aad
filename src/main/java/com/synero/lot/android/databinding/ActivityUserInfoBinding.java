/*
 * Holds typed references to the user profile screen's views and the UserInfoVM they are bound to.
 * The views are an image view, four text views, a radio group with two radio buttons, a
 * RecyclerView and the included centered title. Static inflate overloads create
 * R.layout.activity_user_info through ViewDataBinding.inflateInternal, and bind overloads attach
 * to an existing view. Forms without a component argument use DataBindingUtil's default.
 * Subclasses pass the views to the constructor and implement setUserInfoVM.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.ui.defineview.CircleImageView;
import com.synero.lot.android.viewmodel.UserInfoVM;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton inRb;

  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final RadioButton outRb;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RecyclerView rvUserInfo;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvVersion;

  /**
   * This is the binding of the included centered title layout, not a plain view, so a subclass
   * nests its bind cycle inside this one.
   */
  @NonNull
  public final LayoutCenterTitleBinding userTitle;

  /**
   * getUserInfoVM returns this as is, so it stays null until a subclass's setUserInfoVM stores a
   * value.
   */
  @Bindable
  protected UserInfoVM mUserInfoVM;

  /**
   * Stores the references after the base setup; _localFieldCount sizes ViewDataBinding's tracking
   * of observed fields.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton inRb, CircleImageView ivUserHead, RadioButton outRb, RadioGroup rg,
      RecyclerView rvUserInfo, TextView tvConnect, TextView tvEmail, TextView tvNickName,
      TextView tvVersion, LayoutCenterTitleBinding userTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inRb = inRb;
    this.ivUserHead = ivUserHead;
    this.outRb = outRb;
    this.rg = rg;
    this.rvUserInfo = rvUserInfo;
    this.tvConnect = tvConnect;
    this.tvEmail = tvEmail;
    this.tvNickName = tvNickName;
    this.tvVersion = tvVersion;
    this.userTitle = userTitle;
  }

  public abstract void setUserInfoVM(@Nullable UserInfoVM userInfoVM);

  @Nullable
  public UserInfoVM getUserInfoVM() {
    return mUserInfoVM;
  }

  /**
   * Inflates R.layout.activity_user_info under a root that may be null, attaching only when
   * attachToRoot is true, with the default component.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  /**
   * Behaves like the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the view came from
   * R.layout.activity_user_info.
   */
  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
