/*
 * Gives the message detail screen's layout a typed handle: a content text view, the binding of the
 * included title layout, and a bindable MsgDetailVM slot. It also has static factories that
 * inflate or bind that layout. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent and ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_msg_detail. The object returned is the concrete subclass, which locates the
 * views and implements setMsgDetailVM.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.MsgDetailVM;

public abstract class ActivityMsgDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView msgDetailContent;

  /**
   * Holds the binding of the included title layout rather than a plain view, so callers reach the
   * title's own views through this nested object.
   */
  @NonNull
  public final LayoutTitleBinding msgDetailTitle;

  /**
   * Only the subclass's setMsgDetailVM writes this field, and getMsgDetailVM returns null until a
   * model has been stored.
   */
  @Bindable
  protected MsgDetailVM mMsgDetailVM;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields the subclass watches.
   */
  protected ActivityMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView msgDetailContent, LayoutTitleBinding msgDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgDetailContent = msgDetailContent;
    this.msgDetailTitle = msgDetailTitle;
  }

  public abstract void setMsgDetailVM(@Nullable MsgDetailVM msgDetailVM);

  @Nullable
  public MsgDetailVM getMsgDetailVM() {
    return mMsgDetailVM;
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout parameters, and attachToRoot true also
    // adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgDetailBinding>inflateInternal(inflater, R.layout.activity_msg_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view comes back detached, and the root's layout parameters
    // are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgDetailBinding>inflateInternal(inflater, R.layout.activity_msg_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static ActivityMsgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMsgDetailBinding)bind(component, view, R.layout.activity_msg_detail);
  }
}
