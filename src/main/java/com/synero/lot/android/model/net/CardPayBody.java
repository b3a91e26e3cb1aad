/*
 * Mutable request body set field by field. The fixed values named in the class comment (order type
 * 3, PayPal, USD) are not filled in here, so the sender has to set each of them.
 */
package com.synero.lot.android.model.net;

/**
 * JSON body of a SIM recharge order: order type 3, PayPal, total in USD, the flow packet
 * code and the comma-joined ICCIDs.
 */
public class CardPayBody {
    private int orderType;
    private String payType;
    /**
     * Text, not a number, so the amount is sent exactly as written; for example, "9.99" stays
     * "9.99" with no binary floating-point rounding.
     */
    private String total;
    private String currency;
    private String flowPacketCode;
    /**
     * Cards are joined with commas, for example cards a and b give "a,b". Nothing here trims,
     * splits or checks the list.
     */
    private String iccids;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFlowPacketCode() {
        return flowPacketCode;
    }

    public void setFlowPacketCode(String flowPacketCode) {
        this.flowPacketCode = flowPacketCode;
    }

    public String getIccids() {
        return iccids;
    }

    public void setIccids(String iccids) {
        this.iccids = iccids;
    }
}
