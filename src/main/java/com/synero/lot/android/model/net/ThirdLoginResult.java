package com.synero.lot.android.model.net;

/**
 * Raw reply of the third-party login. Code 200 means the id is registered; 13009 means it is not.
 */
public class ThirdLoginResult {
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
