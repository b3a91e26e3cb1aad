/*
 * Edits and writes the five-level radar settings of a Bluetooth device from a dialog. initData
 * delegates to getBundleData, which starts a background HandlerThread and copies the device,
 * selection, time limits and settings list out of the Bundle. setRadarSetting checks every level
 * against the limits and against the level below, then writes the list through AromaBtManager.
 * While the write runs it shows loading and arms a timeout message on the background handler. The
 * result, an error or the timeout each clear loading and show a toast, and release disposes the
 * write and stops the thread. The time limits are static fields, so every instance shares them and
 * each bundle load overwrites them.
 */
package com.synero.lot.android.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.synero.lot.android.R;
import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.fastble.aroma.AromaBtManager;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.navigator.RadarSettingDialogNav;
import com.synero.lot.android.utils.BuglyReportUtil;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;

/**
 * describe 蓝牙雷达设置对话框
 */
public class BleRadarSettingDialogVM extends RadarSettingDialogVM {

    /**
     * A private copy of the bundle's list. setRadarSetting accepts it only with exactly five
     * entries, ordered from the minimum level to the maximum.
     */
    private ArrayList<RadarSettingBean> radarSettingBeanArrayList;
    //当前选择的下标位置
    private Integer selectIndex = 0;
    //当前设备类型
    private String deviceType = "";
    //蓝牙雷达设备数据
    private BleRssiDevice bleDevice;
    //处理超时消息的子线程
    private HandlerThread handlerThread;
    //处理写入超时
    private Handler handler;
    //当前写入订阅
    private Disposable writeDisposable;
    //延迟检测时间
    private static final int READ_TIME_OUT = 10 * 1000;
    /**
     * Delay before message 3001 fires handlerWriteFailure if the write has not answered by then.
     */
    private static final int WRITE_TIME_OUT = 10 * 1000;
    //工作时间
    private static int workStartSecond = 5;
    /**
     * Inclusive limits in seconds, 5 to 900 by default, replaced by the values from each bundle. A
     * missing key gives 0 from getInt, and an upper limit of 0 rejects every positive value.
     */
    private static int workEndSecond = 15 * 60;
    //停顿时间
    private static int pauseStartSecond = 5;
    private static int pauseEndSecond = 15 * 60;

    /**
     * 校验是否为A8设备
     **/
    @Override
    public boolean isA8Device() {
        // Requires getBundleData to have loaded bleDevice first.
        return bleDevice.getDeviceName().contains("A8");
    }

    @Override
    public Integer getSelectIndex() {
        return selectIndex;
    }

    @Override
    public String getDeviceId() {
        return bleDevice.getBleAddress();
    }

    @Override
    public void initData(Bundle bundle) {
        getBundleData(bundle);
    }

    @Override
    public void getBundleData(Bundle bundle) {
        initHandler();
        // The key "deviceId" holds the whole Parcelable device, not an id string.
        bleDevice = bundle.getParcelable("deviceId");
        deviceType = bundle.getString("device_type");
        selectIndex = bundle.getInt("radar_select_index");
        workStartSecond = bundle.getInt("radar_work_start");
        workEndSecond = bundle.getInt("radar_work_end");
        pauseStartSecond = bundle.getInt("radar_pause_start");
        pauseEndSecond = bundle.getInt("radar_pause_end");

        ArrayList<RadarSettingBean> radarSettingBeen = bundle.getParcelableArrayList("radar_work_list");
        // A fresh list is created on every call. If the bundle list is absent or empty, this list
        // stays empty and setRadarSetting then returns at its size check.
        radarSettingBeanArrayList = new ArrayList<>();
        if (radarSettingBeen != null && radarSettingBeen.size() > 0) {
            for (RadarSettingBean radarSettingBean : radarSettingBeen) {
                // Copied field by field, so edits made in the dialog do not change the bundle's
                // objects.
                RadarSettingBean newRadarSettingBean = new RadarSettingBean();
                newRadarSettingBean.setDeviceId(radarSettingBean.getDeviceId());
                newRadarSettingBean.setPeriodMinute(radarSettingBean.getPeriodMinute());
                newRadarSettingBean.setNumberPeople(radarSettingBean.getNumberPeople());
                newRadarSettingBean.setWorkSec(radarSettingBean.getWorkSec());
                newRadarSettingBean.setPauseSec(radarSettingBean.getPauseSec());
                radarSettingBeanArrayList.add(newRadarSettingBean);
            }
        }
    }

    public String getDeviceType() {
        return deviceType;
    }


