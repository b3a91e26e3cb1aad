/*
 * Carries one DeviceWorkStatusBean; getBean returns null until setBean has been called with a
 * value.
 */
package com.synero.lot.android.websocket.eventmode;

import com.synero.lot.android.model.net.DeviceWorkStatusBean;

public class LOW_OJI_WARN {
    private DeviceWorkStatusBean bean;

    public void setBean(DeviceWorkStatusBean bean) {
        this.bean = bean;
    }

    public DeviceWorkStatusBean getBean() {
        return bean;
    }

}
