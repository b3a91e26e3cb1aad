/*
 * Batch settings contract: shows a WeekWorkTimeBean work time and the device switch and fan
 * states, saves them, and returns to the device list page.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.WeekWorkTimeBean;

public interface BatchSetNav extends BaseNav{
    void updateWorkTime(WeekWorkTimeBean weekWorkTime);

    void updateDeviceSwitch(boolean isOpen);

    void updateDeviceFan(boolean isOpen);

    void save();

    void backDeviceListPage();
}
