package com.synero.lot.android.websocket.bean;

/**
 * Action sent to the server over the websocket as JSON: the device, the action name (an
 * ActionConfig value), its data, the send time in milliseconds and a message text.
 */
public class TransFor {
    private long deviceId;
    private String type;
    private String data;
    private long timestamp;
    private String msg;

    public TransFor(long deviceId, String type, String data, long timestamp, String msg) {
        this.deviceId = deviceId;
        this.type = type;
        this.data = data;
        this.timestamp = timestamp;
        this.msg = msg;
    }
}
