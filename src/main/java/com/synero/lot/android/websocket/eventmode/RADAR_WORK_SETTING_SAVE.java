/*
 * Carries a list of RadarSettingBean entries. The getter hands back the same list reference the
 * setter stored, and returns null until the setter runs.
 */
package com.synero.lot.android.websocket.eventmode;

import com.synero.lot.android.model.net.RadarSettingBean;

import java.util.List;

public class RADAR_WORK_SETTING_SAVE {
    private List<RadarSettingBean> radarSettingBeanList;

    public List<RadarSettingBean> getRadarSettingBeanList() {
        return radarSettingBeanList;
    }

    public void setRadarSettingBeanList(List<RadarSettingBean> radarSettingBeanList) {
        this.radarSettingBeanList = radarSettingBeanList;
    }
}
