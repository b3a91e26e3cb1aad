/*
 * Hosts the weighing screen for one device, choosing a Bluetooth or network view model from the
 * "device_type" intent extra, which defaults to the SIM type. getViewModel stores the chosen view
 * model in viewModel; onCreate then makes this activity its navigator and passes it the launching
 * intent. The title bar gets its own TitleVM with this activity as navigator, showing a fixed
 * title and a back button with no operate text or add icon. Zeroing asks for confirmation first,
 * and tube calibration opens TubeCalActivity with details taken from whichever view model is
 * active; the dialog is dismissed on stop and the BLE view model is released on destroy.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.DeviceConfig;
import com.synero.lot.android.databinding.ActivityWeightServiceBinding;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.navigator.WeightServiceNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.ConfirmDialog;
import com.synero.lot.android.viewmodel.BleWeightServiceVM;
import com.synero.lot.android.viewmodel.NetWeightServiceVM;
import com.synero.lot.android.viewmodel.TitleVM;
import com.synero.lot.android.viewmodel.WeightServiceVM;

public class WeightServiceActivity extends BaseActivity<ActivityWeightServiceBinding, WeightServiceVM>
    implements WeightServiceNav, TitleNav {

  private ActivityWeightServiceBinding binding;
  private WeightServiceVM              viewModel;
  private ConfirmDialog                confirmDialog;
  /**
   * Only TYPE_BT_DEVICE selects the BLE view model; every other value, including the
   * TYPE_SIM_DEVICE default, selects the network one.
   */
  private int                          deviceType;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // deviceType must be known before super.onCreate() asks for the view model
    deviceType = getIntent().getIntExtra("device_type", DeviceConfig.TYPE_SIM_DEVICE);
    super.onCreate(savedInstanceState);
    binding = getViewDataBinding();
    // viewModel is assigned only inside getViewModel, so this line depends on that method having
    // run before this point.
    viewModel.setNavigator(this);
    TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
    titleVM.setNavigator(this);
    binding.weightTitle.setTitleVM(titleVM);
    viewModel.initData(getIntent());
  }

  @Override protected void onStop() {
    super.onStop();
    // Clearing the field makes a later onStop do nothing unless weightZero has shown a new dialog
    // in between.
    if (confirmDialog != null) {
      confirmDialog.dismiss();
      confirmDialog = null;
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Only the BLE view model gets release(); the network view model has no cleanup step here.
    if (viewModel instanceof BleWeightServiceVM) {
      ((BleWeightServiceVM) viewModel).release();
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_weight_service;
  }

  @Override public WeightServiceVM getViewModel() {
    // Each call asks ViewModelProvider again. For a given activity the provider hands back the
    // same instance per class, so repeated calls keep the same view model.
    if (deviceType == DeviceConfig.TYPE_BT_DEVICE) {
      viewModel = new ViewModelProvider(this).get(BleWeightServiceVM.class);
    } else {
      viewModel = new ViewModelProvider(this).get(NetWeightServiceVM.class);
    }
    return viewModel;
  }

  @Override public int getBindingVariable() {
    return 58;
  }

  @Override public void hideLoading() {
    super.hideLoading();
  }

  @Override public void showLoading() {
    // Uses the base loading display with an empty message.
    super.showLoading("");
  }

  @Override public void operate() {

  }

  @Override public void back() {
    finish();
  }

  @Override public int getTitleVisible() {
    return View.VISIBLE;
  }

  @Override public int getBackVisible() {
    return View.VISIBLE;
  }

  @Override public String getTitleText() {
    return getString(R.string.weight_cal);
  }

  @Override public int getTitleTextAlignment() {
    return 0;
  }

  @Override public String getOperateTextContent() {
    return null;
  }

  @Override public int getOperateTextVisible() {
    return View.GONE;
  }

  @Override public int getAddVisible() {
    return View.GONE;
  }

  @Override public int getAddImageRes() {
    return 0;
  }

  @Override public void weightZero() {
    // Each call builds a new dialog and overwrites the field, so onStop only dismisses the most
    // recent one. Zeroing is not done here; it happens only when the user confirms.
    confirmDialog = ConfirmDialog.newInstance("", getString(R.string.zero_tip), getString(R.string.clear_zero));
    confirmDialog.show(getSupportFragmentManager());
    confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
      @Override public void onConfirm() {
        viewModel.weightZero();
      }
    });
  }

  @Override public void tubeCalibration() {
    Intent intent = new Intent();
    intent.setClass(this, TubeCalActivity.class);
    intent.putExtra("device_type", deviceType);
    intent.putExtra("bottle_number_cal_tag", viewModel.getBottleNum());
    // The "device_cal_tag" extra holds the device id for the network view model and the BLE device
    // for the Bluetooth one. If viewModel is neither type, the extra is left out, while
    // "device_type" and "bottle_number_cal_tag" are always sent.
    if (viewModel instanceof NetWeightServiceVM) {
      intent.putExtra("device_cal_tag", ((NetWeightServiceVM) viewModel).getDeviceId());
    } else if (viewModel instanceof BleWeightServiceVM) {
      intent.putExtra("device_cal_tag", ((BleWeightServiceVM) viewModel).getBleDevice());
    }
    startActivity(intent);
  }
}
