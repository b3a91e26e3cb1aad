/*
 * Loads and saves per-weekday work time settings for a network device. initData reads the device
 * id, item count, weekday and fragrance flag from the Bundle, marks that weekday as selected and
 * loads its data. getWeekWorkTime serves a weekday from the local store when present and otherwise
 * asks the device over the websocket and fetches the list over HTTP, passing it to the navigator.
 * setWeekTime sends one list for all selected weekdays: it notifies the device over the websocket,
 * saves with a blocking HTTP call on a worker thread, stores the list on success and reports back
 * on the main thread.
 */
package com.synero.lot.android.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.ResListBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.model.net.WorkTimeParamsBean;
import com.synero.lot.android.model.net.WorkTimeReqBean;
import com.synero.lot.android.navigator.WorkSettingDialogNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.websocket.WsManager;
import com.synero.lot.android.websocket.bean.TransFor;

import java.util.List;

public class NetWorkSettingDialogVM extends WorkSettingDialogVM {

    private long deviceId;

    /**
     * The weekday last loaded by getWeekWorkTime; it stays -1 until a bundle or a load sets it.
     */
    private int currentWeek = -1;




    @Override
    public boolean isA8Device() {
        return false;
    }

    @Override
    public String getDeviceId() {
        return String.valueOf(deviceId);
    }

    @Override
    public void initData(Bundle bundle) {
        // Order matters: reqWorkData reads week, which getBundleData sets first.
        getBundleData(bundle);
        reqWorkData();

    }

    @Override
    public void getBundleData(Bundle bundle) {
        deviceId = bundle.getLong("deviceId");
        System.out.println("create deviceId--:" + deviceId);
        workTimeNumber = bundle.getInt("device_item_count");
        week = bundle.getInt("weekday");
        currentWeek = week;
        isFragranceLevel = bundle.getInt("fragrance");
        // The opening weekday is put in the selection, so a save right after opening targets at
        // least that day.
        saveSelectWeek(week,true);

    }

    @Override
    public void reqWorkData() {
        LogUtils.e("aaa","开始请求网络数据" + week);
        // -1 means no weekday; because getInt returns 0 for a missing key, -1 only arrives when
        // the bundle carries it.
        if (week != -1){
            getWeekWorkTime(week);
        }
    }

    @Override
    public int getWeek() {
        return week;
    }

    public int getCurrentWeek() {
        return currentWeek;
    }

    @Override
    public void setWeekTime(List<WeekWorkTimeBean> workTimeList) {
        // Weeks come from the selection through getSelectWeek; an empty selection and an empty or
        // null list both show the same week_not_select toast.
        Integer[] selectedWeeks = getSelectWeek(selectWeeks);
        if (selectedWeeks.length == 0) {
            ToastUtils.show(Utils.getApplication(), R.string.week_not_select);

        } else if (workTimeList == null || workTimeList.size() == 0) {
            ToastUtils.show(Utils.getApplication(), R.string.week_not_select);
        } else {
            final List<WorkTimeParamsBean> worTimeParams = getWorTimeParams(workTimeList);
            final WorkTimeReqBean workTimeReqBean = new WorkTimeReqBean();
            workTimeReqBean.setDeviceId(deviceId);
            workTimeReqBean.setUserId(UserConfig.getInstance().getUserId());
            workTimeReqBean.setWeek(selectedWeeks);
            workTimeReqBean.setWorkTimeList(worTimeParams);

            if (getNavigator() != null) {
                getNavigator().showLoading();
            }
            // Notify the device over the websocket first, then save through the HTTP API
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The 300 ms sleep and the synchronous setWeekWorkTimeNew run on this worker
                    // thread; hiding the loading and the failure toast are posted to the main
                    // looper.
                    TransFor transFor = new TransFor(deviceId, "WORK_TIME_FREQUENCY_SAVE"
                            , "", System.currentTimeMillis(), "");
                    WsManager.getInstance().sendAction(transFor);
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    String netTime = HttpManager.getInstance().setWeekWorkTimeNew(workTimeReqBean);
                    if (!StringUtils.isVoid(netTime)) {
                        // The list is stored for this device only when the save returns a
                        // non-blank time, so after a failed save getWeekWorkTime still finds the
                        // earlier data.
                        saveMapWeekWorkData(workTimeList, deviceId + "",false);
                    }
                    System.out.println("save time--:" + netTime);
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
    public void saveSelectWeek(int week, boolean select) {
        // Keyed by weekday, so saving the same week again overwrites its flag instead of adding a
        // second entry.
        selectWeeks.put(week, select);
    }


    @Override
    public void getWeekWorkTime(int selectWeek) {
        currentWeek = selectWeek;
        // Stored data, even an empty list, is shown directly and ends the call without any network
        // request.
        List<WeekWorkTimeBean> list = getWeekWorkData(selectWeek, deviceId + "");
        if (list != null) {
            if (getNavigator() != null) {
                ((WorkSettingDialogNav) getNavigator()).setWorkTimeList(list);
            }
            return;
        }
        // With the websocket closed and nothing stored, the method returns without a request or
        // message.
        if (!WsManager.getInstance().isWsOpen()){
            return;
        }
        LogUtils.e("aa", "没有数据缓存， 开始请求接口数据");
        TransFor transFor = new TransFor(deviceId, "WORK_TIME_FREQUENCY"
                , "", System.currentTimeMillis(), "");
        WsManager.getInstance().sendAction(transFor);

        BaseObserver observer = new BaseObserver<>(new ResponseCallBack<ResListBean<WeekWorkTimeBean>>() {
            @Override
            public void onSuccess(ResListBean<WeekWorkTimeBean> data) {
                if (getNavigator() != null) {
                    ((WorkSettingDialogNav) getNavigator()).setWorkTimeList(data.getData());
                }
                LogUtils.e("aa", "接口ok");
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
                ToastUtils.show(Utils.getApplication(), errorMessage);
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

            }
        });
        HttpManager.getInstance().getWeekWorkTime(deviceId, UserConfig.getInstance().getUserId(), selectWeek, observer);
    }

}
