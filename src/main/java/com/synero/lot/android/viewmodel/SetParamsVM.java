/*
 * Backs a screen for editing a work schedule. The click methods forward to the navigator, which
 * opens the pickers. updateWorkTime validates the entered values and writes them into the
 * WeekWorkTimeBean supplied earlier through setWorkTime. The device type decides whether the work
 * and pause seconds are checked against fixed limits or against limits passed in by the caller,
 * and every rejected input shows a toast and yields null instead of a bean.
 */
package com.synero.lot.android.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import com.synero.lot.android.R;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.navigator.SetParamsNav;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.TimeUtil;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

public class SetParamsVM extends BaseViewModel<SetParamsNav> {
    public static final String TAG_WORK_PARAMS = "work_params";
    public static final String TAG_WEEK_PARAMS = "weeks_params";
    public static final String TAG_DEVICE_TYPE_PARAMS = "device_type";
    /**
     * Holds the same string as TAG_WORK_PARAMS, so both constants read and write one Intent extra.
     */
    public static final String TAG_UPDATE_WORK_PARAMS = "work_params";

    private WeekWorkTimeBean workTime;

    private String deviceType = "";


    public void startTimeClick() {
        getNavigator().setStartTime();
    }


    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }


    public void endTimeClick() {
        getNavigator().setEndTime();
    }

    public void workTimeClick() {
        getNavigator().setWorkTime();
    }

    public void pauseTimeClick() {
        getNavigator().setPauseTime();
    }


    public void setWorkTime(WeekWorkTimeBean workTime) {
        this.workTime = workTime;
    }

    /**
     * Reads the week selection passed in the starting Intent; Android returns null when that extra
     * is absent.
     */
    public int[] getSelectWeeks(Activity reference) {
        return reference.getIntent().getIntArrayExtra(TAG_WEEK_PARAMS);
    }

    /**
     * Checks run in order and stop at the first failure: both times present, start before end,
     * then work and pause seconds within inclusive bounds. setWorkTime must have been called
     * first, because the accepted values are written into that same bean and it is returned, not a
     * copy.
     */
    public WeekWorkTimeBean updateWorkTime(String startTime, String endTime, String workSec, String pauseSec, Integer workMinSec, Integer workMaxSec, Integer pauseMinSec, Integer pauseMaxSec) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return null;
        }
        // Plain string comparison: with zero-padded times such as "08:00" and "17:30" the result
        // is negative and the check passes, while equal start and end times are rejected.
        if (startTime.compareTo(endTime) >= 0) {
            ToastUtils.show(Utils.getApplication(), R.string.starttime_endtime);
            return null;
        }
        if (TimeUtil.startAfterEnd(startTime, endTime)) {
            ToastUtils.show(Utils.getApplication(), R.string.start_time_after_end_time);
            return null;
        }
        // "A0" devices use fixed work/pause ranges
        if ("A0".equals(deviceType)) {
            // Bounds are inclusive: "5" and "30" pass, "4" fails; a non-numeric value makes
            // Long.parseLong throw NumberFormatException instead of showing a toast.
            if (TextUtils.isEmpty(workSec) || Long.parseLong(workSec) < 5 || Long.parseLong(workSec) > 30) {
                ToastUtils.show(Utils.getApplication(), R.string.work_time_regular2);
                return null;
            }
            if (TextUtils.isEmpty(pauseSec) || Long.parseLong(pauseSec) < 90 || Long.parseLong(pauseSec) > 900) {
                ToastUtils.show(Utils.getApplication(), R.string.pause_time_regular2);
                return null;
            }
        } else {
            // The Integer bounds are unboxed in these comparisons, so they must be non-null for
            // any device type other than "A0".
            if (TextUtils.isEmpty(workSec) || Long.parseLong(workSec) < workMinSec || Long.parseLong(workSec) > workMaxSec) {
                ToastUtils.show(Utils.getApplication().getString(R.string.work_time_regular, String.valueOf(workMinSec), String.valueOf(workMaxSec)));
                return null;
            }
            if (TextUtils.isEmpty(pauseSec) || Long.parseLong(pauseSec) < pauseMinSec || Long.parseLong(pauseSec) > pauseMaxSec) {
                ToastUtils.show(Utils.getApplication().getString(R.string.pause_time_regular, String.valueOf(pauseMinSec), String.valueOf(pauseMaxSec)));
                return null;
            }
        }
        workTime.setStartHour(startTime);
        workTime.setEndHour(endTime);
        workTime.setWorkSec(Long.parseLong(workSec));
        workTime.setPauseSec(Long.parseLong(pauseSec));
        return workTime;
    }


    public void newSave() {
        getNavigator().newSave();
    }
}
