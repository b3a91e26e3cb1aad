/*
 * Extends BatchSet with one int airPump, parcelled after the device ids and user id.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 雾化泵
 */
public class BatchSetAirPump extends BatchSet {
    private int airPump;


    public BatchSetAirPump() {
    }

    /**
     * super(in) reads deviceIds and userId first, so airPump is read from the position
     * writeToParcel put it in.
     */
    protected BatchSetAirPump(Parcel in) {
        super(in);
        this.airPump = in.readInt();
    }


    /**
     * Own CREATOR so Parcel rebuilds a BatchSetAirPump, airPump included, rather than a plain
     * BatchSet.
     */
    public static final Parcelable.Creator<BatchSetAirPump> CREATOR = new Parcelable.Creator<BatchSetAirPump>() {
        @Override
        public BatchSetAirPump createFromParcel(Parcel source) {
            return new BatchSetAirPump(source);
        }

        @Override
        public BatchSetAirPump[] newArray(int size) {
            return new BatchSetAirPump[size];
        }
    };

    public int getAirPump() {
        return airPump;
    }

    public void setAirPump(int airPump) {
        this.airPump = airPump;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields first, then airPump, matching the constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.airPump);
    }
}
