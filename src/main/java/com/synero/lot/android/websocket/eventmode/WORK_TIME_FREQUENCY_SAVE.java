/*
 * Carries a list of WeekWorkTimeBean entries. The getter returns the same list reference the
 * setter stored, and returns null until the setter runs.
 */
package com.synero.lot.android.websocket.eventmode;

import com.synero.lot.android.model.net.WeekWorkTimeBean;

import java.util.List;

public class WORK_TIME_FREQUENCY_SAVE {
    private List<WeekWorkTimeBean> weekWorkTimeBeans;

    public List<WeekWorkTimeBean> getWeekWorkTimeBeans() {
        return weekWorkTimeBeans;
    }

    public void setWeekWorkTimeBeans(List<WeekWorkTimeBean> weekWorkTimeBeans) {
        this.weekWorkTimeBeans = weekWorkTimeBeans;
    }
}
