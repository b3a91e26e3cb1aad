package com.synero.lot.android.model.eventbean;

/**
 *<des>
 * 设备排序
 *</des>
 */

public class DeviceSort{

}
