/*
 * Parcelable country record that extends LocationBean. writeToParcel writes the base fields
 * through super and then the four country fields, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Its ids are longs, unlike the text ids of
 * CountryVO.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Country record built on LocationBean and passed as a Parcel.
 */
public class CountryBean extends LocationBean {
    private long countryId;
    private long continentId;
    private String countryCode;
    private String countryName;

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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public int describeContents() {
        // 0 means that no file descriptors are carried in the parcel.
        return 0;
    }

    /**
     * The LocationBean part goes first through super, then the country fields. The Parcel
     * constructor must read in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.countryId);
        dest.writeLong(this.continentId);
        dest.writeString(this.countryCode);
        dest.writeString(this.countryName);
    }

    /**
     * Empty constructor for code that fills the fields through setters.
     */
    public CountryBean() {
    }

    protected CountryBean(Parcel in) {
        // This must come first because the LocationBean fields were written first; reading a
        // country field before it would shift every following value.
        super(in);
        this.countryId = in.readLong();
        this.continentId = in.readLong();
        this.countryCode = in.readString();
        this.countryName = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild a CountryBean from a Parcel, so the
     * result is this subclass rather than the base type.
     */
    public static final Parcelable.Creator<CountryBean> CREATOR = new Parcelable.Creator<CountryBean>() {
        @Override
        public CountryBean createFromParcel(Parcel source) {
            return new CountryBean(source);
        }

        @Override
        public CountryBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new CountryBean[size];
        }
    };
}
