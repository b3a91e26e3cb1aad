/*
 * Scans for nearby Bluetooth devices, lists them and walks the user through adding one. After
 * onCreate wires the binding and title, initData builds the list once and calls startSearch.
 * startSearch checks or requests the Bluetooth and location permissions before asking the view
 * model to search. The navigator methods, set on the view model in onCreate, drive the screen:
 * spinner start and stop, each found device, connection progress, a password prompt, a Wi-Fi
 * countdown and success. The tapped device is held in the bleInfo field between onItemClick and
 * addSuccess so that its row can be marked as added.
 */
package com.synero.lot.android.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.MyApplication;
import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityAddBtDeviceBinding;
import com.synero.lot.android.model.bean.bt.BleInfo;
import com.synero.lot.android.navigator.AddBtDeviceNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.rxpermissions.RxPermissions;
import com.synero.lot.android.ui.adapter.BtAddDeviceAdapter;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.ConfirmDialog;
import com.synero.lot.android.ui.dialog.CountDownDialog;
import com.synero.lot.android.ui.dialog.PwdInputDialog;
import com.synero.lot.android.ui.divider.HorizontalDividerItemDecoration;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.AddBtDeviceVM;
import com.synero.lot.android.viewmodel.TitleVM;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AddBtDeviceActivity extends BaseActivity<ActivityAddBtDeviceBinding, AddBtDeviceVM> implements AddBtDeviceNav, BtAddDeviceAdapter.OnItemClickListener, TitleNav {

    private ActivityAddBtDeviceBinding binding;

    /**
     * Assigned only inside getViewModel; every use below relies on that method having been called
     * first.
     */
    private AddBtDeviceVM viewModel;

    /**
     * Spinner shown in ivSearch. It is created in onCreate and then started and stopped by the
     * animation methods, so those methods must not run before onCreate.
     */
    private ProgressDrawable progressDrawable;

    private BtAddDeviceAdapter btAddDeviceAdapter;

    private PwdInputDialog dialog;

    private ConfirmDialog confirmDialog;

    private CountDownDialog countDownDialog;

    /**
     * Device picked in onItemClick and kept until addSuccess marks it as added; each accepted tap
     * replaces it.
     */
    private BleInfo bleInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bt_device;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public AddBtDeviceVM getViewModel() {
        // This is the only place the viewModel field is set.
        viewModel = new ViewModelProvider(this).get(AddBtDeviceVM.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.btTitle.setTitleVM(titleVM);
        viewModel.initData(getIntent());
        progressDrawable = new ProgressDrawable();
        binding.ivSearch.setImageDrawable(progressDrawable);

        registerBroadcast();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Any permission explanation dialog is dropped when the screen leaves view; the next
        // search builds a new one if it is still needed.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }


    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Stops the spinner before the view model releases its resources.
        stopAnimation();
        viewModel.release();

    }

    @Override
    public void initData() {
        // Only the first call builds the list and starts a search; later calls find the adapter
        // already set and do nothing.
        if (btAddDeviceAdapter == null) {
            binding.rvBtDevice.setLayoutManager(new LinearLayoutManager(this));
            binding.rvBtDevice.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .colorResId(R.color.colorDivider)
                    .sizeResId(R.dimen.divider)
                    .build());
            btAddDeviceAdapter = new BtAddDeviceAdapter(new ArrayList<>());
            binding.rvBtDevice.setAdapter(btAddDeviceAdapter);
            btAddDeviceAdapter.setOnItemClickListener(this);
            startSearch();
        }
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.search_device);
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public String getOperateTextContent() {
        return null;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public void operate() {

    }

    @Override
    public int getAddVisible() {
        return View.INVISIBLE;
    }

    @Override
    public int getAddImageRes() {
        return R.mipmap.ic_add;
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
    }

    @Override
    public void startSearch() {
        // When IS_AD is set, the permission flow is skipped entirely: the list and its count label
        // are cleared, then the search starts at once.
        if (MyApplication.IS_AD) {
            if (btAddDeviceAdapter != null) {
                btAddDeviceAdapter.clearData();
                binding.tvBtDeviceList.setText(StringUtils.showListSize(getString(R.string.device_list), btAddDeviceAdapter.getBleDeviceList().size()));
            }
            viewModel.searchDevice();
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // With HUAWEI_PACK, an explanation dialog comes before the system prompt whenever a needed
        // permission is missing. Example: getBtLocationPermission returns two entries, the first
        // granted and the second not, so the second clause is true and the dialog is shown; the
        // request then runs only when the user confirms. Any array length other than one or two
        // skips the check and requests directly.
        if (MyApplication.HUAWEI_PACK) {
            String[] permissions = Utils.getBtLocationPermission();
            if ((permissions.length == 1 && (!rxPermissions.isGranted(permissions[0]) || !rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)))
                    || (permissions.length == 2 && (!rxPermissions.isGranted(permissions[0]) || !rxPermissions.isGranted(permissions[1]) || !rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)))) {
                confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.request_location_detail_tips));
                confirmDialog.show(getSupportFragmentManager());
                confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        requestPermission(rxPermissions);
                    }
                });
            } else {
                requestPermission(rxPermissions);
            }
        } else {
            requestPermission(rxPermissions);
        }

    }

    private void requestPermission(RxPermissions rxPermissions) {
        // RxPermissions emits true only when every requested permission is granted. On true, the
        // old results are cleared so the count label restarts from zero before the new search. On
        // false, a toast is shown and no search runs.
        rxPermissions.request(Utils.getBtLocationPermission())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            if (btAddDeviceAdapter != null) {
                                btAddDeviceAdapter.clearData();
                                binding.tvBtDeviceList.setText(StringUtils.showListSize(getString(R.string.device_list), btAddDeviceAdapter.getBleDeviceList().size()));
                            }
                            viewModel.searchDevice();
                        } else {
                            ToastUtils.show(AddBtDeviceActivity.this, R.string.limited_authority);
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
        // Hides the refresh text and shows the spinner in its place; stopAnimation reverses both.
        binding.tvRefresh.setVisibility(View.GONE);
        binding.ivSearch.setVisibility(View.VISIBLE);
        progressDrawable.start();
    }

    @Override
    public void stopAnimation() {
        progressDrawable.stop();
        binding.ivSearch.setVisibility(View.GONE);
        binding.tvRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void addBleDevice(BleInfo bleInfo) {
        if (btAddDeviceAdapter != null) {
            // Appends the device and rewrites the header with the new size, so the label always
            // matches the adapter's list.
            btAddDeviceAdapter.addData(bleInfo);
            binding.tvBtDeviceList.setText(StringUtils.showListSize(getString(R.string.device_list), btAddDeviceAdapter.getBleDeviceList().size()));
        }
    }

    @Override
    public void startConnect() {
        showLoading(getString(R.string.connecting_bt));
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
                // A wrong password leaves the dialog open and shows a toast. Only a password that
                // passes checkPwd closes the dialog and lets the view model carry on with
                // handlerData.
                if (viewModel.checkPwd(pwd)) {
                    dialog.dismiss();
                    viewModel.handlerData();
                } else {
                    ToastUtils.show(AddBtDeviceActivity.this, R.string.input_right_pwd);
                }
            }
        });
    }

    @Override
    public void addSuccess() {
        hideLoading();
        // bleInfo is null until a device has been tapped. Marking it added makes a later tap on
        // the same row show the already-added toast instead of connecting.
        if (btAddDeviceAdapter != null && bleInfo != null) {
            bleInfo.setAdded(true);
            btAddDeviceAdapter.updateData(bleInfo);
        }
    }

    @Override
    public void showSetWifiCountdown(int seconds) {
        // Each call creates a new dialog and replaces the field, so hideSetWifiCountdown dismisses
        // only the most recent one.
        countDownDialog = CountDownDialog.newInstance("", seconds);
        countDownDialog.show(getSupportFragmentManager());
    }

    @Override
    public void hideSetWifiCountdown() {
        if (countDownDialog != null) {
            countDownDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(BleInfo bleInfo) {
        // Rows already added stop here, before any connection attempt.
        if (bleInfo.isAdded()) {
            ToastUtils.show(this, R.string.device_added_tips);
            return;
        }
        // isFastClick, keyed on the list's view id, drops repeated taps that come close together
        // so one connect runs per burst. The tapped device is saved first so that addSuccess can
        // update it.
        if (!Utils.isFastClick(binding.rvBtDevice.getId())) {
            this.bleInfo = bleInfo;
            viewModel.connect(bleInfo.getBleDevice());
        }

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading("");
    }

    @Override
    protected void blueOpen() {
        // When Bluetooth comes back on, the view model reinitialises its Bluetooth state and a new
        // search starts, going through the permission flow again.
        super.blueOpen();
        viewModel.initBle();
        startSearch();
    }

    @Override
    protected void blueClose() {
        // When Bluetooth turns off, the view model is told it is disabled and releases its
        // resources; no search restarts until blueOpen.
        super.blueClose();
        viewModel.setBtEnable(false);
        viewModel.release();
    }


}
