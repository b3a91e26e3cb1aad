/*
 * Holder of the continent list reply; each element of data is a ContinentVO.
 */
package com.synero.lot.android.model.net;

import java.util.List;

/**
 * Raw reply of v1/app/system/continent: the continents in data when code is 200.
 */
public class OnePlace {
    private int code;
    private String msg;
    /**
     * Nothing here fills it, so it may be null; read it only after checking code.
     */
    private List<ContinentVO> data;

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

    public List<ContinentVO> getData() {
        return data;
    }

    public void setData(List<ContinentVO> data) {
        this.data = data;
    }
}
