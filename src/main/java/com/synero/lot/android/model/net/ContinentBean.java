/*
 * Adds an id, code and name to what LocationBean carries and flattens them into an Android Parcel
 * after the parent's data. The Parcel constructor reads the values back in the order writeToParcel
 * writes them: parent data, then the long, then the two strings.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

public class ContinentBean extends LocationBean{
    private long continentId;
    private String continentCode;
    private String continentName;

    public long getContinentId() {
        return continentId;
    }

    public void setContinentId(long continentId) {
        this.continentId = continentId;
    }

    public String getContinentCode() {
        return continentCode;
    }

    public void setContinentCode(String continentCode) {
        this.continentCode = continentCode;
    }

    public String getContinentName() {
        return continentName;
    }

    public void setContinentName(String continentName) {
        this.continentName = continentName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order is the format: long first, then code, then name. Changing it here without
        // changing the constructor would shift every later read.
        dest.writeLong(this.continentId);
        dest.writeString(this.continentCode);
        dest.writeString(this.continentName);
    }

    public ContinentBean() {
    }

    protected ContinentBean(Parcel in) {
        super(in);
        this.continentId = in.readLong();
        this.continentCode = in.readString();
        this.continentName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<ContinentBean> CREATOR = new Parcelable.Creator<ContinentBean>() {
        @Override
        public ContinentBean createFromParcel(Parcel source) {
            return new ContinentBean(source);
        }

        @Override
        public ContinentBean[] newArray(int size) {
            return new ContinentBean[size];
        }
    };
}
