/*
 * Bundles device ids, weekday Integers, a list of WorkTimeParamsBean entries and a user id into
 * one parcelable request, written and read in that order.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public class WorkTimeBatchReqBean implements Parcelable {

    private long[] deviceIds;
    private Integer[] week;
    private List<WorkTimeParamsBean> workTimeList;
    private long userId;


    /**
     * Returns the deviceIds array itself, and setDeviceId stores the caller's array, so later
     * changes on either side show here.
     */
    public long[] getDeviceId() {
        return deviceIds;
    }

    public void setDeviceId(long[] deviceId) {
        this.deviceIds = deviceId;
    }

    public Integer[] getWeek() {
        return week;
    }

    public void setWeek(Integer[] week) {
        this.week = week;
    }

    public List<WorkTimeParamsBean> getWorkTimeList() {
        return workTimeList;
    }

    public void setWorkTimeList(List<WorkTimeParamsBean> workTimeList) {
        this.workTimeList = workTimeList;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public WorkTimeBatchReqBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLongArray(this.deviceIds);
        // writeArray tags each element with its type, which lets the reader rebuild the Integers.
        // A null array is written as a marker and comes back as null.
        dest.writeArray(this.week);
        dest.writeTypedList(this.workTimeList);
        dest.writeLong(this.userId);
    }

    protected WorkTimeBatchReqBean(Parcel in) {
        this.deviceIds = in.createLongArray();
        // readArray returns an Object[], which cannot be cast to Integer[]. Arrays.copyOf makes a
        // real Integer[] of the same length, so three Objects holding 1, 3 and 5 become
        // Integer[]{1, 3, 5}. Null stays null.
        Object[] weekArray = in.readArray(Integer[].class.getClassLoader());
        this.week = weekArray == null ? null : Arrays.copyOf(weekArray, weekArray.length, Integer[].class);
        this.workTimeList = in.createTypedArrayList(WorkTimeParamsBean.CREATOR);
        this.userId = in.readLong();
    }

    public static final Parcelable.Creator<WorkTimeBatchReqBean> CREATOR = new Parcelable.Creator<WorkTimeBatchReqBean>() {
        @Override
        public WorkTimeBatchReqBean createFromParcel(Parcel source) {
            return new WorkTimeBatchReqBean(source);
        }

        @Override
        public WorkTimeBatchReqBean[] newArray(int size) {
            return new WorkTimeBatchReqBean[size];
        }
    };
}
