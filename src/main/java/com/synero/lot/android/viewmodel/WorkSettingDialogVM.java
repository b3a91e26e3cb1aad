/*
 * Shared logic for the work-time settings dialog. Subclasses load and send data through the
 * abstract methods, while this class keeps per-weekday drafts in the SPUtils store crearoma_sp.
 * Each draft sits under the key day_work_pre + weekday + deviceId as the list's toString text.
 * getWeekWorkData parses that text with fastjson, so it depends on WeekWorkTimeBean's toString
 * producing JSON. selectWeeks records the ticked weekdays, saveMapWeekWorkData copies one list to
 * all of them, and getWorTimeParams maps the beans to request parameters.
 */
package com.synero.lot.android.viewmodel;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.model.net.WorkTimeParamsBean;
import com.synero.lot.android.navigator.WorkSettingDialogNav;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作时间设置视图
 */
public abstract class WorkSettingDialogVM extends BaseViewModel<WorkSettingDialogNav> {


    public abstract void initData(Bundle bundle);

    public abstract boolean isA8Device();

    public int isFragranceLevel = 0;
    public int workTimeNumber = 5;

    public abstract int getWeek();

    public abstract void saveSelectWeek(int week, boolean checked);

    public abstract String getDeviceId();

    public abstract void getBundleData(Bundle bundle);

    /**
     * Maps a weekday to its checked state. Days that were unticked can remain with the value
     * false, so the loops below test the value and not just the key.
     */
    protected SparseBooleanArray selectWeeks = new SparseBooleanArray();

    /**
     * 周日为0，依次排
     */
    protected int week;

    public abstract void getWeekWorkTime(int week);

    public void cancelClick() {
        getNavigator().cancel();
    }

    public void saveClick() {
        getNavigator().save();
    }

    public abstract void reqWorkData();

    public abstract void setWeekTime(List<WeekWorkTimeBean> weekWorkData);

    /**
     * 每一天的 pre保存时间
     * @param week 星期
     * @param workData 工作数据
     */
    public void saveWeekWorkData(int week, List<WeekWorkTimeBean> workData, String deviceId) {
        LogUtils.e("保存一天时间： "+"星期", "保存一天时间： "+"星期"+week);
        // A null list writes nothing, so any earlier draft for that day is kept.
        if (workData == null) {
            LogUtils.e("aa", "星期" + week + "数据为空，不保存");
            return;
        }
        // For example, week 3 and device "D1" give the key "day_work_pre3D1".
        String key = "day_work_pre" + week + deviceId;
        String json = workData.toString();
        SPUtils.getInstance("crearoma_sp").put(key, json);
    }

    /**
     * 给每个选中的星期保存同样的时间
     */
    public void saveMapWeekWorkData(List<WeekWorkTimeBean> workData, String deviceId, boolean isNextDay) {
        //保存最新的
        for (int i = 0; i < selectWeeks.size(); i++) {
            if (selectWeeks.valueAt(i)) {
                int week = selectWeeks.keyAt(i);

                // Shifts each selected day forward by one and wraps Saturday to Sunday, so a
                // selected 6 saves under weekday 0.
                if (isNextDay) {
                    week = selectWeeks.keyAt(i) + 1;
                    if (week == 7) {
                        week = 0;
                    }
                }
                LogUtils.e("批量保存时间： "+"星期", "批量保存时间： "+"星期"+week);
                String key = "day_work_pre" + week + deviceId;
                // The same text is written under every selected day.
                String json = workData.toString();
                SPUtils.getInstance("crearoma_sp").put(key, json);
            }
        }
    }

    /**
     * 每一天的 获取保存时间
     * @param week 星期
     * @param deviceId 设备id
     * @return 保存的工作时间，没有时为 null
     */
    public List<WeekWorkTimeBean> getWeekWorkData(int week, String deviceId) {
        LogUtils.e("获取时间： "+"星期", "获取时间： "+"星期"+week);
        String key = "day_work_pre" + week + deviceId;
        String string = SPUtils.getInstance("crearoma_sp").getString(key, "");
        // A missing or empty entry returns null rather than an empty list, so callers can tell
        // that no draft exists.
        if (!StringUtils.isVoid(string)) {
            List<WeekWorkTimeBean> weekWorkTimeBeans = new ArrayList<>();
            JSONArray weekWorkObjects = JSON.parseArray(string);
            for (int i = 0; i < weekWorkObjects.size(); i++) {
                WeekWorkTimeBean timeBean = weekWorkObjects.getObject(i, WeekWorkTimeBean.class);
                weekWorkTimeBeans.add(timeBean);
            }
            return weekWorkTimeBeans;
        } else {
            return null;
        }
    }

    /**
     * 获取 selectWeeks 里面选中的星期数组
     *
     * @param selectWeeks 星期的选中状态
     * @return 选中的星期
     */
    public static Integer[] getSelectWeek(SparseBooleanArray selectWeeks) {
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < selectWeeks.size(); i++) {
            int key = selectWeeks.keyAt(i);
            boolean select = selectWeeks.get(key);
            if (select) {
                LogUtils.e(WorkSettingDialogVM.class, "选中的星期 = " + key);
                integers.add(key);
            }
        }
        // SparseBooleanArray keeps its keys sorted, so the result is ascending. For example,
        // {0:true, 2:false, 5:true} gives [0, 5].
        Integer[] objects = integers.toArray(new Integer[integers.size()]);
        return objects;
    }

    /**
     * Same selection as the static version, but it reads this view model's selectWeeks and returns
     * primitive ints.
     */
    public int[] getSelectWeek() {
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < selectWeeks.size(); i++) {
            int key = selectWeeks.keyAt(i);
            boolean select = selectWeeks.get(key);
            if (select) {
                LogUtils.e(WorkSettingDialogVM.class, "选中的星期 = " + key);
                integers.add(key);
            }
        }
        int[] objects = new int[integers.size()];
        for (int i = 0; i < objects.length; i++) {
            objects[i] = integers.get(i);
        }
        return objects;
    }

    /**
     * @param workTimes 工作时间列表
     * @return 转换后的工作时间参数
     */
    public static List<WorkTimeParamsBean> getWorTimeParams(List<WeekWorkTimeBean> workTimes) {
        List<WorkTimeParamsBean> workTimeParamsBeans = new ArrayList<>();
        // Null entries are skipped, so the result can be shorter than the input. Hours map to
        // start and end times, and workSec and pauseSec map to the work and pause durations.
        for (WeekWorkTimeBean weekWorkBean : workTimes) {
            if (weekWorkBean != null) {
                WorkTimeParamsBean workTimeParamsBean = new WorkTimeParamsBean();
                workTimeParamsBean.setConsistenceLevel(weekWorkBean.getConsistenceLevel());
                workTimeParamsBean.setEnabled(weekWorkBean.getEnabled());
                workTimeParamsBean.setEndTime(weekWorkBean.getEndHour());
                workTimeParamsBean.setPauseDuration(weekWorkBean.getPauseSec());
                workTimeParamsBean.setStartTime(weekWorkBean.getStartHour());
                workTimeParamsBean.setWorkDuration(weekWorkBean.getWorkSec());
                workTimeParamsBeans.add(workTimeParamsBean);
            }
        }
        return workTimeParamsBeans;
    }


}
