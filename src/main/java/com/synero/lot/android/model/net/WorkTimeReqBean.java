/*
 * Carries a device id, a user id, an Integer array of week entries and a list of
 * WorkTimeParamsBean time windows across Android Parcels. writeToParcel writes deviceId, week, the
 * typed list and userId. The Parcel constructor reads them back in that same order and hands each
 * list element to WorkTimeParamsBean.CREATOR.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public class WorkTimeReqBean implements Parcelable {
    private long deviceId;
    private Integer[] week;
    private List<WorkTimeParamsBean> workTimeList;
    private long userId;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(deviceId);
        dest.writeArray(week);
        dest.writeTypedList(workTimeList);
        dest.writeLong(userId);
    }

    public WorkTimeReqBean() {
    }

    protected WorkTimeReqBean(Parcel in) {
        deviceId = in.readLong();
        // readArray returns Object[], which cannot be assigned to the Integer[] field. Its
        // elements are therefore copied into a new Integer[], and a null result stays null.
        Object[] weekArray = in.readArray(Integer[].class.getClassLoader());
        week = weekArray == null ? null : Arrays.copyOf(weekArray, weekArray.length, Integer[].class);
        // Mirrors writeTypedList on the write side; each element is rebuilt by
        // WorkTimeParamsBean.CREATOR.
        workTimeList = in.createTypedArrayList(WorkTimeParamsBean.CREATOR);
        userId = in.readLong();
    }

    public static final Creator<WorkTimeReqBean> CREATOR = new Creator<WorkTimeReqBean>() {
        @Override
        public WorkTimeReqBean createFromParcel(Parcel in) {
            return new WorkTimeReqBean(in);
        }

        @Override
        public WorkTimeReqBean[] newArray(int size) {
            return new WorkTimeReqBean[size];
        }
    };
}
