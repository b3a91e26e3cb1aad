package com.synero.lot.android.interfs;

import com.synero.lot.android.model.net.WeekWorkTimeBean;

/**
 *<des>工作时间点击监听</des>
 *
 */
public interface OnWorkTimeClickListener {

    void changeConcentration(int timeSegmentID, WeekWorkTimeBean weekWorkTimeBean);//编辑专注工作时间

    void changeWorkTime(int timeSegmentID, WeekWorkTimeBean weekWorkTimeBean);//编辑休息工作时间

    /**
     * Unlike OnHomeWorkTimeClickListener, the start and end callbacks here also pass the
     * is24Hour flag.
     */
    void changeStartTime(int timeSegmentID, WeekWorkTimeBean weekWorkTimeBean, boolean is24Hour);//编辑开始工作时间

    void changeEndTime(int timeSegmentID, WeekWorkTimeBean weekWorkTimeBean, boolean is24Hour);//编辑结束工作时间

}
