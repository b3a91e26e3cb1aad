/*
 * Holds the Bluetooth device for a firmware upgrade prompt, read from the starting Intent, and
 * forwards confirm and cancel to the navigator.
 */
package com.synero.lot.android.viewmodel;

import android.content.Intent;

import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.navigator.UpgradeNav;
import com.synero.lot.android.ui.base.BaseViewModel;

public class UpgradeVM extends BaseViewModel<UpgradeNav> {
    public static final String DEVICE_CONTROL = "device_control";
    private BleRssiDevice bleDevice;

    public void initData(Intent intent) {
        // Null when the Intent carries no "device_control" extra, in which case getBleDevice also
        // returns null.
        bleDevice = intent.getParcelableExtra(DEVICE_CONTROL);
    }


    public BleRssiDevice getBleDevice() {
        return bleDevice;
    }


    /**
     * 点击确定进行升级
     */
    public void confrimUpgrade(){
        // Both actions do nothing when no navigator is attached.
        if (getNavigator() != null) {
            getNavigator().OTAUpgrade();
        }
    }

    /**
     * 不升级返回到详情页面
     */
    public void backDetailPage(){
        if (getNavigator() != null) {
            getNavigator().backPage();
        }
    }
}
