/*
 * Adds area, country and continent ids plus an area code and name on top of LocationBean, and
 * parcels them after the superclass's own data. Both writeToParcel and the Parcel constructor call
 * the superclass first, so its share of the parcel precedes these five fields; moving the super
 * call in only one of them would misread every field.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *<des>国家省份</des>
 *
 */
public class AreaBean extends LocationBean {
    private long areaId;//地区区域id
    private long countryId;//国家Id
    private long continentId;//大洲Id
    private String areaCode;//地区Code
    private String areaName;//地区名称

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public long getContinentId() {
        return continentId;
    }

    public void setContinentId(long continentId) {
        this.continentId = continentId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Returns 0, overriding whatever the superclass reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * After the superclass data come three longs then two strings: areaId, countryId, continentId,
     * areaCode, areaName.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.areaId);
        dest.writeLong(this.countryId);
        dest.writeLong(this.continentId);
        dest.writeString(this.areaCode);
        dest.writeString(this.areaName);
    }

    public AreaBean() {
    }

    /**
     * Calls super(in) first, as Java requires, matching writeToParcel's super call so the
     * superclass reads its part before areaId.
     */
    protected AreaBean(Parcel in) {
        super(in);
        this.areaId = in.readLong();
        this.countryId = in.readLong();
        this.continentId = in.readLong();
        this.areaCode = in.readString();
        this.areaName = in.readString();
    }

    /**
     * Declared here so unparcelling an AreaBean goes through AreaBean(Parcel) and keeps the five
     * area fields.
     */
    public static final Parcelable.Creator<AreaBean> CREATOR = new Parcelable.Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel source) {
            return new AreaBean(source);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
