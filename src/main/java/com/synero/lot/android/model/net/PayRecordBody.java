/*
 * Request body asking for one page of recharge records for the card named by iccid.
 */
package com.synero.lot.android.model.net;

/**
 * JSON body of the recharge record query for one SIM card.
 */
public class PayRecordBody {
    private String iccid;
    /**
     * Page number and page size are primitive ints, so both are 0 until set; callers set them for
     * each page they ask for.
     */
    private int pageNo;
    private int pageSize;

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
