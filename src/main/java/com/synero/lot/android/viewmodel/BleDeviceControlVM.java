/*
 * View model for one connected BLE device with power, fan, lamp, oil-level, battery and radar
 * functions. initData reads the device from the intent and takes the model from its name. It then
 * starts a background handler thread that only runs timeouts, registers this object for pushed
 * status and writes the host time. That write starts a read chain: work status, then device info,
 * oil levels, battery and a final UI update, then a lamp or fan read. Most requests post a
 * 20-second timeout message and remove it when the reply comes. Pushed callbacks update the shared
 * workStatus and confirm control commands.
 */
package com.synero.lot.android.viewmodel;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.com.heaton.blelibrary.ble.Ble;

import com.synero.lot.android.MyApplication;
import com.synero.lot.android.R;
import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.fastble.aroma.AromaBtManager;
import com.synero.lot.android.fastble.aroma.AromaDeviceStatusListener;
import com.synero.lot.android.fastble.aroma.AromaParseManager;
import com.synero.lot.android.model.bean.MenuData;
import com.synero.lot.android.model.bean.bt.AromaDeviceInfoBean;
import com.synero.lot.android.model.bean.bt.BleWorkStatus;
import com.synero.lot.android.model.net.BleVersionBean;
import com.synero.lot.android.model.net.DeviceWorkStatusBean;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.navigator.DeviceControlNav;
import com.synero.lot.android.utils.BuglyReportUtil;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import io.reactivex.observers.DisposableSingleObserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements AromaDeviceStatusListener so that AromaParseManager, once initListener registers this
 * instance, delivers pushed device state to the callbacks near the end of the class. For most
 * control commands, those callbacks, not the write replies, confirm the change and show the
 * success toast.
 */
public class BleDeviceControlVM extends DeviceControlVM implements AromaDeviceStatusListener {

    /**
     * Both timeouts are in milliseconds because they are passed to
     * Handler.sendEmptyMessageDelayed. A value of 20000 gives a request 20 seconds before its
     * timeout message runs the matching failure handler in initHandler.
     */
    private static final int READ_TIME_OUT = 20000;
    private static final int WRITE_TIME_OUT = 20000;
    private BleRssiDevice bleDevice;
    /**
     * Last known colour-lamp mode. getLampStatuBT sets it, and so does a successful
     * homeDeviceLampSwitch, which cycles it through 0 to 3.
     */
    private byte lampBt;

    public String getOldBtName() {
        return oldBtName;
    }

    /**
     * Name part before the model suffix. identifyDevice and handlerName set it, and checkParams
     * rejects a new name equal to it.
     */
    private String oldBtName;
    /**
     * Model suffix beginning with ".A". setBtName appends it to every name it writes so the model
     * can still be parsed, and its UTF-8 length shrinks the limit in getInputLen.
     */
    private String finalName;
    private boolean btEnable;
    /**
     * Capability flags from hasFan to hasOscillation hold 0 or 1. They come from the model name,
     * the device-type byte or a pushed status, and initWorkStatus copies them into workStatus.
     */
    private int hasFan;
    private int hasLight;
    private int hasWeight;
    private int hasOscillation;
    /**
     * Looper of handlerThread, used only for delayed timeout messages; their what codes are mapped
     * to failure handlers in initHandler.
     */
    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * Shared device state. It is filled by getDeviceWorkStatus or handlerAllWorkStatus and updated
     * by pushes. Many methods dereference it and its moreWorkStatusBean without a check, so the
     * read chains assume it is already loaded.
     */
    private DeviceWorkStatusBean workStatus;
    private String deviceType;
    /**
     * Set only for model A0; it makes deviceOnOff(byte) follow each pushed power change with
     * getWorkStatus.
     */
    private boolean isNeedReadWorkStatus;
    /**
     * True for A0 or when bit 2 of the device-type byte is set; it inserts a getBatteryInfo step
     * before the read chain finishes.
     */
    private boolean isNeedReadBattery;
    /**
     * True only for model A7, where getLampStatu reads the colour-lamp mode instead of the
     * combined fan and lamp byte.
     */
    private boolean needRefreshLamp = false;
    private boolean isNewFirstCheck = false;
    /**
     * Set when a user command is sent and cleared by handlerControlSuccess, so a success toast
     * follows only the first confirming push after a command.
     */
    private boolean isControlDevice;
    /**
     * Holds the time list between getWeekWorkTime and getWorkFre; combineWorkInfo merges the
     * frequency reply into it.
     */
    private List<WeekWorkTimeBean> weekWorkTimeBeanList;
    private List<RadarSettingBean> radarSettingBeanList;
    /**
     * True by default; models A0 to A4 clear it, so getDeviceWorkStatus skips getDeviceInfo and
     * goes straight to the oil reads. A pushed status with OTAUpgrade 1 sets it again.
     */
    private boolean isSupportDevTypeCmd = true;
    private Ble<BleRssiDevice> ble;

    /**
     * Keeps the shared Ble instance so that release can disconnect every device through it.
     */
    public BleDeviceControlVM() {
        ble = Ble.getInstance();
    }

    public BleRssiDevice getBleDevice() {
        return bleDevice;
    }

    public Boolean getBtEnable() {
        return btEnable;
    }

    /**
     * Every user command checks this flag and, when it is false, shows the bt_close toast and
     * returns without writing. initData sets it to true.
     */
    public void setBtEnable(Boolean btEnable) {
        this.btEnable = btEnable;
    }

    public String getDeviceType() {
        return deviceType;
    }

    @Override
    public Integer getRadarGearIndex() {
        if (workStatus.moreWorkStatusBean != null)
            return workStatus.moreWorkStatusBean.radarGearIndex;
        else return 0;
    }

    @Override
    public List<RadarSettingBean> getRadarSettingBeanList() {
        return radarSettingBeanList;
    }


