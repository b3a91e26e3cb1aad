package com.synero.lot.android.websocket.bean;

/**
 * Message pushed by the server: type is an ActionConfig value and data is a JSON text that is
 * parsed a second time according to the type.
 */
public class SocketReceive {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
