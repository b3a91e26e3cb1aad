/*
 * Limits a date picker to the span from 1 January 1900 up to today. A date later than today is
 * pulled back to today.
 */
package com.synero.lot.android.ui.dialog;

import android.os.Parcel;

import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter;

import java.util.Calendar;

public class DateLimiter implements DateRangeLimiter {
    @Override
    public Calendar getStartDate() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1900);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        startDate.set(Calendar.MONTH, 0);
        return startDate;
    }

    @Override
    public Calendar getEndDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        return calendar;
    }

    @Override
    public Calendar setToNearestDate(Calendar toSet) {
        // A year switch can land after today; it is moved back to the end date.
        return isOutOfRange(toSet.get(Calendar.YEAR), toSet.get(Calendar.MONTH), toSet.get(Calendar.DAY_OF_MONTH)) ? getEndDate() : toSet;
    }

    /**
     * The arguments are year, zero-based month and day, in the order setToNearestDate passes them.
     * Only dates in the end date's year are tested. With today at month 2, day 15, (max year, 3,
     * 1) and (max year, 2, 16) are out of range, while (max year, 2, 15) is in range.
     */
    @Override
    public boolean isOutOfRange(int i, int i1, int i2) {
        if ((i == getMaxYear()) && (i1 > getEndDate().get(Calendar.MONTH))) {
            return true;
        }
        if ((i == getMaxYear()) && (i1 == getEndDate().get(Calendar.MONTH))) {
            return i2 > getEndDate().get(Calendar.DAY_OF_MONTH);
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The limiter has no fields, so nothing is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

}
