/*
 * Contract for a work-time settings dialog: the full week list is set with setWorkTimeList, single
 * entries are changed through updateWorkTime, and the stored list is read back with
 * getWorkTimeList.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.WeekWorkTimeBean;

import java.util.List;

/**
 * Stands alone rather than extending BaseNav.
 */
public interface WorkSettingDialogNav {

    /**
     * 取消
     */
    void cancel();


    /**
     * 保存当前工作时间设置
     */
    void save();
    /**
     * 更新当前工作时间设置
     */
    void updateWorkTime(WeekWorkTimeBean workTime);

    /**
     * 设置所有的数据
     */
    void setWorkTimeList(List<WeekWorkTimeBean> timeList);

    /**
     * 获取保存后的数据
     */
    List<WeekWorkTimeBean> getWorkTimeList();

    /**
     * 隐藏界面对话框
     */
    void hideLoading();

    /**
     * 展示界面对话框
     */
    void showLoading();


    void setSuccess();
}
