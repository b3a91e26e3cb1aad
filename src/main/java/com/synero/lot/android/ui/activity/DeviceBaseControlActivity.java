/*
 * Abstract base screen for controlling one device, over Bluetooth or over a network link chosen by
 * the "device_type" intent extra. onCreate reads that type first, picks the matching view model,
 * then sets up the branch: a per-minute time-tick receiver for Bluetooth, or the HTTP and
 * websocket endpoints for the device's server area on the network path. On the network path,
 * EventBus events from the websocket drive the flow: a connect event requests device details and
 * starts a roughly ten-second timeout, and the first status event cancels it and forwards the
 * status to the view model. Subclasses supply the layout, binding and countdown timers, and
 * override the many empty view hooks. onStop and onDestroy cancel timers and subscriptions and
 * unregister receivers and the socket.
 */
package com.synero.lot.android.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.MyApplication;
import com.synero.lot.android.R;
import com.synero.lot.android.constant.DeviceConfig;
import com.synero.lot.android.constant.MenuType;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.bean.MenuData;
import com.synero.lot.android.model.bean.bt.AromaHostTimeBean;
import com.synero.lot.android.model.net.DeviceTypeBean;
import com.synero.lot.android.model.net.DeviceWorkStatusBean;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.navigator.DeviceControlNav;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.ui.adapter.MenuAdapter;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.InputDialog;
import com.synero.lot.android.ui.dialog.PromptDialog;
import com.synero.lot.android.ui.dialog.RadarSettingBaseDialog;
import com.synero.lot.android.ui.dialog.WorkSettingBaseDialog;
import com.synero.lot.android.utils.DensityUtil;
import com.synero.lot.android.utils.LanguageUtils;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.TimeUtil;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.BleDeviceControlVM;
import com.synero.lot.android.viewmodel.BleSearchVM;
import com.synero.lot.android.viewmodel.DeviceControlVM;
import com.synero.lot.android.viewmodel.NetDeviceControlVM;
import com.synero.lot.android.websocket.WsManager;
import com.synero.lot.android.websocket.eventmode.ConnectSuccess;
import com.synero.lot.android.websocket.eventmode.ON_OFF;
import com.synero.lot.android.websocket.eventmode.SUPERCOMMAND;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class DeviceBaseControlActivity<T extends ViewDataBinding> extends BaseActivity<T, DeviceControlVM> implements DeviceControlNav{

    /**
     * Taken from the runtime class, so log tags name the concrete subclass rather than this base
     * class.
     */
    protected final String TAG = this.getClass().getSimpleName();

    //intent传递参数
    protected int deviceType; //设备类型，1102-蓝牙，其他为2G/4G

    /**
     * Set only in getViewModel; every later cast to NetDeviceControlVM or BleDeviceControlVM
     * relies on the type chosen there from deviceType.
     */
    protected DeviceControlVM viewModel;

    /**
     * This initializer only holds until onCreate, which replaces it with the value from
     * Utils.is24HousShow().
     */
    protected boolean is24Hour = SPUtils.getInstance("crearoma_sp").getBoolean("defalult_24_hour", true);

    protected WorkSettingBaseDialog workSettingDialog;//设置工作/间隔时间dialog
    protected RadarSettingBaseDialog radarSettingBaseDialog;//雷达设置工作/间隔时间dialog

    protected TimeChangeReceiver timeChangeReceiver; //系统时间变化广播

    protected ListPopupWindow popupWindow;
    protected MenuAdapter adapter;

    protected InputDialog inputDialog;

    /**
     * The default 1 is kept on the Bluetooth path; the network path overwrites it from the intent
     * with a fallback of 0.
     */
    protected int deviceArea = 1; //服务器区域

    /**
     * 修改密码的requestCode
     */
    protected final int REQ_MODIFY_PASSWORD = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that getViewModel, which branches on deviceType, already
        // sees the intent value if the base class asks for the view model during its own creation;
        // a missing extra means a SIM device.
        deviceType = getIntent().getIntExtra("device_type", DeviceConfig.TYPE_SIM_DEVICE);
        super.onCreate(savedInstanceState);

        // Overrides the field initializer with the current display setting.
        is24Hour = Utils.is24HousShow();

        // Empty here; subclasses override it to obtain their binding and wire it up before the
        // view model starts loading data.
        getDataBinding(); //获取viewDataBinding对象，并初始化关联，供不同设备对该对象进行各自的处理

        // The navigator is attached before initData so that any navigator callbacks made while the
        // view model reads the intent already reach this activity.
        viewModel.setNavigator(this);
        viewModel.initData(getIntent());

        //注册EventBus，接收消息
        EventBus.getDefault().register(this);

        // Only Bluetooth devices get the broadcast receivers; the time-tick receiver registered
        // here is unregistered in onDestroy.
        if (deviceType == DeviceConfig.TYPE_BT_DEVICE) {
            registerBroadcast(); //注册蓝牙连接等广播接收器，接收广播处理

            registerTimeBroadcast();
        } else {
            Logger.t(TAG).d("2G/4g");
            // Falls back to 0, not the field default of 1, when the intent has no area.
            deviceArea = getIntent().getIntExtra("device_area", 0);
            //修改域名地址，为当前设备对应的地址
            HttpManager.getInstance().reBuildRetrofit(deviceArea, false);
            // The socket URL must be built from the same area used for the HTTP client just above,
            // or the two would talk to different servers.
            WsManager.getInstance().init(deviceArea); //初始化websocket的url地址
            // Enables handling of websocket messages; onDestroy turns this off again before
            // disconnecting.
            WsManager.getInstance().setNeedable(true);//接收websocket消息
        }

    }

    /**
     * Builds a "date weekday time" string: the date pattern is yyyy/MM/dd for Chinese and
     * dd/MM/yyyy otherwise, the weekday comes from the week_value array, and the time follows the
     * 12/24-hour setting. If the time step throws, localTime stays empty and the result ends with
     * a trailing space.
     */
    public String generateCurrentTime() {
        String week = "";
        java.util.Calendar c = java.util.Calendar.getInstance();
        String timeR = "";
        if ("zh".equals(LanguageUtils.getSetLocale().getLanguage())) {
            timeR = new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
        } else {
            timeR = new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
        }
        // Calendar numbers Sunday as 1 and Saturday as 7, so this gives indices 0 to 6. For
        // example, Sunday selects week_value[0], so the array must hold at least seven entries in
        // Sunday-first order.
        int num = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        String[] week2 = getResources().getStringArray(R.array.week_value);
        week = week2[num];
        String localTime = "";
        try {
            String c2 = new SimpleDateFormat("HH:mm").format(c.getTime());
            System.out.println("c2--:" + c2);

            // The "HH:mm" text is split back into numbers. For example, "14:05" gives hour 14 and
            // minute 5, which are then handed to num2Time in 24-hour mode or to get12Time
            // otherwise.
            String[] originHour = c2.split(":");
            int wStartHour = Integer.parseInt(originHour[0]);
            int wStartMin = Integer.parseInt(originHour[1]);

            if (is24Hour) {
                localTime = TimeUtil.num2Time(wStartHour) + ":" + TimeUtil.num2Time(wStartMin);
            } else {
                localTime = TimeUtil.get12Time(this, wStartHour, wStartMin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String lastUse = timeR + " " + week + " " + localTime;
        System.out.println("lastUse--:" + lastUse);
        return lastUse;
    }

    /**
     * Second limits handed to both the work-time and radar dialogs; they keep these defaults
     * unless setSecondLimit or setSecondLimitByDeviceType changes them.
     */
    protected int radarWorkStartSecond = 5;
    protected int radarWorkEndSecond = 900;
    protected int radarPauseStartSecond = 5;
    protected int radarPauseEndSecond = 900;

    @Override
    public void setSecondLimit(String typeCode) {


        // The RAD-2 preset is matched case-insensitively and applied first, so entries from the
        // server type list below can still override it field by field.
        if (typeCode != null && typeCode.equalsIgnoreCase("RAD-2")) {
            radarWorkStartSecond = 5;
            radarWorkEndSecond = 120;
            radarPauseStartSecond = 90;
            radarPauseEndSecond = 900;
        }

        // Only the first bean whose typeCode matches exactly is used, and a null field keeps the
        // value already set. For example, RAD-2 with only workEndTime = 60 ends as work 5 to 60
        // and pause 90 to 900.
        if (typeCode != null && (MyApplication.deviceTypeBeanList != null)) {
            for (DeviceTypeBean deviceTypeBean : MyApplication.deviceTypeBeanList) {
                if (deviceTypeBean.typeCode.equals(typeCode)) {

                    if (deviceTypeBean.workStartTime != null) {
                        radarWorkStartSecond = deviceTypeBean.workStartTime;
                    }

                    if (deviceTypeBean.workEndTime != null) {
                        radarWorkEndSecond = deviceTypeBean.workEndTime;
                    }

                    if (deviceTypeBean.pauseStartTime != null) {
                        radarPauseStartSecond = deviceTypeBean.pauseStartTime;
                    }

                    if (deviceTypeBean.pauseEndTime != null) {
                        radarPauseEndSecond = deviceTypeBean.pauseEndTime;
                    }

                    break;
                }
            }
        }
    }

    @Override
    public void setSecondLimitByDeviceType(String deviceType) {
        // Only "A0" changes the limits; any other value leaves whatever an earlier call set,
        // because nothing is reset here.
        if ("A0".equals(deviceType)) {
            //A0
            radarWorkStartSecond = 5;
            radarWorkEndSecond = 30;
            radarPauseStartSecond = 90;
            radarPauseEndSecond = 900;
        }
    }

    //region EventBus
    protected boolean intoPage = false;

    /**
     * Runs on the main thread for each websocket connect and is ignored for Bluetooth devices. It
     * requests device details and restarts the startup timeout; releaseFirstTime runs first so
     * that repeated connects do not stack timers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(ConnectSuccess bean) {

        System.out.println("receiveBean receiveBean");

        if (deviceType != DeviceConfig.TYPE_BT_DEVICE) {
            viewModel.getDeviceDetail(0);

            intoPage = true;

            //第一次读取状态，约10秒还读不到就提前退出
            releaseFirstTime();
            // interval emits at 0 s and then every second, and take(11) completes after the
            // eleventh tick, about 10 seconds in. Only completion acts: it hides loading, shows
            // the error, calls reportConnectException and closes the page. The timer is cancelled
            // by the first status, by releaseFirstTime, or by onStop.
            disposableFirst = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(11)
                    .subscribe(aLong -> {

                    }, throwable -> {

                    }, () -> {
                        hideLoading();
                        ToastUtils.show(DeviceBaseControlActivity.this, getString(R.string.error_code_50001));
                        reportConnectException(getString(R.string.error_code_50001));
                        finish();//退出当前页面
                    });


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(SUPERCOMMAND bean) {
        if (deviceType != DeviceConfig.TYPE_BT_DEVICE) {
            // The cast holds because getViewModel creates NetDeviceControlVM whenever deviceType
            // is not the Bluetooth type.
            NetDeviceControlVM deviceControlVm = (NetDeviceControlVM) viewModel;

            DeviceWorkStatusBean deviceWorkStatusBean = bean.getBean();
            if (deviceWorkStatusBean != null) {

                // The first non-null status after a connect stops the timeout; later statuses go
                // straight to the view model.
                if (intoPage) {
                    releaseFirstTime();
                    intoPage = false;
                }

                deviceControlVm.processDeviceWorkStatus(deviceWorkStatusBean);
            }

        }
    }

    /**
     * Forwards on/off status to the view model but leaves the startup timeout alone, so only a
     * SUPERCOMMAND status ends it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(ON_OFF bean) {
        if (deviceType != DeviceConfig.TYPE_BT_DEVICE) {
            NetDeviceControlVM deviceControlVm = (NetDeviceControlVM) viewModel;
            DeviceWorkStatusBean deviceWorkStatusBean = bean.getBean();

            System.out.println("ON_OFF bean-:" + deviceWorkStatusBean);
            if (deviceWorkStatusBean != null) {

                deviceControlVm.processON_OFF(deviceWorkStatusBean);
            }
        }
    }

    //endregion

    protected void registerTimeBroadcast() {

        IntentFilter filter = new IntentFilter();
        // The system sends this once a minute; each tick reaches onTimeReceive through
        // TimeChangeReceiver.
        filter.addAction(Intent.ACTION_TIME_TICK); //系统时间每分钟变化时调用

        timeChangeReceiver = new TimeChangeReceiver();
        // From Android 14 the registration passes an explicit not-exported flag; older versions
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.registerReceiver(timeChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(timeChangeReceiver, filter);
        }

    }

    /**
     * Non-static inner receiver that only forwards to the overridable onTimeReceive, so subclasses
     * can react to ticks without their own receiver.
     */
    class TimeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onTimeReceive(context, intent);
        }
    }

    /**
     * Empty by default; subclasses fill it in to refresh time-dependent views each minute.
     */
    protected void onTimeReceive(Context context, Intent intent) {

    }

    /**
     * Chooses the view model class from deviceType; ViewModelProvider returns the existing
     * instance for this activity when one is already stored, so the state survives re-creation.
     */
    @Override
    public DeviceControlVM getViewModel() {
        if (deviceType == DeviceConfig.TYPE_BT_DEVICE) {
            viewModel = new ViewModelProvider(this).get(BleDeviceControlVM.class);
        } else {
            viewModel = new ViewModelProvider(this).get(NetDeviceControlVM.class);
        }
        return viewModel;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // The no-argument form shows the loading indicator with an empty message.
        showLoading("");
    }

    @Override
    public void initViews(String deviceName, String mac, boolean isShare) {

    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void deviceSwitch() {
        viewModel.deviceOnOff();
    }

    @Override
    public void startControlOnOff() {
    }

    @Override
    public void stopControlOnOff() {
    }

    /**
     * Opens the work-time dialog with the device and its week data from the view model, plus the
     * current second limits. On success, the network path sends a command and re-reads the work
     * status off the main thread, while Bluetooth asks the view model to read the status.
     */
    @Override
    public void setWorkTime() {
        // Ignores taps that come too quickly after the last one, so the dialog is not opened
        // twice.
        if (Utils.isFastClick(12)) {
            return;
        }

        if (viewModel instanceof NetDeviceControlVM) {
            workSettingDialog = WorkSettingBaseDialog.newInstance(((NetDeviceControlVM) viewModel).getDevice().getId(), viewModel.getHostWeek(), ((NetDeviceControlVM) viewModel).getDevice().getIsFragranceLevel(), ((NetDeviceControlVM) viewModel).getDevice().getWorkTimeNumber(), radarWorkStartSecond, radarWorkEndSecond, radarPauseStartSecond, radarPauseEndSecond);
        } else if (viewModel instanceof BleDeviceControlVM) {
            // Passes 0 in the fragrance-level slot for device types A3 and A4, and 1 for any other
            // type.
            boolean isEnable = !("A3".equals(((BleDeviceControlVM) viewModel).getDeviceType()) || "A4".equals(((BleDeviceControlVM) viewModel).getDeviceType()));
            workSettingDialog = WorkSettingBaseDialog.newInstance(((BleDeviceControlVM) viewModel).getBleDevice(), viewModel.getHostWeek(), isEnable ? 1 : 0, ((BleDeviceControlVM) viewModel).getDeviceType(), radarWorkStartSecond, radarWorkEndSecond, radarPauseStartSecond, radarPauseEndSecond);
        }

        workSettingDialog.show(getSupportFragmentManager());
        // The listener is attached after show; the dialog only calls it on a successful save.
        workSettingDialog.setOnWorkSettingListener(new WorkSettingBaseDialog.OnWorkSettingListener() {

            @Override
            public void onSuccess() {

                LogUtils.e("aa", "时间设置成功");
                // Loading is shown here and is expected to be hidden once the refreshed status
                // comes back.
                showLoading();

                if (deviceType != DeviceConfig.TYPE_BT_DEVICE) {

                    // A plain thread keeps the command send and the status request off the main
                    // thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            MyUtils.sendSuperCommand(((NetDeviceControlVM) viewModel).getDevice().getId());

                            //更新设备工作状态
                            HttpManager.getInstance().getDeviceWorkStatusSec(((NetDeviceControlVM) viewModel).getDevice().getId(), UserConfig.getInstance().getUserId(), 1L);
                        }
                    }).start();

                } else {
                    viewModel.getDeviceWorkStatus();
                }

            }
        });
    }

    @Override
    public void openRadarSetting() {
        if (Utils.isFastClick(12)) {
            return;
        }

        // The dialog opens only when the view model already holds exactly five radar entries.
        // Otherwise this tap only starts a read of the settings, and the user must tap again once
        // they have loaded.
        List<RadarSettingBean> tempList = viewModel.getRadarSettingBeanList();
        if (tempList == null || tempList.size() != 5) {
            viewModel.readRadarWorkSetting(false);
        } else {
            if (viewModel instanceof NetDeviceControlVM) {
                radarSettingBaseDialog = RadarSettingBaseDialog.newInstance(((NetDeviceControlVM) viewModel).getDevice().getId(), ((NetDeviceControlVM) viewModel).getRadarGearIndex(), ((NetDeviceControlVM) viewModel).getRadarSettingBeanList(), radarWorkStartSecond, radarWorkEndSecond, radarPauseStartSecond, radarPauseEndSecond);
            } else if (viewModel instanceof BleDeviceControlVM) {
                radarSettingBaseDialog = RadarSettingBaseDialog.newInstance(((BleDeviceControlVM) viewModel).getBleDevice(), ((BleDeviceControlVM) viewModel).getRadarGearIndex(), ((BleDeviceControlVM) viewModel).getDeviceType(), ((BleDeviceControlVM) viewModel).getRadarSettingBeanList(), radarWorkStartSecond, radarWorkEndSecond, radarPauseStartSecond, radarPauseEndSecond);
            }

            radarSettingBaseDialog.show(getSupportFragmentManager());
            radarSettingBaseDialog.setOnWorkSettingListener(new RadarSettingBaseDialog.OnRadarSettingListener() {

                @Override
                public void onSuccess(List<RadarSettingBean> radarSettingBeanList) {

                    LogUtils.e("aa", "时间设置成功");

                    // Both branches pass the new settings to the view model; the network path also
                    // sends a command and refreshes the status on a background thread.
                    if (deviceType != DeviceConfig.TYPE_BT_DEVICE) {
                        viewModel.updateRadarWorkSetting(radarSettingBeanList);

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //发送神指令
                                MyUtils.sendSuperCommand(((NetDeviceControlVM) viewModel).getDevice().getId());

                                //更新设备工作状态
                                HttpManager.getInstance().getDeviceWorkStatusSec(((NetDeviceControlVM) viewModel).getDevice().getId(), UserConfig.getInstance().getUserId(), 1L);
                            }
                        }).start();
                    } else {
                        viewModel.updateRadarWorkSetting(radarSettingBeanList);
                    }

                }
            });
        }

    }

    @Override
    public void openMenu() {

    }

    @Override
    public void getBtDeviceInfoNextOpera() {

    }

    @Override
    public void fanSwitch() {
        viewModel.deviceFanSwitch();
    }

    @Override
    public void hintFan(boolean isNeedhint) {

    }

    //region ble

    public void lampSwitch() {
        viewModel.deviceLampSwitch();
    }

    public void hintLamp(boolean isHint) {

    }

    //endregion

    protected void hintOilMargin(boolean isHint, String text) {

    }

    @Override
    public abstract int getLayoutId();

    protected void getDataBinding() {
    }

    @Override
    public abstract int getBindingVariable();

    //region update
    @Override
    public void updateDeviceSwitch(boolean on, int haveRadar, int radarStatus) {
        // The base class only ends the on/off control state; subclasses that override this must do
        // the same themselves.
        stopControlOnOff();
    }

    @Override
    public void updateLamp(int brightness) {

    }

    @Override
    public void updateFan(boolean on, int oscillation, int haveRadar) {

    }

    @Override
    public void updateBatteryPower(int batteryPower) {

    }

    @Override
    public void updateBleTime(AromaHostTimeBean aromaHostTimeBean) {

    }

    @Override
    public void updateWorkStatus(DeviceWorkStatusBean deviceWorkStatusBean, boolean currentOnOff) {

    }

    @Override
    public void updateRemainOil(int oilShowType, int... remainOil) {

    }


    @Override
    public void updateRadarView(int haveRadar, int radarStatus, boolean showLoadingFlag, List<RadarSettingBean> radarSettingBeanData, int bindingLevel) {

    }

    //endregion

    protected void startCountTime(DeviceWorkStatusBean deviceWorkStatusBean) {
        // Does nothing when the device is off. Work status 1 starts the work countdown with the
        // remaining work time, status 2 starts the pause countdown with the remaining pause time,
        // and any other status starts no timer.
        int onOff = deviceWorkStatusBean.getOnOff(); //0关
        if (onOff == 0) {
            return;
        }

        //工作状态 【1工作; 2暂停】
        int workStatus = deviceWorkStatusBean.getWorkStatus();

        if (workStatus == 1) {
            //工作状态，便开始计时
            int workRemainTime = deviceWorkStatusBean.getWorkRemainTime();
            workCountTime(workRemainTime);

        } else if (workStatus == 2) {
            int pauseRemainTime = deviceWorkStatusBean.getPauseRemainTime();
            pauseCountTime(pauseRemainTime);
        }
    }

    /**
     * 停止工作的倒计时
     *
     * @param remainTime 剩余时间
     */
    abstract protected void workCountTime(int remainTime);

    /**
     * 暂停（间隔）的倒计时
     *
     * @param remainTime 剩余时间
     */
    abstract protected void pauseCountTime(int remainTime);

    /**
     * Empty hook called by the startup timeout just before the page closes, with the error text as
     * its title.
     */
    public void reportConnectException(String title) {
    }

    /**
     * The adapter is built once from viewModel.initMenu() and then reused, so the menu items are
     * fixed after the first open, while the popup itself is rebuilt on each call.
     */
    protected void showMenu(View view) {

        if (adapter == null) {
            adapter = new MenuAdapter(viewModel.initMenu(), this);
        }
        popupWindow = new ListPopupWindow(this);
        popupWindow.setAnchorView(view);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHorizontalOffset(DensityUtil.dip2px(this, -6));//dp转换成像素
        popupWindow.setVerticalOffset(DensityUtil.dip2px(this, 16));    //dp转换成像素
        popupWindow.setAdapter(adapter);
        popupWindow.setDropDownGravity(Gravity.END);
        // The width is the adapter's widest item plus 35 dp of padding, so the popup fits its
        // longest entry.
        popupWindow.setWidth(adapter.getMaxLength() + DensityUtil.dip2px(this, 35));// 菜单宽度自适应
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The popup is dismissed before the selection is handled, because handling may
                // start another activity.
                popupWindow.dismiss();
                MenuData item = (MenuData) adapterView.getItemAtPosition(i);

                handlerMenu(item);
            }
        });
        popupWindow.show();
    }

    /**
     * Both weight-service menu types open WeightServiceActivity with the bottle value and the
     * network device id or the BLE device. After-sale adds a device id only on the network path,
     * password and OTA go to overridable hooks, and other menu types do nothing.
     */
    protected void handlerMenu(MenuData item) {
        if (item.getMenuType() == MenuType.WEIGHT_SERVICE_NO_SELECT_BOTTLE || item.getMenuType() == MenuType.WEIGHT_SERVICE_BOTTLE) {
            Intent intent = new Intent();
            intent.setClass(this, WeightServiceActivity.class);
            intent.putExtra("device_type", deviceType);
            intent.putExtra("weight_bottle_number_tag", item.getValue());
            if (viewModel instanceof NetDeviceControlVM) {
                intent.putExtra("weight_device_tag", ((NetDeviceControlVM) viewModel).getDevice().getId());
            } else if (viewModel instanceof BleDeviceControlVM) {
                intent.putExtra("weight_device_tag", ((BleDeviceControlVM) viewModel).getBleDevice());
            }
            startActivity(intent);
        } else if (item.getMenuType() == MenuType.AFTER_SALE) {
            Intent intent = new Intent();
            intent.setClass(this, AfterSaleActivity.class);
            if (viewModel instanceof NetDeviceControlVM) {
                intent.putExtra("after_sale_device_id", ((NetDeviceControlVM) viewModel).getDevice().getId());
            }
            startActivity(intent);
        } else if (item.getMenuType() == MenuType.MODIFY_PASSWORD) {
            doModifyPasswordClick();
        } else if (item.getMenuType() == MenuType.OTA_UPGRADE) {
            doOtaUpgradeClick();
        }
    }


    //修改密码
    protected void doModifyPasswordClick() {
    }

    //OTA升级
    protected void doOtaUpgradeClick() {
    }

    /**
     * Renaming is offered only for Bluetooth devices. The dialog stays open when checkParams
     * rejects the name, and only a valid name is sent through setBtName.
     */
    @Override
    public void modifyDeviceName() {
        if (viewModel instanceof BleDeviceControlVM) {
            inputDialog = InputDialog.newInstance(getString(R.string.rename), getString(R.string.pls_input_device_rename), ((BleDeviceControlVM) viewModel).getOldBtName(), ((BleDeviceControlVM) viewModel).getInputLen());
            inputDialog.show(getSupportFragmentManager());
            inputDialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String name) {
                    if (((BleDeviceControlVM) viewModel).checkParams(name)) {
                        inputDialog.dismiss();
                        ((BleDeviceControlVM) viewModel).setBtName(name);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void modBtNameSuccess() {
        // After a successful rename the page tears down the Bluetooth link, clears the open-page
        // flag, returns RESULT_OK to the caller and closes.
        PromptDialog promptDialog = PromptDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.bt_name_change_success));
        promptDialog.show(getSupportFragmentManager());
        promptDialog.setOnConfirmListener(new PromptDialog.OnConfirmListener() {

            @Override
            public void onConfirm() {

                release();
                if (viewModel instanceof BleDeviceControlVM) {
                    ((BleDeviceControlVM) viewModel).release();
                    BleSearchVM.setOpenControlPage(false);
                }

                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public abstract void onSaveOperation();

    /**
     * Dismissing the input dialog and cancelling the startup timeout here means a page left in the
     * background is never closed later by that timer.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }

        releaseFirstTime();
    }

    /**
     * Cancels the startup timeout only if it is still live; it is nulled so that later calls do
     * nothing.
     */
    protected void releaseFirstTime() {
        //取消首次读取状态的超时计时
        if (disposableFirst != null && !disposableFirst.isDisposed()) {
            disposableFirst.dispose();
            disposableFirst = null;
        }
    }

    /**
     * Unregisters from EventBus before releasing, so no socket event reaches a page that is being
     * destroyed. Bluetooth cleanup includes the time receiver, and the network path disables and
     * disconnects the websocket.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //解注册EventBus，接收消息
        EventBus.getDefault().unregister(this);

        release();

        if (viewModel instanceof BleDeviceControlVM) {
            ((BleDeviceControlVM) viewModel).release();
            BleSearchVM.setOpenControlPage(false);

            // Registered only for the Bluetooth device type, so it is unregistered only in this
            // branch and only if it exists.
            if (timeChangeReceiver != null) {
                unregisterReceiver(timeChangeReceiver);
            }
        }

        if (deviceType != DeviceConfig.TYPE_BT_DEVICE) {
            WsManager.getInstance().setNeedable(false);
            WsManager.getInstance().disconnect();
        }

    }

    /**
     * Owned by subclasses for the connection-state subscription and cancelled by release;
     * disposableFirst holds the startup timeout.
     */
    protected Disposable disposable;
    protected Disposable disposableFirst;

    protected void release() {
        //取消连接状态监听
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * When Bluetooth is switched off, a Bluetooth page drops its subscriptions and link, marks
     * Bluetooth as disabled in the view model and closes through back; network pages only run the
     * base handling.
     */
    @Override
    protected void blueClose() {
        super.blueClose();
        if (viewModel instanceof BleDeviceControlVM) {
            release();
            ((BleDeviceControlVM) viewModel).release();
            ((BleDeviceControlVM) viewModel).setBtEnable(false);
            back();
        }
    }

    @Override
    protected void blueOpen() {
        super.blueOpen();

        // Only the Bluetooth view model tracks the adapter state; the page stays open and is just
        // told Bluetooth is available again.
        if (viewModel instanceof BleDeviceControlVM) {
            ((BleDeviceControlVM) viewModel).setBtEnable(true);
        }
    }
}
