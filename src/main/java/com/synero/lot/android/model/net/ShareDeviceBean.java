package com.synero.lot.android.model.net;

/**
 * Device named by a share QR code, parsed from the JSON text the server returns.
 */
public class ShareDeviceBean {
    private long deviceId;
    private String deviceName;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
