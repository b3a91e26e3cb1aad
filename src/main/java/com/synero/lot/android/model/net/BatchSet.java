/*
 * Parcelable base holding an array of device ids and a user id for batch requests. Subclasses
 * append their own setting after these two values by calling super in both writeToParcel and their
 * Parcel constructor.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchSet implements Parcelable {

    public BatchSet() {
    }

    /**
     * Reads deviceIds with createLongArray, which returns null when writeLongArray was given null,
     * then userId.
     */
    protected BatchSet(Parcel in) {
        this.deviceIds = in.createLongArray();
        this.userId = in.readLong();
    }

    public static final Creator<BatchSet> CREATOR = new Creator<BatchSet>() {
        @Override
        public BatchSet createFromParcel(Parcel source) {
            return new BatchSet(source);
        }

        @Override
        public BatchSet[] newArray(int size) {
            return new BatchSet[size];
        }
    };

    /**
     * Declared below CREATOR; source order has no effect on the parcel layout, which writeToParcel
     * alone sets.
     */
    private long[] deviceIds;
    private long userId;

    public long[] getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(long[] deviceIds) {
        this.deviceIds = deviceIds;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLongArray(this.deviceIds);
        dest.writeLong(this.userId);
    }
}
