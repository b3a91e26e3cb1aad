/*
 * Runs a two-step calibration screen, a tube step followed by a weighing step. showSecondStep and
 * backFirstStep switch between them by flipping the view model's second-step flag and swapping the
 * step label, tip, button text and title together. The intent's device_type extra picks the view
 * model implementation: a BLE one for Bluetooth devices and a network one otherwise. The BLE one
 * is released when the activity is destroyed, and the view model reads the rest of the intent in
 * initData and drives the flow through the navigator callbacks.
 */
package com.synero.lot.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.DeviceConfig;
import com.synero.lot.android.databinding.ActivityTubeCalBinding;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.navigator.TubeCalNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.viewmodel.BleTubeCalVM;
import com.synero.lot.android.viewmodel.NetTubeCalVM;
import com.synero.lot.android.viewmodel.TitleVM;
import com.synero.lot.android.viewmodel.TubeCalVM;

public class TubeCalActivity extends BaseActivity<ActivityTubeCalBinding, TubeCalVM> implements TubeCalNav, TitleNav {

    private ActivityTubeCalBinding binding;
    private TubeCalVM viewModel;
    private TitleVM titleVM;
    private int deviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // device type must be known before super.onCreate, which calls getViewModel()
        deviceType = getIntent().getIntExtra("device_type", DeviceConfig.TYPE_SIM_DEVICE);
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.tubeTitle.setTitleVM(titleVM);
        viewModel.initData(getIntent());
    }

    @Override
    public int getBindingVariable() {
        return 54;
    }

    @Override
    public void back() {
        if(viewModel.isSecondStep()) {
            backFirstStep();
        } else {
            finish();
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.tube_cal);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tube_cal;
    }

    @Override
    public TubeCalVM getViewModel() {
        if(deviceType == DeviceConfig.TYPE_BT_DEVICE)
            viewModel = new ViewModelProvider(this).get(BleTubeCalVM.class);
        else
            viewModel = new ViewModelProvider(this).get(NetTubeCalVM.class);
        return viewModel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release is only called on the BLE view model.
        if(viewModel instanceof BleTubeCalVM) {
            ((BleTubeCalVM)viewModel).release();
        }
    }

    @Override
    public void tubeCal() {
        viewModel.tubeCal();
    }

    @Override
    public void showSecondStep() {
        viewModel.setSecondStep(true);
        binding.step.setText(R.string.second_step);
        binding.tubeCalTips.setText(R.string.weighing_tip);
        binding.btnTubeCal.setText(R.string.weight_cal);
        // The title is changed on the view model and then set again on the binding so the bound
        // title shows the new text.
        titleVM.setTitle(getString(R.string.weighing));
        binding.tubeTitle.setTitleVM(titleVM);
    }

    @Override
    public void backFirstStep() {
        // Mirror of showSecondStep; any view that differs between the steps must be set in both
        // methods.
        viewModel.setSecondStep(false);
        binding.step.setText(R.string.first_step);
        binding.tubeCalTips.setText(R.string.tube_cal_tip);
        binding.btnTubeCal.setText(R.string.weighing);
        titleVM.setTitle(getString(R.string.tube_cal));
        binding.tubeTitle.setTitleVM(titleVM);
    }

    @Override
    public void backLastPage() {
        this.finish();
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getAddImageRes() {
        return 0;
    }

    @Override
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_INHERIT;
    }

    @Override
    public void operate() {

    }

    @Override
    public String getOperateTextContent() {
        return null;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // Calls the inherited String overload with an empty message.
        showLoading("");
    }
}
