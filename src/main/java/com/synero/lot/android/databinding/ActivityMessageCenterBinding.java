/*
 * Holds typed references to the activity_message_center views, with the title layout exposed as
 * its own LayoutTitleBinding, and holds the MessageCenterVM that the layout declares. The static
 * inflate and bind factories pass the layout id to ViewDataBinding and cast the result.
 * ActivityMessageCenterBindingImpl supplies the constructor arguments and setMessageCenterVM.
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
import com.synero.lot.android.viewmodel.MessageCenterVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
  /**
   * The included title is exposed as its own binding, so its views are reached through msgTitle
   * rather than directly.
   */
  @NonNull
  public final LayoutTitleBinding msgTitle;

  /**
   * The subclass finds this view and rvMsg by resource id, not by binding tag.
   */
  @NonNull
  public final SmartRefreshLayout refreshMsg;

  @NonNull
  public final RecyclerView rvMsg;

  /**
   * Stays null until a model is set; the getter returns whatever was last stored.
   */
  @Bindable
  protected MessageCenterVM mMessageCenterVM;

  /**
   * Assigns the three references after the base constructor has recorded the component, the root
   * and the observed-field count.
   */
  protected ActivityMessageCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBinding msgTitle, SmartRefreshLayout refreshMsg,
      RecyclerView rvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgTitle = msgTitle;
    this.refreshMsg = refreshMsg;
    this.rvMsg = rvMsg;
  }

  /**
   * The subclass implementation only stores the model.
   */
  public abstract void setMessageCenterVM(@Nullable MessageCenterVM messageCenterVM);

  @Nullable
  public MessageCenterVM getMessageCenterVM() {
    return mMessageCenterVM;
  }

  /**
   * Uses the default component; with attachToRoot true, the inflated views are added to root.
   */
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageCenterBinding>inflateInternal(inflater, R.layout.activity_message_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root.
   */
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageCenterBinding>inflateInternal(inflater, R.layout.activity_message_center, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_message_center.
   */
  public static ActivityMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast ties the result to the layout id given here.
    return (ActivityMessageCenterBinding)bind(component, view, R.layout.activity_message_center);
  }
}
