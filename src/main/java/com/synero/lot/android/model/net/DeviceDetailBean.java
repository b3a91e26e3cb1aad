/*
 * Parcelable device record that a JSON reader or setters fill. writeToParcel writes all eight
 * fields in a fixed order, and the protected constructor, reached through CREATOR, reads them back
 * in that same order. select is written too, so the check state survives a round trip through a
 * Parcel.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One device as returned by v1/app/device/{deviceId} and in the rows of listRemain. onlineStatus
 * is 1 when online, isLock is 1 when locked. select is only the list's check state and is not
 * sent by the server.
 */
public class DeviceDetailBean implements Parcelable {
    private long deviceId;
    private String deviceName;
    private String deviceNo;
    private String hostName;
    private String netType;
    /**
     * An int flag rather than a boolean; code reading it compares it with 1.
     */
    private int onlineStatus;
    private int isLock;
    /**
     * Starts false and is set only by the list; the server never sends it.
     */
    private boolean select;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        // 0 means that no file descriptors are carried in the parcel.
        return 0;
    }

    /**
     * The Parcel constructor reads the fields back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceNo);
        dest.writeString(this.hostName);
        dest.writeString(this.netType);
        dest.writeInt(this.onlineStatus);
        dest.writeInt(this.isLock);
        // select goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Empty constructor for JSON readers and setter-based filling.
     */
    public DeviceDetailBean() {
    }

    /**
     * The read order must match writeToParcel one for one. A new field must be added at the same
     * position in both methods, or every later field reads a wrong value.
     */
    protected DeviceDetailBean(Parcel in) {
        this.deviceId = in.readLong();
        this.deviceName = in.readString();
        this.deviceNo = in.readString();
        this.hostName = in.readString();
        this.netType = in.readString();
        this.onlineStatus = in.readInt();
        this.isLock = in.readInt();
        // Any nonzero byte reads as true, which covers the 1 written for a checked row.
        this.select = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name when it rebuilds the object from a Parcel;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<DeviceDetailBean> CREATOR = new Parcelable.Creator<DeviceDetailBean>() {
        @Override
        public DeviceDetailBean createFromParcel(Parcel source) {
            return new DeviceDetailBean(source);
        }

        @Override
        public DeviceDetailBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new DeviceDetailBean[size];
        }
    };
}
