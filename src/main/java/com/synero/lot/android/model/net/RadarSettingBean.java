/*
 * Holds a device id and four Integer settings, parcels them for passing between components, and
 * can copy itself through clone. periodMinute and numberPeople may be null and come back as null
 * after a parcel round trip. workSec and pauseSec start at 0 and travel as plain ints.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

public class RadarSettingBean implements Parcelable, Cloneable {
    private long deviceId;
    private Integer periodMinute;
    private Integer numberPeople;
    /**
     * Must be non-null whenever the bean is parcelled, because writeToParcel unboxes it with
     * writeInt and a null throws NullPointerException. The same holds for pauseSec.
     */
    private Integer workSec=0;
    private Integer pauseSec=0;

    public RadarSettingBean() {
    }

    /**
     * Reads one long, two nullable values and then two ints, matching writeToParcel. periodMinute and
     * numberPeople are written as values so null is kept; workSec and pauseSec are unboxed on
     * write and boxed again on read.
     */
    protected RadarSettingBean(Parcel in) {
        deviceId = in.readLong();
        periodMinute = (Integer) in.readValue(Integer.class.getClassLoader());
        numberPeople = (Integer) in.readValue(Integer.class.getClassLoader());
        workSec = in.readInt();
        pauseSec = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(deviceId);
        dest.writeValue(periodMinute);
        dest.writeValue(numberPeople);
        dest.writeInt(workSec);
        dest.writeInt(pauseSec);
    }

    @Override
    public String toString() {
        // Prints colon-separated pairs inside braces and quotes only numberPeople, so a null
        // numberPeople prints as null inside quotes.
        return "{" +
                "deviceId:" + deviceId +
                ", periodMinute:" + periodMinute +
                ", numberPeople:'" + numberPeople + '\'' +
                ", workSec:" + workSec +
                ", pauseSec:" + pauseSec +
                '}';
    }

    /**
     * Object.clone copies each field. The fields are a long and Integer objects, which cannot
     * change, so setters on the copy leave the original as it was. If cloning throws, the stack
     * trace is printed and null is returned.
     */
    public Object clone() {
        RadarSettingBean bean = null;
        try{
            bean = (RadarSettingBean) super.clone();
        }catch(Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getPeriodMinute() {
        return periodMinute;
    }

    public void setPeriodMinute(Integer periodMinute) {
        this.periodMinute = periodMinute;
    }

    public Integer getNumberPeople() {
        return numberPeople;
    }

    public void setNumberPeople(Integer numberPeople) {
        this.numberPeople = numberPeople;
    }

    public Integer getWorkSec() {
        return workSec;
    }

    public void setWorkSec(Integer workSec) {
        this.workSec = workSec;
    }

    public Integer getPauseSec() {
        return pauseSec;
    }

    public void setPauseSec(Integer pauseSec) {
        this.pauseSec = pauseSec;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RadarSettingBean> CREATOR = new Creator<RadarSettingBean>() {
        @Override
        public RadarSettingBean createFromParcel(Parcel in) {
            return new RadarSettingBean(in);
        }

        @Override
        public RadarSettingBean[] newArray(int size) {
            return new RadarSettingBean[size];
        }
    };
}
