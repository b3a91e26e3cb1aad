/*
 * Describes one weekday's work window for a device: start and end times as text, work and pause
 * durations, a level and an enabled flag. It parcels all eight fields so the window can be handed
 * between components. The Parcel constructor and writeToParcel use the same order, and clone gives
 * an independent copy for editing.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

public class WeekWorkTimeBean implements Parcelable, Cloneable {

    private long deviceId;
    private int weekDay;
    /**
     * Stored as text in the form of its default, 00:00. Nothing here parses or checks that format,
     * so start and end both stay 00:00 until set.
     */
    private String startHour="00:00";//00:00
    private String endHour="00:00";//00:00
    private long workSec=0;
    private long pauseSec=0;
    /**
     * The level defaults to 1 and enabled to 0, so a bean from the no-arg constructor has the
     * level as its only non-zero int default.
     */
    private int consistenceLevel=1;
    private int enabled=0;

    /**
     * Reads a long, an int, two strings, two longs and two ints, in writeToParcel's order. It
     * replaces every default, so a null string written out comes back as null, not 00:00.
     */
    protected WeekWorkTimeBean(Parcel in) {
        deviceId = in.readLong();
        weekDay = in.readInt();
        startHour = in.readString();
        endHour = in.readString();
        workSec = in.readLong();
        pauseSec = in.readLong();
        consistenceLevel = in.readInt();
        enabled = in.readInt();
    }

    public WeekWorkTimeBean() {
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }


    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public long getWorkSec() {
        return workSec;
    }

    public void setWorkSec(long workSec) {
        this.workSec = workSec;
    }

    public long getPauseSec() {
        return pauseSec;
    }

    public void setPauseSec(long pauseSec) {
        this.pauseSec = pauseSec;
    }

    public int getConsistenceLevel() {
        return consistenceLevel;
    }

    public void setConsistenceLevel(int consistenceLevel) {
        this.consistenceLevel = consistenceLevel;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(deviceId);
        dest.writeInt(weekDay);
        dest.writeString(startHour);
        dest.writeString(endHour);
        dest.writeLong(workSec);
        dest.writeLong(pauseSec);
        dest.writeInt(consistenceLevel);
        dest.writeInt(enabled);
    }

    public static final Creator<WeekWorkTimeBean> CREATOR = new Creator<WeekWorkTimeBean>() {
        @Override
        public WeekWorkTimeBean createFromParcel(Parcel in) {
            return new WeekWorkTimeBean(in);
        }

        @Override
        public WeekWorkTimeBean[] newArray(int size) {
            return new WeekWorkTimeBean[size];
        }
    };

    @Override
    public String toString() {
        return "{" +
                "deviceId:" + deviceId +
                ", weekDay:" + weekDay +
                ", startHour:'" + startHour + '\'' +
                ", endHour:'" + endHour + '\'' +
                ", workSec:" + workSec +
                ", pauseSec:" + pauseSec +
                ", consistenceLevel:" + consistenceLevel +
                ", enabled:" + enabled +
                '}';
    }

    /**
     * Object.clone copies the fields one by one. All of them are primitives or strings, which
     * cannot change, so the copy is fully independent. If cloning throws, the stack trace is
     * printed and null is returned.
     */
    public Object clone() {
        WeekWorkTimeBean bean = null;
        try{
            bean = (WeekWorkTimeBean) super.clone();
        }catch(Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

}
