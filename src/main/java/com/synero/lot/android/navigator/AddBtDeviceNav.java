/*
 * View contract for a Bluetooth device-adding screen: password entry, connecting, searching,
 * animation, adding a BleInfo device, reporting success and showing or hiding a Wi-Fi countdown,
 * plus the inherited loading indicator.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.bean.bt.BleInfo;

public interface AddBtDeviceNav extends BaseNav{
    void initData();
    void inputPwd();
    void startConnect();
    void stopConnect();
    void startAnimation();
    void stopAnimation();
    void addBleDevice(BleInfo bleInfo);
    void addSuccess();
    void startSearch();
    void stopSearch();
    void showSetWifiCountdown(int countdown);
    void hideSetWifiCountdown();
}
