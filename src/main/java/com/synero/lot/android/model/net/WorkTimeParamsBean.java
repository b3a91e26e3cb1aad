/*
 * Holds one time window's settings and moves them across Android Parcels. The settings are start
 * and end time strings, a level that defaults to 1, an int enabled flag, and work and pause
 * durations as longs. writeToParcel writes the six fields in a fixed order. The Parcel
 * constructor, which CREATOR invokes when unparcelling, reads them back in that same order, so the
 * two must stay in step. The getters and setters pass values through unchecked.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkTimeParamsBean implements Parcelable {
    private String startTime;
    private String endTime;
    /**
     * Starts at 1 for beans built with the no-argument constructor; a bean rebuilt from a Parcel
     * takes whatever value was written instead.
     */
    private int consistenceLevel = 1;
    private int enabled;
    private long workDuration;
    private long pauseDuration;

    public WorkTimeParamsBean(){

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: two strings, then two ints,
     * then two longs. Adding, removing or reordering a field on only one side shifts every later
     * read and yields wrong values.
     */
    protected WorkTimeParamsBean(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        consistenceLevel = in.readInt();
        enabled = in.readInt();
        workDuration = in.readLong();
        pauseDuration = in.readLong();
    }

    /**
     * Parcel readers use this to rebuild each element, as createTypedArrayList does in
     * WorkTimeReqBean.
     */
    public static final Creator<WorkTimeParamsBean> CREATOR = new Creator<WorkTimeParamsBean>() {
        @Override
        public WorkTimeParamsBean createFromParcel(Parcel in) {
            return new WorkTimeParamsBean(in);
        }

        @Override
        public WorkTimeParamsBean[] newArray(int size) {
            return new WorkTimeParamsBean[size];
        }
    };

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getConsistenceLevel() {
        return consistenceLevel;
    }

    public void setConsistenceLevel(int consistenceLevel) {
        this.consistenceLevel = consistenceLevel;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public long getWorkDuration() {
        return workDuration;
    }

    public void setWorkDuration(long workDuration) {
        this.workDuration = workDuration;
    }

    public long getPauseDuration() {
        return pauseDuration;
    }

    public void setPauseDuration(long pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(consistenceLevel);
        dest.writeInt(enabled);
        dest.writeLong(workDuration);
        dest.writeLong(pauseDuration);
    }

    @Override
    public String toString() {
        return "WorkTimeParamsBean{" +
                "startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", consistenceLevel=" + consistenceLevel +
                ", enabled=" + enabled +
                ", workDuration=" + workDuration +
                ", pauseDuration=" + pauseDuration +
                '}';
    }
}