    /**
     * 设置雷达参数
     */
    @Override
    public void setRadarSetting() {
        //校验数据
        if (radarSettingBeanArrayList == null || radarSettingBeanArrayList.size() != 5) {
            // Any size other than five returns silently, with no toast.
            return;
        }
        //极小
        String minFont = Utils.getApplication().getString(R.string.radar_min);
        //低
        String lowFont = Utils.getApplication().getString(R.string.radar_low);
        //中
        String medFont = Utils.getApplication().getString(R.string.radar_med);
        //高
        String highFont = Utils.getApplication().getString(R.string.radar_high);
        //极大
        String maxFont = Utils.getApplication().getString(R.string.radar_max);


        // index runs from 1 to 5 and picks the label of the current level and of the level below
        // it, for use in the error toasts.
        int index = 0;
        //保存之前的感应人数
        int oldPeople = 0;
        int oldSecond = 0;
        String fontLevel = "";
        String oldFontLevel = "";
        for (RadarSettingBean radarSettingBean : radarSettingBeanArrayList) {
            index++;
            if (index == 1) {
                // The first level has no level below it, so both labels are the minimum.
                fontLevel = minFont;
                oldFontLevel = minFont;
            } else if (index == 2) {
                fontLevel = lowFont;
                oldFontLevel = minFont;
            } else if (index == 3) {
                fontLevel = medFont;
                oldFontLevel = lowFont;
            } else if (index == 4) {
                fontLevel = highFont;
                oldFontLevel = medFont;
            } else if (index == 5) {
                fontLevel = maxFont;
                oldFontLevel = highFont;
            }
            // The bounds are inclusive. With the defaults, workSec 5 and 900 pass, while 4 and 901
            // show the rule toast and stop the whole save.
            if (radarSettingBean.getWorkSec() < workStartSecond ||
                    radarSettingBean.getWorkSec() > workEndSecond) {
                if (getNavigator() != null) {
                    ToastUtils.show(Utils.getApplication().getString(R.string.work_time_regular, String.valueOf(workStartSecond), String.valueOf(workEndSecond)));
                }
                return;
            }
            if (radarSettingBean.getPauseSec() < pauseStartSecond ||
                    radarSettingBean.getPauseSec() > pauseEndSecond) {
                if (getNavigator() != null) {
                    ToastUtils.show(Utils.getApplication().getString(R.string.pause_time_regular, String.valueOf(pauseStartSecond), String.valueOf(pauseEndSecond)));
                }
                return;
            }
            // The number of people must strictly increase from level to level. oldPeople starts at
            // 0, so the first level needs at least 1. For example, 2, 4, 4 fails at the third
            // level with the message "medium vs low".
            if (oldPeople < radarSettingBean.getNumberPeople()) {
                oldPeople = radarSettingBean.getNumberPeople();
            } else {
                if (getNavigator() != null) {
                    ToastUtils.show(Utils.getApplication().getString(R.string.compare_radar_people_number, fontLevel, oldFontLevel));
                }
                return;
            }
            // Work seconds must also strictly increase from level to level. An equal value, such
            // as 60 then 60, is rejected.
            if (oldSecond < radarSettingBean.getWorkSec()) {
                oldSecond = radarSettingBean.getWorkSec();
            } else {
                if (getNavigator() != null) {
                    ToastUtils.show(Utils.getApplication().getString(R.string.compare_radar_work_sec, fontLevel, oldFontLevel));
                }
                return;
            }
        }
        if (bleDevice == null) {
            return;
        }
        // The subscription is kept so that release can cancel a write that is still running.
        writeDisposable = AromaBtManager.getInstance().setRadarSetting(bleDevice, radarSettingBeanArrayList)
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                        // onStart runs at subscription, before any result, so the 10-second
                        // timeout is armed before the write can answer.
                        handler.sendEmptyMessageDelayed(3001, WRITE_TIME_OUT);
                    }

                    @Override
                    public void onSuccess(Boolean success) {
                        if (success) {
                            if (getNavigator() != null) {
                                ((RadarSettingDialogNav) getNavigator()).setSuccess(radarSettingBeanArrayList);
                                getNavigator().cancel();
                            }
                            // The pending timeout is removed so it cannot report a failure after
                            // this success.
                            handler.removeMessages(3001);
                            handlerWriteSuccess();
                        } else {
                            handler.removeMessages(3001);
                            handlerWriteFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handler.removeMessages(3001);
                        // An error takes the same path as a false result: clear the timeout, then
                        // show the failure.
                        handlerWriteFailure();
                    }
                });
    }

    @Override
    public ArrayList<RadarSettingBean> getRadarSettingBeanList() {
        return radarSettingBeanArrayList;
    }

    @Override
    public void updateSelectIndex(Integer selectIndex) {
        this.selectIndex = selectIndex;
    }


    private void handleGetDataFailure() {
        if (getNavigator() != null) {
            getNavigator().hideLoading();
            ToastUtils.show(Utils.getApplication(), R.string.get_data_failure);
        }
    }

    private void handlerWriteFailure() {
        if (getNavigator() != null) {
            getNavigator().hideLoading();
            ToastUtils.show(Utils.getApplication(), R.string.update_failure);
        }
    }

    private void handlerWriteSuccess() {
        if (getNavigator() != null) {
            getNavigator().hideLoading();
            ToastUtils.show(Utils.getApplication(), R.string.update_success);
        }
    }


    private void initHandler() {
        // The guard makes repeated getBundleData calls reuse one thread.
        if (handlerThread == null) {
            handlerThread = new HandlerThread(BleRadarSettingDialogVM.class.getName());
            handlerThread.start();
            // The handler is bound to the background looper, so the timeout's handleMessage runs
            // on that thread and not on the main thread.
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // 3001 is the only message handled, and it means the write timed out.
                    if (msg.what == 3001) {
                        handlerWriteFailure();
                    }
                }
            };
            // If the background thread dies, the exception is reported, pending messages are
            // dropped and the thread is quit and cleared. Clearing handlerThread lets initHandler
            // pass its guard and start a new thread.
            handlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    //上报异常信息到bugly
                    BuglyReportUtil.reportBleMessage(bleDevice, e.getMessage(), "");

                    handler.removeCallbacksAndMessages(null);
                    if (handlerThread != null) {
                        handlerThread.quit();
                        handlerThread = null;
                    }
                    initHandler();
                }
            });
        }
    }

    public void release() {
        // The write is disposed first so its callbacks stop, then the thread is quit. A later
        // getBundleData call recreates the thread through initHandler.
        if (writeDisposable != null) {
            writeDisposable.dispose();
            writeDisposable = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handler = null;
            handlerThread = null;
        }
    }
}
