/*
 * Drives the control screen for a network-connected device by combining HTTP requests through
 * HttpManager with websocket actions through WsManager and MyUtils. initData has to run first: it
 * stores the DeviceTree taken from the intent, points the websocket manager at that device id and
 * clears the cached per-day values, and most other methods read that device. getDeviceDetail
 * checks that the device is online and unlocked, then sends a super command and a status request
 * on a background thread and may start an oil listener. Status replies go through
 * getDeviceWorkStatus or processDeviceWorkStatus, which subtract the elapsed request time from the
 * remaining times. updateDeviceStatus then copies switch, bottle and radar state into inherited
 * fields and the device, and the toggle methods read those fields to choose the value they send.
 */
package com.synero.lot.android.viewmodel;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.bean.MenuData;
import com.synero.lot.android.model.net.DeviceDetailBean;
import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.model.net.DeviceWorkStatusBean;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.model.net.ResListBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.navigator.DeviceControlNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.utils.BuglyReportUtil;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.websocket.WsManager;
import com.synero.lot.android.websocket.bean.TransFor;
import com.synero.lot.android.websocket.util.SockGlobal;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

/**
 * wifi 设备控制
 */

public class NetDeviceControlVM extends DeviceControlVM {
    /**
     * Set only in initData. Some methods return early when it is null, but changeRadarWorkMode,
     * readRadarWorkSetting, getWeekWorkTime, reportConnectException and the background threads
     * dereference it directly.
     */
    private DeviceTree device; //传递过来的设备信息

    /**
     * Set only by updateRadarWorkSetting and null until then. updateDeviceStatus treats null or
     * empty as "no radar settings loaded" when it redraws the radar view.
     */
    private List<RadarSettingBean> radarSettingBeanList;
    /**
     * Copied from every status bean in updateDeviceStatus. getRadarGearIndex returns it, and
     * updateRadarWorkSetting passes it to the view together with a new settings list.
     */
    private int gearRadarIndex = 0;
    /**
     * Holds two kinds of value in turn: startProgress stores a millisecond timestamp, and
     * onSuccess overwrites it with the elapsed whole seconds. For example, a start at 1,000,000 ms
     * and a reply at 1,003,500 ms give 3500 / 1000 = 3.
     */
    private long requestTime = 0L;

    public DeviceTree getDevice() {
        return device;
    }

    /**
     * Reports a failed socket connection tagged with the device id and the given service type. It
     * needs device to be set, so it can only be called after initData has found a device.
     */
    public void reportConnectException(String serviceType) {
        BuglyReportUtil.reportNetMessage("" + device.getId(),
                "socket 连接失败", serviceType);
    }

    @Override
    public void initData(Intent intent) {
        // Null when the intent lacks the "device_control" extra; the guards below and in the other
        // methods handle that case.
        this.device = intent.getParcelableExtra("device_control");
        if (device != null) {
            // The device id is handed to the websocket manager as a string before any sendAction
            // call in this class, so those actions go to this device.
            WsManager.getInstance().setDeviceId(device.getId() + "");
            // Called inside the null check because removeCacheTime builds its keys from
            // device.getId().
            removeCacheTime();
        }
        // The navigator is checked separately, so a present device with no attached view still
        // gets the websocket id set and the cache cleared.
        if (device != null && getNavigator() != null) {
            LogUtils.e(this, "wifi initData 设备信息 " + JSON.toJSONString(device));
            getNavigator().initViews(device.getText(), device.getDeviceNo(), false);
            // The crash reporter's user id is the device number with a "net-" prefix, so crash
            // reports can be grouped by device.
            CrashReport.setUserId("net-" + device.getDeviceNo());
        }
    }

    /**
     * Removes seven keys, indices 0 through 6, from the "crearoma_sp" store. Each key is
     * "day_work_pre", then the index, then the device id, with no separator, so index 3 with id 42
     * removes "day_work_pre342".
     */
    public void removeCacheTime() {
        for (int i = 0; i < 7; i++) {
            SPUtils.getInstance("crearoma_sp").remove("day_work_pre" + i + device.getId());
        }
    }

