/*
 * Extends BatchSet with one int onOff, parcelled after the device ids and user id.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchSetDeviceSwitch extends BatchSet {
    private int onOff;//设备开关: 0:关闭，1:开启、


    public BatchSetDeviceSwitch() {
    }

    /**
     * super(in) reads deviceIds and userId first, so onOff is read from the position writeToParcel
     * put it in.
     */
    protected BatchSetDeviceSwitch(Parcel in) {
        super(in);
        this.onOff = in.readInt();
    }

    /**
     * Own CREATOR so Parcel rebuilds a BatchSetDeviceSwitch, onOff included, rather than a plain
     * BatchSet.
     */
    public static final Parcelable.Creator<BatchSetDeviceSwitch> CREATOR = new Parcelable.Creator<BatchSetDeviceSwitch>() {
        @Override
        public BatchSetDeviceSwitch createFromParcel(Parcel source) {
            return new BatchSetDeviceSwitch(source);
        }

        @Override
        public BatchSetDeviceSwitch[] newArray(int size) {
            return new BatchSetDeviceSwitch[size];
        }
    };

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields first, then onOff, matching the constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.onOff);
    }
}
