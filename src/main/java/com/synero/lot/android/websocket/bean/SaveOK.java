package com.synero.lot.android.websocket.bean;

/**
 * Acknowledgement of a save pushed over the websocket; code 200 means saved.
 */
public class SaveOK {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
