/*
 * Declares the binding contract for activity_card_information. It exposes a recharge Button, the
 * included centered title, the main LinearLayout and ten TextViews, plus a bindable
 * CardInformationVM slot. Instances come from the static inflate and bind factories, which give
 * the layout id to ViewDataBinding and return the concrete subclass. That subclass implements the
 * abstract setter, so this class only stores references and the model field.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.CardInformationVM;

public abstract class ActivityCardInformationBinding extends ViewDataBinding {
  @NonNull
  public final Button btRecharge;

  @NonNull
  public final LayoutCenterTitleBinding cardTitle;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvCardstatus;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvHave;

  @NonNull
  public final TextView tvIccid;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMealHave;

  @NonNull
  public final TextView tvMealLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Protected so the concrete subclass assigns it in its setter. getCardinforVM reads it back.
   */
  @Bindable
  protected CardInformationVM mCardinforVM;

  /**
   * Receives every view already located by the subclass from the inflated tree. _localFieldCount
   * tells the base class how many observed fields to track for change callbacks.
   */
  protected ActivityCardInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btRecharge, LayoutCenterTitleBinding cardTitle,
      LinearLayout mainLayout, TextView tvCardstatus, TextView tvDevice, TextView tvFactory,
      TextView tvHave, TextView tvIccid, TextView tvLeft, TextView tvMealHave, TextView tvMealLeft,
      TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRecharge = btRecharge;
    this.cardTitle = cardTitle;
    this.mainLayout = mainLayout;
    this.tvCardstatus = tvCardstatus;
    this.tvDevice = tvDevice;
    this.tvFactory = tvFactory;
    this.tvHave = tvHave;
    this.tvIccid = tvIccid;
    this.tvLeft = tvLeft;
    this.tvMealHave = tvMealHave;
    this.tvMealLeft = tvMealLeft;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Left abstract so the concrete binding can mark the model dirty and schedule a rebind when it
   * changes. A null model is accepted.
   */
  public abstract void setCardinforVM(@Nullable CardInformationVM cardinforVM);

  @Nullable
  public CardInformationVM getCardinforVM() {
    // Returns whatever model was last set, which is null until one is assigned.
    return mCardinforVM;
  }

  @NonNull
  public static ActivityCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent from DataBindingUtil, which is null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload with an explicit component. The parent and attach flag follow
    // LayoutInflater.inflate rules.
    return ViewDataBinding.<ActivityCardInformationBinding>inflateInternal(inflater, R.layout.activity_card_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied and the caller must add the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardInformationBinding>inflateInternal(inflater, R.layout.activity_card_information, null, false, component);
  }

  public static ActivityCardInformationBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from activity_card_information instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base bind can choose the matching binding class. The result is
    // cast to this type.
    return (ActivityCardInformationBinding) bind(component, view, R.layout.activity_card_information);
  }
}
