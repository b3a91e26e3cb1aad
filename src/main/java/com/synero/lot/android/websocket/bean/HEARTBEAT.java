package com.synero.lot.android.websocket.bean;

/**
 * Keep-alive frame sent over the websocket as JSON, with the same keys as TransFor.
 */
public class HEARTBEAT {
    private String data;
    private String type;
    private long deviceId;

    public HEARTBEAT(String data, String type, long deviceId) {
        this.data = data;
        this.type = type;
        this.deviceId = deviceId;
    }
}
