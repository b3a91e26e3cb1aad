/*
 * Work time screen contract that declares its own showLoading and hideLoading rather than
 * extending BaseNav; it shows a WeekWorkTimeBean list, updates one entry, and saves.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.WeekWorkTimeBean;

import java.util.List;

public interface DeviceTimeNav {
    void showLoading();
    void hideLoading();
    void setWorkTimeList(List<WeekWorkTimeBean> weekWorkTimes);
    void updateWorkTime(WeekWorkTimeBean weekWorkTime);
    void save();
}
