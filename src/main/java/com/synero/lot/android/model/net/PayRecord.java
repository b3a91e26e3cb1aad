/*
 * One row of the recharge record list, filled from the reply and only read back through getters.
 */
package com.synero.lot.android.model.net;

/**
 * One recharge record. create_time is a date-time text such as "2020-01-01 10:00:00".
 */
public class PayRecord {
    private String create_time;
    private String objName;
    /**
     * The amount is kept as text, so it is shown exactly as sent; parse it before doing any
     * arithmetic.
     */
    private String total;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
