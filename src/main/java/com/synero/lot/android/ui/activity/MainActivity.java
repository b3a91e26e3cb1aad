/*
 * Serves as the home screen: it binds a MainViewModel and implements the navigator callbacks for
 * opening the device list, user info, help, login and Bluetooth search, plus prompts that send the
 * user to system Bluetooth or location settings. Each resume asks the view model to check login
 * state, and loginViewVisiable swaps between logged-in controls and the 2G/4G login row, moving
 * the help button with it. A login type arriving through onNewIntent is handed to the view model
 * when positive and always saved to preferences. A FinishAllPage event clears the user
 * configuration, broadcasts a finish-all action and reopens the login screen. Bluetooth search
 * goes through a runtime permission request, which one build mode precedes with an explanatory
 * dialog.
 */
package com.synero.lot.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.MyApplication;
import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.databinding.ActivityMainBinding;
import com.synero.lot.android.fastble.aroma.AromaBtManager;
import com.synero.lot.android.model.eventbean.FinishAllPage;
import com.synero.lot.android.navigator.MainNavigator;
import com.synero.lot.android.rxpermissions.RxPermissions;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.ConfirmDialog;
import com.synero.lot.android.ui.dialog.PermissionDialog;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.MainViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements MainNavigator {

    private ActivityMainBinding binding;
    private MainViewModel viewModel;
    /**
     * Shared by openBluetooth, openBT and openLocation; each of them replaces this reference, and
     * onStop dismisses whichever dialog is held.
     */
    private ConfirmDialog confirmDialog;

    @Override
    public int getBindingVariable() {
        return 32;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainViewModel getViewModel() {
        return viewModel = new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        EventBus.getDefault().register(this);

        //华为权限弹框
        if (MyApplication.HUAWEI_PACK) {
            SPUtils spUtils = SPUtils.getInstance("crearoma_sp");
            boolean permissionAccepted = spUtils.getBoolean("permission_dialog", false);
            if (!permissionAccepted) {
                mPermissionDialog = new PermissionDialog();
                mPermissionDialog.show(getSupportFragmentManager());
                mPermissionDialog.setOnDialogPressListener(new PermissionDialog.OndialogPressListener() {
                    @Override
                    public void onCancle() {
                        finish();
                    }

                    @Override
                    public void onConfrim() {

                    }
                });
            }
        }


        // With MTU_DEBUG on, two input fields write straight into the static
        // AromaBtManager.MTU_MAX and PK_LENGTH values on each text change; typing "2" then "0"
        // writes 2 and then 20.
        if (MyApplication.MTU_DEBUG) {
            binding.cetMut.setVisibility(View.VISIBLE);
            binding.cetMut.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Both the Editable and its string are checked for emptiness before parsing,
                    // so clearing the field leaves the last written value in place.
                    if (!StringUtils.isVoid(binding.cetMut.getText())
                            && !StringUtils.isVoid(binding.cetMut.getText().toString())) {
                        AromaBtManager.MTU_MAX = Integer.parseInt(binding.cetMut.getText().toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            binding.cetPklength.setVisibility(View.VISIBLE);
            binding.cetPklength.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!StringUtils.isVoid(binding.cetPklength.getText())
                            && !StringUtils.isVoid(binding.cetPklength.getText().toString())) {
                        AromaBtManager.PK_LENGTH = Integer.parseInt(binding.cetPklength.getText().toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            // Without MTU_DEBUG both debug fields stay hidden and the static values are left as
            // they are.
            binding.cetMut.setVisibility(View.GONE);
            binding.cetPklength.setVisibility(View.GONE);
        }
    }


    private PermissionDialog mPermissionDialog;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A positive type is passed to the view model as a third-party login; the value is stored
        // either way, so -1 is saved when the intent has no "type" extra.
        type = intent.getIntExtra("type", -1);
        if (type > 0) {
            viewModel.processThirdLoginInfor(type);
        }
        rememberLoginType();
    }

    /**
     * Last login type read in onNewIntent; rememberLoginType persists it under
     * "third_login_style".
     */
    int type = -1;

    @Override
    protected void onResume() {
        // Login state is checked on every resume, not only on creation, so a login finished on
        // another screen is seen when this one returns to the front.
        super.onResume();
        //判断是否登陆
        viewModel.checkIsLogin();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The prompt is dismissed when the screen stops and the reference cleared, so the next
        // prompt builds a new dialog.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishPage(FinishAllPage allPage) {
        int code = allPage.getCode();
        // Clears stored user data, broadcasts the finish-all action that other screens can listen
        // for, then after a 400 ms pause opens the login screen.
        UserConfig.getInstance().clear();
        Intent intent = new Intent("com.synero.lot.android.finishall.activity");
        sendBroadcast(intent);

        SystemClock.sleep(400);
        Intent sintent = new Intent(this, LoginActivity.class);
        startActivity(sintent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void rememberLoginType() {
        NSharedPreferences nSharedPreferences = NSharedPreferences.getInstance();
        nSharedPreferences.update("third_login_style", type);
    }

    @Override
    public void openDeviceList() {
        // Taps that Utils.isFastClick reports as repeated for this button's id are ignored; the
        // other open methods below use the same guard with their own view ids.
        if (Utils.isFastClick(binding.btnDeviceList.getId())) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, DeviceActivity.class);
        startActivity(intent);

    }

    @Override
    public void openBluetooth() {
        if (Utils.isFastClick(binding.llBlutooth.getId())) {
            return;
        }

        // With IS_AD set, the search screen opens straight away and no permission is requested.
        if (MyApplication.IS_AD) {
            Intent intent = new Intent();
            intent.setClass(this, BleSearchActivity.class);
            startActivity(intent);
            return;
        }

        //sdk >=23, I need to dynamic location state
        RxPermissions rxPermissions = new RxPermissions(this);

        if (MyApplication.HUAWEI_PACK) {
            // getBtLocationPermission returns one or two permission names; the notice is needed if
            // any of them or fine location is not yet granted, and any other length leaves
            // willShowDialog false so the request runs directly.
            String[] btLocationPermission = Utils.getBtLocationPermission();
            boolean willShowDialog = false;

            if (btLocationPermission.length == 1) {
                willShowDialog = !rxPermissions.isGranted(btLocationPermission[0])
                        || !rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            } else if (btLocationPermission.length == 2) {
                willShowDialog = !rxPermissions.isGranted(btLocationPermission[0])
                        || !rxPermissions.isGranted(btLocationPermission[1])
                        || !rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (willShowDialog) {
                //再次请求权限弹框，或者设置
                confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt),
                        getString(R.string.request_location_detail_tips));
                confirmDialog.show(getSupportFragmentManager());
                // Confirming the notice leads to the same request as the direct path; closing it
                // without confirming requests nothing.
                confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        requestPermission(rxPermissions);
                    }
                });
            }
            else {
                requestPermission(rxPermissions);
            }
        } else {
            requestPermission(rxPermissions);
        }
    }

    private void requestPermission(RxPermissions rxPermissions) {
        // Requests every permission from getBtLocationPermission in one call and reacts to the
        // single combined result: true opens the search screen only if canOpenSearch also agrees,
        // false shows the limited-authority toast.
        rxPermissions.request(Utils.getBtLocationPermission())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            if (viewModel.canOpenSearch()) {
                                Intent intent = new Intent();
                                intent.setClass(MainActivity.this, BleSearchActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.show(MainActivity.this, R.string.limited_authority);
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

    /**
     * 登陆流程及产品使用流程显示模式
     * model = true ,登陆模式，2G4G相关
     * model = false, 无登陆模式，仅仅是产品使用流程
     */
    private void fqaButtonShowModel(boolean model) {
        // true shows the ibhelp and tvHelp pair and hides the Right pair, false does the opposite;
        // loginViewVisiable passes its hasLogin flag here.
        if (model) {
            binding.ibhelp.setVisibility(View.VISIBLE);
            binding.tvHelp.setVisibility(View.VISIBLE);
            binding.tvHelpRight.setVisibility(View.GONE);
            binding.ibhelpRight.setVisibility(View.GONE);
        } else {
            binding.ibhelp.setVisibility(View.GONE);
            binding.tvHelp.setVisibility(View.GONE);
            binding.tvHelpRight.setVisibility(View.VISIBLE);
            binding.ibhelpRight.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void openUserInfo() {
        if (Utils.isFastClick(binding.ibInfo.getId())) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, UserInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void openHelpUsePage() {
        if (Utils.isFastClick(binding.ibhelp.getId())) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, HelpUseActivity.class);
        startActivity(intent);
    }

    @Override
    public void openBT() {
        // Each call builds a new dialog and overwrites confirmDialog; confirming opens the system
        // Bluetooth settings in a new task.
        confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt),
                getString(R.string.ple_open_bt));
        confirmDialog.show(getSupportFragmentManager());
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                //蓝牙界面设置蓝牙
                Intent intent1 = new Intent();
                intent1.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            }
        });
    }

    @Override
    public void openLocation() {
        // Follows the same pattern as openBT but opens the system location source settings.
        confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt),
                getString(R.string.ple_open_location));
        confirmDialog.show(getSupportFragmentManager());
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                //定位界面设置定位
                Intent intent2 = new Intent();
                intent2.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
            }
        });
    }

    //未登录模式下的界面布局相关
    @Override
    public void loginViewVisiable(boolean hasLogin) {
        // Logged in shows the device list, the info button and tvSmillKkid and hides the 2G/4G
        // login row and spHor; logged out does the reverse.
        if (hasLogin) {
            binding.btnDeviceList.setVisibility(View.VISIBLE);
            binding.ibInfo.setVisibility(View.VISIBLE);
            binding.tvSmillKkid.setVisibility(View.VISIBLE);
            binding.ll2g4gLogin.setVisibility(View.GONE);
            binding.spHor.setVisibility(View.GONE);
        } else {
            binding.btnDeviceList.setVisibility(View.GONE);
            binding.tvSmillKkid.setVisibility(View.GONE);
            binding.ibInfo.setVisibility(View.GONE);
            binding.ll2g4gLogin.setVisibility(View.VISIBLE);
            binding.spHor.setVisibility(View.VISIBLE);
        }

        fqaButtonShowModel(hasLogin);
    }

    @Override
    public void loginToUse2G4G() {
        // Opens login without finishing this screen, so the main screen stays below it in the back
        // stack.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showLoding() {
        showLoading("loading");
    }

    @Override
    public void hideLoding() {
        hideLoading();
    }

    @Override
    public boolean needFullScreen() {
        // Tells the base activity to use full-screen mode for this screen.
        return true;
    }
}
