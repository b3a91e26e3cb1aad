package com.synero.lot.android.model.net;

/**
 * Server reply envelope: code 200 means success and data carries the payload. BaseObserver hands
 * getData() to onSuccess and any other code to onFault.
 */
public class ResponseBodyBean<T> {
    private int code;
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
