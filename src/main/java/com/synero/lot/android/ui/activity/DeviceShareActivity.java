/*
 * Shows a device's share QR code together with its name and id. onCreate sets this activity as
 * navigator for both the share view model and the title bar's TitleVM. It then reads the device id
 * from the launching intent and asks the view model for the QR code, which comes back through
 * showDeviceInfo. The title bar's text and visibility come from the TitleNav getters below.
 */
package com.synero.lot.android.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityDeviceShareBinding;
import com.synero.lot.android.navigator.DeviceShareNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.net.config.NetConfig;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.DeviceShareVM;
import com.synero.lot.android.viewmodel.TitleVM;

public class DeviceShareActivity extends BaseActivity<ActivityDeviceShareBinding, DeviceShareVM> implements DeviceShareNav, TitleNav {

    private ActivityDeviceShareBinding binding;
    /**
     * Assigned only in getViewModel; onCreate depends on that having run before it calls
     * setNavigator.
     */
    private DeviceShareVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this)
                .get(TitleVM.class);

        titleVM.setNavigator(this);
        binding.deviceShareTitle.setTitleVM(titleVM);

        // If the intent has no share_device_id, NetConfig.INVALID_VALUE is passed on as the id.
        long deviceId = getIntent().getLongExtra("share_device_id", NetConfig.INVALID_VALUE);
        viewModel.setDeviceId(deviceId);
        viewModel.getDeviceQrCode();
    }

    @Override
    public int getBindingVariable() {
        return 19;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_share;
    }

    @Override
    public DeviceShareVM getViewModel() {
        // A provider scoped to this activity returns the same DeviceShareVM instance across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(DeviceShareVM.class);
        return viewModel;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // Loading is shown with an empty message.
        showLoading("");
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void operate() {

    }

    @Override
    public String getTitleText() {
        return getString(R.string.qr_code_share);
    }

    @Override
    public String getOperateTextContent() {
        return null;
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
    public int getOperateTextVisible() {
        // The operate text is hidden, and operate() does nothing.
        return View.GONE;
    }

    @Override
    public int getAddVisible() {
        // INVISIBLE hides the add icon but keeps its space in the title bar.
        return View.INVISIBLE;
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
    }

    @Override
    public int getAddImageRes() {
        return R.mipmap.ic_add;
    }

    @Override
    public void showDeviceInfo(String deviceName, long deviceId, Bitmap bitmap) {
        binding.tvShareDeviceName.setText(deviceName);
        binding.tvShareDeviceId.setText(String.valueOf(deviceId));
        binding.ivShareQrCode.setImageBitmap(bitmap);
    }

    @Override
    public int getQrCodeWidth() {
        // The QR code is requested at the full screen width.
        return Utils.getScreenWidth(this);
    }
}
