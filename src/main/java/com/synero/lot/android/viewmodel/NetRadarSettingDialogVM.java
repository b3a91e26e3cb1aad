/*
 * Validates the radar level list received through a Bundle and saves it for a network device.
 * getBundleData fills the device id, selected index, level list and four second limits, and
 * setRadarSetting then checks every level in list order against those limits and against the level
 * before it. Only when all levels pass does it notify the device over the websocket and save the
 * list with a blocking HTTP call on a worker thread, then report back on the main thread. The
 * selected index is only held for the dialog through getSelectIndex and updateSelectIndex.
 */
package com.synero.lot.android.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.synero.lot.android.R;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.websocket.WsManager;
import com.synero.lot.android.websocket.bean.TransFor;

import java.util.ArrayList;

public class NetRadarSettingDialogVM extends RadarSettingDialogVM {

    private long deviceId;

    /**
     * These four limits are static, so the values read by the most recent getBundleData are shared
     * by every instance; the initial 5 and 900 apply only until a bundle has been read.
     */
    private static int workStartSecond = 5;

    private static int workEndSecond = 900;

    private static int pauseStartSecond = 5;

    private static int pauseEndSecond = 900;

    /**
     * Boxed; after getBundleData it holds the bundle value, or 0 when the key is absent because
     * Bundle.getInt defaults to 0.
     */
    private Integer selectIndex;

    private ArrayList<RadarSettingBean> radarSettingBeanArrayList;

    @Override
    public boolean isA8Device() {
        return false;
    }

    @Override
    public Integer getSelectIndex() {
        return selectIndex;
    }

    @Override
    public String getDeviceId() {

        return String.valueOf(deviceId);
    }

    @Override
    public void initData(Bundle bundle) {
        getBundleData(bundle);
    }

    @Override
    public void getBundleData(Bundle bundle) {
        // Missing keys come back as 0 from getLong and getInt and as null from
        // getParcelableArrayList; a null list is caught later by setRadarSetting's empty check.
        deviceId = bundle.getLong("deviceId");
        selectIndex = bundle.getInt("radar_select_index");
        radarSettingBeanArrayList = bundle.getParcelableArrayList("radar_work_list");
        workStartSecond = bundle.getInt("radar_work_start");
        workEndSecond = bundle.getInt("radar_work_end");
        pauseStartSecond = bundle.getInt("radar_pause_start");
        pauseEndSecond = bundle.getInt("radar_pause_end");

    }

