/*
 * Carries one after-sale service record, with ids, oil amounts, fault text and names, and passes
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor handle
 * the same fifteen fields in the same order and with the same widths: longs for the ids, ints for
 * the oil amounts, strings for text. There are no field initializers, so a new instance has 0 for
 * numbers and null for strings.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

public class AfterSaleBean implements Parcelable {
    private long serviceId;//技术服务记录编号
    private String salesNo;//售后编号
    private long groupId;//型号编号
    private long deviceId;//设备Id
    private long typeId;//注册类型（01为分享的设备 02为绑定的设备）
    private int beforeOil;//加油前的油量
    private int afterOil;//加油后的油量
    /**
     * Stored and parcelled independently of beforeOil and afterOil; nothing here computes it from
     * them.
     */
    private int addOil;
    private String oilName;//所加油的名称
    private long userId;
    private String faultDesc;//故障描述
    private String solution;//解决方法
    private String typeCode;//故障代码
    private String groupName;//型号名称
    private String deviceName;//设备名称


    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getSalesNo() {
        return salesNo;
    }

    public void setSalesNo(String salesNo) {
        this.salesNo = salesNo;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getBeforeOil() {
        return beforeOil;
    }

    public void setBeforeOil(int beforeOil) {
        this.beforeOil = beforeOil;
    }

    public int getAfterOil() {
        return afterOil;
    }

    public void setAfterOil(int afterOil) {
        this.afterOil = afterOil;
    }

    public int getAddOil() {
        return addOil;
    }

    public void setAddOil(int addOil) {
        this.addOil = addOil;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public void setFaultDesc(String faultDesc) {
        this.faultDesc = faultDesc;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Returns 0: no file descriptors among the written fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is serviceId, salesNo, groupId, deviceId, typeId, then the three oil ints, oilName,
     * userId and the five strings from faultDesc to deviceName; typeId goes out as a long, so the
     * reader must use readLong for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.serviceId);
        dest.writeString(this.salesNo);
        dest.writeLong(this.groupId);
        dest.writeLong(this.deviceId);
        dest.writeLong(this.typeId);
        dest.writeInt(this.beforeOil);
        dest.writeInt(this.afterOil);
        dest.writeInt(this.addOil);
        dest.writeString(this.oilName);
        dest.writeLong(this.userId);
        dest.writeString(this.faultDesc);
        dest.writeString(this.solution);
        dest.writeString(this.typeCode);
        dest.writeString(this.groupName);
        dest.writeString(this.deviceName);
    }

    /**
     * Lets callers build an empty record and fill it through setters.
     */
    public AfterSaleBean() {
    }

    /**
     * Mirrors writeToParcel read for read; if writeToParcel gained an int before beforeOil, this
     * constructor would load that int into beforeOil and shift each later field by one.
     */
    protected AfterSaleBean(Parcel in) {
        this.serviceId = in.readLong();
        this.salesNo = in.readString();
        this.groupId = in.readLong();
        this.deviceId = in.readLong();
        this.typeId = in.readLong();
        this.beforeOil = in.readInt();
        this.afterOil = in.readInt();
        this.addOil = in.readInt();
        this.oilName = in.readString();
        this.userId = in.readLong();
        this.faultDesc = in.readString();
        this.solution = in.readString();
        this.typeCode = in.readString();
        this.groupName = in.readString();
        this.deviceName = in.readString();
    }

    /**
     * The static field unparcelling code locates by name; it builds records through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<AfterSaleBean> CREATOR = new Parcelable.Creator<AfterSaleBean>() {
        @Override
        public AfterSaleBean createFromParcel(Parcel source) {
            return new AfterSaleBean(source);
        }

        @Override
        public AfterSaleBean[] newArray(int size) {
            return new AfterSaleBean[size];
        }
    };
}
