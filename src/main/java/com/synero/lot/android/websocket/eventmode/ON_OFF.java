/*
 * Carries one DeviceWorkStatusBean; getBean returns null until setBean stores a value.
 */
package com.synero.lot.android.websocket.eventmode;

import com.synero.lot.android.model.net.DeviceWorkStatusBean;

public class ON_OFF {
    private DeviceWorkStatusBean bean;

    public void setBean(DeviceWorkStatusBean bean) {
        this.bean = bean;
    }

    public DeviceWorkStatusBean getBean() {
        return bean;
    }

}
