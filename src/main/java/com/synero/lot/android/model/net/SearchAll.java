package com.synero.lot.android.model.net;

import java.util.List;

/**
 * Raw reply of v1/app/system/addressList: the matching places in data when code is 200.
 */
public class SearchAll {
    private int code;
    private String msg;
    private List<AllPlace> data;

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

    public List<AllPlace> getData() {
        return data;
    }

    public void setData(List<AllPlace> data) {
        this.data = data;
    }
}
