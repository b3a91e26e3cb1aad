/*
 * Abstract base for device control pages. It holds switch state shared by subclasses (fan, lamp,
 * device power, lamp value and bottle count) and declares the device requests each subclass must
 * implement. Its concrete click handlers only forward to the DeviceControlNav navigator. Radar
 * settings, weekly work time, the menu and the lamp, fan and power switching itself are all left
 * to subclasses.
 */
package com.synero.lot.android.viewmodel;

import android.content.Intent;

import com.synero.lot.android.model.bean.MenuData;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.navigator.DeviceControlNav;
import com.synero.lot.android.ui.base.BaseViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 设备控制页
 */
public abstract class DeviceControlVM extends BaseViewModel<DeviceControlNav> {
    public static final String DEVICE_CONTROL_TAG = "device_control";
    public boolean isActivityDestory = false;
    /**
     * These switch states are protected, so every subclass reads and writes the same fields; this
     * class only declares them.
     */
    protected boolean fanOn;
    protected boolean lampOn;
    protected boolean deviceOn;
    protected int lamp;
    /**
     * Reachable only through getBottleSum and setBottleSum.
     */
    private int bottleSum;

    public int getBottleSum() {
        return bottleSum;
    }

    public void setBottleSum(int bottleSum) {
        this.bottleSum = bottleSum;
    }

    public abstract void getDeviceWorkStatus();

    public abstract void getDeviceDetail(int id);

    public abstract void getWeekWorkTime();

    public abstract void initData(Intent intent);

    public abstract void dealRemainOji(long id, int max_min, int... page);

    public abstract void dealLowOjiWarn(long id, int page);

    public void back() {
        getNavigator().back();
    }

    public void openMenu() {
        getNavigator().openMenu();
    }

    public void switchDeviceClick() {
        getNavigator().deviceSwitch();
    }

    public void switchFanClick() {
        getNavigator().fanSwitch();
    }

    public void setWorkTimeClick() {
        getNavigator().setWorkTime();
    }

    public void openRadarSetting() {
        getNavigator().openRadarSetting();
    }

    /**
     * 雷达工作模式
     */
    public abstract void changeRadarWorkMode(int type);

    /**
     * 更新雷达工作设定
     */
    public abstract void updateRadarWorkSetting(List<RadarSettingBean> radarName);

    public abstract void readRadarWorkSetting(boolean current);

    public abstract List<MenuData> initMenu();

    public abstract Integer getRadarGearIndex();

    public abstract void deviceLampSwitch();

    public abstract void homeDeviceLampSwitch();

    public abstract void deviceOnOff();

    public abstract void deviceFanSwitch();

    public void switchLampClick() {
        getNavigator().lampSwitch();
    }

    public void modifyDeviceNameClick() {
        getNavigator().modifyDeviceName();
    }

    /**
     * 获取hostweek，因为设备的week是从0_6，日历的week是从1_7
     */
    public int getHostWeek() {
        // Calendar numbers Sunday as 1 and Saturday as 7, so subtracting 1 maps Sunday to 0 and
        // Saturday to 6, the range the device uses.
        Calendar cal = Calendar.getInstance();
        Date date = new Date();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public abstract List<RadarSettingBean> getRadarSettingBeanList();

    public void onSaveOperation() {
        getNavigator().onSaveOperation();
    }
}
