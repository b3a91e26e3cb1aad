/*
 * Drives a dialog that reads and writes a Bluetooth aroma device's weekly work schedule: the time
 * slots for each weekday, plus the work and pause seconds for each slot. initData reads the
 * bundle, starts a background HandlerThread used only for 10-second read and write timeouts, and
 * then loads data from the per-day cache or from the device through AromaBtManager. Devices with
 * an empty new name use a two-step protocol per day (times, then frequency). Other devices use
 * single commands that cover all seven days, and fall back to the two-step path when the device
 * answers NACK. Writes target each weekday set in the selectWeek bitmask, and a device reply
 * removes the pending timeout message before success or failure is reported to the navigator.
 */
package com.synero.lot.android.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.synero.lot.android.R;
import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.fastble.aroma.AromaBtManager;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.navigator.WorkSettingDialogNav;
import com.synero.lot.android.utils.BuglyReportUtil;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class BleWorkSettingDialogVM extends WorkSettingDialogVM {

    /**
     * Delay in milliseconds before the write-timeout message 1004 fires, unless a device reply
     * removes it first.
     */
    private static final int WRITE_TIME_OUT = 10 * 1000;
    /**
     * Delay in milliseconds before the read-timeout message 2005 fires, unless a device reply
     * removes it first.
     */
    private static final int READ_TIME_OUT = 10 * 1000;
    /**
     * Bitmask of the weekdays a write applies to, set by saveSelectWeek: bit 0 is the weekday
     * passed as 1, and bit 6 is the weekday passed as 0.
     */
    private byte selectWeek = 0b00000000;
    private BleRssiDevice bleDevice;
    /**
     * Time slots of the single weekday loaded by the two-step read; combineWorkInfo fills in their
     * work and pause seconds in place.
     */
    private List<WeekWorkTimeBean> weekWorkTimeBeanList;
    /**
     * Schedule for all seven days indexed by weekday, filled from the cache or from the all-days
     * device command.
     */
    private List<List<WeekWorkTimeBean>> allWeekTimeList;
    private String deviceType = "";

    /**
     * Background thread whose handler only receives the delayed timeout messages; release quits
     * it.
     */
    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * Creates the timeout thread and handler only while none exists. Message 2005 ends a pending
     * read and 1004 ends a pending write with a failure toast, unless the reply path removed the
     * message first.
     */
    private void initHandler() {

        if (handlerThread == null) {
            handlerThread = new HandlerThread(BleWorkSettingDialogVM.class.getName());
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        // read timeout
                        case 2005:
                            handleGetDataFailure();
                            break;
                        // write timeout
                        case 1004:
                            handlerWriteFailure();
                            break;
                    }
                }
            };
            // If the timeout thread throws, the error is reported, queued messages are dropped,
            // and the thread is quit and its field cleared, so the recursive initHandler call
            // passes its null check and builds a fresh thread and handler.
            handlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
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

    /**
     * 是否是A8设备
     */
    @Override
    public boolean isA8Device() {
        // True when the device name contains "A8"; this dereferences bleDevice, so it throws if
        // the bundle has not been read yet.
        return bleDevice.getDeviceName().contains("A8");
    }

    @Override
    public String getDeviceId() {
        return bleDevice.getBleAddress();
    }

    @Override
    public void initData(Bundle bundle) {
        // The bundle must be read first, because reqWorkData relies on the week and bleDevice
        // values set there.
        getBundleData(bundle);
        reqWorkData();
    }

    @Override
    public void getBundleData(Bundle bundle) {
        // The timeout handler is started before anything else so that reads launched later can
        // post their timeout messages.
        initHandler();
        // Key deviceId holds the parcelable device, and weekday holds the day index, where -1
        // makes reqWorkData skip loading.
        bleDevice = bundle.getParcelable("deviceId");
        week = bundle.getInt("weekday");
        deviceType = bundle.getString("device_type");
        isFragranceLevel = bundle.getInt("fragrance");
    }

    public String getDeviceType() {
        return deviceType;
    }

    @Override
    public void reqWorkData() {
        // For a real day, the day is marked in the write mask. Only devices with a non-empty new
        // name load all days here; the per-day path runs through getWeekWorkTime.
        if (week != -1) {
            saveSelectWeek(week, true);
            if (!StringUtils.isVoid(bleDevice.getNewName())) {
                getAllWeekWorkTime();
            }
        }
    }

    @Override
    public int getWeek() {
        return week;
    }

    @Override
    public void getWeekWorkTime(int week) {
        if (bleDevice == null) {
            return;
        }
        // A cached list for this day and device address is shown directly; null means nothing is
        // cached.
        List<WeekWorkTimeBean> temp = getWeekWorkData(week, bleDevice.getBleAddress());
        LogUtils.e("aaa", "vm获取到数据： 星期" + week);
        if (temp != null) {
            weekWorkTimeBeanList = temp;
            if (getNavigator() != null) {
                ((WorkSettingDialogNav) getNavigator()).setWorkTimeList(weekWorkTimeBeanList);
            }
        } else {
            // Empty new name: read the day's slots first, then getWorkFre reads their seconds and
            // merges them, all under one 2005 read timeout that getWorkFre removes.
            if (StringUtils.isVoid(bleDevice.getNewName())) {
                AromaBtManager.getInstance().getWorkTime(bleDevice, week)
                        .subscribe(new DisposableSingleObserver<List<WeekWorkTimeBean>>() {

                            @Override
                            protected void onStart() {
                                super.onStart();
                                if (getNavigator() != null) {
                                    getNavigator().showLoading();
                                }
                                // Armed when the subscription starts; if nothing removes it within
                                // READ_TIME_OUT, the handler reports a read failure.
                                handler.sendEmptyMessageDelayed(2005, READ_TIME_OUT);
                            }

                            @Override
                            public void onSuccess(List<WeekWorkTimeBean> weekWorkTimeBeans) {
                                weekWorkTimeBeanList = weekWorkTimeBeans;
                                getWorkFre(week);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                handleGetDataFailure();
                                if (handler != null) handler.removeMessages(2005);
                            }
                        });
            } else {
                // Devices with a new name show the day from the all-days list, but only if the
                // list reaches that index; otherwise the view is left unchanged.
                if (allWeekTimeList != null && allWeekTimeList.size() > week && getNavigator() != null) {
                    ((WorkSettingDialogNav) getNavigator()).setWorkTimeList(allWeekTimeList.get(week));
                }
            }
        }
    }

    public void getAllWeekWorkTime() {
        // Collects cached days 0 to 6 in order and stops at the first uncached day, so a gap at
        // day 3 leaves only days 0 to 2 in the list.
        for (int i = 0; i < 7; i++) {
            List<WeekWorkTimeBean> temp = getWeekWorkData(i, bleDevice.getBleAddress());
            if (temp == null) {
                break;
            }
            if (allWeekTimeList == null) {
                allWeekTimeList = new ArrayList<>();
            }
            allWeekTimeList.add(i, temp);
        }
        // Anything short of seven cached days triggers one device read for the whole week; with
        // the gap at day 3 the size is 3, so the device is asked.
        if (allWeekTimeList == null || allWeekTimeList.size() != 7) {
            AromaBtManager.getInstance().getAllWorkTimeAndFre(bleDevice)
                    .subscribe(new DisposableSingleObserver<List<List<WeekWorkTimeBean>>>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            if (getNavigator() != null) {
                                getNavigator().showLoading();
                            }
                        }

                        @Override
                        public void onSuccess(List<List<WeekWorkTimeBean>> weekTimeList) {
                            allWeekTimeList = weekTimeList;
                            if (getNavigator() != null) {
                                getNavigator().hideLoading();
                                if (allWeekTimeList != null) {
                                    // Only a result that covers the open day is shown, and then
                                    // each of the seven days is written to the cache.
                                    if (allWeekTimeList.size() > week) {
                                        ((WorkSettingDialogNav) getNavigator()).setWorkTimeList(allWeekTimeList.get(week));
                                        for (int i = 0; i < 7; i++) {
                                            saveWeekWorkData(i, allWeekTimeList.get(i), bleDevice.getBleAddress());
                                        }

                                    }

                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getNavigator() != null) {
                                getNavigator().hideLoading();
                            }
                            // A NACK message means the all-days command was refused. Clearing the
                            // new name moves this device onto the two-step per-day path, and the
                            // open day is read again that way.
                            if ("NACK".equals(e.getMessage())) {
                                LogUtils.e(this, "解析错误,没有新版本命令，" + e.getMessage());
                                bleDevice.setNewName("");
                                getWeekWorkTime(week);
                            } else {
                                handleGetDataFailure();
                            }
                        }
                    });
        } else {
            ((WorkSettingDialogNav) getNavigator()).setWorkTimeList(allWeekTimeList.get(week));
        }
    }

    /**
     * Second step of the per-day read: fetches the day's work and pause seconds, removes the read
     * timeout, merges the seconds into weekWorkTimeBeanList, and caches the merged list when both
     * lists have the same size.
     */
    private void getWorkFre(int week) {
        if (bleDevice == null) {
            return;
        }
        AromaBtManager.getInstance().getWorkFre(bleDevice, week)
                .subscribe(new DisposableSingleObserver<List<WeekWorkTimeBean>>() {

                    @Override
                    public void onSuccess(List<WeekWorkTimeBean> weekWorkTimeBeans) {
                        if (handler != null) handler.removeMessages(2005);
                        combineWorkInfo(weekWorkTimeBeans);
                        if (weekWorkTimeBeanList != null && weekWorkTimeBeanList.size() == weekWorkTimeBeans.size()) {
                            saveWeekWorkData(week, weekWorkTimeBeanList, bleDevice.getBleAddress());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handleGetDataFailure();
                        if (handler != null) handler.removeMessages(2005);
                    }
                });
    }

    /**
     * Pairs entries by index, so with three slots and three frequency entries, slot i takes the
     * pause and work seconds of entry i. A size mismatch or a missing slot list ends with a
     * read-failure toast and nothing shown.
     */
    private void combineWorkInfo(List<WeekWorkTimeBean> weekWorkFreBeans) {
        if (weekWorkTimeBeanList != null && weekWorkTimeBeanList.size() == weekWorkFreBeans.size()) {
            for (int i = 0; i < weekWorkTimeBeanList.size(); i++) {
                weekWorkTimeBeanList.get(i).setPauseSec(weekWorkFreBeans.get(i).getPauseSec());
                weekWorkTimeBeanList.get(i).setWorkSec(weekWorkFreBeans.get(i).getWorkSec());
            }
            if (getNavigator() != null) {
                ((WorkSettingDialogNav) getNavigator()).setWorkTimeList(weekWorkTimeBeanList);
                getNavigator().hideLoading();
            }

        } else {
            LogUtils.e(this, "工作时间和工作频率无法匹配");
            handleGetDataFailure();
        }
    }

    /**
     * 一次写入所选星期的全部工作时间和频率
     */
    public void setWeekAllTime(final List<WeekWorkTimeBean> workTimeList) {

        // One command carries the times and seconds for every weekday in selectWeek; the write
        // timeout is armed on start and removed by any reply.
        AromaBtManager.getInstance().setAllWorkTime(bleDevice, selectWeek, workTimeList)
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                        handler.sendEmptyMessageDelayed(1004, WRITE_TIME_OUT);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (handler != null) handler.removeMessages(1004);
                        if (aBoolean) {
                            if (getNavigator() != null) {
                                getNavigator().setSuccess();
                                getNavigator().cancel();
                            }

                            // The written list goes to saveMapWeekWorkData with the device address
                            // only after the device confirmed the write.
                            saveMapWeekWorkData(workTimeList, bleDevice.getBleAddress(), true);
                            handlerWriteSuccess();
                        } else {
                            handlerWriteFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (handler != null) handler.removeMessages(1004);
                        handlerWriteFailure();
                    }
                });


    }

    @Override
    public void setWeekTime(final List<WeekWorkTimeBean> workTimeList) {
        if (bleDevice == null) {
            return;
        }
        // An empty new name uses two writes, setWorkTime here and then setWorkFre. The 1004
        // timeout armed below covers both, and is removed by setWorkFre's reply or by a failure
        // here. Other devices write everything in one command.
        if (StringUtils.isVoid(bleDevice.getNewName())) {
            AromaBtManager.getInstance().setWorkTime(bleDevice, selectWeek, workTimeList)
                    .subscribe(new DisposableSingleObserver<Boolean>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            if (getNavigator() != null) {
                                getNavigator().showLoading();
                            }
                            handler.sendEmptyMessageDelayed(1004, WRITE_TIME_OUT);
                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            // The timeout stays armed on success, because the frequency write
                            // still has to answer.
                            if (aBoolean) {
                                setWorkFre(workTimeList);
                            } else {
                                if (handler != null) handler.removeMessages(1004);
                                handlerWriteFailure();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                            e.printStackTrace();
                            if (handler != null) handler.removeMessages(1004);
                            handlerWriteFailure();
                        }
                    });
        } else {
            setWeekAllTime(workTimeList);
        }
    }

    /**
     * Second write of the two-step path: sends the work and pause seconds for the selected days
     * and closes the dialog on success.
     */
    private void setWorkFre(final List<WeekWorkTimeBean> workTimeList) {
        if (bleDevice == null) {
            return;
        }
        AromaBtManager.getInstance().setWorkFre(bleDevice, selectWeek, workTimeList)
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // A null handler means release already ran, so the result is reported as a
                        // failure and nothing is saved.
                        if (handler != null) {
                            handler.removeMessages(1004);
                            if (aBoolean) {
                                if (getNavigator() != null) {
                                    getNavigator().setSuccess();
                                    getNavigator().cancel();
                                }
                                saveMapWeekWorkData(workTimeList, bleDevice.getBleAddress(), true);
                                handlerWriteSuccess();
                            } else {
                                handlerWriteFailure();
                            }
                        } else {
                            handlerWriteFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (handler != null) handler.removeMessages(1004);
                        handlerWriteFailure();
                    }
                });
    }

    /**
     * 将需要设置的星期处理
     *
     * @param selectWeek    星期序号
     * @param selectWeekday 是否选中
     */
    @Override
    public void saveSelectWeek(int selectWeek, boolean selectWeekday) {
        LogUtils.e("selectWeek:", "selectWeek pre:" + selectWeek);
        int value = selectWeek;
        // Shifts the incoming day so that 0 lands on bit 6 and any other n on bit n-1: 0 becomes
        // 6, 1 becomes 0, and 3 becomes 2.
        if (value + 6 < 7) {
            value = selectWeek + 6;
        } else {
            value = selectWeek - 1;
        }
        LogUtils.e("selectWeek:", "selectWeek after:" + value);
        if (selectWeekday) {
            selectWeeks.put(value, true);
            // Selecting sets the bit: starting from 0, selecting day 0 gives 0b01000000 (64), and
            // then selecting day 3 adds bit 2 for 68.
            this.selectWeek = (byte) (this.selectWeek | (0b00000001 << value));
        } else {
            selectWeeks.delete(value);
            // Deselecting clears only that day's bit and removes the day from selectWeeks.
            this.selectWeek = (byte) (this.selectWeek & (~(0b00000001 << value)));
        }
        LogUtils.e("selectWeek:", "selectWeek:" + this.selectWeek);
    }


    /**
     * Loading is hidden and a toast shown only while a navigator is attached; with none, failures
     * produce no feedback.
     */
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

    /**
     * Quits the timeout thread and nulls the handler; the reply callbacks check the handler for
     * null after this.
     */
    public void release() {
        if (handlerThread != null) {
            handlerThread.quit();
            handler = null;
            handlerThread = null;
        }
    }
}
