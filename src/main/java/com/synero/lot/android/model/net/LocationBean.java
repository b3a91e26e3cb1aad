/*
 * Holds creation, update and deletion times and ids plus an isDelete int, with plain accessors and
 * a round trip through an android Parcel. writeToParcel writes six longs and then the int, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationBean implements Parcelable {
    private long createTime;
    private long updateTime;
    private long createId;
    private long updateId;
    private long deleteTime;
    private long deleteId;
    private int isDelete;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateId() {
        return createId;
    }

    public void setCreateId(long createId) {
        this.createId = createId;
    }

    public long getUpdateId() {
        return updateId;
    }

    public void setUpdateId(long updateId) {
        this.updateId = updateId;
    }

    public long getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public long getDeleteId() {
        return deleteId;
    }

    public void setDeleteId(long deleteId) {
        this.deleteId = deleteId;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and widths here are what the Parcel constructor relies on, six writeLong calls
        // then one writeInt; changing isDelete to a long would need readLong there too.
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeLong(this.createId);
        dest.writeLong(this.updateId);
        dest.writeLong(this.deleteTime);
        dest.writeLong(this.deleteId);
        dest.writeInt(this.isDelete);
    }

  /**
   * Leaves every field at 0 until setters run.
   */
  public LocationBean(){

  }

    /**
     * Reads the six longs and then the int in write order; reading isDelete before the longs would
     * shift every value.
     */
    protected LocationBean(Parcel in) {
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.createId = in.readLong();
        this.updateId = in.readLong();
        this.deleteTime = in.readLong();
        this.deleteId = in.readLong();
        this.isDelete = in.readInt();
    }

    /**
     * Android looks up this CREATOR field when unparcelling; createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<LocationBean> CREATOR = new Parcelable.Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel source) {
            return new LocationBean(source);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };
}
