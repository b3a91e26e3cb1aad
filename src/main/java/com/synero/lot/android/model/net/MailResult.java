package com.synero.lot.android.model.net;

/**
 * Raw reply of the e-mail binding; msg is shown to the user on success.
 */
public class MailResult {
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
