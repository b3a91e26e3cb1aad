/*
 * Callback interface with one method per kind of device status: a power byte, a fan/light byte,
 * oil remaining as a percentage, a detected weight or several bottle values, battery level, and
 * work status objects.
 */
package com.synero.lot.android.fastble.aroma;

import com.synero.lot.android.model.bean.bt.BleWorkStatus;
import com.synero.lot.android.model.net.DeviceWorkStatusBean;

public interface AromaDeviceStatusListener {

    void deviceOnOff(byte power);

    void fanLightOnOff(byte status);

    void remainOil(int percent);

    void remainOilByDetection(int weight);

    void multipleRemainOil(int... vs);

    void remainBatterPower(int value);

    void workStatus(BleWorkStatus value);

    void handlerAllWorkStatus(DeviceWorkStatusBean value);
}
