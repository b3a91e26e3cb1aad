/*
 * Holds three int counts named SYSTEM, SHARE and WARNING, each 0 until set, and parcels them as
 * three ints in that order. The Parcel constructor reads them back in the same order.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgUnreadBean implements Parcelable {
    private int SYSTEM;
    private int SHARE;
    private int WARNING;

    public int getSYSTEM() {
        return SYSTEM;
    }

    public void setSYSTEM(int SYSTEM) {
        this.SYSTEM = SYSTEM;
    }

    public int getSHARE() {
        return SHARE;
    }

    public void setSHARE(int SHARE) {
        this.SHARE = SHARE;
    }

    public int getWARNING() {
        return WARNING;
    }

    public void setWARNING(int WARNING) {
        this.WARNING = WARNING;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, or values arrive under the wrong names:
        // swapping two writes would turn SYSTEM 3 and SHARE 1 into SYSTEM 1 and SHARE 3 on the
        // other side.
        dest.writeInt(this.SYSTEM);
        dest.writeInt(this.SHARE);
        dest.writeInt(this.WARNING);
    }

    public MsgUnreadBean() {
    }

    protected MsgUnreadBean(Parcel in) {
        this.SYSTEM = in.readInt();
        this.SHARE = in.readInt();
        this.WARNING = in.readInt();
    }

    public static final Parcelable.Creator<MsgUnreadBean> CREATOR = new Parcelable.Creator<MsgUnreadBean>() {
        @Override
        public MsgUnreadBean createFromParcel(Parcel source) {
            return new MsgUnreadBean(source);
        }

        @Override
        public MsgUnreadBean[] newArray(int size) {
            return new MsgUnreadBean[size];
        }
    };
}
