/*
 * Collects the Wi-Fi name and password that a Wi-Fi device will be configured with, then hands
 * them to AddBtDeviceActivity. The view model fetches the user's info and the connected network
 * and reports back through ConfigureNetworkNav callbacks such as updateUserInfo and
 * updateWifiInfo, while this activity owns the views, permission prompts and navigation. onStart
 * refills the network name whenever the field is empty, after any needed location permission, and
 * re-applies a region stored in shared preferences. One confirmDialog field holds whichever prompt
 * was shown last, and onStop dismisses it.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.MyApplication;
import com.synero.lot.android.R;
import com.synero.lot.android.constant.DeviceConfig;
import com.synero.lot.android.databinding.ActivityConfigureNetworkBinding;
import com.synero.lot.android.model.net.ContinentVO;
import com.synero.lot.android.model.net.RegionVO;
import com.synero.lot.android.model.net.UserInfoBean;
import com.synero.lot.android.navigator.ConfigureNetworkNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.rxpermissions.RxPermissions;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.ConfirmDialog;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.NetworkUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.ConfigureNetworkVM;
import com.synero.lot.android.viewmodel.TitleVM;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class ConfigureNetworkActivity extends BaseActivity<ActivityConfigureNetworkBinding, ConfigureNetworkVM> implements ConfigureNetworkNav, TitleNav {

    private ActivityConfigureNetworkBinding binding;
    private ConfigureNetworkVM viewModel;
    /**
     * Starts true, unlike a plain default; the current value is passed to hintPassword before
     * being flipped, so successive taps pass true, false, true and so on.
     */
    private boolean hintPassword = true;
    private ConfirmDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // viewModel is only set in getViewModel, which must already have run during super.onCreate
        // for this call to work.
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.configureTitle.setTitleVM(titleVM);
        viewModel.getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //获取wifi名称
        String wifiName = binding.etWifiName.getText().toString().trim();
        // The lookup runs only while the name field is empty, so a name already shown or typed is
        // kept when the screen comes back into view; openWifiList clears the field so the name is
        // looked up again on return from system settings.
        if (TextUtils.isEmpty(wifiName)) {
            // With IS_AD set, the connected network is queried directly with no permission prompt.
            if (MyApplication.IS_AD) {
                viewModel.getConnectedWifi();
            } else {
                RxPermissions rxPermissions = new RxPermissions(ConfigureNetworkActivity.this);
                if (MyApplication.HUAWEI_PACK) {
                    String[] permissions = Utils.getBtLocationPermission();
                    // Utils.getBtLocationPermission may return one or two permissions; if any of
                    // them or fine location is not yet granted, an explanatory dialog is shown
                    // first and the request only happens once the user confirms. Any other length,
                    // and builds without HUAWEI_PACK, request straight away.
                    if (permissions.length == 1) {
                        if (!rxPermissions.isGranted(permissions[0]) || !rxPermissions.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                            confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.request_location_wifi_tips));
                            confirmDialog.show(getSupportFragmentManager());
                            confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    requestLocationPermission(rxPermissions);
                                }
                            });
                        } else {
                            requestLocationPermission(rxPermissions);
                        }
                    } else if (permissions.length == 2) {
                        if (!rxPermissions.isGranted(permissions[0]) || !rxPermissions.isGranted(permissions[1]) || !rxPermissions.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                            confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.request_location_wifi_tips));
                            confirmDialog.show(getSupportFragmentManager());
                            confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    requestLocationPermission(rxPermissions);
                                }
                            });
                        } else {
                            requestLocationPermission(rxPermissions);
                        }
                    } else {
                        requestLocationPermission(rxPermissions);
                    }
                } else {
                    requestLocationPermission(rxPermissions);
                }
            }
        }
        // Re-read on every onStart, so a region saved while another screen was on top is applied
        // on return; with the empty default Gson returns null and the view model is left as it is.
        String areaStr = NSharedPreferences.getInstance().get("AREA", "");
        RegionVO storedArea = new Gson().fromJson(areaStr, RegionVO.class);
        if (storedArea != null) {
            viewModel.changeLocation(storedArea);
        }
    }

    /**
     * Requests ACCESS_FINE_LOCATION only; when it is granted the view model reads the connected
     * Wi-Fi, otherwise a toast reports the limited permission. Errors are ignored.
     */
    private void requestLocationPermission(RxPermissions rxPermissions) {
        rxPermissions.request(android.Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) viewModel.getConnectedWifi();
                else ToastUtils.show(ConfigureNetworkActivity.this, R.string.limited_authority);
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
    protected void onStop() {
        super.onStop();
        // Dismissing here keeps a prompt from staying up once the activity is no longer visible;
        // because each new prompt overwrites confirmDialog, only the most recent one is dismissed.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    public int getBindingVariable() {
        return 13;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_configure_network;
    }

    @Override
    public ConfigureNetworkVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(ConfigureNetworkVM.class);
        return viewModel;
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.configure_network);
    }

    @Override
    public int getAddImageRes() {
        return R.mipmap.ic_add;
    }

    @Override
    public int getAddVisible() {
        return View.INVISIBLE;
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
    public String getOperateTextContent() {
        return null;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public void operate() {
    }

    @Override
    public void openBT() {
        // Confirming opens the system Bluetooth settings page in a new task; this dialog replaces
        // any earlier one held in confirmDialog.
        confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.ple_open_bt));
        confirmDialog.show(getSupportFragmentManager());
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent mIntent = new Intent();
                mIntent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void openLocation() {
        // Same pattern as openBT, but confirming opens the location source settings.
        confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.ple_open_location));
        confirmDialog.show(getSupportFragmentManager());
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent mIntent = new Intent();
                mIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void openSearchWifiDevice() {
        // requireNonNull throws if the field returns no Editable; both values are trimmed, so
        // leading and trailing spaces in the name or password are dropped.
        String wifiName = Objects.requireNonNull(binding.etWifiName.getText()).toString().trim();
        String wifiPwd = Objects.requireNonNull(binding.etWifiPwd.getText()).toString().trim();
        // Checks run in order: a repeated tap on the next button within the fast-click window is
        // ignored, then the view model validates the inputs, then canOpenSearch decides whether
        // the search may start; any failure returns without navigating.
        if (Utils.isFastClick(binding.btnNext.getId())) {
            return;
        }
        if (!viewModel.checkWifiParams(wifiName, wifiPwd)) {
            return;
        }
        if (!viewModel.canOpenSearch()) {
            return;
        }
        //跳转wifi添加页面
        Intent intent = new Intent();
        intent.setClass(this, AddBtDeviceActivity.class);
        // The extra keys device_type, wifi_name and wifi_password must match whatever the
        // receiving screen reads, so renaming one here breaks the hand-off unless the reader
        // changes too.
        intent.putExtra("device_type", DeviceConfig.TYPE_WIFI_DEVICE);
        intent.putExtra("wifi_name", wifiName);
        intent.putExtra("wifi_password", wifiPwd);
        startActivity(intent);
    }

    @Override
    public void hintWifiPassword() {
        //控制密码显示和隐藏
        hintPassword(binding.etWifiPwd, binding.ivWifiPwdEye, hintPassword);
        hintPassword = !hintPassword;
    }

    @Override
    public void updateWifiInfo(WifiInfo wifiInfo) {
        //更新wifi名称
        binding.etWifiName.setText(NetworkUtils.getWifiName(wifiInfo));
    }

    @Override
    public void openWifiList() {
        //清除wifiname文字内容
        binding.etWifiName.setText("");
        //直接跳转wifi列表
        NetworkUtils.openWirelessSettings();
    }

    @Override
    public void selectCountry() {
        Intent intent = new Intent();
        // Each extra is added only when the view model has a value, so LocationSecActivity may
        // receive neither, one or both.
        ContinentVO bean = viewModel.generateBean();
        if (bean != null) {
            intent.putExtra("bean", bean);
        }
        String mContent = viewModel.getPlaceName();
        if (!TextUtils.isEmpty(mContent)) {
            intent.putExtra("mContent", mContent);
        }
        intent.setClass(ConfigureNetworkActivity.this, LocationSecActivity.class);
        startActivity(intent);
    }

    @Override
    public void updateUserInfo(UserInfoBean userInfo) {
        // The area line is shown only when a continent name exists and does not contain the text
        // null; for example Asia, Japan and Tokyo give Asia Japan Tokyo. Otherwise the label keeps
        // its current text.
        if (userInfo != null && null != userInfo.getContinentName() && !userInfo.getContinentName().contains("null")) {
            binding.tvAreaSelect.setText(userInfo.getContinentName() + " " + userInfo.getCountryName() + " " + userInfo.getAreaName());
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // Passes an empty message to the base loading indicator.
        super.showLoading("");
    }
}
