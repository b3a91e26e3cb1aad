/*
 * Time window editor contract: start, end, work and pause time calls, saving, and echoData filling
 * the screen from a WeekWorkTimeBean.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.WeekWorkTimeBean;

public interface SetParamsNav {
    void setStartTime();

    void setEndTime();

    void newSave();

    void setWorkTime();

    void setPauseTime();

    void echoData(WeekWorkTimeBean weekWorkTimeBean);
}
