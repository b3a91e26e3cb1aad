/*
 * View contract for a single device control screen, covering three kinds of call. User actions
 * switch power, fan and lamp, or open the menu, radar, work time and upgrade pages. Update calls
 * push device state into the view: switch, fan, lamp, radar, battery, remaining oil, work status
 * and Bluetooth time. Follow-up hooks such as getBtDeviceInfoNextOpera and onSaveOperation round
 * it out. It extends BaseNav for the loading indicator.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.model.bean.bt.AromaHostTimeBean;
import com.synero.lot.android.model.net.DeviceWorkStatusBean;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;

import java.util.List;

public interface DeviceControlNav extends BaseNav{
    void back();
    void fanSwitch();
    void startControlOnOff();
    void stopControlOnOff();
    void deviceSwitch();
    /**
     * isDeviceOnOff passes the current device power state along with the fan hint.
     */
    void hintFan(boolean isDeviceOnOff);
    void openMenu();
    void modifyDeviceName();
    void openRadarSetting();
    void lampSwitch();
    void setWorkTime();
    void setSecondLimit(String deviceType);
    void initViews(String deviceName, String mac, boolean isShare);
    /**
     * remainOil is varargs, so callers may pass no value and implementers then get an empty
     * array. Check its length before reading remainOil[0].
     */
    void updateRemainOil(int oilShowType,int... remainOil);
    void updateDeviceSwitch(boolean on, int haveRadar, int radarStatus);
    void updateLamp(int lampStatus);
    void updateFan(boolean on, int oscillation, int haveRadar);
    void updateWorkStatus(DeviceWorkStatusBean deviceWorkStatusBean, boolean isOnline);
    /**
     * The radar updates come in three forms. updateRadarViewByInit takes only the radar flags,
     * updateRadarViewData only the list and binding level, and this method takes both plus
     * showLoadingFlag.
     */
    void updateRadarView(int haveRadar, int radarStatus,boolean showLoadingFlag, List<RadarSettingBean> radarList, int bindingLevel);

    void updateRemainOilByDetection(int remainOil);

    void openOtaUpgradeTipDialog();

    void updateRadarViewByInit(int haveRadar, int radarStatus);

    void updateRadarViewData(List<RadarSettingBean> list, int bindingLevel);

    void openOtaUpgradePage(BleRssiDevice bleRssiDevice);

    void updateBatteryPower(int batteryPower);

    void modBtNameSuccess();

    void setSecondLimitByDeviceType(String deviceType);

    void setWorkTimeList(List<WeekWorkTimeBean> weekWorkTimeBeanList);

    void getBtDeviceInfoNextOpera();

    void onSaveOperation();

    void updateBleTime(AromaHostTimeBean aromaHostTimeBean);

    void finishPage();
}
