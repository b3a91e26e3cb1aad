/*
 * Declares the binding contract for activity_buy_meal. It exposes the next Button, the main
 * LinearLayout, the included centered title, a GridView and a JustifyTextView, plus a bindable
 * SelectMealVM slot. Static inflate and bind factories give the layout id to ViewDataBinding and
 * return the concrete subclass, which implements the abstract setter and handles the button click.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.ui.defineview.JustifyTextView;
import com.synero.lot.android.viewmodel.SelectMealVM;

public abstract class ActivityBuyMealBinding extends ViewDataBinding {
  @NonNull
  public final Button btNext;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LayoutCenterTitleBinding mealTitle;

  @NonNull
  public final GridView myGrid;

  @NonNull
  public final JustifyTextView showText;

  @Bindable
  protected SelectMealVM mSelectmealVM;

  /**
   * The views are located by the subclass. It fills btNext from slot 1 and mealTitle from slot 2,
   * while the three views found by id come from slots 3 to 5.
   */
  protected ActivityBuyMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNext, LinearLayout mainLayout, LayoutCenterTitleBinding mealTitle, GridView myGrid,
      JustifyTextView showText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.mainLayout = mainLayout;
    this.mealTitle = mealTitle;
    this.myGrid = myGrid;
    this.showText = showText;
  }

  /**
   * Abstract so the concrete class can flag the change and request a rebind. A null model is
   * allowed.
   */
  public abstract void setSelectmealVM(@Nullable SelectMealVM selectmealVM);

  @Nullable
  public SelectMealVM getSelectmealVM() {
    // Returns the last model set, or null before any was assigned.
    return mSelectmealVM;
  }

  @NonNull
  public static ActivityBuyMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant taking an explicit component. root and attachToRoot follow
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityBuyMealBinding>inflateInternal(inflater, R.layout.activity_buy_meal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller adds the root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyMealBinding>inflateInternal(inflater, R.layout.activity_buy_meal, null, false, component);
  }

  public static ActivityBuyMealBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_buy_meal.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyMealBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id drives which binding class the base bind builds. The result is cast to this
    // type.
    return (ActivityBuyMealBinding) bind(component, view, R.layout.activity_buy_meal);
  }
}
