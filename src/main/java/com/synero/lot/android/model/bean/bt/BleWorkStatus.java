/*
 * Mutable holder of one diffuser status, filled field by field through the setters and read
 * through the getters. Nothing checks the values, so a field that is never set keeps 0 or null.
 */
package com.synero.lot.android.model.bean.bt;

/**
 * Work status of a BLE diffuser (0x09 read reply or report): state, remaining work and pause
 * seconds, the day's start and end time ("HH:mm"), air pump and battery.
 */
public class BleWorkStatus {

    private int workStatus;
    /**
     * Whole seconds left in the current work phase; pauseRemainTime counts the same way for the
     * pause phase.
     */
    private int workRemainTime;
    private int pauseRemainTime;
    /**
     * Kept as the "HH:mm" text, not as a time value, so comparing or sorting it needs parsing
     * first.
     */
    private String startTime;
    private String endTime;
    private int airPump;
    /**
     * Stored as given; no range is enforced here, so a value outside 0..100 passes through
     * unchanged.
     */
    private int battery;

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public int getWorkRemainTime() {
        return workRemainTime;
    }

    public void setWorkRemainTime(int workRemainTime) {
        this.workRemainTime = workRemainTime;
    }

    public int getPauseRemainTime() {
        return pauseRemainTime;
    }

    public void setPauseRemainTime(int pauseRemainTime) {
        this.pauseRemainTime = pauseRemainTime;
    }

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

    public int getAirPump() {
        return airPump;
    }

    public void setAirPump(int airPump) {
        this.airPump = airPump;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    @Override
    public String toString() {
        // Prints every field, so a start or end time that was never set shows as null in logs.
        return "BleWorkStatus{workStatus=" + workStatus + ", workRemainTime=" + workRemainTime
                + ", pauseRemainTime=" + pauseRemainTime + ", startTime='" + startTime + "', endTime='" + endTime
                + "', airPump=" + airPump + ", battery=" + battery + "}";
    }
}
