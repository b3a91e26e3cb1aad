/*
 * Holds one purchasable flow package as String fields, plus a public select flag and a totalPrice
 * that computePrice derives from price. The seven String fields go through an android Parcel in a
 * fixed order shared by writeToParcel and the Parcel constructor. select and totalPrice are not
 * parcelled, so a rebuilt copy starts with select false and totalPrice null until computePrice
 * runs again.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.synero.lot.android.utils.FormatMathUtil;

import java.math.BigDecimal;

public class FlowPacket implements Parcelable {

    private String monthSettle;
    private String flowPacketCode;
    private String price;
    private String currency;
    private String flowPacketName;
    private String flow;
    private String flowPacketType;
    /**
     * Public flag with no accessor, read and written directly; it is false after either
     * constructor.
     */
    public boolean select = false;
    private String totalPrice;

    public String getMonthSettle() {
        return monthSettle;
    }

    public void setMonthSettle(String monthSettle) {
        this.monthSettle = monthSettle;
    }

    public String getFlowPacketCode() {
        return flowPacketCode;
    }

    public void setFlowPacketCode(String flowPacketCode) {
        this.flowPacketCode = flowPacketCode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFlowPacketName() {
        return flowPacketName;
    }

    public void setFlowPacketName(String flowPacketName) {
        this.flowPacketName = flowPacketName;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getFlowPacketType() {
        return flowPacketType;
    }

    public void setFlowPacketType(String flowPacketType) {
        this.flowPacketType = flowPacketType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven String fields in the order the Parcel constructor reads them; null
        // values come back as null.
        dest.writeString(this.monthSettle);
        dest.writeString(this.flowPacketCode);
        dest.writeString(this.price);
        dest.writeString(this.currency);
        dest.writeString(this.flowPacketName);
        dest.writeString(this.flow);
        dest.writeString(this.flowPacketType);
    }

    public FlowPacket() {
    }

    protected FlowPacket(Parcel in) {
        this.monthSettle = in.readString();
        this.flowPacketCode = in.readString();
        this.price = in.readString();
        this.currency = in.readString();
        this.flowPacketName = in.readString();
        this.flow = in.readString();
        this.flowPacketType = in.readString();
    }

    public static final Parcelable.Creator<FlowPacket> CREATOR = new Parcelable.Creator<FlowPacket>() {
        @Override
        public FlowPacket createFromParcel(Parcel source) {
            return new FlowPacket(source);
        }

        @Override
        public FlowPacket[] newArray(int size) {
            return new FlowPacket[size];
        }
    };

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Parses price as a BigDecimal, multiplies it by 1, which leaves the value unchanged, and
     * passes its string with 2 to FormatMathUtil.round, storing the result in totalPrice. For
     * example, price "12.5" passes "12.5" to round. A null price throws NullPointerException and a
     * non-numeric one throws NumberFormatException, either way leaving totalPrice unchanged.
     */
    public void computePrice() {
        totalPrice =
                FormatMathUtil.round(new BigDecimal(price).multiply(new BigDecimal(1)).toString(), 2);
    }
}
