/*
 * Reply envelope for the area list. Nothing here checks code, so a reader must test it for 200
 * before using data, which is null if the reply had no list.
 */
package com.synero.lot.android.model.net;

import java.util.List;

/**
 * Raw reply of v1/app/system/area: the areas in data when code is 200.
 */
public class AreaPlace {
    private int code;
    private String msg;
    private List<RegionVO> data;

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

    public List<RegionVO> getData() {
        return data;
    }

    public void setData(List<RegionVO> data) {
        this.data = data;
    }
}
