/*
 * Applies one setting to many devices in a single request: power on or off, fan on or off, or a
 * weekly work schedule. setDeviceIds must run first, since every request carries the deviceIds
 * array. Week choices build up in selectWeeks through selectWeek and are read back by
 * getSelectWeek and, for the schedule request, by WorkSettingDialogVM.getSelectWeek. Each request
 * shows the navigator's loading view while it runs and reports the outcome with a toast.
 */
package com.synero.lot.android.viewmodel;

import android.util.SparseBooleanArray;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.BatchSetDeviceSwitch;
import com.synero.lot.android.model.net.BatchSetFan;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.model.net.WorkTimeBatchReqBean;
import com.synero.lot.android.model.net.WorkTimeParamsBean;
import com.synero.lot.android.navigator.BatchSetNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量设置
 * <p>
 * 关闭、打开风扇；设置工作时间
 */

public class BatchSetVM extends BaseViewModel<BatchSetNav> {

    public static final String TAG_BATCH_SET_DEVICES = "batch_set_devices";

    /**
     * Target devices for every batch request. It stays null until setDeviceIds is called.
     */
    private long[] deviceIds;

    /**
     * Maps a week number to its chosen flag. A deselected week stays as a false entry rather than
     * being removed, so readers must check the value, not just the key.
     */
    private SparseBooleanArray selectWeeks = new SparseBooleanArray();

    public void saveClick() {
        getNavigator().save();
    }

    public void setDeviceIds(long[] deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void selectWeek(int week, boolean isSelect) {
        selectWeeks.put(week, isSelect);
    }

    public int[] getSelectWeek() {
        List<Integer> selectArray = new ArrayList<>();
        // SparseBooleanArray keeps its keys sorted, so the result is ascending. Selecting 3, then
        // 1, then deselecting 3 gives [1]; selecting 5 and 2 gives [2, 5].
        for (int i = 0; i < selectWeeks.size(); i++) {
            int weekNeedToSave = selectWeeks.keyAt(i);
            //只将已经选中了的星期存入集合中
            if (selectWeeks.get(weekNeedToSave)) {
                // The log tag is WorkSettingDialogVM's class, not this one.
                LogUtils.d(WorkSettingDialogVM.class, "选中的星期 = " + weekNeedToSave);
                selectArray.add(weekNeedToSave);
            }
        }
        int[] weekArray = new int[selectArray.size()];
        for (int i = 0; i < weekArray.length; i++) {
            weekArray[i] = selectArray.get(i);
        }
        return weekArray;
    }

    /**
     * Builds five default slots, each disabled, spanning 00:00 to 23:59 with consistence level 1,
     * workSec 10 and pauseSec 120. A new list is built on each call.
     */
    public List<WeekWorkTimeBean> initWorkTime() {
        List<WeekWorkTimeBean> timeList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            WeekWorkTimeBean times = new WeekWorkTimeBean();
            times.setEnabled(0);
            times.setConsistenceLevel(1);
            times.setEndHour("23:59");
            times.setStartHour("00:00");
            times.setPauseSec(120);
            times.setWorkSec(10);
            timeList.add(times);
        }
        return timeList;
    }

    public void batchSetOnOff(final boolean isOn) {
        BatchSetDeviceSwitch deviceSwitch = new BatchSetDeviceSwitch();
        deviceSwitch.setDeviceIds(deviceIds);
        deviceSwitch.setUserId(UserConfig.getInstance().getUserId());
        // The request flag is 1 for on and 0 for off; the fan request below uses the same
        // encoding.
        deviceSwitch.setOnOff(isOn ? 1 : 0);

        HttpManager.getInstance().batchSetDeviceOnOff(deviceSwitch, new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object bean) {
                ToastUtils.show(Utils.getApplication(), R.string.control_success);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // On failure the navigator is told to show !isOn, the opposite of the requested
                // state. The toast is shown only when a navigator is attached.
                if (getNavigator() != null) {
                    ToastUtils.show(Utils.getApplication(), errorMsg);
                    getNavigator().updateDeviceSwitch(!isOn);
                }
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        }));
    }

    public void batchSetFan(final boolean isOpen) {
        BatchSetFan batchSetFan = new BatchSetFan();
        batchSetFan.setDeviceIds(deviceIds);
        batchSetFan.setUserId(UserConfig.getInstance().getUserId());
        batchSetFan.setFan(isOpen ? 1 : 0);
        HttpManager.getInstance().batchSetDeviceFanSwitch(batchSetFan, new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object bean) {
                ToastUtils.show(Utils.getApplication(), R.string.control_success);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Same rollback as the power switch: the fan control is set back to !isOpen.
                if (getNavigator() != null) {
                    ToastUtils.show(Utils.getApplication(), errorMsg);
                    getNavigator().updateDeviceFan(!isOpen);
                }
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        }));
    }

    public void batchSetWeekTime(List<WeekWorkTimeBean> workTimeBeanList) {
        // Weeks are read through WorkSettingDialogVM's static helper, which gives an Integer
        // array, not through this class's int-array getSelectWeek. With no week selected, the
        // method shows a toast and sends nothing.
        Integer[] selectWeekArray = WorkSettingDialogVM.getSelectWeek(selectWeeks);
        if (selectWeekArray.length == 0){
            ToastUtils.show(Utils.getApplication(),R.string.week_not_select);
            return;
        }
        // The per-slot beans are turned into request params by WorkSettingDialogVM. The device
        // ids, user id, weeks and slots all go into one request.
        final List<WorkTimeParamsBean> worTimeParamsBeen = WorkSettingDialogVM.getWorTimeParams(workTimeBeanList);
        WorkTimeBatchReqBean reqBean = new WorkTimeBatchReqBean();
        reqBean.setDeviceId(deviceIds);
        reqBean.setUserId(UserConfig.getInstance().getUserId());
        reqBean.setWeek(selectWeekArray);
        reqBean.setWorkTimeList(worTimeParamsBeen);
        HttpManager.getInstance().batchSetWeekWorkTime(reqBean, new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object bean) {
                // Only a successful schedule update leaves the page, returning to the device list;
                // the power and fan requests stay on it.
                if (getNavigator() != null) {
                    ToastUtils.show(Utils.getApplication(), R.string.update_success);
                    getNavigator().backDeviceListPage();
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        }));
    }
}
