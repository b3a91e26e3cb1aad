/*
 * Runs Bluetooth LE discovery and connection for a screen that reports through a BleSearchNav
 * navigator. searchDevice scans and keeps devices whose dot-separated name has A0 to A8 as its
 * second part. It reads version and name data from their manufacturer records, caches them by
 * address and hands them to the navigator. connect stops the scan and connects. onReady then
 * starts a chain: setMtu, then enableNotify, then isDeviceConnected, then getBtInfo, which
 * compares the device password with the one stored for that address and decides whether to open
 * the control page or ask for a password. The fields isDeviceConnect, connectedDevice, btInfo,
 * inputPwd and reconnectTime carry state between these callbacks, and initBle separately loads the
 * firmware version list into MyApplication.sBleVersionList.
 */
package com.synero.lot.android.viewmodel;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.synero.lot.android.MyApplication;
import com.synero.lot.android.R;
import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.faseble2.device.ScanRecord2;
import com.synero.lot.android.fastble.aroma.AromaBtManager;
import com.synero.lot.android.model.bean.bt.AromaBtInfoBean;
import com.synero.lot.android.model.net.BleVersionBean;
import com.synero.lot.android.navigator.BleSearchNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.BuglyReportUtil;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BleSearchVM extends BaseViewModel<BleSearchNav> {

    /**
     * Set true in the scan callback's onStart and false in onStop or onScanFailed; searchClick
     * checks it so taps during a running scan do nothing.
     */
    private boolean scanning = false;

    /**
     * Keyed by BLE address so each device reaches the navigator once per scan; emptied both when
     * searchDevice begins and when the scan reports onStart.
     */
    private Map<String, BleRssiDevice> deviceCache = new HashMap<>();


    /**
     * Static, so every instance shares one flag; it is written through the static setter and read
     * through the instance getter.
     */
    private static boolean isOpenControlPage = false;

    public boolean isOpenControlPage() {
        return isOpenControlPage;
    }

    public static void setOpenControlPage(boolean openControlPage) {
        isOpenControlPage = openControlPage;
    }

    /**
     * Only asks the navigator to start a search; the scan itself runs when searchDevice is called.
     */
    public void searchClick() {
        if (scanning) {
            return;
        }
        if (getNavigator() != null) {
            getNavigator().startSearch();
        }
    }

    public BleRssiDevice getConnectedDevice() {
        return connectedDevice;
    }

    /**
     * Set in onReady and cleared on disconnect, connect failure and cancel; getBtInfo and
     * saveConnectInfo read the address from it.
     */
    private BleRssiDevice connectedDevice;
    /**
     * Stored as a primitive, so getBtEnable autoboxes it and passing null to setBtEnable throws a
     * NullPointerException on unboxing.
     */
    private boolean btEnable;

    public Boolean getBtEnable() {
        return btEnable;
    }

    public void setBtEnable(Boolean btEnable) {
        this.btEnable = btEnable;
    }

    /**
     * Reset to null at each connect and filled when getBtInfo succeeds; checkPwd dereferences it,
     * so it needs a successful info fetch first.
     */
    public AromaBtInfoBean btInfo;
    /**
     * An empty string means no password has been typed; getBtInfo uses that to choose between the
     * stored-password check and confirmPwd.
     */
    public String inputPwd = "";

    /**
     * Counts automatic retries in onConnectFailed: the first failure retries and raises it to 1,
     * and later failures call stopConnect until reSetReconnectTime puts it back to 0.
     */
    private int reconnectTime = 0;


    public void reSetReconnectTime() {
        reconnectTime = 0;
    }

    /**
     * This class only reads it: connect uses it to decide on startConnect, and getBtInfo uses it
     * to decide whether a first-time device opens the control page.
     */
    public boolean isDeviceConnected = false;
    private Ble<BleRssiDevice> ble = Ble.getInstance();
    /**
     * Guards connect against a second attempt; it turns true on connected and onReady and false on
     * connecting, service discovery, disconnect, failure and cancel.
     */
    private boolean isDeviceConnect = false;

    /**
     * Base delay in milliseconds; the reconnect wait is DELAY_TIME * 3 / 5, which is 500 * 3 / 5 =
     * 300 ms.
     */
    private static final int DELAY_TIME = 500;

    public void initBle() {
        getBleUpgradeVersion();
    }

    public void getBleUpgradeVersion() {
        // A null or empty reply becomes a new empty list, so sBleVersionList is non-null after
        // success; onFault leaves the previous value.
        HttpManager.getInstance().getBleLastVersion(new BaseObserver<>(new ResponseCallBack<ArrayList<BleVersionBean>>() {
            @Override
            public void onSuccess(ArrayList<BleVersionBean> bleVersionBeans) {
                if (bleVersionBeans != null && bleVersionBeans.size() > 0) {
                    MyApplication.sBleVersionList = bleVersionBeans;
                } else {
                    MyApplication.sBleVersionList = new ArrayList<>();
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {

            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {

            }
        }));
    }

    //******************************************
    //**   检索设备
    //******************************************
    public void searchDevice() {
        // Unboxes the stored flag; with Bluetooth off the user gets a toast and no scan starts.
        if (!getBtEnable()) {
            ToastUtils.show(Utils.getApplication(), R.string.bt_close);
            return;
        }
        deviceCache.clear();
        ble.startScan(new BleScanCallback<BleRssiDevice>() {
            @Override
            public void onLeScan(BleRssiDevice bleDevice, int rssi, byte[] scanRecord) {
               //解析
                if (TextUtils.isEmpty(bleDevice.getDeviceName())) {
                    bleDevice.setScanRecord2(ScanRecord2.parseFromBytes(scanRecord));
                    if (TextUtils.isEmpty(bleDevice.getScanRecord2().getDeviceName())) {
                        return;
                    }
                    bleDevice.setBleName(bleDevice.getScanRecord2().getDeviceName());
                }

                    // Holds the library's locker while the device and the shared cache are updated
                    // from the scan callback.
                    synchronized (ble.getLocker()) {
                        bleDevice.setRssi(rssi);
                        // The name is uppercased and split on a literal dot (escaped for the
                        // regex); for example "ABC.A3.X" gives ["ABC","A3","X"] and passes, while
                        // "ABC" has one part and is skipped.
                        String deviceNMAE = bleDevice.getDeviceName().toUpperCase();
                        String[] names = deviceNMAE.split("\\.");
                        if (names.length >= 2 && ("A0".equalsIgnoreCase(names[1])
                                || "A1".equalsIgnoreCase(names[1])
                                || "A2".equalsIgnoreCase(names[1])
                                || "A3".equalsIgnoreCase(names[1])
                                || "A4".equalsIgnoreCase(names[1])
                                || "A5".equalsIgnoreCase(names[1])
                                || "A6".equalsIgnoreCase(names[1])
                                || "A7".equalsIgnoreCase(names[1])
                                || "A8".equalsIgnoreCase(names[1]))) {
                            // Only the first sighting of an address in a scan is processed; later
                            // advertisements from it are ignored until the cache is cleared.
                            if (deviceCache.get(bleDevice.getBleAddress()) == null) {

                                //解析厂商数据，取出版本号和新名称
                                bleDevice.setScanRecord2(ScanRecord2.parseFromBytes(scanRecord));
                                SparseArray manufacturerSpecificData = bleDevice.getScanRecord2()
                                        .getManufacturerSpecificData();
                                boolean hasVersion = false;
                                // Version and new-name handling runs only when there are exactly
                                // two manufacturer entries; otherwise newName and endName are left
                                // as they were.
                                if (manufacturerSpecificData != null && manufacturerSpecificData.size() == 2) {
                                    for (int i = 0; i < manufacturerSpecificData.size(); i++) {
                                        byte[] data = (byte[]) manufacturerSpecificData.valueAt(i);
                                        String s = new String(data);
                                        // The entry whose text contains "VER" is the version
                                        // record; byte index 3 is appended as a signed decimal, so
                                        // data[3] = 12 gives "VER12", and records of 3 bytes or
                                        // fewer add no version.
                                        if (s.contains("VER")) {
                                            if (data.length > 3) {
                                                bleDevice.version = "VER" + data[3];
                                                hasVersion = true;
                                            }
                                        } else {
                                            // The other entry's text becomes the new name, and
                                            // endName is rebuilt from the dot parts: "ABC.A3"
                                            // gives ".A3" and "ABC.A3.X" gives ".A3.X"; any part
                                            // after the third is dropped.
                                            bleDevice.setNewName(s);
                                            if (names.length == 2) {
                                                //通用型
                                                bleDevice.endName = "." + names[1];
                                            } else {
                                                //通用型
                                                bleDevice.endName = "." + names[1] + "." + names[2];
                                            }
                                        }
                                    }
                                    // Without a version entry both names are blanked; setMtu later
                                    // treats a blank new name as the case for a 150-byte MTU.
                                    if (!hasVersion) {
                                        bleDevice.setNewName("");
                                        bleDevice.endName = "";
                                    }
                                }

                                // The device is cached only when a navigator receives it, so a
                                // sighting while no navigator is attached can still be offered
                                // later in the same scan.
                                if (getNavigator() != null) {
                                    getNavigator().addBleDevice(bleDevice);
                                    deviceCache.put(bleDevice.getBleAddress(), bleDevice);
                                }
                            }
                        }
                    }
            }

            @Override
            public void onStart() {
                super.onStart();
                deviceCache.clear();
                scanning = true;
                if (getNavigator() != null) {
                    getNavigator().startAnimation();
                }
            }

            @Override
            public void onStop() {
                super.onStop();
                scanning = false;
                if (getNavigator() != null) {
                    getNavigator().stopAnimation();
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                scanning = false;
                if (getNavigator() != null) {
                    getNavigator().stopAnimation();
                }
            }

        });
    }

    /**
     * 连接设备
     *
     * @param toConnectDevice
     */
    public void connect(BleRssiDevice toConnectDevice) {
        // Returns early when Bluetooth is off or a connection is already in progress or up, as
        // tracked by isDeviceConnect.
        if (!getBtEnable()) {
            ToastUtils.show(Utils.getApplication(), R.string.bt_close);
            return;
        }
        if (isDeviceConnect) {
            return;
        }
        // Stops scanning before connecting and clears the password and device info, so values from
        // a previous device cannot reach getBtInfo or checkPwd.
        ble.stopScan();
        inputPwd = "";
        btInfo = null;
        if (getNavigator() != null && isDeviceConnected) {
            getNavigator().startConnect();
        }
        ble.connect(toConnectDevice, new BleConnectCallback<BleRssiDevice>() {

            @Override
            public void onConnectionChanged(BleRssiDevice bleDevice) {
                LogUtils.e("TAG", "onConnectionChanged bleSearchVm: " + bleDevice.getConnectionState() + Thread.currentThread().getName());
                if (bleDevice.isConnected()) {
                    isDeviceConnect = true;
                    LogUtils.e("设备连接OK");
                } else if (bleDevice.isConnecting()) {
                    isDeviceConnect = false;
                    LogUtils.e("设备连接中...");
                } else if (bleDevice.isDisconnected()) {
                    // Unregisters this callback and calls finishActivityBefore at once; the state
                    // is cleared 800 ms later on the looper of the calling thread.
                    ble.cancelCallback(this);
                    if (getNavigator() != null) {
                        getNavigator().finishActivityBefore();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isDeviceConnect = false;
                            LogUtils.e("设备已经断开");
                            connectedDevice = null;
                            if (getNavigator() != null) {
                                getNavigator().hideLoading();
                            }
                        }
                    }, 800);

                }

            }

            @Override
            public void onConnectFailed(final BleRssiDevice bleDevice, int errorCode) {
                super.onConnectFailed(bleDevice, errorCode);
                BuglyReportUtil.reportBleMessage(bleDevice, "连接失败", "错误码：" + errorCode);
                if (getNavigator() != null) {
                    Ble.getInstance().disconnectAll();
                    connectedDevice = null;
                    isDeviceConnect = false;
                    // The first failure posts a retry after 300 ms on the main looper; the retry
                    // goes through connect's guards again, and isDeviceConnect is already false
                    // here. A second failure calls stopConnect.
                    if (reconnectTime >= 1) {
                        getNavigator().stopConnect();
                    } else {
                        ++reconnectTime;
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(R.string.trying_reconnect);
                                connect(bleDevice);
                            }
                        }, DELAY_TIME * 3 / 5);

                    }
                }
            }

            @Override
            public void onConnectCancel(BleRssiDevice device) {
                super.onConnectCancel(device);
                LogUtils.e("TAG", "onConnectCancel: " + device.getDeviceName());
                if (getNavigator() != null) {
                    getNavigator().stopConnect();
                    Ble.getInstance().disconnectAll();
                    connectedDevice = null;
                    isDeviceConnect = false;
                }
            }

            @Override
            public void onServicesDiscovered(BleRssiDevice bleDevice, BluetoothGatt gatt) {
                super.onServicesDiscovered(bleDevice, gatt);
                LogUtils.e("fad", "onServicesDiscovered: " + gatt.getDevice().getName());
                // Discovery resets the guard to false, and onReady sets it true again once the
                // device is ready.
                isDeviceConnect = false;
            }

            @Override
            public void onReady(BleRssiDevice bleDevice) {
                super.onReady(bleDevice);
                isDeviceConnect = true;
                LogUtils.e("aa", "设备连接Ready : " + toConnectDevice.getDeviceName());
                if (getNavigator() != null) {
                    // An empty name on the ready device is filled from the device that was passed
                    // in: its device name when it has a BLE name, otherwise the scan-record name.
                    if (TextUtils.isEmpty(bleDevice.getBleName())) {
                        if (!TextUtils.isEmpty(toConnectDevice.getBleName())) {
                            bleDevice.setBleName(toConnectDevice.getDeviceName());
                        } else {
                            if (toConnectDevice.getScanRecord2() != null) {
                                bleDevice.setBleName(toConnectDevice.getScanRecord2().getDeviceName());
                            }
                        }
                    }
                    // Starts the setup chain; notification and the info fetch follow only if the
                    // MTU request succeeds.
                    setMtu(bleDevice);
                    connectedDevice = bleDevice;
                }
            }


        });

    }


    /**
     * 设定mtu大小
     */
    private void setMtu(BleRssiDevice bleDevice) {

        // In debug mode the current MTU_MAX is kept and shown; otherwise a device with no new name
        // gets 150, and others keep the current MTU_MAX.
        if (MyApplication.MTU_DEBUG) {
            ToastUtils.show("预备设置 MTU 大小：" + AromaBtManager.MTU_MAX);
        } else {
            if (StringUtils.isVoid(bleDevice.getNewName())) {
                AromaBtManager.MTU_MAX = 150;
            }
        }

        ble.setMTU(bleDevice.getBleAddress(), AromaBtManager.MTU_MAX, new BleMtuCallback<BleRssiDevice>() {
            @Override
            public void onMtuChanged(BleDevice changedDevice, final int mtu, int status) {
                super.onMtuChanged(bleDevice, mtu, status);
                LogUtils.e("设置mtu", "设置Mtu结果： " + mtu + ",状态值：" + status);

                // On success the MTU actually granted, which can differ from the requested one, is
                // stored in AromaBtManager.MTU before notifications are enabled; any other status
                // stops the connection.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    AromaBtManager.MTU = mtu;
                    if (MyApplication.MTU_DEBUG) {
                        ToastUtils.show("成功设置 MTU 大小：" + mtu);
                    }
                    enableNotify(bleDevice);
                } else if (getNavigator() != null) {
                    getNavigator().stopConnect();
                }
            }
        });
    }

    private void requestConnectionPriority(BleRssiDevice bleDevice) {

        ble.getBleRequest().getBluetoothGatt(bleDevice.getBleAddress()).requestConnectionPriority(500);

    }

    /**
     * 打开通知
     *
     * @param bleDevice
     */
    private void enableNotify(BleRssiDevice bleDevice) {
            // Enables notifications on characteristic 0xFFF1 of service 0xFFF0, both written as
            // full UUIDs on the standard Bluetooth base; onChanged is empty, so incoming values
            // are not handled here.
            ble.enableNotifyByUuid(bleDevice,
                    true, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                    UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                    new BleNotifyCallback<BleRssiDevice>() {
                        @Override
                        public void onNotifySuccess(BleRssiDevice bleDevice) {
                            super.onNotifySuccess(bleDevice);
                            BleLog.e("TAG","蓝牙通知打开成功: "+bleDevice.getDeviceName());
                            // Continues the setup chain by fetching the device info.
                            isDeviceConnected();
                        }

                        @Override
                        public void onNotifyFailed(BleRssiDevice bleDevice, int errorCode) {
                            super.onNotifyFailed(bleDevice, errorCode);
                            // Reports the failure with its error code and stops the connection
                            // flow; connectedDevice stays set.
                            BuglyReportUtil.reportBleMessage(bleDevice, "打开蓝牙通知失败", "错误码：" + errorCode);
                            if (getNavigator() != null) {
                                getNavigator().stopConnect();
                            }
                        }

                        @Override
                        public void onChanged(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                        }

                    });

    }

    /**
     * Disconnects every device and stops a scan only if one is running.
     */
    public void release() {
        ble.disconnectAll();
        if (ble.isScanning()) {
            ble.stopScan();
        }
    }

    private void setHostTime() {
        // Needs the device set by onReady; without it the time write is skipped with a log line.
        if (connectedDevice == null) {
            LogUtils.e(this, "connectedDevice is null ");
            return;
        }
        // Writes the host time to the connected device through AromaBtManager; success and errors
        // are only logged.
        AromaBtManager.getInstance().setHostTime(connectedDevice).subscribe(new DisposableSingleObserver<Boolean>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtils.d(this, "开始写入时间 ");
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                LogUtils.d(this, "写入成功 = " + aBoolean);
                aBoolean.booleanValue();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });

    }

    private void getBtInfo() {
        // Without a connected device the loading indicator is hidden and nothing is fetched.
        if (connectedDevice == null) {
            LogUtils.e(this, "connectedDevice is null ");
            if (getNavigator() != null) {
                getNavigator().hideLoading();
            }
            return;
        }
        AromaBtManager.getInstance().getBtInfo(connectedDevice).subscribe(new DisposableSingleObserver<AromaBtInfoBean>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtils.e(this, "开始获取蓝牙信息 ");
            }

            @Override
            public void onSuccess(AromaBtInfoBean aromaBtInfoBean) {
                LogUtils.e(this, "获取蓝牙信息 = " + aromaBtInfoBean.toString());

                if (getNavigator() != null) {
                    btInfo = aromaBtInfoBean;
                    // With no typed password, the stored password under "<address>_pwd" in
                    // "crearoma_sp" decides the outcome. If none is stored and isDeviceConnected
                    // is true, the device password is saved and the control page opens; if none is
                    // stored otherwise, loading is only hidden. A match opens the page, and a
                    // mismatch asks for input.
                    if ("".equals(inputPwd)) {
                        String pwd = SPUtils.getInstance("crearoma_sp").getString(connectedDevice.getBleAddress() + "_pwd", "");
                        if (StringUtils.isVoid(pwd)) {
                            if (isDeviceConnected) {
                                SPUtils.getInstance("crearoma_sp").put(connectedDevice.getBleAddress() + "_pwd", aromaBtInfoBean.getPassword());
                                //连接成功并且第一次使用
                                if (getNavigator() != null) {
                                    getNavigator().hideLoading();
                                    getNavigator().openControlPage();
                                }
                            } else {
                                if (getNavigator() != null) {
                                    getNavigator().hideLoading();
                                }
                            }
                        } else {
                            //判断密码是否相同，相等直接打开页面，不相等输入密码
                            if (pwd.equals(btInfo.getPassword())) {
                                if (getNavigator() != null) {
                                    getNavigator().hideLoading();
                                    getNavigator().openControlPage();
                                }
                            } else {
                                if (getNavigator() != null) {
                                    getNavigator().inputPwd();
                                }
                            }
                        }
                    } else {
                        // A typed password skips the stored lookup and hands confirmation to the
                        // navigator, which can use checkPwd.
                        getNavigator().confirmPwd();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
                // A failed info fetch hides loading, drops every connection and reports the error
                // with the device.
                Ble.getInstance().disconnectAll();
                BuglyReportUtil.reportBleMessage(connectedDevice, "获取设备信息失败", e.getLocalizedMessage());
            }
        });

    }

    /**
     * Returns a string resource id for the problem, or 0 when the typed password equals the device
     * one; for example, an empty input gives password_hint.
     */
    public int checkPwd() {
        if (TextUtils.isEmpty(inputPwd)) {
            return R.string.password_hint;
        } else if (!inputPwd.equals(btInfo.getPassword())) {
            return R.string.input_right_pwd;
        }
        return 0;
    }

    /**
     * Only starts the device info fetch.
     */
    public void isDeviceConnected() {
        getBtInfo();
    }

    /**
     * Stores the address mapped to true and "<address>_pwd" mapped to the device password; any
     * exception, such as one from a null connectedDevice or btInfo, is caught and ignored.
     */
    public void saveConnectInfo() {
        try {
            SPUtils.getInstance("crearoma_sp").put(connectedDevice.getBleAddress(), true);
            SPUtils.getInstance("crearoma_sp").put(connectedDevice.getBleAddress() + "_pwd", btInfo.getPassword());
        } catch (Exception e) {

        }
    }

}
