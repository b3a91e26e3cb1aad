/*
 * Holds one device's status snapshot as fifty private fields plus a public nested
 * MoreWorkStatusBean, with a plain getter and setter for each private field. updateWorkStatubean
 * overwrites every private field from another instance in place, so anything holding this object
 * sees the new values without swapping the reference. writeToParcel and the Parcel constructor
 * move the same fifty fields through an android Parcel in one fixed order, and CREATOR is what
 * Android uses to rebuild instances from that stream. The nested MoreWorkStatusBean is not copied
 * or parcelled; toString is the only method here that reads it.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Any field added here must also be added to updateWorkStatubean, toString, the Parcel constructor
 * and writeToParcel, at the same position in the last two, or it will be dropped on copy or
 * parcel.
 */
public class DeviceWorkStatusBean implements Parcelable {

    /**
     * Each field's declared type fixes its Parcel calls: String fields use writeString/readString
     * and may be null, long fields use writeLong/readLong, and int fields use writeInt/readInt, so
     * changing a type here means changing both Parcel methods to match.
     */
    private String hostTime;
    private int hostWeek;
    private long deviceId;
    private int onOff;
    private int fan;
    private int lamp;
    /**
     * oil is a long while remainOil below is an int and otherRemainOil a String, so each of the
     * three goes through a different pair of Parcel calls.
     */
    private long oil;
    private int battery;
    private int airPump;
    private String weekDay;
    private String workInfo;
    private long createTime;
    private long updateTime;
    private int workStatus;
    private int workRemainTime;
    private int workTime;
    private int pauseTime;
    private int pauseRemainTime;
    private String startTime;
    private String endTime;
    private int consistenceLevel;
    /**
     * wifiAccount and wifiPassword are plain Strings and are copied, parcelled and printed by
     * toString exactly like every other field.
     */
    private String wifiAccount;
    private String wifiPassword;
    private long onlineTime;
    private long onCount;
    private long runCount;
    private long pumpCount;
    private int remainOil;
    private String otherRemainOil;
    private long oilCount;
    private long setCount;
    private long salesCount;
    private long errorCount;
    private int todayOnline;
    private int weight;
    private int enablePwd;
    private long lastOnlineTime;
    private int hasFan;
    private int hasLamp;
    private int hasBattery;
    private int hasWeight;
    private int hasPump;
    private int hasOscillate;
    private int isFragranceLevel;
    private int lowRemainOij;
    private int hasOjiWarn;
    private int ojiShowType;
    private int haveRadar;
    private int radarStatus;
    private int radarGearIndex;
    /**
     * Public and set by its field initializer, which also runs before the Parcel constructor's
     * body, so it is non-null after either constructor unless reassigned; it is neither copied by
     * updateWorkStatubean nor written to the Parcel, so a parcelled copy holds a fresh default
     * instance.
     */
    public MoreWorkStatusBean moreWorkStatusBean = new MoreWorkStatusBean();

    /**
     * Copies all fifty private fields from dwsb into this instance by name; String fields end up
     * sharing the same String objects, which cannot change since Strings are immutable.
     * moreWorkStatusBean is left as it is, so nested state survives the update. A null dwsb throws
     * NullPointerException on the first read, before any field has changed.
     */
    public void updateWorkStatubean(DeviceWorkStatusBean dwsb){

        // These assignments have no dependencies on each other, so their order here does not
        // matter, unlike the order in the two Parcel methods.
        hostTime = dwsb.hostTime;
        hostWeek = dwsb.hostWeek;
        deviceId = dwsb.deviceId;
        onOff = dwsb.onOff;
        fan = dwsb.fan;
        lamp = dwsb.lamp;
        oil = dwsb.oil;
        battery = dwsb.battery;
        airPump = dwsb.airPump;
        weekDay = dwsb.weekDay;
        workInfo = dwsb.workInfo;

        createTime = dwsb.createTime;
        updateTime = dwsb.updateTime;
        workStatus = dwsb.workStatus;
        workRemainTime = dwsb.workRemainTime;
        workTime = dwsb.workTime;
        pauseTime = dwsb.pauseTime;
        pauseRemainTime = dwsb.pauseRemainTime;
        startTime = dwsb.startTime;
        endTime = dwsb.endTime;
        consistenceLevel = dwsb.consistenceLevel;
        wifiAccount = dwsb.wifiAccount;
        wifiPassword = dwsb.wifiPassword;
        onlineTime = dwsb.onlineTime;
        onCount = dwsb.onCount;
        runCount = dwsb.runCount;
        pumpCount = dwsb.pumpCount;
        remainOil = dwsb.remainOil;
        otherRemainOil = dwsb.otherRemainOil;
        oilCount = dwsb.oilCount;
        setCount = dwsb.setCount;
        salesCount = dwsb.salesCount;
        errorCount = dwsb.errorCount;
        todayOnline = dwsb.todayOnline;

        weight = dwsb.weight;
        enablePwd = dwsb.enablePwd;
        lastOnlineTime = dwsb.lastOnlineTime;

        hasFan = dwsb.hasFan;
        hasLamp = dwsb.hasLamp;
        hasBattery = dwsb.hasBattery;
        hasWeight = dwsb.hasWeight;
        hasPump = dwsb.hasPump;
        hasOscillate = dwsb.hasOscillate;


        // isFragranceLevel and the next three are copied like the rest; in both Parcel methods
        // they sit between hasOscillate and haveRadar, an order both sides must keep.
        isFragranceLevel = dwsb.isFragranceLevel;
        lowRemainOij = dwsb.lowRemainOij;
        hasOjiWarn = dwsb.hasOjiWarn;
        ojiShowType = dwsb.ojiShowType;


        haveRadar = dwsb.haveRadar;
        radarStatus = dwsb.radarStatus;
        radarGearIndex = dwsb.radarGearIndex;

    }

