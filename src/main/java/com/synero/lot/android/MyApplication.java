package com.synero.lot.android;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Bundle;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.fastble.aroma.AromaParseManager;
import com.synero.lot.android.fastble.aroma.BtConfig;
import com.synero.lot.android.model.net.BleVersionBean;
import com.synero.lot.android.model.net.DeviceTypeBean;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.net.config.NetConfig;
import com.synero.lot.android.ui.base.ActivityManager;
import com.synero.lot.android.utils.LanguageUtils;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.Utils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleFactory;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;

/**
 * The application: sets up the helpers every screen relies on (Utils, preferences, logging, crash
 * reports, language, activity tracking), the BLE library with the aroma UUIDs, and loads the
 * device type limits.
 */
public class MyApplication extends Application {

    /**
     * Build switches. HUAWEI_PACK shows the privacy dialog and explains permissions before asking;
     * MTU_DEBUG shows the MTU and packet length boxes on the home screen; IS_AD skips the
     * permission and location checks before a Bluetooth search.
     */
    public static boolean HUAWEI_PACK = false;
    public static boolean MTU_DEBUG = false;
    public static boolean IS_AD = false;

    private static final String BUGLY_APP_ID = "BUGLY_APP_ID_PLACEHOLDER";

    /**
     * Per device type limits of work and pause seconds; null until the server has answered.
     */
    public static List<DeviceTypeBean> deviceTypeBeanList;
    /**
     * Latest firmware per device type, filled by BleSearchVM.
     */
    public static List<BleVersionBean> sBleVersionList = new ArrayList<>();

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // -Dcrearoma.server=host:port/ points both servers, and the crash reports, at that host.
        String server = System.getProperty("crearoma.server");
        if (server != null) {
            NetConfig.BASE_URL = server;
            NetConfig.BASE_URL_OUT = server;
            CrashReport.setServerUrl("http://" + server + "bugly");
        }
        // -Dcrearoma.huawei=true starts the Huawei build.
        HUAWEI_PACK = Boolean.getBoolean("crearoma.huawei");
        Utils.init(this);
        SPUtils.getInstance("crearoma_sp");
        NSharedPreferences.getInstance();
        Logger.addLogAdapter(new AndroidLogAdapter());
        CrashReport.initCrashReport(this, BUGLY_APP_ID, false);
        LanguageUtils.initLanguage(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        initBle();
        loadDeviceTypeConfig();
    }

    /**
     * Commands go to fff2 and firmware to the OTA characteristic. Every notification of the fff1
     * characteristic goes to AromaParseManager, which completes the AromaBtManager commands waiting
     * for an answer.
     */
    private void initBle() {
        final UUID notifyUuid = UUID.fromString(BtConfig.NOTIFY_CHARACTERISTIC_UUID);
        Ble.options()
                .setUuidService(UUID.fromString(BtConfig.SERVICE_UUID))
                .setUuidWriteCha(UUID.fromString(BtConfig.WRITE_CHARACTERISTIC_UUID))
                .setUuidNotifyCha(notifyUuid)
                .setUuidOtaService(UUID.fromString(BtConfig.OTA_SERVICE_UUID))
                .setUuidOtaWriteCha(UUID.fromString(BtConfig.WRITE_OTA_CHARACTERISTIC_UUID))
                .setFactory(new BleFactory<BleRssiDevice>() {
                    @Override
                    public BleRssiDevice create(String address, String name) {
                        return new BleRssiDevice(address, name);
                    }
                })
                .setNotifyCallback(new BleNotifyCallback<BleRssiDevice>() {
                    @Override
                    public void onChanged(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                        if (notifyUuid.equals(characteristic.getUuid()) && characteristic.getValue() != null) {
                            AromaParseManager.getInstance().parseData(characteristic.getValue());
                        }
                    }
                })
                .create(this);
    }

    private void loadDeviceTypeConfig() {
        HttpManager.getInstance().getDeviceTypeConfig(new BaseObserver<>(new ResponseCallBack<ArrayList<DeviceTypeBean>>() {
            @Override
            public void onSuccess(ArrayList<DeviceTypeBean> deviceTypeBeans) {
                deviceTypeBeanList = deviceTypeBeans;
            }

            @Override
            public void onFault(int errCode, String errMsg) {
            }
        }, null));
    }

    /**
     * Keeps ActivityManager's stack in step with the activities that are alive.
     */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityManager.getInstance().addActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityManager.getInstance().removeActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
