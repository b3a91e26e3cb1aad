package com.synero.lot.android.model.net;

import java.util.List;

/**
 * Paged list reply: code, msg, the items in data, plus total and pageNum. BaseObserver passes the
 * whole bean to onSuccess, so callers read the paging fields themselves.
 */
public class ResListBean<T> {
    private int code;
    private String msg;
    private List<T> data;
    private int total;
    private int pageNum;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