    @Override
    public void getDeviceDetail(int type) {
        // Without a device there is no id to request, so nothing is loaded and no loading
        // indicator is shown.
        if (device == null) {
            LogUtils.e(this, "传递的设备信息是 null");
            return;
        }
        // type 0 is the full page load: only then are loading shown, oil listeners started and the
        // page closed when the device can't be operated. Other values only refresh the detail and
        // the second limit.
        HttpManager.getInstance().getDeviceDetail(device.getId(), new BaseObserver<>(new ResponseCallBack<DeviceDetailBean>() {
            @Override
            public void onSuccess(DeviceDetailBean detailBean) {
                // The reply can arrive after the screen is gone; isActivityDestory is an inherited
                // flag that stops work against a closed page.
                if (getNavigator() == null || isActivityDestory) {
                    return;
                }
                // checkDeviceStatus has already shown the offline or locked toast when it returns
                // false.
                if (checkDeviceStatus(detailBean)) {
                    // getDeviceWorkStatusSec returns its response as a String instead of through a
                    // callback, so this sequence runs on a new thread rather than in the response
                    // callback.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            MyUtils.sendSuperCommand(device.getId());
                            // The last argument is 0 here and 1 in processON_OFF. Only the
                            // returned string is logged; the status itself is not parsed here.
                            String s = HttpManager.getInstance().getDeviceWorkStatusSec(device.getId(), UserConfig.getInstance().getUserId(), 0);
                            LogUtils.e(this, " sendSuperCommand :" + s);
                            if (getNavigator() != null) {
                                if (detailBean != null) {
                                    // The navigator is checked again inside the thread because it
                                    // can be cleared while the thread runs.
                                    getNavigator().setSecondLimit(detailBean.getHostName());
                                }
                            }
                            // Only one listener starts, chosen in order: weight first, then
                            // percentage, then low-oil warning. For example, a device with both
                            // hasWeight 1 and ojiShowType 1 gets only the weight listener.
                            if (type == 0) {
                                if (device.getHasWeight() == 1) {
                                    MyUtils.sendWEIGHT_OILListen(device.getId());
                                } else if (device.getOjiShowType().intValue() == 1) { //百分比
                                    MyUtils.sendOjiPercentageListen(device.getId());
                                } else if (device.getHasOjiWarn().intValue() == 1) {
                                    MyUtils.sendLowWarnOjiListen(device.getId());
                                }
                            }
                        }
                    });
                    thread.start();
                } else {
                    // In the blocked case loading is hidden here. On the first load the page also
                    // closes, because the device can't be controlled.
                    getNavigator().hideLoading();
                    if (type == 0)
                        getNavigator().finishPage();
                }

            }

            @Override
            public void onFault(final int errorCode, String errorMsg) {
                // Any failure hides loading and closes the page, whatever the type, so a failed
                // refresh also ends the screen.
                if (getNavigator() == null) return;
                ToastUtils.show(Utils.getApplication(), errorMsg);
                getNavigator().hideLoading();
                getNavigator().finishPage();
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() == null) return;
                // cancelProgress does nothing, so the loading shown here stays until
                // processDeviceWorkStatus, the blocked branch or onFault hides it.
                if (type == 0 && !isActivityDestory)
                    getNavigator().showLoading();

            }

