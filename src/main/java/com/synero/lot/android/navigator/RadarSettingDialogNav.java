/*
 * Radar settings dialog contract with its own loading calls, save and cancel, and setSuccess
 * receiving a RadarSettingBean ArrayList.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.RadarSettingBean;

import java.util.ArrayList;

public interface RadarSettingDialogNav {
    void showLoading();
    void hideLoading();

    void save();

    void cancel();

    void setSuccess(ArrayList<RadarSettingBean> radarSettingBeanArrayList);
}
