/*
 * Bluetooth scan screen. It lists nearby devices in a RecyclerView, connects to one on tap and
 * opens a control screen once the device is paired. Scans start after the location permission is
 * granted. Found devices arrive through addBleDevice, and a DeviceSort event re-sorts the list by
 * signal strength. Connecting asks for a password in PwdInputDialog unless the device's address is
 * already recorded as connected. confirmPwd and openControlPage then save the connection and
 * choose the control activity from the device name. Returning from that screen with RESULT_OK
 * starts a new scan.
 */
package com.synero.lot.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.DeviceConfig;
import com.synero.lot.android.databinding.ActivityBleSearchBinding;
import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.model.eventbean.DeviceSort;
import com.synero.lot.android.navigator.BleSearchNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.rxpermissions.RxPermissions;
import com.synero.lot.android.ui.adapter.BleSearchAdapter;
import com.synero.lot.android.ui.base.ActivityManager;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.PwdInputDialog;
import com.synero.lot.android.ui.divider.HorizontalDividerItemDecoration;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.BleSearchVM;
import com.synero.lot.android.viewmodel.TitleVM;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Dec 蓝牙搜索主页面。 蓝牙搜索设备，显示设备列表，
 */
public class BleSearchActivity extends BaseActivity<ActivityBleSearchBinding, BleSearchVM> implements BleSearchNav, TitleNav, BleSearchAdapter.OnItemClickListener {

    private ActivityBleSearchBinding binding;
    private BleSearchVM viewModel;
    /**
     * Backing list handed to the adapter when it is created in initData. After that the adapter
     * owns what is shown.
     */
    private List<BleRssiDevice> dataList;
    /**
     * Spinner shown in ivBleSearch while a scan is running. startAnimation and stopAnimation swap
     * it with the refresh text.
     */
    private ProgressDrawable progressDrawable;
    private BleSearchAdapter bleSearchAdapter;
    /**
     * Password dialog that is currently open. confirmPwd dismisses it and sets it to null once the
     * password is accepted.
     */
    private PwdInputDialog dialog;
    /**
     * Request code for the control screen. onActivityResult uses it to decide whether to scan
     * again.
     */
    private static final int BT_NAME_CHANGED_REQUEST_CODE = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // viewModel is assigned only in getViewModel, so this relies on super.onCreate having
        // already called it.
        viewModel.setNavigator(this);
        TitleVM vm = new ViewModelProvider(this).get(TitleVM.class);
        vm.setNavigator(this);
        binding.bleSearchTitle.setTitleVM(vm);

        initViews();
        initData();

        registerBroadcast();
        // Registered for DeviceSort events. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(DeviceSort index) {
        // Sorts the adapter's own list in place by descending RSSI. For example, l = -80 and r =
        // -50 gives 30, so the -50 device moves ahead of the -80 one.
        Collections.sort(bleSearchAdapter.getBleDeviceList(), new Comparator<BleRssiDevice>() {
            @Override
            public int compare(BleRssiDevice l, BleRssiDevice r) {
                return r.getRssi() - l.getRssi();
            }
        });
        bleSearchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is released before unregistering, so the Bluetooth work it holds ends
        // with the screen.
        viewModel.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void blueClose() {
        super.blueClose();
        viewModel.release();
        // Disabling this flag makes openControlPage show the bt_close toast instead of opening a
        // control screen.
        viewModel.setBtEnable(false);
    }

    @Override
    protected void blueOpen() {
        super.blueOpen();
        viewModel.setBtEnable(true);
        // On reopen, Bluetooth is re-initialised before scanning, because blueClose released it.
        viewModel.initBle();
        startSearch();
    }