            @Override
            public void cancelProgress() {

            }
        }));
    }

    /**
     * 判断设备是否可以操作
     *
     * @param detailBean 设备详情
     * @return 是否可以操作
     */
    private boolean checkDeviceStatus(DeviceDetailBean detailBean) {
        // Offline is checked before locked, so a device that is both offline and locked shows only
        // the offline toast.
        if (detailBean.getOnlineStatus() == 0) {
            ToastUtils.show(Utils.getApplication(), R.string.device_offline);
            return false;
        } else if (detailBean.getIsLock() == 1) {
            ToastUtils.show(Utils.getApplication(), R.string.device_locked);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 更新设备状态
     */
    public void processDeviceWorkStatus(DeviceWorkStatusBean deviceWorkStatusBean) {
        // Loading is hidden first, so even a status the view then ignores clears a pending
        // indicator, such as the one from deviceOnOff.
        if (getNavigator() == null) return;
        getNavigator().hideLoading();

        //间隔时间 S
        long requestNewTime = (System.currentTimeMillis() - SockGlobal.requestTime) / 1000;
        System.out.println("requestNewTime---:" + requestNewTime);
        // Status 1 adjusts the work remaining time and status 2 the pause remaining time; other
        // statuses pass through unchanged. The floor is 1, not 0: 120 left with 5 elapsed gives
        // 115, and 130 elapsed gives 1.
        if (deviceWorkStatusBean.getWorkStatus() == 1) {
            int time = requestNewTime >= deviceWorkStatusBean.getWorkRemainTime() ? 1 : (int) (deviceWorkStatusBean.getWorkRemainTime() - requestNewTime);
            deviceWorkStatusBean.setWorkRemainTime(time);
        } else if (deviceWorkStatusBean.getWorkStatus() == 2) {
            int time = requestNewTime >= deviceWorkStatusBean.getPauseRemainTime() ? 1 : (int) (deviceWorkStatusBean.getPauseRemainTime() - requestNewTime);
            deviceWorkStatusBean.setPauseRemainTime(time);
        }
        updateDeviceStatus(deviceWorkStatusBean);
        // The second argument is true here and false in getDeviceWorkStatus, so the view can tell
        // which path produced the update.
        getNavigator().updateWorkStatus(deviceWorkStatusBean, true);
    }

    /**
     * Flips deviceOn locally without reading the bean, then asks for fresh status on a background
     * thread using flag 1. updateDeviceStatus overwrites the flip again once a status bean is
     * processed.
     */
    public void processON_OFF(DeviceWorkStatusBean deviceWorkStatusBean) {
        if (getNavigator() == null) return;
        deviceOn = !deviceOn;
        new Thread(new Runnable() {
            @Override
            public void run() {
                MyUtils.sendSuperCommand(device.getId());
                HttpManager.getInstance().getDeviceWorkStatusSec(device.getId(), UserConfig.getInstance().getUserId(), 1);
            }
        }).start();
    }

    @Override
    public void getDeviceWorkStatus() {
        // Without a device no status request is sent, so the view keeps whatever it last showed.
        if (device == null) {
            LogUtils.e(this, "传递的设备信息是 null");
            return;
        }
        HttpManager.getInstance().getDeviceWorkStatus(device.getId(), UserConfig.getInstance().getUserId(), new BaseObserver<>(new ResponseCallBack<DeviceWorkStatusBean>() {
                    @Override
                    public void onSuccess(DeviceWorkStatusBean deviceWorkStatusBean) {
                        LogUtils.d(this, "DeviceWorkStatusBean = " + deviceWorkStatusBean.toString());
                        LogUtils.d(this, "requestTime = " + (System.currentTimeMillis() - requestTime) / 1000);
                        if (getNavigator() == null) return;
                        // Turns the start timestamp into elapsed seconds. This relies on
                        // startProgress having run first; otherwise the subtraction starts from 0
                        // or from an older value.
                        requestTime = (System.currentTimeMillis() - requestTime) / 1000;
                        if (deviceWorkStatusBean.getWorkStatus() == 1) { //工作中
                            // Same clamping as processDeviceWorkStatus but written with the
                            // comparison reversed. For example, 60 s left and a 2 s request give
                            // 58, and a request of 60 s or more gives 1.
                            int time = requestTime < deviceWorkStatusBean.getWorkRemainTime() ? (int) (deviceWorkStatusBean.getWorkRemainTime() - requestTime) : 1; //减去网络请求时间间隔
                            deviceWorkStatusBean.setWorkRemainTime(time);
                        } else if (deviceWorkStatusBean.getWorkStatus() == 2) { //暂停中
                            int time = requestTime < deviceWorkStatusBean.getPauseRemainTime() ? (int) (deviceWorkStatusBean.getPauseRemainTime() - requestTime) : 1; //减去网络请求时间间隔
                            deviceWorkStatusBean.setPauseRemainTime(time);
                        }
                        updateDeviceStatus(deviceWorkStatusBean);
                        getNavigator().updateWorkStatus(deviceWorkStatusBean, false);
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        // The failure is reported with the device id, the user id, the error code
                        // and the error message. The view then shows the switch as off using the
                        // device's stored radar values, and the page closes.
                        ToastUtils.show(Utils.getApplication(), errorMsg);
                        /**
                         * 设备数据失败日志上报
                         */
                        BuglyReportUtil.reportNetMessage("" + device.getId(),
                                "参数：userId=" + UserConfig.getInstance().getUserId(),
                                "错误：" + errorCode + "，errorMsg:" + errorMsg);
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                            getNavigator().updateDeviceSwitch(false, device.getHaveRadar(), device.getRadarStatus());
                            getNavigator().finishPage();//错误关闭设备控制面板
                        }
                    }
                },
                new ProgressListener() {
                    @Override
                    public void startProgress() {
                        // Records the send time in milliseconds; onSuccess converts it to a
                        // duration.
                        requestTime = System.currentTimeMillis();
                        LogUtils.d(this, " startProgress requestTime = " + requestTime);
                    }

                    @Override
                    public void cancelProgress() {
                        if (getNavigator() == null) return;
                        getNavigator().hideLoading();
                    }
                }));
    }

    /**
     * 更新设备状态按钮
     */
    private void updateDeviceStatus(DeviceWorkStatusBean deviceWorkStatusBean) {
        // lamp keeps the raw level, while lampOn is true only for level 1. A level of 2 sets lamp
        // to 2 and lampOn to false.
        deviceOn = deviceWorkStatusBean.getOnOff() == 1;
        fanOn = deviceWorkStatusBean.getFan() == 1;
        lampOn = deviceWorkStatusBean.getLamp() == 1;
        lamp = deviceWorkStatusBean.getLamp();
        // With no other-oil string, the bottle count is 1 for weighed devices and 0 otherwise.
        // Otherwise the count is the number of comma-separated parts: "30,40,50" gives 3. Trailing
        // empty parts are dropped by split, so "30,," gives 1.
        if (StringUtils.isEmpty(deviceWorkStatusBean.getOtherRemainOil())) {
            if (deviceWorkStatusBean.getHasWeight() == 1) {
                setBottleSum(1);
            } else {
                setBottleSum(0);
            }
        } else {
            String[] sums = deviceWorkStatusBean.getOtherRemainOil().split(",");
            if (sums == null) {
                setBottleSum(1);
            } else {
                setBottleSum(sums.length);
            }
        }
        //设置档位
        gearRadarIndex = deviceWorkStatusBean.getRadarGearIndex();
        // Radar state is copied into the device so that later calls reading it, such as onFault
        // and the fan update, see the latest values. The radar view then gets an empty list, with
        // its third argument true when no settings have been loaded yet.
        device.setHaveRadar(deviceWorkStatusBean.getHaveRadar());
        device.setRadarStatus(deviceWorkStatusBean.getRadarStatus());
        device.setRadarGearIndex(deviceWorkStatusBean.getRadarGearIndex());
        ((DeviceControlNav) getNavigator()).updateRadarView(deviceWorkStatusBean.getHaveRadar(), deviceWorkStatusBean.getRadarStatus(), null == getRadarSettingBeanList() ||
                getRadarSettingBeanList().size() <= 0, new ArrayList<>(), deviceWorkStatusBean.getRadarGearIndex());
    }

    @Override
    public void deviceOnOff()  {
        if (device == null) return;
        int onoff = deviceOn ? 0 : 1;
        // This call is not null-checked, unlike most navigator calls in the class.
        getNavigator().showLoading();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                TransFor tf = new TransFor(device.getId(), "ON_OFF", "", System.currentTimeMillis(), "");
                WsManager.getInstance().sendAction(tf);
                String s = HttpManager.getInstance().deviceNewOnOff(device.getId(), UserConfig.getInstance().getUserId(), onoff);
                System.out.println("deviceNewOnOff--:" + s);
            }
        });
        thread.start();
    }

    @Override
    public void deviceFanSwitch() {
        if (device == null) return;
        // fanOn is flipped only in onSuccess, so a failed request sends the same value again on
        // the next tap. The view receives the new state, 0 and the device's radar flag.
        int fan = fanOn ? 0 : 1;
        HttpManager.getInstance().deviceFanSwitch(device.getId(), UserConfig.getInstance().getUserId(), fan, new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show(Utils.getApplication(), R.string.control_success);
                fanOn = !fanOn;
                if (getNavigator() == null) return;
                getNavigator().updateFan(fanOn, 0, device.getHaveRadar());
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() == null) return;
                getNavigator().showLoading();
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() == null) return;
                getNavigator().hideLoading();
            }
        }));
    }

    @Override
    public void deviceLampSwitch() {
        if (device == null) return;
        // The binary switch sends only 0 or 1, based on lampOn, and does not change the lamp level
        // field.
        int lamp = lampOn ? 0 : 1;
        HttpManager.getInstance().deviceLampSwitch(device.getId(), UserConfig.getInstance().getUserId(), lamp, new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show(Utils.getApplication(), R.string.control_success);
                // Toggled only after success, so a failed request leaves the next value to send
                // unchanged.
                lampOn = !lampOn;
                if (getNavigator() == null) return;
                getNavigator().updateLamp(lampOn ? 1 : 0);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() == null) return;
                getNavigator().showLoading();
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() == null) return;
                getNavigator().hideLoading();
            }
        }));
    }

    @Override
    public void homeDeviceLampSwitch() {
        if (device == null) return;
        // Cycles the level 0→1→2→3→0 and stores it only after success, so a failure retries the
        // same level. Level 3 sends 0. lampOn is not updated here.
        int lightState = lamp + 1 > 3 ? 0 : lamp + 1;
        HttpManager.getInstance().deviceLampSwitch(device.getId(), UserConfig.getInstance().getUserId(), lightState, new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show(Utils.getApplication(), R.string.control_success);
                lamp = lightState;
                if (getNavigator() == null) return;
                getNavigator().updateLamp(lamp);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() == null) return;
                getNavigator().showLoading();
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() == null) return;
                getNavigator().hideLoading();
            }
        }));
    }

    @Override
    public List<MenuData> initMenu() {
        // A device with no bottles gets no menu. Every other menu starts with after-sale (type 2).
        // A single bottle adds a weight entry of type 1. Several bottles add a weight entry of
        // type 3 plus one type-4 entry per bottle.
        if (getBottleSum() <= 0) return new ArrayList<>();
        List<MenuData> list = new ArrayList<>();
        list.add(new MenuData(R.mipmap.ic_after_sale, Utils.getApplication().getString(R.string.after_sale), 2));

        if (getBottleSum() == 1) {   // 一瓶
            list.add(new MenuData(R.mipmap.ic_weight, Utils.getApplication().getString(R.string.weight_service), 1));
        } else { // 多瓶的
            list.add(new MenuData(R.mipmap.ic_weight, Utils.getApplication().getString(R.string.weight_service), 3));
            int i = 0;
            while (i < getBottleSum()) {
                // getMultiBottleName gets the 0-based i before ++i gives a 1-based index, so two
                // bottles give names for 0 and 1 with indices 1 and 2, four entries in all.
                list.add(new MenuData(StringUtils.getMultiBottleName(i), 4, ++i));
            }
        }
        return list;
    }

    @Override
    public void dealRemainOji(long deviceId, int oilType, int... oilArray) {
        // Updates the view, then restarts the listener that matches the reading: oilType 1 means
        // percentage and any other value means weight. With no navigator it returns before
        // restarting, so the listening stops.
        if (getNavigator() == null) return;
        getNavigator().updateRemainOil(oilType, oilArray);
        if (oilType == 1) {//百分比
            MyUtils.sendOjiPercentageListen(deviceId);
        } else { //重量
            MyUtils.sendWEIGHT_OILListen(deviceId);
        }
    }

    @Override
    public void dealLowOjiWarn(long deviceId, int oilWarn) {
        // Like dealRemainOji: shows the warning level, then restarts the low-oil warning listener,
        // except when no navigator is attached.
        if (getNavigator() == null) return;
        getNavigator().updateRemainOilByDetection(oilWarn);
        MyUtils.sendLowWarnOjiListen(deviceId);
    }

    @Override
    public void changeRadarWorkMode(int workMode) {
        // The websocket save action goes out before the HTTP request. On success a SUPERCOMMAND
        // action follows, and the radar view is redrawn with radar present, the new mode, the
        // cached settings and gear 0.
        TransFor tf = new TransFor(getDevice().getId(), "RADAR_WORK_MODE_SAVE", "", System.currentTimeMillis(), "");
        WsManager.getInstance().sendAction(tf);
        HttpManager.getInstance().radarModeSwitch(device.getId(), UserConfig.getInstance().getUserId(),
                workMode, new BaseObserver<>(new ResponseCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show(Utils.getApplication(), R.string.control_success);
                        if (getNavigator() == null) return;
                        TransFor tf = new TransFor(getDevice().getId(), "SUPERCOMMAND", "", System.currentTimeMillis(), "");
                        WsManager.getInstance().sendAction(tf);
                        ((DeviceControlNav) getNavigator()).updateRadarView(1, workMode, true, radarSettingBeanList, 0);
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        ToastUtils.show(Utils.getApplication(), errorMsg);
                    }
                }, new ProgressListener() {
                    @Override
                    public void startProgress() {
                        if (getNavigator() == null) return;
                        getNavigator().showLoading();
                    }

                    @Override
                    public void cancelProgress() {
                        if (getNavigator() == null) return;
                        getNavigator().hideLoading();
                    }
                }));
    }

    @Override
    public void readRadarWorkSetting(boolean readWorkSetting) {
        // The boolean parameter is not read. After the HTTP call succeeds, the websocket read
        // request is sent on a new thread.
        HttpManager.getInstance().readRadarWorkSetting(device.getId(), UserConfig.getInstance().getUserId(),
                new BaseObserver<>(new ResponseCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                MyUtils.sendReadRadarWorkSetting(device.getId());
                            }
                        });
                        thread.start();
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        ToastUtils.show(Utils.getApplication(), errorMsg);
                    }
                }, new ProgressListener() {
                    @Override
                    public void startProgress() {
                        if (getNavigator() == null) return;
                        getNavigator().showLoading();
                    }

                    @Override
                    public void cancelProgress() {
                        if (getNavigator() == null) return;
                        getNavigator().hideLoading();
                    }
                }));
    }

    @Override
    public void updateRadarWorkSetting(List<RadarSettingBean> radarSettingBeanList) {
        // Keeps the list for getRadarSettingBeanList and later radar redraws, and shows it with
        // the current gear. The navigator is not null-checked here.
        this.radarSettingBeanList = radarSettingBeanList;
        ((DeviceControlNav) getNavigator()).updateRadarViewData(radarSettingBeanList, getRadarGearIndex());
    }

    @Override
    public List<RadarSettingBean> getRadarSettingBeanList() {
        return this.radarSettingBeanList;
    }

    @Override
    public Integer getRadarGearIndex() {
        return this.gearRadarIndex;
    }

    @Override
    public void getWeekWorkTime() {
        // Sends a WORK_TIME_FREQUENCY websocket action, then requests the week schedule for
        // getHostWeek(). Only a failure is shown, as a toast, and the progress callbacks leave the
        // loading indicator alone.
        TransFor tf = new TransFor(getDevice().getId(), "WORK_TIME_FREQUENCY", "", System.currentTimeMillis(), "");
        WsManager.getInstance().sendAction(tf);
        HttpManager.getInstance().getWeekWorkTime(getDevice().getId(), UserConfig.getInstance().getUserId(), getHostWeek(),
                new BaseObserver<>(new ResponseCallBack<ResListBean<WeekWorkTimeBean>>() {
                    @Override
                    public void onSuccess(ResListBean<WeekWorkTimeBean> weekWorkTimeBeanResListBean) {

                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        ToastUtils.show(Utils.getApplication(), errorMsg);
                    }
                }, new ProgressListener() {
                    @Override
                    public void startProgress() {

                    }

                    @Override
                    public void cancelProgress() {

                    }
                }));
    }
}
