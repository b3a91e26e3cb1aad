/*
 * Adds one int, lamp, to what BatchSet carries and moves it through Android Parcels. The
 * superclass writes and reads its own data first, then this class appends or consumes the int.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchSetLamp extends BatchSet {

    private int lamp;

    public int getLamp() {
        return lamp;
    }

    public void setLamp(int lamp) {
        this.lamp = lamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's data, so the Parcel constructor must read it at this same
        // position.
        dest.writeInt(this.lamp);
    }

    public BatchSetLamp() {
    }

    protected BatchSetLamp(Parcel in) {
        super(in);
        this.lamp = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BatchSetLamp> CREATOR = new Parcelable.Creator<BatchSetLamp>() {
        @Override
        public BatchSetLamp createFromParcel(Parcel source) {
            return new BatchSetLamp(source);
        }

        @Override
        public BatchSetLamp[] newArray(int size) {
            return new BatchSetLamp[size];
        }
    };
}
