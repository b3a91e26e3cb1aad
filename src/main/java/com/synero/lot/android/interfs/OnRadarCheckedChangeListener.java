/*
 * Callback keyed by subDeviceNum that carries the new boolean radar state.
 */
package com.synero.lot.android.interfs;

public interface OnRadarCheckedChangeListener {
    void onRadarCheckedChangeListener(int subDeviceNum, boolean radarState);//设备关联雷达开启关闭状态回调
}
