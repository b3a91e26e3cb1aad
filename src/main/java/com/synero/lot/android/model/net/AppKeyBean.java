/*
 * Holds two strings, appKey and appSecret, and carries them across Android components as a
 * Parcelable. writeToParcel puts appKey first and appSecret second, and the Parcel constructor
 * reads them back in the same order, so swapping either side would swap the values.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

public class AppKeyBean implements Parcelable {
    private String appKey;
    private String appSecret;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appKey);
        dest.writeString(this.appSecret);
    }

    public AppKeyBean() {
    }

    protected AppKeyBean(Parcel in) {
        this.appKey = in.readString();
        this.appSecret = in.readString();
    }

    /**
     * Used by Parcel to rebuild instances; it delegates to the protected constructor.
     */
    public static final Parcelable.Creator<AppKeyBean> CREATOR = new Parcelable.Creator<AppKeyBean>() {
        @Override
        public AppKeyBean createFromParcel(Parcel source) {
            return new AppKeyBean(source);
        }

        @Override
        public AppKeyBean[] newArray(int size) {
            return new AppKeyBean[size];
        }
    };

    /**
     * Prints both values quoted; a null field shows as null.
     */
    @Override
    public String toString() {
        return "AppKeyBean{" +
                "appKey='" + appKey + '\'' +
                ", appSecret='" + appSecret + '\'' +
                '}';
    }
}
