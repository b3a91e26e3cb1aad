/*
 * Request body made of paging fields and one card-number string. No range is enforced, so pageNo
 * and pageSize stay 0 unless set.
 */
package com.synero.lot.android.model.net;

/**
 * JSON body of the SIM card detail query.
 */
public class CardDetailBody {
    private int pageNo;
    private int pageSize;
    /**
     * One string, not a list, like the comma-joined iccids fields of FlowPacketBody and
     * CardPayBody.
     */
    private String iccids;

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

    public String getIccids() {
        return iccids;
    }

    public void setIccids(String iccids) {
        this.iccids = iccids;
    }
}
