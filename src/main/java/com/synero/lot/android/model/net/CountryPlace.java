/*
 * Reply envelope for the country list. code is not checked here, so a reader must test it for 200
 * before using data.
 */
package com.synero.lot.android.model.net;

import java.util.List;

/**
 * Raw reply of v1/app/system/country: the countries in data when code is 200.
 */
public class CountryPlace {
    private int code;
    private String msg;
    /**
     * CountryVO.equals compares only countryId, so contains or indexOf on this list can find a
     * saved choice by its id.
     */
    private List<CountryVO> data;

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

    public List<CountryVO> getData() {
        return data;
    }

    public void setData(List<CountryVO> data) {
        this.data = data;
    }
}
