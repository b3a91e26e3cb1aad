/*
 * Callback handing a listener a sub-device number with its RadarSettingBean.
 */
package com.synero.lot.android.interfs;

import com.synero.lot.android.model.net.RadarSettingBean;

public interface OnRadarSettingClickListener {
    void changeRadarSetting(int subDeviceNum, RadarSettingBean radarSetting);//雷达监测监测时间段
}
