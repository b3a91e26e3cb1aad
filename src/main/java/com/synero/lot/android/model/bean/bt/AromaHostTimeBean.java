/*
 * Immutable record of the device clock reply: the constructor sets all seven fields once, and
 * toString is the only code here that reads them.
 */
package com.synero.lot.android.model.bean.bt;

/**
 * Reply to the host time read (0x02). week is 0..6.
 */
public class AromaHostTimeBean {

    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private final int minute;
    private final int second;
    private final int week;

    public AromaHostTimeBean(int year, int month, int day, int hour, int minute, int second, int week) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.week = week;
    }

    @Override
    public String toString() {
        // Fields are joined without zero padding, so 9:05:03 prints as 9:5:3, with the weekday
        // number after a comma.
        return "AromaHostTimeBean{" + year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second
                + ", week=" + week + "}";
    }
}
