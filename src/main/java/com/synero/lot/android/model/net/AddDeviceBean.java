/*
 * Collects the parameters for adding a device and moves them between Android components as a
 * Parcelable. Every field is written by writeToParcel and read back by the Parcel constructor in
 * one fixed order, so the two lists must stay identical in order and type; a mismatch shifts every
 * later read. deviceId and typeId start at NetConfig.INVALID_VALUE and deviceArea at 0, and those
 * values survive a parcel round trip unchanged.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.synero.lot.android.net.config.NetConfig;

/**
 *<des>添加设备参数实体类</des>
 *
 */
public class AddDeviceBean implements Parcelable {
    //AddDeviceActivity【1】----用户所属设备添加----
    //AddDeviceActivity【2】----用户分享设备添加----
    public final static int OWN_DEVICE=0;
    public final static int SHARE_DEVICE=1;
    private long userId;
    /**
     * Starts at NetConfig.INVALID_VALUE instead of Java's default 0, so a bean built with the
     * no-argument constructor and never given an id carries that marker value rather than 0.
     */
    private long deviceId=NetConfig.INVALID_VALUE;
    private String hostName;
    private String deviceName;
    private long continentId;
    private long countryId;
    private long areaId;
    private String timeZone;
    private String netType;
    private String version;
    private String deviceNo;
    private String deviceType;
    private String devicePwd;
    private int relType;//【1】绑定  【2】分享
    /**
     * Also starts at NetConfig.INVALID_VALUE; the Parcel constructor overwrites it with whatever
     * was written, including that value.
     */
    private long typeId=NetConfig.INVALID_VALUE;//【1】未指定类型 【2】分享设备

    private String lat;
    private String lng;
    private String btMac;//MAC 地址不可用的时候，此字段必填
    /**
     * Defaults to 0 here and is written and read as an int, right after btMac.
     */
    private int deviceArea=0;//注册的时候用，是否为大区域设备：0 否（默认），1 是
    private String virtualImei="";//虚拟IMEI：显示一个固定或者随机数字，不联网添加的时候必填。
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getContinentId() {
        return continentId;
    }

    public void setContinentId(long continentId) {
        this.continentId = continentId;
    }

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDevicePwd() {
        return devicePwd;
    }

    public void setDevicePwd(String devicePwd) {
        this.devicePwd = devicePwd;
    }

    public int getRelType() {
        return relType;
    }

    public void setRelType(int relType) {
        this.relType = relType;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getBtMac() {
        return btMac;
    }

    public void setBtMac(String btMac) {
        this.btMac = btMac;
    }

    public int getDeviceArea() {
        return deviceArea;
    }

    public void setDeviceArea(int deviceArea) {
        this.deviceArea = deviceArea;
    }

    public String getVirtualImei() {
        return virtualImei;
    }

    public void setVirtualImei(String virtualImei) {
        this.virtualImei = virtualImei;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor, the only special content
     * this flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twenty values: userId and deviceId as longs, the strings hostName and deviceName,
     * three location longs, the strings from timeZone to devicePwd, relType as int, typeId as
     * long, lat, lng and btMac as strings, deviceArea as int and virtualImei last; Parcel accepts
     * null strings, so unset string fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeLong(this.deviceId);
        dest.writeString(this.hostName);
        dest.writeString(this.deviceName);
        dest.writeLong(this.continentId);
        dest.writeLong(this.countryId);
        dest.writeLong(this.areaId);
        dest.writeString(this.timeZone);
        dest.writeString(this.netType);
        dest.writeString(this.version);
        dest.writeString(this.deviceNo);
        dest.writeString(this.deviceType);
        dest.writeString(this.devicePwd);
        dest.writeInt(this.relType);
        dest.writeLong(this.typeId);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.btMac);
        dest.writeInt(this.deviceArea);
        dest.writeString(this.virtualImei);
    }

    /**
     * Needed alongside the Parcel constructor so callers can build a bean and fill it through
     * setters; the field initializers still apply.
     */
    public AddDeviceBean() {
    }

    /**
     * Reads back in exactly the write order; because field initializers run before this body, the
     * INVALID_VALUE defaults are replaced by whatever was written, so a bean sent with deviceId
     * still at INVALID_VALUE arrives with that same value.
     */
    protected AddDeviceBean(Parcel in) {
        this.userId = in.readLong();
        this.deviceId = in.readLong();
        this.hostName = in.readString();
        this.deviceName = in.readString();
        this.continentId = in.readLong();
        this.countryId = in.readLong();
        this.areaId = in.readLong();
        this.timeZone = in.readString();
        this.netType = in.readString();
        this.version = in.readString();
        this.deviceNo = in.readString();
        this.deviceType = in.readString();
        this.devicePwd = in.readString();
        this.relType = in.readInt();
        this.typeId = in.readLong();
        this.lat = in.readString();
        this.lng = in.readString();
        this.btMac = in.readString();
        this.deviceArea = in.readInt();
        this.virtualImei = in.readString();
    }
    /**
     * Android's Parcel machinery finds this static field by the name CREATOR; createFromParcel
     * delegates to the protected constructor and newArray sizes typed arrays for lists of beans.
     */
    public static final Parcelable.Creator<AddDeviceBean> CREATOR = new Parcelable.Creator<AddDeviceBean>() {
        @Override
        public AddDeviceBean createFromParcel(Parcel source) {
            return new AddDeviceBean(source);
        }

        @Override
        public AddDeviceBean[] newArray(int size) {
            return new AddDeviceBean[size];
        }
    };

    /**
     * Lists the fields from userId through deviceArea with strings in single quotes; deviceArea is
     * printed inside quotes like the strings.
     */
    @Override
    public String toString() {
        return "AddDeviceBean{" +
                "userId=" + userId +
                ", deviceId=" + deviceId +
                ", hostName='" + hostName + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", continentId=" + continentId +
                ", countryId=" + countryId +
                ", areaId=" + areaId +
                ", timeZone='" + timeZone + '\'' +
                ", netType='" + netType + '\'' +
                ", version='" + version + '\'' +
                ", deviceNo='" + deviceNo + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", devicePwd='" + devicePwd + '\'' +
                ", relType=" + relType +
                ", typeId=" + typeId +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", btMac='" + btMac + '\'' +
                ", deviceArea='" + deviceArea + '\'' +
                '}';
    }
}
