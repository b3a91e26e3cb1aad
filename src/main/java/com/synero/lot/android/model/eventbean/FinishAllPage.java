/*
 * Event object carrying one int code; the no-argument constructor leaves code at 0.
 */
package com.synero.lot.android.model.eventbean;

/**
 *<des>
 * 用于关闭所有页面
 *</des>
 */

public class FinishAllPage {

    private  int code;

    public FinishAllPage(int code) {
        this.code = code;
    }

    public FinishAllPage() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
