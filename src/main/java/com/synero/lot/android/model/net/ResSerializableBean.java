package com.synero.lot.android.model.net;

import java.io.Serializable;

/**
 * Serializable form of the reply envelope, with the same keys: code, msg and data. BaseObserver
 * hands getData() to onSuccess when code is 200.
 */
public class ResSerializableBean<T> implements Serializable {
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
