/*
 * Bluetooth search screen contract: lists BleRssiDevice results, handles password entry and
 * confirmation, connecting, searching and animation, and can open a control page or finish an
 * earlier activity.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.faseble2.device.BleRssiDevice;

public interface BleSearchNav extends BaseNav{
    void initData();
    void initViews();
    void openControlPage();
    void inputPwd();
    void confirmPwd();
    void startConnect();
    void stopConnect();
    void startAnimation();
    void stopAnimation();
    void addBleDevice(BleRssiDevice bleDevice);
    void startSearch();
    void stopSearch();
    void finishActivityBefore();
}