    @Override
    public void setRadarSetting() {
        // An empty or null list is refused with a toast, and unlike the later checks this toast
        // does not depend on a navigator being attached.
        if (radarSettingBeanArrayList == null || radarSettingBeanArrayList.size() == 0) {
            ToastUtils.show(Utils.getApplication(), R.string.week_not_select);
        } else {
            String minLevel = Utils.getApplication().getString(R.string.radar_min);
            String lowLevel = Utils.getApplication().getString(R.string.radar_low);
            String medLevel = Utils.getApplication().getString(R.string.radar_med);
            String highLevel = Utils.getApplication().getString(R.string.radar_high);
            String maxLevel = Utils.getApplication().getString(R.string.radar_max);
            String previousLevel = "";
            String currentLevel = "";
            // index, mLastPeopleNumber and mLastWorkSec carry state across iterations; starting
            // both maxima at 0 means the first level needs more than 0 people and more than 0 work
            // seconds.
            int index = 0;
            int mLastPeopleNumber = 0;
            int mLastWorkSec = 0;
            // Each level must stay within the time ranges and exceed the previous level's people count and work time
            for (RadarSettingBean bean : radarSettingBeanArrayList) {
                // The device id is stamped on each bean as it is visited, so beans before a
                // failing level are already stamped when the method returns.
                bean.setDeviceId(deviceId);
                index++;
                // index only picks the level names used in the toasts; the first level is named
                // against itself, and past the fifth the names stay at high and max.
                if (index == 1) {
                    previousLevel = minLevel;
                    currentLevel = minLevel;
                } else if (index == 2) {
                    previousLevel = minLevel;
                    currentLevel = lowLevel;
                } else if (index == 3) {
                    previousLevel = lowLevel;
                    currentLevel = medLevel;
                } else if (index == 4) {
                    previousLevel = medLevel;
                    currentLevel = highLevel;
                } else if (index == 5) {
                    previousLevel = highLevel;
                    currentLevel = maxLevel;
                }
                // Example with limits 5 to 900: work seconds 10, 20, 30 pass, while 20 followed by
                // 20 fails at the second level because the comparison is strict, showing
                // compare_radar_work_sec with the low and min names.
                if (bean.getWorkSec() >= workStartSecond && bean.getWorkSec() <= workEndSecond) {
                    // Pause seconds are only range-checked, never compared with earlier levels.
                    if (bean.getPauseSec() < pauseStartSecond
                            || bean.getPauseSec() > pauseEndSecond) {
                        if (getNavigator() != null) {
                            ToastUtils.show(
                                    Utils.getApplication().getString(R.string.pause_time_regular,
                                            String.valueOf(pauseStartSecond),
                                            String.valueOf(pauseEndSecond)));
                        }
                        // Any failed check returns at once, so nothing is sent to the device or
                        // saved.
                        return;
                    }

                    if (mLastPeopleNumber < bean.getNumberPeople()) {
                        mLastPeopleNumber = bean.getNumberPeople();
                    } else {
                        if (getNavigator() != null) {
                            ToastUtils.show(Utils.getApplication()
                                    .getString(R.string.compare_radar_people_number, currentLevel, previousLevel));
                        }
                        return;
                    }
                    if (mLastWorkSec < bean.getWorkSec()) {
                        mLastWorkSec = bean.getWorkSec();
                    } else {
                        if (getNavigator() != null) {
                            ToastUtils.show(Utils.getApplication()
                                    .getString(R.string.compare_radar_work_sec, currentLevel, previousLevel));
                        }
                        return;
                    }

                } else {
                    if (getNavigator() != null) {
                        ToastUtils.show(
                                Utils.getApplication().getString(R.string.work_time_regular,
                                        String.valueOf(workStartSecond),
                                        String.valueOf(workEndSecond)));
                    }
                    return;
                }
            }

            if (getNavigator() != null) {
                getNavigator().showLoading();
            }
            // Notify the device over the websocket first, then save through the HTTP API
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // This runs on a new thread so the 100 ms sleep and the synchronous
                    // saveRadarWorkSetting stay off the main thread; the result goes back through
                    // a main-looper Handler because the navigator and toasts are touched there.
                    TransFor transFor = new TransFor(deviceId, "RADAR_WORK_SETTING_SAVE", "",
                            System.currentTimeMillis(), "");
                    WsManager.getInstance().sendAction(transFor);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    String netTime = HttpManager.getInstance().saveRadarWorkSetting(radarSettingBeanArrayList);
                    System.out.println("save time--:" + netTime);
                    // A null or blank time string from the save counts as failure; success shows
                    // no toast and only hides the loading.
                    final boolean saved = !StringUtils.isVoid(netTime);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (getNavigator() != null) {
                                getNavigator().hideLoading();
                            }
                            if (!saved) {
                                ToastUtils.show(Utils.getApplication(), R.string.update_failure);
                            }
                        }
                    });
                }
            }).start();

        }
    }

    @Override
    public ArrayList<RadarSettingBean> getRadarSettingBeanList() {

        // Returns the field itself, so changes made by the caller to this list are what
        // setRadarSetting validates and saves.
        return radarSettingBeanArrayList;
    }

    @Override
    public void updateSelectIndex(Integer selectIndex) {
        this.selectIndex = selectIndex;
    }
}