    /**
     * Creates the timeout thread and handler once; while handlerThread is non-null it does
     * nothing, so a rebuild must first clear the field, as the uncaught-exception handler below
     * does.
     */
    private void initHandler() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread(BleDeviceControlVM.class.getName());
            handlerThread.start();

            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // 各命令的超时处理
                    switch (msg.what) {
                        // Codes 1002, 1008 and 1009 are posted by the power, fan and lamp
                        // commands. 2003 to 2006 come from the device-info, work-status, week-time
                        // and oil reads, 1003 from renaming and getWorkStatus-style writes, and
                        // 3002 and 3003 from the radar mode write and radar settings read.
                        case 1002:
                        case 1008:
                        case 1009:
                            handlerControlFailure();
                            break;
                        case 2003:
                        case 2004:
                        case 2005:
                        case 2006:
                            handleGetDataFailure();
                            break;
                        case 1003:
                            handlerWriteFailure();
                            break;
                        case 3002:
                        case 3003:
                            handleGetDataFailure();
                            break;

                        default:
                            break;
                    }
                }
            };
            // If the timeout thread crashes, the error is reported and pending messages are
            // dropped. The thread is then quit and handlerThread cleared, so the initHandler call
            // below passes its null check and starts a new thread and handler. Any timeouts that
            // were pending are lost.
            handlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    BuglyReportUtil.reportBleMessage(bleDevice, e.getMessage(), "");
                    handler.removeCallbacksAndMessages(null);
                    if (handlerThread != null) {
                        handlerThread.quit();
                        handlerThread = null;
                    }
                    initHandler();
                }
            });
        }

    }

    @Override
    public void initData(Intent intent) {
        // The device comes from the "device_control" extra. Without it, or without a navigator,
        // nothing is initialised, not even handler, and later calls that post timeouts rely on
        // this method having completed.
        bleDevice = intent.getParcelableExtra("device_control");
        if (bleDevice == null || getNavigator() == null) {
            return;
        }

        // Must follow the assignment of bleDevice, because the cache keys contain its BLE address.
        removeCacheTime();

        getNavigator().initViews(bleDevice.getDeviceName(), bleDevice.getBleAddress(), true);

        setBtEnable(true);
        // identifyDevice must run before setSecondLimitByDeviceType because it sets deviceType.
        // initHandler must run before setHostTime because the read chain started there posts
        // timeouts to handler.
        identifyDevice(bleDevice);
        initHandler();
        initListener();
        setHostTime();
        getNavigator().setSecondLimitByDeviceType(deviceType);

    }

    /**
     * Deletes seven cached keys in the "crearoma_sp" store, one per day index 0 to 6. Each key is
     * "day_work_pre", then the index, then the BLE address; for index 3 it is "day_work_pre3"
     * followed by the address.
     */
    public void removeCacheTime() {
        for (int i = 0; i < 7; i++) {
            SPUtils.getInstance("crearoma_sp").remove("day_work_pre" + i + bleDevice.getBleAddress());
        }
    }

    /**
     * Example: for "Diffuser.A2.X", split[1] is "A2", so hasLight becomes 1 and
     * isSupportDevTypeCmd becomes false. A name with fewer than two dot-separated parts returns at
     * once, so deviceType, oldBtName and finalName keep their earlier values.
     */
    private void identifyDevice(BleRssiDevice bleDevice) {
        // 蓝牙名称格式：名称.型号.其余部分
        String[] split = bleDevice.getDeviceName().split("\\.");
        if (split.length < 2) return;
        oldBtName = split[0];
        // The model is matched case-insensitively. An unlisted model keeps every flag at its
        // default but still gets deviceType after the switch.
        switch (split[1].toUpperCase()) {
            case "A0":
                isNeedReadWorkStatus = true;
                isNeedReadBattery = true;
                isSupportDevTypeCmd = false;
                deviceType = split[1].toUpperCase();
                break;
            case "A1":
            case "A4":
                deviceType = split[1].toUpperCase();
                isSupportDevTypeCmd = false;
                break;
            case "A2":
            case "A3":
                hasLight = 1;
                deviceType = split[1].toUpperCase();
                isSupportDevTypeCmd = false;
                break;
            case "A6":
                hasOscillation = 1;
                deviceType = split[1].toUpperCase();
                break;
            // A7 is the only listed case that does not assign deviceType inside the switch; the
            // assignment after it covers this, and A7 keeps isSupportDevTypeCmd true.
            case "A7":
                needRefreshLamp = true;
                hasLight = 1;
                break;
            default:
                break;
        }
        // Runs for every name with at least two parts, so deviceType can be any second part, for
        // example "B1" for an unlisted model.
        deviceType = split[1].toUpperCase();
        // handlerName may overwrite the oldBtName set above. For "My.Lamp.A3", the dot split gives
        // "My", but handlerName then sets oldBtName to "My.Lamp" and finalName to ".A3", while
        // deviceType becomes "LAMP".
        handlerName(bleDevice.getDeviceName());
    }


    /**
     * Splits on ".A" or ".a" to keep the model suffix. Example: "Diffuser.A2.X" gives oldBtName
     * "Diffuser" and finalName ".A2.X". With no ".A" or ".a" in the name, both fields keep their
     * values.
     */
    private void handlerName(String name) {
        String[] split = name.split("(?i)\\.A");
        setOldBtName(split);
        setFinalName(split);
    }

    /**
     * split drops the matched ".A" or ".a", so the prefix is added back with an upper-case A. For
     * example, ["Diffuser", "2.X"] gives ".A2.X", and a name ending in ".a2" gives ".A2".
     */
    public void setFinalName(String[] split) {
        if (split.length < 2) return;
        finalName = ".A" + split[1];

    }

    public void setOldBtName(String[] split) {
        if (split.length < 2) return;
        oldBtName = split[0];
    }

    /**
     * The name budget is 29 bytes. Without a local new name, the UTF-8 length of finalName is
     * subtracted, so ".A2.X" (5 bytes) leaves 24. With a local new name the full 29 is returned.
     * The first case needs finalName to be set.
     */
    public int getInputLen() {
        int finalLen = 29;
        if (StringUtils.isVoid(bleDevice.getNewName())) {   // 没有本地名称
            finalLen -= finalName.getBytes(StandardCharsets.UTF_8).length;
        }
        return finalLen;
    }

    /**
     * Copies the capability flags into workStatus and derives deviceOn, fanOn and lampOn from the
     * stored values. Only 1 counts as on; any other value counts as off. workStatus must be
     * non-null.
     */
    private void initWorkStatus() {
        workStatus.setHasFan(hasFan);
        workStatus.setHasLamp(hasLight);
        workStatus.setHasWeight(hasWeight);
        workStatus.setHasOscillate(hasOscillation);
        deviceOn = workStatus.getOnOff() == 1;
        LogUtils.e("aa", "initWorkStatus 更换开关状态：" + deviceOn);
        fanOn = workStatus.getFan() == 1;
        lampOn = workStatus.getLamp() == 1;
    }

    /**
     * Routes AromaParseManager status callbacks to this view model; release clears the manager
     * again.
     */
    private void initListener() {
        AromaParseManager.getInstance().setAromaDeviceStatusListener(this);
    }

    /**
     * First step of the read chain. For a device without a local new name, loading is shown, a
     * true reply goes on to getDeviceWorkStatus, and a false reply reports a data failure. For a
     * device with a new name, a true reply stops here and a false reply falls back to
     * setOldHostTime. An error only hides loading.
     */
    private void setHostTime() {
        AromaBtManager.getInstance().setHostTime(bleDevice).subscribe(
                new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        LogUtils.d(this, "开始写入时间 ");
                        if (StringUtils.isVoid(bleDevice.getNewName()) && getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Boolean isSucceed) {
                        LogUtils.d(this, "17命令写入时间 = " + isSucceed);
                        if (isSucceed) {
                            if (StringUtils.isVoid(bleDevice.getNewName())) {
                                getDeviceWorkStatus();
                            }
                        } else {
                            if (!StringUtils.isVoid(bleDevice.getNewName())) {
                                setOldHostTime();
                            } else {
                                handleGetDataFailure();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                        }
                    }
                });
    }

    /**
     * Fallback time write. A true reply continues with getDeviceWorkStatus; a false reply ends the
     * chain without a toast.
     */
    private void setOldHostTime() {
        AromaBtManager.getInstance().setOldHostTime(bleDevice).subscribe(
                new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        LogUtils.d(this, "开始写入时间 ");
                    }

                    @Override
                    public void onSuccess(Boolean isSucceed) {
                        LogUtils.d(this, "写入成功 = " + isSucceed);
                        if (isSucceed) {
                            getDeviceWorkStatus();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                        }
                    }
                });
    }

    /**
     * Runs at the end of handlerSucceedGetWorkInfo. Models other than A7 read the fan and lamp
     * byte at once. For A7, the colour-lamp mode is read after 1000 ms on the main thread, and
     * only that path checks bleDevice for null.
     */
    public void getLampStatu() {
        if (!needRefreshLamp) {
            getFanAndLight();
            return;
        }
        if (bleDevice == null) {
            return;
        }
        LogUtils.e("aa", "刷新彩灯状态");
        // 延时读取彩灯状态
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getLampStatuBT();
            }
        }, 1000);
    }

    /**
     * The reply is turned into a byte through its decimal string, so it must lie in -128 to 127 or
     * Byte.parseByte throws inside onSuccess. Devices that support the type command and have a
     * local new name then get getDeviceInfo(false, true), which only checks for a firmware
     * upgrade. An error clears any pending 2006 timeout and reports a data failure.
     */
    public void getLampStatuBT() {
        AromaBtManager.getInstance().getFalimyLampStatu(bleDevice)
                .subscribe(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer status) {
                        if (getNavigator() == null) return;
                        lampBt = Byte.parseByte("" + status);
                        getNavigator().updateLamp(status);
                        if (isSupportDevTypeCmd && !StringUtils.isVoid(bleDevice.getNewName())) {
                            getDeviceInfo(false, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handler.removeMessages(2006);
                        handleGetDataFailure();
                    }
                });
    }


    /**
     * Passes the reply to fanLightOnOff, the same callback a push uses, so the nibble decoding and
     * UI updates are shared. It then runs the same upgrade check as getLampStatuBT. No timeout is
     * posted for this read.
     */
    public void getFanAndLight() {
        AromaBtManager.getInstance().getFanAndLight(bleDevice)
                .subscribe(new DisposableSingleObserver<Byte>() {
                    @Override
                    public void onSuccess(Byte status) {
                        LogUtils.e("彩灯状况 ==" + status);
                        fanLightOnOff(status);
                        if (isSupportDevTypeCmd && !StringUtils.isVoid(bleDevice.getNewName())) {
                            getDeviceInfo(false, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handleGetDataFailure();
                    }
                });

    }


    /**
     * Single-bottle weight read. 2006 is posted on start and removed on either outcome. After
     * success the chain goes to the battery read if needed; otherwise it shows the radar view when
     * haveRadar and radarStatus are both 1, and calls handlerSucceedGetWorkInfo in every other
     * case. workStatus.moreWorkStatusBean must be non-null here.
     */
    private void getRemainOil() {
        if (bleDevice == null) {
            return;
        }
        AromaBtManager.getInstance().getRemainOil(bleDevice)
                .subscribe(new DisposableSingleObserver<Integer>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        handler.sendEmptyMessageDelayed(2006, READ_TIME_OUT);
                    }

                    @Override
                    public void onSuccess(Integer gram) {
                        handler.removeMessages(2006);
                        if (getNavigator() != null) {
                            getNavigator().updateRemainOil(workStatus.moreWorkStatusBean.oijShowType, gram);
                        }
                        if (isNeedReadBattery) {
                            LogUtils.e("开始获取电池情况" + isNeedReadBattery);
                            getBatteryInfo();
                        } else {
                            // 是否有雷达 是否正在监听雷达
                            if (workStatus.moreWorkStatusBean.haveRadar == 1 && workStatus.moreWorkStatusBean.radarStatus == 1) {
                                getNavigator().updateRadarViewByInit(workStatus.moreWorkStatusBean.haveRadar, workStatus.moreWorkStatusBean.radarStatus);
                            } else {
                                handlerSucceedGetWorkInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handler.removeMessages(2006);
                        handleGetDataFailure();
                    }
                });
    }

    /**
     * Follows the same timeout and continuation rules as getRemainOil, but reports a percentage
     * through updateRemainOilByDetection.
     */
    private void getRemainOilByDetection() {
        if (bleDevice == null) {
            return;
        }
        AromaBtManager.getInstance().getRemainOilByDetection(bleDevice)
                .subscribe(new DisposableSingleObserver<Integer>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        handler.sendEmptyMessageDelayed(2006, READ_TIME_OUT);
                    }

                    @Override
                    public void onSuccess(Integer percentage) {
                        handler.removeMessages(2006);
                        if (getNavigator() != null) {
                            getNavigator().updateRemainOilByDetection(percentage);
                        }
                        if (isNeedReadBattery) {
                            getBatteryInfo();
                        } else {
                            // 是否有雷达 是否正在监听雷达
                            if (workStatus.moreWorkStatusBean.haveRadar == 1 && workStatus.moreWorkStatusBean.radarStatus == 1) {
                                getNavigator().updateRadarViewByInit(workStatus.moreWorkStatusBean.haveRadar, workStatus.moreWorkStatusBean.radarStatus);
                            } else {
                                handlerSucceedGetWorkInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handler.removeMessages(2006);
                        handleGetDataFailure();
                    }
                });
    }

    /**
     * Like getRemainOil, but it always passes display type 1 instead of the oijShowType stored in
     * workStatus.
     */
    private void getRemainOilByPercentage() {
        if (bleDevice == null) {
            return;
        }
        AromaBtManager.getInstance().getRemainOilByPercentage(bleDevice)
                .subscribe(new DisposableSingleObserver<Integer>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        handler.sendEmptyMessageDelayed(2006, READ_TIME_OUT);
                    }

                    @Override
                    public void onSuccess(Integer percentage) {
                        handler.removeMessages(2006);
                        if (getNavigator() != null) {
                            getNavigator().updateRemainOil(1, percentage);
                        }
                        if (isNeedReadBattery) {
                            getBatteryInfo();
                        } else {
                            // 是否有雷达 是否正在监听雷达
                            if (workStatus.moreWorkStatusBean.haveRadar == 1 && workStatus.moreWorkStatusBean.radarStatus == 1) {
                                getNavigator().updateRadarViewByInit(workStatus.moreWorkStatusBean.haveRadar, workStatus.moreWorkStatusBean.radarStatus);
                            } else {
                                handlerSucceedGetWorkInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handler.removeMessages(2006);
                        handleGetDataFailure();
                    }
                });
    }

    /**
     * Only the first reply is adopted as workStatus. Later replies go through updateWorkStatubean
     * on the existing bean. Timeout 2004 covers the whole status chain, not just this read.
     */
    @Override
    public void getDeviceWorkStatus() {
        if (bleDevice == null) {
            return;
        }
        AromaBtManager.getInstance().getAllWorkStatus(bleDevice)
                .subscribe(new DisposableSingleObserver<DeviceWorkStatusBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                        handler.sendEmptyMessageDelayed(2004, READ_TIME_OUT);
                    }

                    @Override
                    public void onSuccess(DeviceWorkStatusBean deviceWorkStatusBean) {
                        LogUtils.e("主动获取时间=======" + deviceWorkStatusBean);
                        if (workStatus != null) {
                            workStatus.updateWorkStatubean(deviceWorkStatusBean);
                        } else {
                            workStatus = deviceWorkStatusBean;
                        }
                        // With the type command, 2004 is removed at once. A7 then finishes
                        // immediately and asks the navigator for its next step, while other models
                        // read device info. Without the type command, the chain goes to the oil
                        // reads, and 2004 stays pending until handlerSucceedGetWorkInfo removes
                        // it.
                        if (isSupportDevTypeCmd) {
                            handler.removeMessages(2004);
                            if ("A7".equals(deviceType)) {
                                handlerSucceedGetWorkInfo();
                                getNavigator().getBtDeviceInfoNextOpera();
                            } else {
                                getDeviceInfo(false, false);
                            }

                        } else {
                            dynaGetRemainOli();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handler.removeMessages(2004);
                        handleGetDataFailure();
                    }
                });
    }

    /**
     * @param isToUpgradePage 单纯获取设备信息，还是去升级页面获取设备信息
     */
    public void getDeviceInfo(boolean isToUpgradePage, boolean isNewFirstCheck) {
        if (bleDevice == null) {
            LogUtils.e(this, "connectedDevice is null ");
            return;
        }

        AromaBtManager.getInstance().getDeviceInfo(bleDevice)
                .subscribe(new DisposableSingleObserver<AromaDeviceInfoBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        LogUtils.e(this, "开始获取设备信息 ");
                        handler.sendEmptyMessageDelayed(2003, READ_TIME_OUT);
                        if (getNavigator() != null && isToUpgradePage) {
                            getNavigator().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(AromaDeviceInfoBean deviceInfoBean) {
                        handler.removeMessages(2003);
                        LogUtils.e(this, "获取设备信息 = " + deviceInfoBean.toString());
                        bleDevice.bleVersion = deviceInfoBean.getVersion();
                        getNavigator().setSecondLimit(deviceInfoBean.getType());
                        // 查找该类型设备的最新固件版本
                        for (BleVersionBean bleVersionBean : MyApplication.sBleVersionList) {
                            if (bleVersionBean.typeName.equals(deviceInfoBean.getType())) {
                                bleDevice.newBleVersion = bleVersionBean.version;
                                bleDevice.upgradeUrl = bleVersionBean.fileUrl;
                                break;
                            }
                        }
                        // Falling back to the current version makes the two versions compare
                        // equal, so no upgrade tip opens for an unknown type.
                        if (StringUtils.isVoid(bleDevice.newBleVersion)) {
                            bleDevice.newBleVersion = deviceInfoBean.getVersion();
                        }
                        if (isNewFirstCheck) {
                            if (workStatus != null && workStatus.moreWorkStatusBean != null && workStatus.moreWorkStatusBean.OTAUpgrade == 1) {
                                // The tip opens only when the extended status reports OTAUpgrade 1
                                // and the versions differ as strings, such as "1.0.3" against
                                // "1.0.4". No ordering is applied, so any difference counts.
                                if (!bleDevice.newBleVersion.equals(bleDevice.bleVersion) && getNavigator() != null) {
                                    getNavigator().openOtaUpgradeTipDialog();
                                }
                            }
                        } else {
                            if (isToUpgradePage) {
                                if (getNavigator() != null) {
                                    getNavigator().openOtaUpgradePage(bleDevice);
                                }
                            } else {
                                handlerDeviceType(deviceInfoBean.getChildType());
                            }
                            if (getNavigator() != null) {
                                getNavigator().hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                        }
                        e.printStackTrace();
                        handler.removeMessages(2003);
                        // An error whose message is "NACK" sends the chain on to the oil reads
                        // without device-type data. Any other error ends the chain after hiding
                        // loading, with no toast.
                        if ("NACK".equals(e.getMessage())) {
                            LogUtils.e("设备信息获取异常  执行称重判断");
                            dynaGetRemainOli();
                        }
                    }
                });
    }

    /**
     * Example: type 0x2B has bits 0, 1, 3 and 5 set. That gives hasFan 1, hasLight 1, no battery
     * read and a bottle count of 2, because bit 6 is checked first, then bit 5, then bit 3, and
     * the first set bit wins. When the extended status reports oil detection or percentage
     * display, the bottle bits are ignored. If none of bits 3, 5 and 6 is set, the bottle count
     * keeps its earlier value.
     */
    private void handlerDeviceType(byte type) {
        /**
         *  bit0=风扇
         *  bit1=灯光
         *  bit2=需读取电池
         *  bit3=含称重机构
         *  bit5=含双称重机构
         *  bit6=含三称重机构
         */
        hasFan = (type) & 0x01;
        // The byte is sign-extended to int before masking, but every mask here keeps only low
        // bits, so a negative type such as 0xC1 still yields hasFan 1 and matches bit 6.
        hasLight = (type & 0x02) >> 1;
        isNeedReadBattery = (type & 0x04) > 0;
        if (workStatus.moreWorkStatusBean != null &&
                (workStatus.moreWorkStatusBean.hasOilDetection == 1 || workStatus.moreWorkStatusBean.oijShowType == 1)) {
            dynaGetRemainOli();
        } else {
            if ((type & 0x40) > 0) {
                LogUtils.e("handlerDeviceType", "handlerDeviceType:3");
                setBottleSum(3);
                dynaGetRemainOli();
                return;
            }
            if ((type & 0x20) > 0) {
                LogUtils.e("handlerDeviceType", "handlerDeviceType:2");
                setBottleSum(2);
                dynaGetRemainOli();
                return;
            }

            if ((type & 0x08) > 0) {
                LogUtils.e("handlerDeviceType", "handlerDeviceType:1");
                setBottleSum(1);
            }
            dynaGetRemainOli();
        }
    }

    /**
     * Chooses the oil read by priority: detection, then percentage display, then several bottles,
     * then one bottle, then none. hasWeight becomes 1 on the weight paths and 0 when there are no
     * bottles, and stays as it is on the detection and percentage paths. With no oil read, the
     * chain goes on to the battery read, the radar view or the finish, as in the oil callbacks.
     * workStatus must be non-null.
     */
    private void dynaGetRemainOli() {
        LogUtils.e(this, "getBottleSum = " + getBottleSum());
        if (workStatus.moreWorkStatusBean != null &&
                workStatus.moreWorkStatusBean.hasOilDetection == 1) {
            getRemainOilByDetection();
        } else if (workStatus.moreWorkStatusBean != null &&
                workStatus.moreWorkStatusBean.oijShowType == 1) {
            getRemainOilByPercentage();
        } else if (getBottleSum() > 1) {
            hasWeight = 1;
            getMultipleRemainOli();
        } else if (getBottleSum() > 0) {
            LogUtils.e(this, "getBottleSum() > 0");
            hasWeight = 1;
            getRemainOil();
        } else {
            hasWeight = 0;
            if (isNeedReadBattery) {
                getBatteryInfo();
            } else {
                // 是否有雷达 是否正在监听雷达
                if (workStatus.moreWorkStatusBean != null && workStatus.moreWorkStatusBean.haveRadar == 1 && workStatus.moreWorkStatusBean.radarStatus == 1) {
                    getNavigator().updateRadarViewByInit(workStatus.moreWorkStatusBean.haveRadar, workStatus.moreWorkStatusBean.radarStatus);
                } else {
                    handlerSucceedGetWorkInfo();
                }
            }
        }
    }

    /**
     * End of the read chain. It clears the 2004 status timeout, copies the capability flags, hides
     * loading and pushes the full status with the true flag. The lamp or fan read after it runs
     * even without a navigator and may start the upgrade check.
     */
    private void handlerSucceedGetWorkInfo() {
        if (getNavigator() != null) {
            handler.removeMessages(2004);
            initWorkStatus();
            getNavigator().hideLoading();
            LogUtils.e("主动获取 workStatus =" + workStatus.toString());
            getNavigator().updateWorkStatus(workStatus, true);
        }
        getLampStatu();
    }

    /**
     * Reads one value per bottle, with the count taken from getBottleSum. This read posts no
     * timeout of its own, and an error clears the 2004 status timeout. A successful reply
     * continues the chain like the single-bottle read.
     */
    private void getMultipleRemainOli() {
        if (bleDevice == null) {
            return;
        }
        AromaBtManager.getInstance().getMultipleRemainOli(bleDevice, getBottleSum())
                .subscribe(new DisposableSingleObserver<int[]>() {

                    @Override
                    public void onSuccess(int[] ints) {
                        if (getNavigator() != null) {
                            LogUtils.e(this, ints.toString());
                            getNavigator().updateRemainOil(workStatus.moreWorkStatusBean.oijShowType, ints);
                        }
                        if (isNeedReadBattery) {
                            getBatteryInfo();
                        } else {
                            // 是否有雷达 是否正在监听雷达
                            if (workStatus.moreWorkStatusBean.haveRadar == 1 && workStatus.moreWorkStatusBean.radarStatus == 1) {
                                getNavigator().updateRadarViewByInit(workStatus.moreWorkStatusBean.haveRadar, workStatus.moreWorkStatusBean.radarStatus);
                            } else {
                                handlerSucceedGetWorkInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handler.removeMessages(2004);
                        handleGetDataFailure();
                    }
                });
    }

    /**
     * Sends the opposite of deviceOn: 0 when the device is on, 1 when it is off. A true reply only
     * clears 1002. Loading and the success toast wait for the device to push its new state to
     * deviceOnOff(byte), and with no push within 20 seconds the timeout reports a control failure.
     * The timeout is posted only while a navigator is attached.
     */
    @Override
    public void deviceOnOff() {
        if (!getBtEnable()) {
            ToastUtils.show(Utils.getApplication(), R.string.bt_close);
            return;
        }
        isControlDevice = true;
        int onOff = (byte) (deviceOn ? 0 : 1);
        AromaBtManager.getInstance().controlOnOff(bleDevice, (byte) onOff)
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                            handler.sendEmptyMessageDelayed(1002, WRITE_TIME_OUT);
                        }
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            handler.removeMessages(1002);
                        } else {
                            handlerControlFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handlerControlFailure();
                    }
                });
    }

    /**
     * Sends 0x10 (16) to turn the fan on and 0 to turn it off, matching the upper-nibble fan
     * layout decoded in fanLightOnOff. Confirmation comes from a push to that callback, with 1008
     * as the timeout.
     */
    @Override
    public void deviceFanSwitch() {
        if (!getBtEnable()) {
            ToastUtils.show(Utils.getApplication(), R.string.bt_close);
            return;
        }
        isControlDevice = true;
        int onOff = (byte) (fanOn ? 0 : 16);
        AromaBtManager.getInstance().controlFanLight(bleDevice, (byte) onOff)
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        handler.sendEmptyMessageDelayed(1008, WRITE_TIME_OUT);
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            handler.removeMessages(1008);
                        } else {
                            handlerControlFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handlerControlFailure();
                    }
                });
    }

    /**
     * Uses the same fan-and-lamp command with the lamp in the lower nibble: 1 turns it on and 0
     * turns it off. Confirmation comes from fanLightOnOff, with 1009 as the timeout.
     */
    @Override
    public void deviceLampSwitch() {
        if (!getBtEnable()) {
            ToastUtils.show(Utils.getApplication(), R.string.bt_close);
            return;
        }
        isControlDevice = true;
        int onOff = (byte) (lampOn ? 0 : 1);
        AromaBtManager.getInstance().controlFanLight(bleDevice, (byte) onOff)
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                        handler.sendEmptyMessageDelayed(1009, WRITE_TIME_OUT);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            handler.removeMessages(1009);
                        } else {
                            handlerControlFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handlerControlFailure();
                    }
                });
    }

    /**
     * Cycles the colour-lamp mode 0, 1, 2, 3 and back to 0. For example, lampBt 3 becomes 4, which
     * is above 3, so 0 is sent. Unlike the other commands, the reply itself confirms: a true reply
     * stores the mode and updates the lamp view. It shares timeout 1009 with deviceLampSwitch, and
     * loading is skipped once isActivityDestory is set.
     */
    @Override
    public void homeDeviceLampSwitch() {
        if (!getBtEnable()) {
            ToastUtils.show(Utils.getApplication(), R.string.bt_close);
            return;
        }
        isControlDevice = true;
        byte temp = lampBt;
        temp++;
        if (temp > 3) {
            temp = 0;
        }
        int onOff = temp;
        AromaBtManager.getInstance().controlLampLight(bleDevice, (byte) onOff)
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (!isActivityDestory && getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                        handler.sendEmptyMessageDelayed(1009, WRITE_TIME_OUT);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                        }
                        if (aBoolean) {
                            handler.removeMessages(1009);
                            lampBt = (byte) onOff;
                            getNavigator().updateLamp(lampBt);
                        } else {
                            handlerControlFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handler.removeMessages(1009);
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                        }
                        e.printStackTrace();
                        handlerControlFailure();
                    }
                });
    }

    /**
     * Chains two reads under one 2005 timeout: work times for getHostWeek(), then frequencies in
     * getWorkFre. 2005 is cleared only when the second read finishes or when either read fails.
     * Calls rejected by Utils.isFastClick(15) return silently.
     */
    @Override
    public void getWeekWorkTime() {
        if (bleDevice == null) {
            return;
        }
        if (Utils.isFastClick(15)) {
            return;
        }
        AromaBtManager.getInstance().getWorkTime(bleDevice, getHostWeek())
                .subscribe(new DisposableSingleObserver<List<WeekWorkTimeBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        LogUtils.e(this, "BleWorkSettingDialogVM getWeekWorkTime");
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                        handler.sendEmptyMessageDelayed(2005, READ_TIME_OUT);
                    }

                    @Override
                    public void onSuccess(List<WeekWorkTimeBean> weekWorkTimeBeans) {
                        LogUtils.e(this, "BleWorkSettingDialogVM getWeekWorkTime success");
                        // The time list is kept in a field because combineWorkInfo later merges
                        // the frequency reply into it.
                        weekWorkTimeBeanList = weekWorkTimeBeans;
                        getWorkFre(getHostWeek());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handleGetDataFailure();
                        LogUtils.e(this, "BleWorkSettingDialogVM getWeekWorkTime faild");
                        handler.removeMessages(2005);
                    }
                });
    }

    private void getWorkFre(int week) {
        if (bleDevice == null) {
            return;
        }
        AromaBtManager.getInstance().getWorkFre(bleDevice, week)
                .subscribe(new DisposableSingleObserver<List<WeekWorkTimeBean>>() {
                    @Override
                    public void onSuccess(List<WeekWorkTimeBean> weekWorkTimeBeans) {
                        handler.removeMessages(2005);
                        combineWorkInfo(weekWorkTimeBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handleGetDataFailure();
                        handler.removeMessages(2005);
                    }
                });
    }

    /**
     * The time and frequency lists are paired by index, so they must have the same size. Otherwise
     * the data failure is reported.
     */
    private void combineWorkInfo(List<WeekWorkTimeBean> weekWorkTimeBeans) {
        if (weekWorkTimeBeanList == null || weekWorkTimeBeanList.size() != weekWorkTimeBeans.size()) {
            LogUtils.e(this, "工作时间和工作频率无法匹配");
            handleGetDataFailure();
            return;
        }
        // Each time entry keeps its own times and takes the pause and work seconds of the
        // frequency entry at the same index. The navigator receives the merged time list.
        for (int i = 0; i < weekWorkTimeBeanList.size(); i++) {
            weekWorkTimeBeanList.get(i).setPauseSec(weekWorkTimeBeans.get(i).getPauseSec());
            weekWorkTimeBeanList.get(i).setWorkSec(weekWorkTimeBeans.get(i).getWorkSec());
        }
        if (getNavigator() != null) {
            ((DeviceControlNav) getNavigator()).setWorkTimeList(weekWorkTimeBeanList);
            getNavigator().hideLoading();
        }
    }

    /**
     * Builds the menu in a fixed order: weight entries, then password, then upgrade. With two
     * bottles, it adds the weight entry with third argument 3, then getMultiBottleName(0) with 4
     * and 1, and getMultiBottleName(1) with 4 and 2. A single bottle gives one weight entry with
     * 1. Entries 6 and 7 need the matching extended-status flag to be 1.
     */
    @Override
    public List<MenuData> initMenu() {
        List<MenuData> menuList = new ArrayList<>();
        if (getBottleSum() > 0) {
            if (getBottleSum() == 1) {
                menuList.add(new MenuData(R.mipmap.ic_weight, Utils.getApplication().getString(R.string.weight_service), 1));
            } else {
                menuList.add(new MenuData(R.mipmap.ic_weight, Utils.getApplication().getString(R.string.weight_service), 3));
                for (int i = 0; i < getBottleSum(); i++) {
                    menuList.add(new MenuData(StringUtils.getMultiBottleName(i), 4, i + 1));
                }
            }

        }

        if (workStatus != null && workStatus.moreWorkStatusBean != null) {
            LogUtils.e("++++==========:" + workStatus.toString());
            if (workStatus.moreWorkStatusBean.modifyPassword == 1) {
                menuList.add(new MenuData(R.mipmap.ic_modify_pwd, Utils.getApplication().getString(R.string.change_assword), 6));
            }

            if (workStatus.moreWorkStatusBean.OTAUpgrade == 1) {
                menuList.add(new MenuData(R.mipmap.ic_ota_upgrade, Utils.getApplication().getString(R.string.ota_upgrade), 7));
                canShowUpgradeDialog();
            }
        }
        return menuList;
    }

    /**
     * Posts timeout 3002. On a true reply with a navigator, it stores the index as radarStatus and
     * redraws the radar view with 1 as its first argument, the cached settings and the gear index.
     * It needs the extended status to be loaded.
     */
    @Override
    public void changeRadarWorkMode(int index) {
        if (!getBtEnable()) {
            ToastUtils.show(Utils.getApplication(), R.string.bt_close);
            return;
        }
        AromaBtManager.getInstance().setRadarWorkMode(bleDevice, index)
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                        handler.sendEmptyMessageDelayed(3002, WRITE_TIME_OUT);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            if (getNavigator() != null) {
                                getNavigator().hideLoading();
                                workStatus.moreWorkStatusBean.radarStatus = index;
                                ((DeviceControlNav) getNavigator()).updateRadarView(1, index, true, radarSettingBeanList, workStatus.moreWorkStatusBean.radarGearIndex);
                            }
                            handler.removeMessages(3002);
                        } else {
                            handlerControlFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handlerControlFailure();
                    }
                });
    }

    /**
     * The settings list is stored and shown only while a navigator is attached. When
     * isUpdateDeviceStatu is true, the read chain is also finished through
     * handlerSucceedGetWorkInfo.
     */
    @Override
    public void readRadarWorkSetting(boolean isUpdateDeviceStatu) {
        if (bleDevice == null) {
            return;
        }
        AromaBtManager.getInstance().getRadarWorkSetting(bleDevice)
                .subscribe(new DisposableSingleObserver<List<RadarSettingBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        LogUtils.e(this, "BleWorkSettingDialogVM getRadarWorkSetting");
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                        handler.sendEmptyMessageDelayed(3003, READ_TIME_OUT);
                    }

                    @Override
                    public void onSuccess(List<RadarSettingBean> radarSettingBeans) {
                        LogUtils.e(this, "BleWorkSettingDialogVM getRadarWorkSetting success");
                        handler.removeMessages(3003);
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                            radarSettingBeanList = radarSettingBeans;
                            ((DeviceControlNav) getNavigator()).updateRadarViewData(radarSettingBeanList, workStatus.moreWorkStatusBean.radarGearIndex);
                            if (isUpdateDeviceStatu)
                                handlerSucceedGetWorkInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handleGetDataFailure();
                        LogUtils.e(this, "BleWorkSettingDialogVM getRadarWorkSetting faild");
                        handler.removeMessages(3003);
                    }
                });
    }

    /**
     * Replaces the cached settings and redraws with getRadarGearIndex, which gives 0 without
     * extended status. Both the cast and the call need a navigator.
     */
    @Override
    public void updateRadarWorkSetting(List<RadarSettingBean> radarSettingBeanList) {
        this.radarSettingBeanList = radarSettingBeanList;
        ((DeviceControlNav) getNavigator()).updateRadarViewData(radarSettingBeanList, getRadarGearIndex());
    }

    /**
     * Writes the new name plus finalName, so "Desk" with ".A2.X" becomes "Desk.A2.X", which
     * identifyDevice can parse again. checkParams enforces the length and dot rules beforehand.
     * Timeout 1003 is removed on any outcome.
     */
    public void setBtName(String btName) {
        if (bleDevice == null) return;
        AromaBtManager.getInstance().setBtName(bleDevice, btName + finalName)
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        handler.sendEmptyMessageDelayed(1003, WRITE_TIME_OUT);
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                        }

                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        handler.removeMessages(1003);
                        if (aBoolean) {
                            handlerWriteSuccess();
                            if (getNavigator() != null) {
                                getNavigator().modBtNameSuccess();
                            }
                        } else {
                            handlerWriteFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handler.removeMessages(1003);
                        e.printStackTrace();
                        handlerWriteFailure();
                    }
                });
    }

    /**
     * Checks in order: Bluetooth enabled; name non-empty and different from oldBtName; UTF-8
     * length within getInputLen; no "." because identifyDevice splits names on dots. With a limit
     * of 24 bytes, eight Chinese characters take 24 bytes and pass, while nine take 27 and fail.
     * An empty or unchanged name gets the prompt to enter a new one.
     */
    public boolean checkParams(String btName) {
        if (!getBtEnable()) {
            ToastUtils.show(Utils.getApplication(), R.string.bt_close);
            return false;
        }
        if (!TextUtils.isEmpty(btName) && !btName.equals(oldBtName)) {
            if (btName.getBytes(StandardCharsets.UTF_8).length > getInputLen()) {
                ToastUtils.show(Utils.getApplication(), Utils.getApplication().getString(R.string.bt_name_too_long, getInputLen()));
                return false;
            }
            if (btName.contains(".")) {
                ToastUtils.show(Utils.getApplication(), R.string.bt_name_enter_error);
                return false;
            }
            return true;
        }
        ToastUtils.show(Utils.getApplication(), R.string.pls_input_device_rename);
        return false;
    }

    /**
     * These result helpers act only while a navigator is attached. The failure helpers also run on
     * the handler thread when a timeout fires.
     */
    private void handleGetDataFailure() {
        if (getNavigator() != null) {
            getNavigator().hideLoading();
            ToastUtils.show(Utils.getApplication(), R.string.get_data_failure);
        }
    }

    private void handlerControlFailure() {
        if (getNavigator() != null) {
            getNavigator().hideLoading();
            ToastUtils.show(Utils.getApplication(), R.string.control_failure);
        }
    }

    /**
     * Shows the toast once per user command; pushes without a preceding command update state
     * silently.
     */
    private void handlerControlSuccess() {
        if (getNavigator() != null && isControlDevice) {
            isControlDevice = false;
            getNavigator().hideLoading();
            ToastUtils.show(Utils.getApplication(), R.string.control_success);
        }
    }

    private void handlerWriteFailure() {
        if (getNavigator() != null) {
            getNavigator().hideLoading();
            ToastUtils.show(Utils.getApplication(), R.string.update_failure);
        }
    }

    private void handlerWriteSuccess() {
        if (getNavigator() != null) {
            getNavigator().hideLoading();
            ToastUtils.show(Utils.getApplication(), R.string.update_success);
        }
    }

    @Override
    public void dealRemainOji(long duration, int oijRs, int... rsValues) {

    }

    @Override
    public void dealLowOjiWarn(long duration, int oijRs) {

    }

    /**
     * Disconnects every BLE device, stops the timeout thread and clears the parse manager. After
     * this, handler no longer runs timeouts.
     */
    public void release() {
        ble.disconnectAll();
        // The null check makes a repeated release harmless for the thread part. Messages are
        // removed after quit, so nothing queued can run later.
        if (handlerThread != null) {
            handlerThread.quit();
            handler.removeCallbacksAndMessages(null);
            handlerThread = null;
        }
        AromaParseManager.getInstance().clear();
    }

    private void canShowUpgradeDialog() {
    }

    @Override
    public void getDeviceDetail(int activityType) {
    }

    /**
     * Handles a pushed power state. Before workStatus is loaded it only shows a toast, so 1002
     * stays pending and no success toast appears. Otherwise it clears 1002, stores the state and
     * updates the switch. For A0 a fresh work-status read follows.
     */
    @Override
    public void deviceOnOff(byte onOff) {
        LogUtils.e(this, "监听设备开关状态：" + onOff);
        if (workStatus == null) {
            ToastUtils.show("获取信息中..");
            return;
        }
        if (getNavigator() != null) {
            handler.removeMessages(1002);
            deviceOn = onOff == 1;
            workStatus.setOnOff(onOff);
            getNavigator().updateDeviceSwitch(deviceOn,
                    workStatus.moreWorkStatusBean.haveRadar,
                    workStatus.moreWorkStatusBean.radarStatus);
        }
        handlerControlSuccess();
        if (isNeedReadWorkStatus) {
            getWorkStatus();
        }
    }

    /**
     * Also called by getFanAndLight, so a read reply and a push share this path;
     * handlerControlSuccess shows a toast only when a command is pending. The fan view gets
     * hasOscillation and haveRadar, which falls back to 0 without extended status.
     */
    @Override
    public void fanLightOnOff(byte fanLightOnOff) {
        handlerControlSuccess();
        // The upper nibble carries the fan state and the lower nibble the lamp state. Example:
        // 0x11 means fan on and lamp on, and 0x10 means fan on and lamp off. The values are
        // stored only once workStatus exists.
        int fanStatu = (fanLightOnOff >> 4) & 0x0F;
        int lampStatu = fanLightOnOff & 0x0F;
        fanOn = (fanStatu == 1);
        lampOn = (lampStatu == 1);
        if (workStatus != null) {
            workStatus.setFan(fanStatu);
            workStatus.setLamp(lampStatu);
        }
        if (getNavigator() != null) {
            getNavigator().updateFan(fanOn, hasOscillation, workStatus != null && workStatus.moreWorkStatusBean != null ? workStatus.moreWorkStatusBean.haveRadar : 0);
            getNavigator().updateLamp(lampStatu);
        }
    }


    /**
     * Copies seven fields from the push into workStatus and creates an empty bean if none exists
     * yet; it is ignored while no navigator is attached. The false flag sets these partial updates
     * apart from the full ones in handlerSucceedGetWorkInfo and handlerAllWorkStatus, which pass
     * true.
     */
    @Override
    public void workStatus(BleWorkStatus bleWorkStatus) {
        if (getNavigator() != null) {
            if (workStatus == null) {
                workStatus = new DeviceWorkStatusBean();
            }
            workStatus.setWorkStatus(bleWorkStatus.getWorkStatus());
            workStatus.setWorkRemainTime(bleWorkStatus.getWorkRemainTime());
            workStatus.setPauseRemainTime(bleWorkStatus.getPauseRemainTime());
            workStatus.setStartTime(bleWorkStatus.getStartTime());
            workStatus.setEndTime(bleWorkStatus.getEndTime());
            workStatus.setAirPump(bleWorkStatus.getAirPump());
            workStatus.setBattery(bleWorkStatus.getBattery());
            LogUtils.e("===更新statu===" + workStatus.toString());
            initWorkStatus();
            getNavigator().updateWorkStatus(workStatus, false);
        }

    }

    /**
     * The weight is stored whenever workStatus exists, but it is shown only when the extended
     * status reports weighing, percentage display or oil detection.
     */
    @Override
    public void remainOil(int gram) {
        if (getNavigator() != null) {
            if (workStatus != null) {
                workStatus.setRemainOil(gram);
            }
            if (workStatus != null && workStatus.moreWorkStatusBean != null &&
                    (workStatus.moreWorkStatusBean.hasWeight == 1 || workStatus.moreWorkStatusBean.oijShowType == 1 || workStatus.moreWorkStatusBean.hasOilDetection == 1)) {
                getNavigator().updateRemainOil(workStatus.moreWorkStatusBean.oijShowType, gram);
            }

        }

    }

    @Override
    public void remainOilByDetection(int percentage) {
        if (getNavigator() != null) {
            getNavigator().updateRemainOilByDetection(percentage);
        }
    }

    @Override
    public void remainBatterPower(int percentage) {
        if (getNavigator() != null) {
            getNavigator().updateBatteryPower(percentage);
        }
    }

    /**
     * Uses display type 0 without extended status; nothing happens before workStatus is loaded.
     */
    @Override
    public void multipleRemainOil(int... gram) {
        if (getNavigator() != null && workStatus != null) {
            getNavigator().updateRemainOil((workStatus.moreWorkStatusBean != null ? workStatus.moreWorkStatusBean.oijShowType : 0), gram);
        }
    }

    /**
     * Replaces workStatus with the pushed state. Bottle flags are checked from three down to one,
     * and the first one set wins, as in handlerDeviceType. Example: hasTrableWeight 1 and hasWeight
     * 1 give a bottle count of 3.
     */
    @Override
    public void handlerAllWorkStatus(DeviceWorkStatusBean deviceWorkSta) {
        LogUtils.e("====== 处理设备主动上传的工作状态");
        if (getNavigator() != null) {
            workStatus = deviceWorkSta;
            if (deviceWorkSta.moreWorkStatusBean != null) {
                if (deviceWorkSta.moreWorkStatusBean.hasBattery == 1) {
                    getNavigator().updateBatteryPower(deviceWorkSta.moreWorkStatusBean.battery);
                }
                if (deviceWorkSta.moreWorkStatusBean.hasTrableWeight == 1) {
                    LogUtils.e("handlerDeviceType", "handlerDeviceType:3");
                    setBottleSum(3);
                } else if (deviceWorkSta.moreWorkStatusBean.hasDoubleWeight == 1) {
                    LogUtils.e("handlerDeviceType", "handlerDeviceType:2");
                    setBottleSum(2);
                } else if (deviceWorkSta.moreWorkStatusBean.hasWeight == 1) {
                    LogUtils.e("handlerDeviceType", "handlerDeviceType:1");
                    setBottleSum(1);
                }

                // Fan and weight flags come straight from the push. Lamp support is applied only
                // when haveLamp is 0 or 1; other values keep the previous hasLight.
                hasFan = deviceWorkSta.moreWorkStatusBean.hasFan;
                deviceOn = deviceWorkSta.getOnOff() == 1;
                hasWeight = deviceWorkSta.moreWorkStatusBean.hasWeight;
                if (deviceWorkSta.moreWorkStatusBean.haveLamp == 1 || deviceWorkSta.moreWorkStatusBean.haveLamp == 0) {
                    hasLight = deviceWorkSta.moreWorkStatusBean.haveLamp;
                    workStatus.setHasLamp(hasLight);
                }
                // Devices with a local new name skip initWorkStatus, so only deviceOn is refreshed
                // from this push while fanOn and lampOn keep their values.
                if (StringUtils.isVoid(getBleDevice().getNewName())) {
                    initWorkStatus();
                }
                ((DeviceControlNav) getNavigator()).updateRadarView(deviceWorkSta.moreWorkStatusBean.haveRadar, deviceWorkSta.moreWorkStatusBean.radarStatus, false, radarSettingBeanList, workStatus.moreWorkStatusBean.radarGearIndex);
                getNavigator().updateWorkStatus(workStatus, true);
                // OTAUpgrade 1 turns the type command back on, even for A0 to A4, so later lamp or
                // fan reads can run the upgrade check through getDeviceInfo.
                if (deviceWorkSta.moreWorkStatusBean.OTAUpgrade == 1) {
                    isSupportDevTypeCmd = true;
                }
                // Restarts the oil read chain, which ends in handlerSucceedGetWorkInfo or the
                // radar view, so each full push triggers the oil, battery and lamp reads again.
                dynaGetRemainOli();
            }
        }
    }

    /**
     * Used for A0 after a power change; the reply goes through workStatus(...) just like a push.
     * No timeout is posted, and an error clears 1003 and shows the update-failure toast.
     */
    public void getWorkStatus() {
        if (bleDevice == null) {
            return;
        }
        AromaBtManager.getInstance().getWorkStatus(bleDevice)
                .subscribe(new DisposableSingleObserver<BleWorkStatus>() {
                    @Override
                    public void onSuccess(BleWorkStatus bleWorkStatus) {
                        workStatus(bleWorkStatus);

                    }

                    @Override
                    public void onError(Throwable e) {
                        handler.removeMessages(1003);
                        e.printStackTrace();
                        handlerWriteFailure();
                    }
                });
    }


    /**
     * Battery step of the read chain; success always finishes the chain with
     * handlerSucceedGetWorkInfo, whatever the radar state. Errors are handled as in getWorkStatus,
     * so the chain ends with the update-failure toast.
     */
    public void getBatteryInfo() {
        if (bleDevice == null) {
            return;
        }
        AromaBtManager.getInstance().getBatteryInfo(bleDevice)
                .subscribe(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer percentage) {
                        LogUtils.e("获取电池电量成功");
                        if (getNavigator() != null) {
                            getNavigator().updateBatteryPower(percentage);
                        }
                        handlerSucceedGetWorkInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handler.removeMessages(1003);
                        e.printStackTrace();
                        handlerWriteFailure();
                    }
                });
    }
}
