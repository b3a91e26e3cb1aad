/*
 * Abstract data-binding base for the activity_tube_cal layout. It exposes the calibration button,
 * the step text, the justified tips view and the included centered-title binding, and holds the
 * TubeCalVM variable that a subclass sets. The inflate overloads create the layout, and the bind
 * overloads wrap an inflated view. Overloads without a component fall back to DataBindingUtil's
 * default.
 */
package com.synero.lot.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.ui.defineview.JustifyTextView;
import com.synero.lot.android.viewmodel.TubeCalVM;

public abstract class ActivityTubeCalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTubeCal;

  @NonNull
  public final TextView step;

  @NonNull
  public final JustifyTextView tubeCalTips;

  @NonNull
  public final LayoutCenterTitleBinding tubeTitle;

  @Bindable
  protected TubeCalVM mTubeCalVM;

  /**
   * The subclass passes views already taken from the mapped slot array; _localFieldCount sizes the
   * base class's observed-field table.
   */
  protected ActivityTubeCalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTubeCal, TextView step, JustifyTextView tubeCalTips,
      LayoutCenterTitleBinding tubeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTubeCal = btnTubeCal;
    this.step = step;
    this.tubeCalTips = tubeCalTips;
    this.tubeTitle = tubeTitle;
  }

  public abstract void setTubeCalVM(@Nullable TubeCalVM tubeCalVM);

  @Nullable
  public TubeCalVM getTubeCalVM() {
    return mTubeCalVM;
  }

  @NonNull
  public static ActivityTubeCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTubeCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the new view is
    // returned unattached.
    return ViewDataBinding.<ActivityTubeCalBinding>inflateInternal(inflater, R.layout.activity_tube_cal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTubeCalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTubeCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root view with no parent.
    return ViewDataBinding.<ActivityTubeCalBinding>inflateInternal(inflater, R.layout.activity_tube_cal, null, false, component);
  }

  public static ActivityTubeCalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTubeCalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_tube_cal, the layout id passed to the
    // base bind.
    return (ActivityTubeCalBinding)bind(component, view, R.layout.activity_tube_cal);
  }
}
