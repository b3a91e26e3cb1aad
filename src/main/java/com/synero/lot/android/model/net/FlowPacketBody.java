package com.synero.lot.android.model.net;

/**
 * JSON body of the flow packet query. iccids holds the comma-joined card numbers.
 */
public class FlowPacketBody {
    private int pageNo;
    private int pageSize;
    public String iccids;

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
