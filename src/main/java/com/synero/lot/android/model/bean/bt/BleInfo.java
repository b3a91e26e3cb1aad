/*
 * Pairs a BleRssiDevice with an added flag; a fresh instance holds false and null until the
 * setters run.
 */
package com.synero.lot.android.model.bean.bt;

import com.synero.lot.android.faseble2.device.BleRssiDevice;

public class BleInfo {

    private boolean added;  //是否已添加
    private BleRssiDevice bleDevice;  //蓝牙设备对象

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public BleRssiDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleRssiDevice bleDevice) {
        this.bleDevice = bleDevice;
    }
}
