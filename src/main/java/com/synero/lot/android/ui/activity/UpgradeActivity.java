/*
 * Shows a Bluetooth device's current and latest firmware versions and starts an OTA upgrade on
 * request. The device arrives as an intent extra written by startUpgradeActivity and read back by
 * the view model in initData, and without it the screen closes. The upgrade itself runs in
 * OTAUpadataControll, and a SUCCESS OTAEventBean received over EventBus updates the shown version
 * and hides the upgrade controls. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy, where it also releases the upgrade controller.
 */
package com.synero.lot.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityUpgradeBinding;
import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.navigator.UpgradeNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.OTAUpadataControll;
import com.synero.lot.android.viewmodel.TitleVM;
import com.synero.lot.android.viewmodel.UpgradeVM;
import com.synero.lot.android.websocket.eventmode.OTAEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpgradeActivity extends BaseActivity<ActivityUpgradeBinding, UpgradeVM> implements TitleNav, UpgradeNav {

    private ActivityUpgradeBinding binding;
    private UpgradeVM viewModel;

    /**
     * Static entry point; the device travels under the device_control extra.
     */
    public static void startUpgradeActivity(Activity activity, BleRssiDevice bleRssiDevice) {
        Intent intent = new Intent(activity, UpgradeActivity.class);
        intent.putExtra("device_control", bleRssiDevice);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.modifyTitle.setTitleVM(titleVM);
        initData();
        // Registration still happens when initData has called finish, because its return only
        // leaves initData. onDestroy then unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        viewModel.initData(getIntent());
        if(viewModel.getBleDevice() == null) {
            finish();
            return;
        }
        binding.tvCurrentVersion.setText(getString(R.string.current_version, viewModel.getBleDevice().bleVersion));
        binding.tvLastVersion.setText(getString(R.string.lastest_version, viewModel.getBleDevice().newBleVersion));
        // Equal version strings mean there is nothing to install, so the confirm button is made
        // INVISIBLE and keeps its space in the layout. Otherwise the new-version tip is shown and
        // the button stays as laid out.
        if (viewModel.getBleDevice().newBleVersion.equals(viewModel.getBleDevice().bleVersion)) {
            binding.tvVersionTip.setText(R.string.current_version_lastest);
            binding.btnComfirmModify.setVisibility(View.INVISIBLE);
        } else {
            binding.tvVersionTip.setText(getString(R.string.find_new_version));
        }
    }

    @Override
    public int getBindingVariable() {
        return 55;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    public UpgradeVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(UpgradeVM.class);
        return viewModel;
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.upgrade_soft);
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
    public void operate() {

    }

    @Override
    public String getOperateTextContent() {
        return null;
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
    }


    @Override
    public void OTAUpgrade() {
        // Starts the upgrade on the device that initData read from the intent.
        OTAUpadataControll.getInstance(this, viewModel.getBleDevice()).startOtaUpgrade();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        OTAUpadataControll.getInstance(this, viewModel.getBleDevice()).onRelease();
    }

    /**
     * Delivered on the main thread, so views can be updated directly. Statuses other than SUCCESS
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(OTAEventBean otaEventBean) {
        if(otaEventBean.statu == OTAEventBean.SUCCESS) {
            // After success, the device's new version becomes the displayed current version. The
            // tip and button are removed with GONE rather than INVISIBLE.
            binding.tvCurrentVersion.setText(getString(R.string.current_version, viewModel.getBleDevice().newBleVersion));
            binding.tvVersionTip.setVisibility(View.GONE);
            binding.btnComfirmModify.setVisibility(View.GONE);
        }
    }

    @Override
    public void backPage() {
        finish();
    }
}
