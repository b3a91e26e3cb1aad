/*
 * Declares typed access to every view in layout activity_after_sale and to its AfterSaleVM
 * variable. The form's views include three oil groups of title, unit and editable value, a
 * question box, a picture list, time labels and a commit button. The inflate methods build this
 * layout and bind wraps an existing view; both return a concrete subclass that implements
 * setAfterSaleVM. Overloads without a component use DataBindingUtil's default.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.AfterSaleVM;

public abstract class ActivityAfterSaleBinding extends ViewDataBinding {
  /**
   * The first of three parallel groups, add, before and after, each a title TextView, a unit
   * TextView and a value EditText.
   */
  @NonNull
  public final TextView addOilTitle;

  @NonNull
  public final TextView addOilUnit;

  @NonNull
  public final EditText addOilValue;

  /**
   * Shown as an ImageView, unlike the list of pictures held in salePicList.
   */
  @NonNull
  public final ImageView addSalePic;

  @NonNull
  public final TextView afterAddOilTitle;

  @NonNull
  public final TextView afterAddOilUnit;

  @NonNull
  public final EditText afterAddOilValue;

  @NonNull
  public final TextView beforeAddOilTitle;

  @NonNull
  public final TextView beforeAddOilUnit;

  @NonNull
  public final EditText beforeAddOilValue;

  /**
   * The only Button in the layout.
   */
  @NonNull
  public final Button commitSale;

  /**
   * An editable question field, with a separate length label in tvSaleQuestionLen.
   */
  @NonNull
  public final EditText etSaleQuestion;

  /**
   * Each LinearLayout ending in Bg is a container that groups part of the form.
   */
  @NonNull
  public final LinearLayout saleInfoBg;

  @NonNull
  public final LinearLayout salePicBg;

  @NonNull
  public final RecyclerView salePicList;

  @NonNull
  public final LinearLayout saleQuestionBg;

  @NonNull
  public final TextView saleTip;

  /**
   * An included layout, so this field is a binding object and not a View, unlike the fields around
   * it.
   */
  @NonNull
  public final LayoutCenterTitleBinding saleTitle;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeValue;

  /**
   * Paired with salePicList, as tvSaleQuestionLen is paired with etSaleQuestion.
   */
  @NonNull
  public final TextView tvSalePicLen;

  @NonNull
  public final TextView tvSaleQuestionLen;

  /**
   * May be null until setAfterSaleVM runs.
   */
  @Bindable
  protected AfterSaleVM mAfterSaleVM;

  /**
   * Views arrive in alphabetical order of their ids. Many share the type TextView or EditText, so
   * a subclass that passes two of them in the wrong order still compiles but binds the wrong
   * views.
   */
  protected ActivityAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addOilTitle, TextView addOilUnit, EditText addOilValue, ImageView addSalePic,
      TextView afterAddOilTitle, TextView afterAddOilUnit, EditText afterAddOilValue,
      TextView beforeAddOilTitle, TextView beforeAddOilUnit, EditText beforeAddOilValue,
      Button commitSale, EditText etSaleQuestion, LinearLayout saleInfoBg, LinearLayout salePicBg,
      RecyclerView salePicList, LinearLayout saleQuestionBg, TextView saleTip,
      LayoutCenterTitleBinding saleTitle, TextView timeTitle, TextView timeValue,
      TextView tvSalePicLen, TextView tvSaleQuestionLen) {
    // _localFieldCount is how many observed objects the subclass watches; the included title is a
    // candidate.
    super(_bindingComponent, _root, _localFieldCount);
    this.addOilTitle = addOilTitle;
    this.addOilUnit = addOilUnit;
    this.addOilValue = addOilValue;
    this.addSalePic = addSalePic;
    this.afterAddOilTitle = afterAddOilTitle;
    this.afterAddOilUnit = afterAddOilUnit;
    this.afterAddOilValue = afterAddOilValue;
    this.beforeAddOilTitle = beforeAddOilTitle;
    this.beforeAddOilUnit = beforeAddOilUnit;
    this.beforeAddOilValue = beforeAddOilValue;
    this.commitSale = commitSale;
    this.etSaleQuestion = etSaleQuestion;
    this.saleInfoBg = saleInfoBg;
    this.salePicBg = salePicBg;
    this.salePicList = salePicList;
    this.saleQuestionBg = saleQuestionBg;
    this.saleTip = saleTip;
    this.saleTitle = saleTitle;
    this.timeTitle = timeTitle;
    this.timeValue = timeValue;
    this.tvSalePicLen = tvSalePicLen;
    this.tvSaleQuestionLen = tvSaleQuestionLen;
  }

  /**
   * The subclass decides whether setting the view model also schedules a rebind.
   */
  public abstract void setAfterSaleVM(@Nullable AfterSaleVM afterSaleVM);

  @Nullable
  public AfterSaleVM getAfterSaleVM() {
    return mAfterSaleVM;
  }

  @NonNull
  public static ActivityAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_after_sale and returns it as this binding type.
    return ViewDataBinding.<ActivityAfterSaleBinding>inflateInternal(inflater, R.layout.activity_after_sale, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout parameters from a container are applied to the root view.
    return ViewDataBinding.<ActivityAfterSaleBinding>inflateInternal(inflater, R.layout.activity_after_sale, null, false, component);
  }

  @NonNull
  public static ActivityAfterSaleBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_after_sale; the result is cast to this type.
    return (ActivityAfterSaleBinding)bind(component, view, R.layout.activity_after_sale);
  }
}