    @Override
    public void startSearch() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Scanning needs fine location. Without it the user only gets a toast and no scan starts.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    if(bleSearchAdapter != null) {
                        // The old results are cleared before each scan, so devices that are out of
                        // range do not stay listed.
                        bleSearchAdapter.clearData();
                    }
                    viewModel.searchDevice();
                } else {
                    ToastUtils.show(BleSearchActivity.this, R.string.limited_authority);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void stopSearch() {
    }

    @Override
    public void startAnimation() {
        binding.tvDeviceRefresh.setVisibility(View.GONE);
        binding.ivBleSearch.setVisibility(View.VISIBLE);
        progressDrawable.start();
    }

    @Override
    public void stopAnimation() {
        binding.ivBleSearch.setVisibility(View.GONE);
        binding.tvDeviceRefresh.setVisibility(View.VISIBLE);
        progressDrawable.stop();
    }

    @Override
    public void addBleDevice(BleRssiDevice bleDevice) {
        if (bleSearchAdapter != null) {
            bleSearchAdapter.updateData(bleDevice);
            // The header count is refreshed after every update, using the adapter's list size.
            binding.tvBtDeviceList.setText(StringUtils.showListSize(getString(R.string.device_list), bleSearchAdapter.getBleDeviceList().size()));
        }
    }

    @Override
    public void startConnect() {
        showLoading();
    }

    @Override
    public void stopConnect() {
        hideLoading();
    }

    @Override
    public void inputPwd() {
        dialog = PwdInputDialog.newInstance();
        dialog.show(getSupportFragmentManager());
        dialog.setOnConfirmListener(new PwdInputDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String pwd) {
                // The typed password is stored in the view model, which checkPwd compares against.
                viewModel.inputPwd = pwd;
                confirmPwd();
            }
        });
    }

    @Override
    public void confirmPwd() {
        //如果btinfo为空，则继续显示加载
        if (viewModel.btInfo == null) {
            // No device info has been received yet, so the spinner stays up. The dialog stays open
            // for another attempt.
            LogUtils.e("a", "btinfo为空");
            showLoading();
        } else {
            hideLoading();
            //判断密码
            if (viewModel.checkPwd() != 0) {
                ToastUtils.show(R.string.input_right_pwd);
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            //储存连接信息
            viewModel.saveConnectInfo();
            // Connection info is saved first, so the next tap on this device finds it recorded and
            // skips the password prompt.
            openControlPage();
            dialog = null;
        }

    }


    /**
     * 打开控制页面
     */
    @Override
    public void openControlPage() {
        if (viewModel.getBtEnable()) {
            if (viewModel.getConnectedDevice() != null) {
                // A static flag is set on BleSearchVM before the control screen starts.
                BleSearchVM.setOpenControlPage(true);
                Intent intent = new Intent();
                // The name is uppercased and split on dots, and the second segment picks the
                // screen. For example "X.A7.Y" gives "A7" and opens DeviceHomeControlActivity. A
                // name with no dot opens DeviceControlActivity.
                String[] dn = viewModel.getConnectedDevice().getDeviceName().toUpperCase().split("\\.");
                String ruleTag = null;
                if(dn.length >= 2) {
                    ruleTag = dn[1];
                }
                if (ruleTag != null && "A7".equals(ruleTag.toUpperCase())) {
                    intent.setClass(this, DeviceHomeControlActivity.class);
                } else {
                    intent.setClass(this, DeviceControlActivity.class);
                }
                intent.putExtra("device_type", DeviceConfig.TYPE_BT_DEVICE);
                intent.putExtra("device_control", viewModel.getConnectedDevice());
                // Started for a result so that a RESULT_OK return triggers a new scan in
                // onActivityResult.
                startActivityForResult(intent, BT_NAME_CHANGED_REQUEST_CODE);
            }
        } else {
            ToastUtils.show(this, R.string.bt_close);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == BT_NAME_CHANGED_REQUEST_CODE) {
                startSearch();
            }
        }
    }

    @Override
    public void finishActivityBefore() {
        // Finishes the top activity whenever it is not this screen. The stack size is read once,
        // before the first pass.
        for (int i = ActivityManager.getInstance().getActivityStack().size(); i > 0; i--) {
            if (!ActivityManager.getInstance().getCurrentActivity().getLocalClassName().equals(getLocalClassName())) {
                ActivityManager.getInstance().finishLastActivity();
            }
        }

        // isAdded is checked so the dialog is only dismissed if it is still attached to a fragment
        // manager.
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissClickDialog();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_search;
    }

    @Override
    public BleSearchVM getViewModel() {
        // The instance is stored in the field as well as returned. Every other method reads that
        // field.
        viewModel = new ViewModelProvider(this).get(BleSearchVM.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getAddVisible() {
        return View.INVISIBLE;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public String getOperateTextContent() {
        return null;
    }

    @Override
    public void operate() {
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.bluetooth);
    }

    @Override
    public int getAddImageRes() {
        return R.mipmap.ic_add;
    }

    @Override
    public void onItemClick(BleRssiDevice bleDevice) {
        // The stored flag is read from the preferences using the device's BLE address as the key.
        // It is read before the fast-click check, so it is updated even when the tap is then
        // ignored.
        viewModel.isDeviceConnected = SPUtils.getInstance("crearoma_sp").getBoolean(bleDevice.getBleAddress());
        if (Utils.isFastClick(binding.rvBleDevice.getId())) {
            return;
        }
        // Tapping a connected device disconnects by releasing the view model instead of opening
        // it.
        if (bleDevice.isConnected()) {
            viewModel.release();
        } else {
            viewModel.reSetReconnectTime();
            viewModel.connect(bleDevice);
            // A device whose address is recorded as connected skips the password dialog. The
            // connection attempt is already under way.
            if (viewModel.isDeviceConnected) {
                return;
            } else {
                inputPwd();
            }
        }
    }

    /**
     * 初始化界面
     */
    @Override
    public void initViews() {
        progressDrawable = new ProgressDrawable();
        binding.ivBleSearch.setImageDrawable(progressDrawable);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        viewModel.initBle();
        viewModel.setBtEnable(true);
        // The adapter, layout manager and divider are set up only once. Without this guard,
        // calling initData again would stack dividers and start an extra scan.
        if (bleSearchAdapter == null) {
            binding.rvBleDevice.setLayoutManager(new LinearLayoutManager(this));
            binding.rvBleDevice.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                            .colorResId(R.color.colorDivider)
                            .sizeResId(R.dimen.divider)
                            .build());
            dataList = new ArrayList<>();
            bleSearchAdapter = new BleSearchAdapter(dataList);
            binding.rvBleDevice.setAdapter(bleSearchAdapter);
            bleSearchAdapter.setOnItemClickListener(this);
            startSearch();
        }
        // The header is updated on every call, so it shows 0 before any device is found.
        binding.tvBtDeviceList.setText(StringUtils.showListSize(getString(R.string.device_list), bleSearchAdapter.getBleDeviceList().size()));
    }
}
