package com.synero.lot.android.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.utils.DownloadUtil;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.websocket.eventmode.OTAEventBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Downloads the firmware file of an OTA upgrade: the fileUrl that v1/app/version/ota lists for the
 * device type, kept in the device's upgradeUrl. Progress is posted as OTAEventBean download events
 * (0–50, the flashing that follows fills 50–100). The downloaded file is posted in an OTAEventBean
 * of its own, which OTAUpadataControll hands to the OTA manager. A failed or impossible download
 * posts a fail event. The service stops itself when the download has ended.
 */
public class OtaUpdateService extends Service {

    private static final String EXTRA_URL = "ota_url";
    private static final String SAVE_DIR = "ota";

    public static void startService(Activity activity, BleRssiDevice bleDevice) {
        Intent intent = new Intent(activity, OtaUpdateService.class);
        intent.putExtra(EXTRA_URL, bleDevice == null ? null : bleDevice.upgradeUrl);
        activity.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        final OTAEventBean progressBean = new OTAEventBean();
        if (TextUtils.isEmpty(url)) {
            LogUtils.e(this, "OTA download: no firmware url");
            EventBus.getDefault().post(progressBean.getFailBean(0));
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        EventBus.getDefault().post(progressBean.getDownLoadBean(0));
        DownloadUtil.getInstance().download(url, SAVE_DIR, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                OTAEventBean fileBean = new OTAEventBean().getDownLoadBean(50);
                fileBean.otaFile = file;
                EventBus.getDefault().post(fileBean);
                stopSelf(startId);
            }

            @Override
            public void onDownloading(int progress) {
                EventBus.getDefault().post(progressBean.getDownLoadBean(progress / 2));
            }

            @Override
            public void onDownloadFailed() {
                EventBus.getDefault().post(progressBean.getFailBean(0));
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
