/*
 * Two callbacks for editing a segment's start or end time, each given the segment id and its
 * WeekWorkTimeBean.
 */
package com.synero.lot.android.interfs;

import com.synero.lot.android.model.net.WeekWorkTimeBean;

public interface OnHomeWorkTimeClickListener {

    void changeStartTime(int timeSegmentID, WeekWorkTimeBean weekWorkTimeBean);//编辑开始工作时间

    void changeEndTime(int timeSegmentID, WeekWorkTimeBean weekWorkTimeBean);//编辑结束工作时间

}