    /**
     * The accessors below store and return values with no validation or conversion, so any int,
     * long or String, including null, is accepted as given.
     */
    public String getHostTime() {
        return hostTime;
    }

    public void setHostTime(String hostTime) {
        this.hostTime = hostTime;
    }

    public int getHostWeek() {
        return hostWeek;
    }

    public void setHostWeek(int hostWeek) {
        this.hostWeek = hostWeek;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public int getFan() {
        return fan;
    }

    public void setFan(int fan) {
        this.fan = fan;
    }

    public int getLamp() {
        return lamp;
    }

    public void setLamp(int lamp) {
        this.lamp = lamp;
    }

    public long getOil() {
        return oil;
    }

    public void setOil(long oil) {
        this.oil = oil;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getAirPump() {
        return airPump;
    }

    public void setAirPump(int airPump) {
        this.airPump = airPump;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getWorkInfo() {
        return workInfo;
    }

    public void setWorkInfo(String workInfo) {
        this.workInfo = workInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public int getWorkRemainTime() {
        return workRemainTime;
    }

    public void setWorkRemainTime(int workRemainTime) {
        this.workRemainTime = workRemainTime;
    }

    public int getWorkTime() {
        return workTime;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }

    public int getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(int pauseTime) {
        this.pauseTime = pauseTime;
    }

    public int getPauseRemainTime() {
        return pauseRemainTime;
    }

    public void setPauseRemainTime(int pauseRemainTime) {
        this.pauseRemainTime = pauseRemainTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getConsistenceLevel() {
        return consistenceLevel;
    }

    public void setConsistenceLevel(int consistenceLevel) {
        this.consistenceLevel = consistenceLevel;
    }

    public String getWifiAccount() {
        return wifiAccount;
    }

    public void setWifiAccount(String wifiAccount) {
        this.wifiAccount = wifiAccount;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public long getOnCount() {
        return onCount;
    }

    public void setOnCount(long onCount) {
        this.onCount = onCount;
    }

    public long getRunCount() {
        return runCount;
    }

    public void setRunCount(long runCount) {
        this.runCount = runCount;
    }

    public long getPumpCount() {
        return pumpCount;
    }

    public void setPumpCount(long pumpCount) {
        this.pumpCount = pumpCount;
    }

    public int getRemainOil() {
        return remainOil;
    }

    public void setRemainOil(int remainOil) {
        this.remainOil = remainOil;
    }

    public String getOtherRemainOil() {
        return otherRemainOil;
    }

    public void setOtherRemainOil(String otherRemainOil) {
        this.otherRemainOil = otherRemainOil;
    }

    public long getOilCount() {
        return oilCount;
    }

    public void setOilCount(long oilCount) {
        this.oilCount = oilCount;
    }

    public long getSetCount() {
        return setCount;
    }

    public void setSetCount(long setCount) {
        this.setCount = setCount;
    }

    public long getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(long salesCount) {
        this.salesCount = salesCount;
    }

    public long getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(long errorCount) {
        this.errorCount = errorCount;
    }

    public int getTodayOnline() {
        return todayOnline;
    }

    public void setTodayOnline(int todayOnline) {
        this.todayOnline = todayOnline;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getEnablePwd() {
        return enablePwd;
    }

    public void setEnablePwd(int enablePwd) {
        this.enablePwd = enablePwd;
    }

    public long getLastOnlineTime() {
        return lastOnlineTime;
    }

    public void setLastOnlineTime(long lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public int getHasFan() {
        return hasFan;
    }

    public void setHasFan(int hasFan) {
        this.hasFan = hasFan;
    }

    public int getHasLamp() {
        return hasLamp;
    }

    public void setHasLamp(int hasLamp) {
        this.hasLamp = hasLamp;
    }

    public int getHasBattery() {
        return hasBattery;
    }

    public void setHasBattery(int hasBattery) {
        this.hasBattery = hasBattery;
    }

    public int getHasWeight() {
        return hasWeight;
    }

    public void setHasWeight(int hasWeight) {
        this.hasWeight = hasWeight;
    }

    public int getHasPump() {
        return hasPump;
    }

    public void setHasPump(int hasPump) {
        this.hasPump = hasPump;
    }

    public int getHasOscillate() {
        return hasOscillate;
    }

    public void setHasOscillate(int hasOscillate) {
        this.hasOscillate = hasOscillate;
    }

    public int getIsFragranceLevel() {
        return isFragranceLevel;
    }

    public void setIsFragranceLevel(int isFragranceLevel) {
        this.isFragranceLevel = isFragranceLevel;
    }

    /**
     * The getter and setter of lowRemainOij sit apart with the hasOjiWarn pair between them; the
     * field itself is still read and written in its declared position in both Parcel methods.
     */
    public int getLowRemainOij() {
        return lowRemainOij;
    }
    public int getHasOjiWarn() {
        return hasOjiWarn;
    }

    public void setHasOjiWarn(int hasOjiWarn) {
        this.hasOjiWarn = hasOjiWarn;
    }
    public void setLowRemainOij(int lowRemainOij) {
        this.lowRemainOij = lowRemainOij;
    }

    public int getOjiShowType() {
        return ojiShowType;
    }

    public void setOjiShowType(int ojiShowType) {
        this.ojiShowType = ojiShowType;
    }

    public int getHaveRadar() {
        return haveRadar;
    }

    public void setHaveRadar(int haveRadar) {
        this.haveRadar = haveRadar;
    }

    public int getRadarStatus() {
        return radarStatus;
    }

    public void setRadarStatus(int radarStatus) {
        this.radarStatus = radarStatus;
    }

    public int getRadarGearIndex() {
        return radarGearIndex;
    }

    public void setRadarGearIndex(int radarGearIndex) {
        this.radarGearIndex = radarGearIndex;
    }

    @Override
    public String toString() {
        // Concatenates fields as name=value pairs; String fields are wrapped in single quotes, and
        // a null String prints as 'null'. Near the end the char 'n' is joined to the literal
        // "ewBean:" to print newBean: followed by moreWorkStatusBean.toString(), which needs that
        // field to be non-null.
        return "DeviceWorkStatusBean{" +
                "hostTime='" + hostTime + '\'' +
                ", hostWeek=" + hostWeek +
                ", deviceId=" + deviceId +
                ", onOff=" + onOff +
                ", fan=" + fan +
                ", lamp=" + lamp +
                ", oil=" + oil +
                ", battery=" + battery +
                ", airPump=" + airPump +
                ", weekDay='" + weekDay + '\'' +
                ", workInfo='" + workInfo + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", workStatus=" + workStatus +
                ", workRemainTime=" + workRemainTime +
                ", workTime=" + workTime +
                ", pauseTime=" + pauseTime +
                ", pauseRemainTime=" + pauseRemainTime +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", consistenceLevel=" + consistenceLevel +
                ", wifiAccount='" + wifiAccount + '\'' +
                ", wifiPassword='" + wifiPassword + '\'' +
                ", onlineTime=" + onlineTime +
                ", onCount=" + onCount +
                ", runCount=" + runCount +
                ", pumpCount=" + pumpCount +
                ", remainOil=" + remainOil +
                ", otherRemainOil='" + otherRemainOil + '\'' +
                ", oilCount=" + oilCount +
                ", setCount=" + setCount +
                ", salesCount=" + salesCount +
                ", errorCount=" + errorCount +
                ", todayOnline=" + todayOnline +
                ", weight=" + weight +
                ", enablePwd=" + enablePwd +
                ", lastOnlineTime=" + lastOnlineTime +
                ", hasFan=" + hasFan +
                ", hasLamp=" + hasLamp +
                ", hasBattery=" + hasBattery +
                ", hasWeight=" + hasWeight +
                ", hasPump=" + hasPump +
                ", hasOscillate=" + hasOscillate +
                ", lowRemainOij=" + lowRemainOij +
                ", hasOjiWarn=" + hasOjiWarn +
                ", ojiShowType=" + ojiShowType +
                ", haveRadar=" + haveRadar +
                ", radarStatus=" + radarStatus +
                ", radarGearIndex=" + radarGearIndex +
                'n' + "ewBean:" + moreWorkStatusBean.toString() +
                '}';
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them. A
     * Parcel carries no field names, so reading one field out of turn or with the wrong width
     * shifts every later value. For example, readInt in place of readLong for deviceId would
     * consume only four of its eight bytes, and onOff and everything after it would come out
     * wrong. moreWorkStatusBean is not read and keeps the instance from its field initializer.
     */
    protected DeviceWorkStatusBean(Parcel in) {
        // Each read advances the Parcel's position, so the next read starts where this one ended.
        hostTime = in.readString();
        hostWeek = in.readInt();
        deviceId = in.readLong();
        onOff = in.readInt();
        fan = in.readInt();
        lamp = in.readInt();
        oil = in.readLong();
        battery = in.readInt();
        airPump = in.readInt();
        weekDay = in.readString();
        workInfo = in.readString();
        createTime = in.readLong();
        updateTime = in.readLong();
        workStatus = in.readInt();
        workRemainTime = in.readInt();
        workTime = in.readInt();
        pauseTime = in.readInt();
        pauseRemainTime = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        consistenceLevel = in.readInt();
        wifiAccount = in.readString();
        wifiPassword = in.readString();
        onlineTime = in.readLong();
        onCount = in.readLong();
        runCount = in.readLong();
        pumpCount = in.readLong();
        remainOil = in.readInt();
        otherRemainOil = in.readString();
        oilCount = in.readLong();
        setCount = in.readLong();
        salesCount = in.readLong();
        errorCount = in.readLong();
        todayOnline = in.readInt();
        weight = in.readInt();
        enablePwd = in.readInt();
        lastOnlineTime = in.readLong();
        hasFan = in.readInt();
        hasLamp = in.readInt();
        hasBattery = in.readInt();
        hasWeight = in.readInt();
        hasPump = in.readInt();
        hasOscillate = in.readInt();
        isFragranceLevel = in.readInt();
        lowRemainOij = in.readInt();
        hasOjiWarn = in.readInt();
        ojiShowType = in.readInt();
        haveRadar = in.readInt();
        radarStatus = in.readInt();
        radarGearIndex = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR by reflection when unparcelling;
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<DeviceWorkStatusBean> CREATOR = new Creator<DeviceWorkStatusBean>() {
        @Override
        public DeviceWorkStatusBean createFromParcel(Parcel in) {
            return new DeviceWorkStatusBean(in);
        }

        @Override
        public DeviceWorkStatusBean[] newArray(int size) {
            return new DeviceWorkStatusBean[size];
        }
    };

    /**
     * Leaves every private field at its Java default, 0 for numbers and null for Strings, while
     * moreWorkStatusBean is still set by its initializer.
     */
    public DeviceWorkStatusBean() {

    }

    /**
     * Returns 0 because no field is a file descriptor, which is what the CONTENTS_FILE_DESCRIPTOR
     * bit would signal.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fifty private fields in declaration order and ignores flags; this order is what
     * the Parcel constructor reads back, so the two must change together. moreWorkStatusBean is
     * not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset String
        // fields come back unchanged.
        dest.writeString(hostTime);
        dest.writeInt(hostWeek);
        dest.writeLong(deviceId);
        dest.writeInt(onOff);
        dest.writeInt(fan);
        dest.writeInt(lamp);
        // oil goes out as a long, so the Parcel constructor must read it with readLong at this
        // same position.
        dest.writeLong(oil);
        dest.writeInt(battery);
        dest.writeInt(airPump);
        dest.writeString(weekDay);
        dest.writeString(workInfo);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeInt(workStatus);
        dest.writeInt(workRemainTime);
        dest.writeInt(workTime);
        dest.writeInt(pauseTime);
        dest.writeInt(pauseRemainTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(consistenceLevel);
        dest.writeString(wifiAccount);
        dest.writeString(wifiPassword);
        dest.writeLong(onlineTime);
        dest.writeLong(onCount);
        dest.writeLong(runCount);
        dest.writeLong(pumpCount);
        dest.writeInt(remainOil);
        dest.writeString(otherRemainOil);
        dest.writeLong(oilCount);
        dest.writeLong(setCount);
        dest.writeLong(salesCount);
        dest.writeLong(errorCount);
        dest.writeInt(todayOnline);
        dest.writeInt(weight);
        dest.writeInt(enablePwd);
        dest.writeLong(lastOnlineTime);
        dest.writeInt(hasFan);
        dest.writeInt(hasLamp);
        dest.writeInt(hasBattery);
        dest.writeInt(hasWeight);
        dest.writeInt(hasPump);
        dest.writeInt(hasOscillate);
        dest.writeInt(isFragranceLevel);
        dest.writeInt(lowRemainOij);
        dest.writeInt(hasOjiWarn);
        dest.writeInt(ojiShowType);
        dest.writeInt(haveRadar);
        dest.writeInt(radarStatus);
        // radarGearIndex is the last value written and the last one the Parcel constructor reads;
        // any field appended after it must also be read after it.
        dest.writeInt(radarGearIndex);
    }
}
