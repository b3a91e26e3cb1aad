/*
 * Adds one int, fan, to what BatchSet carries and moves it through Android Parcels. The superclass
 * writes and reads its own data first, then this class appends or consumes the int.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchSetFan extends BatchSet {
    private int fan;

    public int getFan() {
        return fan;
    }

    public void setFan(int fan) {
        this.fan = fan;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's data, so the Parcel constructor must read it at this same
        // position.
        dest.writeInt(this.fan);
    }

    public BatchSetFan() {
    }

    protected BatchSetFan(Parcel in) {
        super(in);
        this.fan = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BatchSetFan> CREATOR = new Parcelable.Creator<BatchSetFan>() {
        @Override
        public BatchSetFan createFromParcel(Parcel source) {
            return new BatchSetFan(source);
        }

        @Override
        public BatchSetFan[] newArray(int size) {
            return new BatchSetFan[size];
        }
    };
}
