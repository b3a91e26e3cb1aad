/*
 * Drives a firmware upgrade of one BLE device behind a blocking progress dialog. startOtaUpgrade
 * shows the dialog and starts OtaUpdateService. The controller, registered on EventBus, waits in
 * receiveBean for an OTAEventBean carrying an otaFile, flashes that file through OtaManager and
 * reposts progress, success and failure as OTAEventBean events. One instance lives in a static
 * field from the first getInstance call until onRelease, which runs 800 ms after success.
 * OTA_UPGRADING is true from onPreUpdate until the update completes or fails.
 */
package com.synero.lot.android.utils;

import android.app.Activity;
import android.os.Handler;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ota.OtaManager;

import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.service.OtaUpdateService;
import com.synero.lot.android.ui.dialog.UpdateDialog;
import com.synero.lot.android.websocket.eventmode.OTAEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OTAUpadataControll {

    public static boolean OTA_UPGRADING = false;
    private static OTAUpadataControll mOTAUpadataControll;

    private Activity activity;
    private BleRssiDevice bleDevice;
    private UpdateDialog mUpdateDialog;
    private OTAEventBean mOTAEventBean = new OTAEventBean();


    private OTAUpadataControll(Activity activity, BleRssiDevice bleDevice) {
        this.activity = activity;
        this.bleDevice = bleDevice;

        EventBus.getDefault().register(this);
    }

    /**
     * The arguments are used only when no instance exists; until onRelease clears the field, later
     * calls get back the first activity and device.
     */
    public static OTAUpadataControll getInstance(Activity activity, BleRssiDevice bleDevice) {

        if (mOTAUpadataControll == null) {
            mOTAUpadataControll = new OTAUpadataControll(activity, bleDevice);
        }

        return mOTAUpadataControll;
    }


    public void startOtaUpgrade() {

        mUpdateDialog = new UpdateDialog(activity);
        mUpdateDialog.setBackPressEnable(false);
        // The dialog ignores the back key. Its update-version action finishes the activity, and
        // its failure action restarts the download service to retry.
        mUpdateDialog.setOnUpdateDialogListener(new UpdateDialog.OnUpdateDialogListener() {
            @Override
            public void onUpdateVersion() {
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onUpdateFaild() {
                reqOtaPath();
            }
        });
        mUpdateDialog.show();

        reqOtaPath();
    }

    private void reqOtaPath() {

        startDownLoadService();
    }


    private void startDownLoadService() {

        OtaUpdateService.startService(activity, bleDevice);
    }


    //OTA开始时间，用于统计升级耗时
    private long time = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(final OTAEventBean bean) {
        // Progress, success and failure beans posted by this class share this type and arrive here
        // too; any without an otaFile stop here, so only a bean carrying a file starts a flash.
        // Each accepted bean creates a new OtaManager.
        if (bean.otaFile == null) {
            return;
        }

        OtaManager ota = new OtaManager(activity);
        ota.setUpdateListener(new OtaManager.UpdateListener() {
            @Override
            public void onPreUpdate(BleDevice bleDevice) {
                OTA_UPGRADING = true;
                LogUtils.e("aa", "onPreUpdate bledevice:" + bleDevice.getBleName());
                time = System.currentTimeMillis();
            }

            @Override
            public void onUpdating(BleDevice bleDevice, int progress) {
                LogUtils.e("aa", "onUpdating progress:" + progress);
                // Maps OtaManager progress 0–100 onto 50–100 of the shown value: progress 40 gives
                // (140 / 200) × 100 = 70, and 0 gives 50; the int cast drops fractions.
                float per = (int) ((progress + 100) / 200.0f * 100);
                EventBus.getDefault().post(mOTAEventBean.getTranslateBean((int) per));

            }

            @Override
            public void onUpdateComplete(BleDevice bleDevice) {
                OTA_UPGRADING = false;
                LogUtils.e("aa", "onUpdateComplete bleDevice:" + bleDevice.getBleName());
                LogUtils.e("aa", "=======ota time=====: " + (System.currentTimeMillis() - time));
                EventBus.getDefault().post(mOTAEventBean.getSuccessBean());
                // onRelease runs 800 ms after the success event is posted. new Handler() binds to
                // the looper of the thread running this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRelease();
                    }
                }, 800);
            }

            @Override
            public void onUpdateFailed(BleDevice bleDevice) {
                // Failure leaves the registration, singleton and dialog in place, so the dialog's
                // retry can restart the download; only success leads to onRelease.
                OTA_UPGRADING = false;
                LogUtils.e("aa", "onUpdateFailed  bleDevice:" + bleDevice.getBleName());
                EventBus.getDefault().post(mOTAEventBean.getFailBean(0));
            }
        });

        // Flashes bleDevice, the device this upgrade was started for.
        boolean result = ota.startOtaUpdate(bean.otaFile, (BleDevice) OTAUpadataControll.this.bleDevice, Ble.getInstance());
        BleLog.e("OTA升级结果:", result + "");
    }

    /**
     * Unregisters from EventBus, dismisses the dialog and clears the singleton so the next
     * getInstance builds a fresh controller. Fields are cleared only while activity is set, so a
     * second call just repeats the unregister and dismiss steps.
     */
    public void onRelease() {
        EventBus.getDefault().unregister(this);
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            mUpdateDialog.dismiss();
        }

        if (activity != null) {
            activity = null;
            mOTAUpadataControll = null;
        }
    }

}
