/*
 * Drives the pairing screen that finds a nearby Bluetooth LE device, talks to it over GATT and
 * registers it with the server for the current user. initData loads the user's already-added
 * Bluetooth MACs; only then may searchDevice scan and hand matching devices to the navigator.
 * connect starts a fixed chain: MTU, notify, host time, Bluetooth info, a password check by the
 * UI, Wi-Fi setup for WIFI devices, MAC, device info, extra writes for newer modules, and finally
 * the server add call. Each step stores its result in a field (connectedDevice, btInfo,
 * macAddress, mDeviceInfoBean, mPassInfoBean) that later steps read, so the steps must run in this
 * order. Device steps post a delayed message on a private HandlerThread that re-runs the same step
 * if no reply arrives in time, and they cancel that message on success.
 */
package com.synero.lot.android.viewmodel;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.DeviceConfig;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.faseble2.device.ScanRecord2;
import com.synero.lot.android.fastble.aroma.AromaBtManager;
import com.synero.lot.android.model.bean.bt.AromaBtInfoBean;
import com.synero.lot.android.model.bean.bt.AromaDeviceInfoBean;
import com.synero.lot.android.model.bean.bt.BleInfo;
import com.synero.lot.android.model.net.AddDeviceBean;
import com.synero.lot.android.model.net.PassInfoBean;
import com.synero.lot.android.model.net.UserInfoBean;
import com.synero.lot.android.navigator.AddBtDeviceNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.net.config.NetConfig;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.BuglyReportUtil;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.TimeUtil;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加蓝牙设备
 */

public class AddBtDeviceVM extends BaseViewModel<AddBtDeviceNav> {

    /**
     * Shared library singleton used for scanning, connecting, MTU and notify, fetched once in the
     * constructor.
     */
    private Ble<BleRssiDevice> ble ;
    /**
     * True from the scan callback's onStart until onStop or onScanFailed; searchClick does nothing
     * while it is set.
     */
    private boolean scanning = false;
    /**
     * Devices already handed to the navigator in the current scan, keyed by BLE address; it is
     * cleared when a scan starts and is used to drop repeat reports of 2G and WIFI devices.
     */
    private Map<String, BleRssiDevice> deviceCache = new HashMap<>();
    /**
     * Starts false and is set true only by initBle after the added-MAC request succeeds, so
     * searchDevice refuses to scan until that list has loaded.
     */
    private boolean btEnable;
    /**
     * MACs the server returns for devices the user already has; it stays null until the request
     * succeeds, and checkDeviceAdded treats null as nothing added.
     */
    private String[] addedDevicesMac;
    /**
     * Read from the intent in initData; it chooses the WIFI or SIM filter while scanning and the
     * branch taken in handlerData.
     */
    private int deviceType;
    /**
     * Set only in onReady once the GATT link is usable; every device step reads it and returns
     * early when it is null.
     */
    private BleRssiDevice connectedDevice;
    /**
     * Created lazily by initHandler on the first notify success and kept afterward; retry messages
     * run on this background thread, not on the thread that started the step.
     */
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Milliseconds a device step waits for a reply before its watchdog message runs it again (5000
     * ms).
     */
    private static final int DELAY_TIME=5000;
    /**
     * Reply of getBtInfo. checkPwd compares against its password and addDevice sends that password
     * to the server, so both need getBtInfo to have succeeded first.
     */
    private AromaBtInfoBean btInfo;
    /**
     * Device MAC read by getMac and sent to the server as the device number.
     */
    private String macAddress;
    /**
     * Result of getDeviceInfo, kept so insertNewOrder and the 1C step can pass it to addDevice
     * after the async detour through user info or the extra writes.
     */
    private AromaDeviceInfoBean mDeviceInfoBean;
    /**
     * Server reply of getInsertInfo; its three fields feed the 1A, 1B and 1C writes in turn.
     */
    private PassInfoBean mPassInfoBean;
    /**
     * Intent extra keys that initData reads for the Wi-Fi credentials when the device type is
     * WIFI.
     */
    public static final String TAG_WIFI_NAME = "wifi_name";
    public static final String TAG_WIFI_PWD = "wifi_password";
    /**
     * Wi-Fi credentials from the intent, written to the device by setWifiInfo; for SIM devices
     * they stay null.
     */
    private String wifiName,password;
    /**
     * Total wait for the device's Wi-Fi result: 1000 * 60 = 60000 ms, shown to the user as a 60000
     * / 1000 = 60 second countdown.
     */
    private static final  int SET_WIFI_TIME_OUT=1000*60;


    public AddBtDeviceVM() {
        ble= Ble.getInstance();
    }

    /**
     * Autoboxes the primitive field, so the result is never null; setBtEnable unboxes its argument
     * and would throw on null.
     */
    public Boolean getBtEnable() {
        return btEnable;
    }

    public void setBtEnable(Boolean btEnable) {
        this.btEnable = btEnable;
    }

    /**
     * 搜索点击事件
     */
    public void searchClick() {
        // A tap during a scan does nothing; the navigator's startSearch is reached only when no
        // scan is running.
        if (scanning) {
            return;
        }
        if (getNavigator()!=null){
            getNavigator().startSearch();
        }
    }

    /**
     * 获取已添加设备信息蓝牙MAC地址
     */
    public void getAddedDeviceMac() {
        // Only on success does scanning become allowed and the navigator hear that the data is
        // ready. On failure the server's message is toasted and btEnable stays false. The progress
        // callbacks drive the loading indicator.
        HttpManager.getInstance().getAddedDeviceMac(UserConfig.getInstance().getUserId(), new BaseObserver<>(new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] result) {
                addedDevicesMac = result;
                initBle();
                //调用这个接口表示数据已经准备好了
                if (getNavigator()!=null){
                    getNavigator().initData();
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
               if (getNavigator()!=null){
                   getNavigator().showLoading();
               }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator()!=null){
                    getNavigator().hideLoading();
                }
            }
        }));
    }

    /**
     * 标记蓝牙可用
     */
    public  void initBle(){
        setBtEnable(true);
    }

    /**
     * Entry point of the screen: reads which kind of device is being added and starts loading the
     * added-MAC list.
     */
    public void initData(Intent intent) {
        // A missing extra gives NetConfig.INVALID_VALUE; a type matching neither constant loads
        // nothing, so scanning stays refused.
        int deviceType = intent.getIntExtra("device_type", NetConfig.INVALID_VALUE);
        this.deviceType=deviceType;
        // 1101：SIM设备，1100：WIFI设备
        if (deviceType==DeviceConfig.TYPE_SIM_DEVICE){
            //获取已添加设备的蓝牙MAC
           getAddedDeviceMac();
        }else   if (deviceType==DeviceConfig.TYPE_WIFI_DEVICE){
            // Both types fetch the added-MAC list; only WIFI devices also take the credentials
            // that setWifiInfo writes later.
            getAddedDeviceMac();
            wifiName = intent.getStringExtra(TAG_WIFI_NAME);
            password = intent.getStringExtra(TAG_WIFI_PWD);
        }
    }

    /**
     * 初始化HandlerThread
     */
    private void initHandler() {
        // Runs its body once; later calls keep the existing thread and handler.
        if (handlerThread == null) {
            handlerThread = new HandlerThread(AddBtDeviceVM.class.getName());
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Each code is the watchdog of the step it re-runs: 1000 time write, 1001
                    // Wi-Fi write, 2001 Bluetooth info, 2002 MAC, 2003 device info. Code 3000
                    // instead ends the Wi-Fi wait as a failure. A code that is posted and never
                    // removed fires its step again on this thread.
                    switch (msg.what){
                        case 1000:
                            setHostTime();
                            break;
                        case  1001:
                            setWifiInfo();
                            break;
                        case  2001:
                            getBtInfo();
                            break;
                            case  2002:
                            getMac();
                            break;
                        case 2003:
                            getDeviceInfo();
                            break;
                        case 3000:
                            setWifiFailure();
                            break;
                    }
                }
            };
        }
    }

    /**
     * 搜索蓝牙设备
     */
    public void searchDevice() {
        // Blocks scanning until getAddedDeviceMac has succeeded, so the list that checkDeviceAdded
        // reads is in place before any device is shown.
        if (!getBtEnable()) {
            ToastUtils.show(Utils.getApplication(), R.string.bt_close);
            return;
        }

        if (!getBtEnable()) {
            ToastUtils.show(Utils.getApplication(), R.string.bt_close);
            return;
        }
        ble.startScan(new BleScanCallback<BleRssiDevice>() {
            @Override
            public void onLeScan(BleRssiDevice device, int rssi, byte[] scanRecord) {
                // Unnamed advertisements are dropped because all filtering below works on the
                // name.
                if (TextUtils.isEmpty(device.getDeviceName())) {
                    return;
                }
                // Parsing and adding run under the library's lock object, so they are serialized
                // with any other code that takes the same lock.
                synchronized(ble.getLocker()) {

                    device.setRssi(rssi);
                    // The name is upper-cased and split on dots; "ab.cd.wifi" yields the three
                    // parts "AB", "CD" and "WIFI".
                    String[] strings = device.getDeviceName().toUpperCase().split("\\.");

                    device.setScanRecord2(ScanRecord2.parseFromBytes(scanRecord));
                    //拿到manufacturerData
                    SparseArray<byte[]> manufacturerData = device.getScanRecord2().getManufacturerSpecificData();
                    // Only advertisements with exactly two manufacturer entries are examined. With
                    // any other count the device keeps whatever newName, endName and version it
                    // already had and still goes on to addDevice.
                    if (manufacturerData != null && manufacturerData.size() == 2) {
                        boolean isFind = false;
                        for (int i = 0; i < manufacturerData.size(); i++) {
                            byte[] data = manufacturerData.valueAt(i);
                            if (data == null) {
                                continue;
                            }
                            // The bytes are decoded with the platform default charset, only to
                            // test for the "VER" marker or to use the text as the new name.
                            String str = new String(data);
                            if (str.contains("VER")){
                                if (data.length > 3) {
                                    isFind = true;
                                    // The byte at index 3 of the VER entry is taken as a signed
                                    // int: 25 gives "VER25", while 0x90 gives "VER-112".
                                    // insertNewOrder later parses the number after "VER".
                                    device.version = "VER" + (int) data[3];
                                }
                            } else {
                                // The other entry becomes the display name only for three-part
                                // names, and endName keeps the last two parts, for example
                                // ".CD.WIFI".
                                if (strings.length==3){
                                    device.setNewName(str);
                                    device.endName = "." + strings[1] + "." + strings[2];
                                    LogUtils.e("tag", "广播结果：" + device.getNewName() + device.endName);
                                }
                            }
                        }
                        // Without a usable VER entry any name set above is cleared, and setMtu
                        // later lowers MTU_MAX because newName is empty.
                        if (!isFind){
                            //广播中没有版本信息，清空新名字
                            device.setNewName("");
                            device.endName = "";
                        }

                    }
                    // Called for every named device, whether or not the manufacturer data matched;
                    // filtering by type happens in addDevice.
                    addDevice(device);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Each new scan starts with an empty cache, so every device can be listed again.
                deviceCache.clear();
                scanning = true;
                if (getNavigator()!=null){
                    getNavigator().startAnimation();
                }
            }

            @Override
            public void onStop() {
                // Both a normal stop and a failure clear scanning, so searchClick works again.
                super.onStop();
                scanning = false;
                if (getNavigator()!=null){
                    getNavigator().stopAnimation();
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                scanning = false;
                if (getNavigator()!=null){
                    getNavigator().stopAnimation();
                }
            }
        });
    }


    /**
     * 判断是否需要添加制定设备，并在符合条件时添加到列表中
     *
     * @param device 发现的设备
     */
    private void addDevice(BleRssiDevice device) {
        if (TextUtils.isEmpty(device.getDeviceName())) {
            return;
        }

        // A deviceType other than WIFI or SIM adds nothing.
        if (deviceType == DeviceConfig.TYPE_WIFI_DEVICE) {
            addWIFIDevice(device);
        } else if (deviceType == DeviceConfig.TYPE_SIM_DEVICE) {
            addSimDevice(device);
        }
    }


    /**
     * Filters SIM devices by the last dot part of the name.
     */
    private void addSimDevice(BleRssiDevice bleDevice) {
        //按照蓝牙名字的规则进行分析
        String[] strings = bleDevice.getDeviceName().toUpperCase().split("\\.");
        // A name without a dot gives a single part and is skipped, because the network suffix must
        // be the last part.
        if (strings.length < 2) {
            return;
        }
        //4G设备直接显示，2G设备仅在未缓存时显示
        if (!"4G".equals(strings[strings.length - 1].toUpperCase())) {
            if ("2G".equals(strings[strings.length - 1].toUpperCase())) {
                // Example: "X.2G" is listed once per scan, while "X.4G" reaches the navigator
                // again on every advertisement. Any other suffix, such as "X.WIFI", is dropped.
                if (deviceCache.get(bleDevice.getBleAddress()) != null) {
                    return;
                }
            } else {
                return;
            }
        }
        LogUtils.d(this, "addDevice device name : " + bleDevice.getDeviceName() + " MAC: " + bleDevice.getBleAddress());
        // The cache entry is written only while a navigator is attached, so with no navigator a 2G
        // device is not marked as seen.
        if (getNavigator()!=null){
            BleInfo bleInfo = new BleInfo();
            bleInfo.setAdded(checkDeviceAdded(bleDevice.getBleAddress()));
            bleInfo.setBleDevice(bleDevice);
            getNavigator().addBleDevice(bleInfo);
            deviceCache.put(bleDevice.getBleAddress(), bleDevice);
        }
    }

    /**
     * 根据蓝牙规则添加WIFI设备
     * @param bleDevice
     */
    private void addWIFIDevice(BleRssiDevice bleDevice) {
        //按照蓝牙名字的规则进行分析
        String[] strings = bleDevice.getDeviceName().toUpperCase().split("\\.");
        // A name needs at least two dot parts. After that only the suffix WIFI passes, and only
        // once per scan: "X.WIFI" is listed on first sight and later reports of the same address
        // are dropped.
        if (strings.length < 2) {
            return;
        }
        //只显示未缓存的WIFI设备
        if (!"WIFI".equals(strings[strings.length - 1].toUpperCase())
                || deviceCache.get(bleDevice.getBleAddress()) != null) {
            return;
        }
        LogUtils.d(this, "addDevice device name : " + bleDevice.getDeviceName() + " MAC: " + bleDevice.getBleAddress());
        BleInfo bleInfo = new BleInfo();
        // The added flag lets the list mark devices the user already owns.
        bleInfo.setAdded(checkDeviceAdded(bleDevice.getBleAddress()));
        bleInfo.setBleDevice(bleDevice);
        if (getNavigator()!=null){
            getNavigator().addBleDevice(bleInfo);
            deviceCache.put(bleDevice.getBleAddress(), bleDevice);
        }
    }

    /**
     * 判断蓝牙MAC是否已经被添加
     *
     * @param currentDeviceMac 蓝牙的MAC地址
     */
    private boolean checkDeviceAdded(String currentDeviceMac) {
        // Null (list not loaded) and empty both mean not added.
        if (addedDevicesMac == null || addedDevicesMac.length == 0) {
            return false;
        }

        for (String addedDeviceMac : addedDevicesMac) {
            // Exact, case-sensitive comparison with the advertised BLE address.
            if (currentDeviceMac.equals(addedDeviceMac)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 连接设备
     *
     * @param bleDevice 要连接的设备
     */
    public void connect(BleRssiDevice bleDevice) {
        // The scan stops first, and a device that was ready before is disconnected before the new
        // connection starts.
        ble.stopScan();
        if (connectedDevice != null) {
            ble.disconnect(connectedDevice);
        }
        if (getNavigator()!=null){
            getNavigator().startConnect();
        }
        ble.connect(bleDevice, new BleConnectCallback<BleRssiDevice>() {
            @Override
            public void onConnectionChanged(final BleRssiDevice device) {
                LogUtils.e("TAG", "AddBtDeviceVm onConnectionChanged addBtDeviceVm: " + device.getConnectionState() + "," + Thread.currentThread().getName());
                // State changes are only logged; progress is driven by onReady and the failure
                // callbacks.
                if (device.isConnected()) {
                } else if (device.isConnecting()) {

                } else if (device.isDisconnected()) {

                }
            }


            @Override
            public void onConnectFailed(BleRssiDevice device, int errorCode) {
                super.onConnectFailed(device, errorCode);
                // The failure is reported with its error code. connectedDevice is cleared only
                // when a navigator is attached, but all links are dropped either way.
                BuglyReportUtil.reportBleMessage(device,"连接失败","错误码："+errorCode);
                if (getNavigator() != null) {
                    ToastUtils.show(Utils.getApplication(), R.string.ble_connect_fail);
                    getNavigator().stopConnect();
                    connectedDevice = null;
                }
                ble.disconnectAll();
            }

            @Override
            public void onConnectCancel(BleRssiDevice device) {
                super.onConnectCancel(device);
                LogUtils.e("TAG", "onConnectCancel: " + device.getDeviceName());
                // A cancelled attempt clears the current device and drops all links.
                connectedDevice = null;
                ble.disconnectAll();
            }

            @Override
            public void onServicesDiscovered(BleRssiDevice device, BluetoothGatt gatt) {
                super.onServicesDiscovered(device, gatt);
            }

            @Override
            public void onReady(final BleRssiDevice device) {
                super.onReady(device);
                // The device is stored only while a navigator is attached. The rest of the chain
                // starts here with the MTU request, which leads to notify and then the host time
                // write.
                if (getNavigator() != null) {
                    getNavigator().stopConnect();
                    setMtu(device);
                    connectedDevice = device;
                }
            }
        });
    }

    /**
     * 根据广播中的新名字设定MTU，成功后开启notify
     * @param bleDevice
     */
    private void setMtu(BleRssiDevice bleDevice) {
        // A device with no new name gets MTU_MAX lowered to 150 before the request. MTU_MAX is
        // static, so any later request reads this value until something assigns it again.
        if (StringUtils.isVoid(bleDevice.getNewName())){
            AromaBtManager.MTU_MAX = 150;
        }
       ble.setMTU(bleDevice.getBleAddress(), AromaBtManager.MTU_MAX, new BleMtuCallback<BleRssiDevice>() {
           @Override
           public void onMtuChanged(BleDevice device, int mtu, int status) {
               super.onMtuChanged(bleDevice, mtu, status);
               LogUtils.e("设置mtu","设置Mtu结果： "+mtu+",状态值："+status);
               // The negotiated size goes into AromaBtManager.MTU whatever the status. Notify is
               // enabled only on status 0, the GATT success code, so a failed MTU request stops
               // the chain here.
               AromaBtManager.MTU = mtu;
               if (status==0) {
                   //设置成功了，开启notify
                   enableNotify(bleDevice);
               }
           }
       });
    }

    /**
     * 开启notify
     *
     * @param bleDevice
     */
    private void enableNotify(BleRssiDevice bleDevice) {
        // Only after notify succeeds are the handler created and the host time write started; if
        // notify fails, no later step runs.
        ble.enableNotify(bleDevice, true, new BleNotifyCallback<BleRssiDevice>() {
            @Override
            public void onChanged(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
            }

            @Override
            public void onNotifySuccess(BleRssiDevice device) {
                super.onNotifySuccess(device);
                BleLog.e("TAG", "onNotifySuccess: " + device.getDeviceName());
                // initHandler has to come before setHostTime, because setHostTime's onStart posts
                // its watchdog on handler.
                initHandler();
                setHostTime();
            }
        });
    }

    /**
     * 释放资源
     */
    public void release() {
        // Drops every link and any running scan. connectedDevice is cleared, so step methods
        // invoked afterward, retries included, return at their null check.
        ble.disconnectAll();
        if (ble.isScanning()) {
            ble.stopScan();
        }
        connectedDevice = null;
    }

    /**
     * 对时
     */
    private void setHostTime() {
        // Also reached from the 1000 watchdog, so a retry that fires after release returns here.
        if (connectedDevice == null) {
            LogUtils.e(this, "connectedDevice is null ");
            return;
        }

        AromaBtManager.getInstance().setHostTime(connectedDevice).subscribe(new DisposableSingleObserver<Boolean>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtils.d(this, "开始写入时间 ");
                // Watchdog: if no reply arrives within DELAY_TIME, the handler calls setHostTime
                // again; success removes the message.
                handler.sendEmptyMessageDelayed(1000,DELAY_TIME);

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                LogUtils.d(this, "写入成功 = " + aBoolean);
                // True goes on to getBtInfo. A false reply leaves the watchdog pending, so the
                // write repeats after 5 s. A device with a new name also tries setOldHostTime,
                // whose success removes that watchdog.
                if (aBoolean) {
                    handler.removeMessages(1000);
                    getBtInfo();
                } else {
                    if (!StringUtils.isVoid(connectedDevice.getNewName())) {
                        setOldHostTime();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error drops all links and cancels the retry, which ends the chain.
                ble.disconnectAll();
                e.printStackTrace();
                handler.removeMessages(1000);
            }
        });
    }

    /**
     * Alternative time write, tried after the main write reports false. On success it cancels the
     * pending 1000 retry and continues to getBtInfo; on error it only hides loading.
     */
    private void setOldHostTime() {
        AromaBtManager.getInstance().setOldHostTime(connectedDevice).subscribe(new DisposableSingleObserver<Boolean>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtils.d(this, "开始写入时间 ");
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                LogUtils.d(this, "写入成功 = " + aBoolean);
                if (aBoolean) {
                    handler.removeMessages(1000);
                    getBtInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        });
    }

    /**
     * 获取蓝牙数据
     */
    private void getBtInfo() {
        if (connectedDevice == null) {
            LogUtils.e(this, "connectedDevice is null ");
            return;
        }
        AromaBtManager.getInstance().getBtInfo(connectedDevice).subscribe(new DisposableSingleObserver<AromaBtInfoBean>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtils.d(this, "开始获取蓝牙信息 ");
                // Runs getBtInfo again if no reply arrives within DELAY_TIME.
                handler.sendEmptyMessageDelayed(2001,DELAY_TIME);
            }

            @Override
            public void onSuccess(AromaBtInfoBean aromaBtInfoBean) {
                handler.removeMessages(2001);
                LogUtils.d(this, "获取蓝牙信息 = " + aromaBtInfoBean.toString());
                // Stored before inputPwd so that checkPwd has the device password when the user
                // answers.
                btInfo = aromaBtInfoBean;
                if (getNavigator()!=null){
                    getNavigator().inputPwd();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An error drops the link and cancels the retry.
                ble.disconnectAll();
                handler.removeMessages(2001);
            }
        });
    }

    /**
     * WIFI设备先设置WIFI，其他设备直接获取MAC
     *
     */
    public void handlerData() {
        // Branches the chain after the Bluetooth info step. WIFI devices first write their
        // credentials and reach getMac only after the device confirms; other devices go straight
        // to getMac.
        if (deviceType == DeviceConfig.TYPE_WIFI_DEVICE) {
            setWifiInfo();
            return;
        }
        getMac();
    }

    /**
     * 检测密码是否正确
     *
     * @param pwd
     */
    public boolean checkPwd(String pwd) {
        // Empty input is rejected with a hint toast before any comparison.
        if (TextUtils.isEmpty(pwd)){
            ToastUtils.show(Utils.getApplication(),R.string.password_hint);
            return false;
        }
        // Exact match against the password from getBtInfo; btInfo must already be set, which holds
        // once getBtInfo has succeeded.
        return pwd.equals(btInfo.getPassword());
    }

    /**
     * 设置WIFI信息
     *
     */
   public void setWifiInfo() {
        // Needs the handler from initHandler, because onStart posts the 1001 retry on it.
        if (connectedDevice == null) {
            LogUtils.e(this, "connectedDevice is null ");
            return;
        }

        AromaBtManager.getInstance().setWifiInfo(connectedDevice, wifiName, password).subscribe(new DisposableSingleObserver<Boolean>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtils.d(this, "开始设置wifi ");
                handler.sendEmptyMessageDelayed(1001,DELAY_TIME);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                handler.removeMessages(1001);
                LogUtils.d(this, "wifi写入结果 = " + aBoolean);

                // True only means the credentials were written; the outcome arrives later through
                // listenWifiSetResult, and the UI shows a 60 second countdown meanwhile. False
                // ends in the failure toast.
                if (aBoolean) {   //写入成功后监听设置结果
                    listenWifiSetResult();
                    if (getNavigator()!=null){
                        getNavigator().showSetWifiCountdown(SET_WIFI_TIME_OUT/1000);
                    }
                }else{
                    setWifiFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An error cancels the retry without reporting failure to the UI.
                handler.removeMessages(1001);
            }
        });
    }

    /**
     * Reached from handlerData for non-WIFI devices, after Wi-Fi success for WIFI devices, and
     * from the 2002 retry.
     */
    public void getMac() {
        if (connectedDevice == null) {
            LogUtils.e(this, "connectedDevice is null ");
            return;
        }
        AromaBtManager.getInstance().getMac(connectedDevice).subscribe(new DisposableSingleObserver<String>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtils.d(this, "开始获取MAC地址 ");
                handler.sendEmptyMessageDelayed(2002,DELAY_TIME);
            }

            @Override
            public void onSuccess(String mac) {
                handler.removeMessages(2002);
                // Stored for addDevice, which sends it as the device number.
                macAddress = mac;
                LogUtils.d(this, "获取MAC地址 = " + macAddress);
                getDeviceInfo();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                handler.removeMessages(2002);
            }
        });
    }


    /**
     * 监听蓝牙设备设置wifi信息的广播
     */
    public  void  listenWifiSetResult(){
        // The 60000 ms timeout is posted before subscribing, so a device that never answers ends
        // in setWifiFailure through message 3000.
        handler.sendEmptyMessageDelayed(3000,SET_WIFI_TIME_OUT);
        AromaBtManager.getInstance().listenWifiSetResult().subscribe(new DisposableSingleObserver<Byte>() {
            @Override
            public void onSuccess(Byte aByte) {
                handler.removeMessages(3000);
                // Any byte other than 0x00, or an error, counts as failure. Success continues to
                // getMac and hides the countdown.
                if (aByte==0x00){
                    //设置wifi成功
                    getMac();
                    if (getNavigator() != null) {
                        getNavigator().hideSetWifiCountdown();
                    }

                }else{
                    setWifiFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                handler.removeMessages(3000);
                setWifiFailure();
            }
        });


    }


    /**
     * Shared failure end for the Wi-Fi write, the status listener and its 60 s timeout. It toasts
     * and hides loading and the countdown but does not disconnect.
     */
    private void setWifiFailure(){
        ToastUtils.show(Utils.getApplication(),R.string.wifi_connect_failure);
        if (getNavigator() != null) {
            getNavigator().hideLoading();
            getNavigator().hideSetWifiCountdown();
        }
    }



    /**
     * 获取设备信息
     */
    private void getDeviceInfo() {
        if (connectedDevice == null) {
            LogUtils.e(this, "connectedDevice is null ");
            return;
        }
        AromaBtManager.getInstance().getDeviceInfo(connectedDevice).subscribe(new DisposableSingleObserver<AromaDeviceInfoBean>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtils.d(this, "开始获取设备信息 ");
                // Runs getDeviceInfo again if no reply arrives within DELAY_TIME.
                handler.sendEmptyMessageDelayed(2003,DELAY_TIME);
            }

            @Override
            public void onSuccess(AromaDeviceInfoBean bean) {
                handler.removeMessages(2003);
                LogUtils.e(this, "获取设备信息 = " + bean.toString());
                UserInfoBean currentUser = UserConfig.getInstance().getCurrentUser();
                mDeviceInfoBean = bean;
                // Without a cached user the profile is fetched first, because addDevice reads the
                // user's location fields.
                if (currentUser == null) {
                    getUserInfo(bean);
                } else {
                    insertNewOrder();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                handler.removeMessages(2003);
            }
        });
    }

    /**
     * Fetches the current user's profile in the app language, caches it in UserConfig and
     * continues to insertNewOrder.
     */
    private void getUserInfo(AromaDeviceInfoBean bean) {
        long uid = UserConfig.getInstance().getUserId();
        String language = Utils.getLanguage();
        HttpManager.getInstance().getUserInfo(uid, language, new BaseObserver(new ResponseCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userBean) {
                // The profile is saved and the chain continued only while a navigator is attached.
                if (getNavigator() != null) {
                    UserConfig.getInstance().setCurrentUser(userBean);
                    insertNewOrder();
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(), errorMsg);
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            // cancelProgress does nothing here, so the loading indicator stays up through the
            // following steps until a later callback hides it.
            @Override
            public void cancelProgress() {

            }
        }));
    }

    /**
     * 版本号大于20的模块需要额外写入1A、1B、1C指令，需要判断设备版本号
     */
    private void insertNewOrder() {
        // Expects connectedDevice to be set. The version comes from the scan parse: "VER25"
        // becomes "25", which is above 20 and goes through getInsertInfo, while "VER20", a missing
        // version or one without the marker goes straight to addDevice.
        if (StringUtils.isVoid(connectedDevice.version)){
            addDevice(mDeviceInfoBean);
            return;
        }
        //先判断模块类型
        if (connectedDevice.version.contains("VER")){
            String version = connectedDevice.version.replace("VER", "");
            if (StringUtils.isVoid(version)){
                //数据解析出错，按旧模块处理
                addDevice(mDeviceInfoBean);
                return;
            }
            // From the scan path the remainder is always a decimal int, possibly negative; for
            // example "-112" counts as 20 or lower.
            if (Integer.parseInt(version)<=20){
                //小于等于20，按旧模块处理
                addDevice(mDeviceInfoBean);
            }else{
                //大于20，需要先写入额外指令
                getInsertInfo();
            }
        }else{
            //没有VER，按旧模块处理
            addDevice(mDeviceInfoBean);
        }
    }

    /**
     * Fetches the values for the three extra writes. On a fault only loading is hidden and the
     * device is not added; the empty progress listener leaves the current indicator in place.
     */
    private void getInsertInfo() {
        HttpManager.getInstance().getPassInfo(new BaseObserver<>(new ResponseCallBack<PassInfoBean>() {
            @Override
            public void onSuccess(PassInfoBean bean) {
                mPassInfoBean = bean;
                insert1A();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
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

    /**
     * 写1A
     */
    private void insert1A() {
        // Writes passDomain. A false reply or an error stops the chain with loading hidden; true
        // continues to 1B.
        AromaBtManager.getInstance()
                .insert1A(connectedDevice, mPassInfoBean.passDomain)
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (!aBoolean) {
                            ToastUtils.show("1A执行出错");
                            if (getNavigator() != null) {
                                getNavigator().hideLoading();
                            }
                        } else {
                            insert1B();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                        }
                    }
                });
    }

    /**
     * 写1B
     */
    private void insert1B() {
        // Writes passPK under the same rule; true continues to 1C.
        AromaBtManager.getInstance()
                .insert1B(connectedDevice, mPassInfoBean.passPK)
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (!aBoolean) {
                            ToastUtils.show("1B执行出错");
                            if (getNavigator() != null) {
                                getNavigator().hideLoading();
                            }
                        } else {
                            insert1C();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                        }
                    }
                });
    }

    /**
     * 写1C
     */
    private void insert1C() {
        // Writes passPS. Only its true reply leads to addDevice, so a module above version 20 is
        // registered only after all three writes succeed.
        AromaBtManager.getInstance()
                .insert1C(connectedDevice, mPassInfoBean.passPS)
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (!aBoolean) {
                            ToastUtils.show("1C执行出错");
                            if (getNavigator() != null) {
                                getNavigator().hideLoading();
                            }
                        } else {
                            addDevice(mDeviceInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                        }
                    }
                });
    }
    /**
     * 添加设备
     *
     * @param deviceBean 获取到的设备信息
     *
     */
    public void addDevice(AromaDeviceInfoBean deviceBean) {
        // Needs connectedDevice, btInfo, macAddress and a cached current user, all set by the
        // earlier steps of the chain.
        AddDeviceBean addDeviceBean = new AddDeviceBean();
        addDeviceBean.setUserId(UserConfig.getInstance().getUserId());
        addDeviceBean.setDeviceName(connectedDevice.getDeviceName());
        addDeviceBean.setBtMac(connectedDevice.getBleAddress());
        // The MAC read from the device is the device number; the BLE address goes separately as
        // btMac.
        addDeviceBean.setDeviceNo(macAddress);
        addDeviceBean.setDevicePwd(btInfo.getPassword());
        // The device-side network type is mapped to the server's code by DeviceConfig.
        addDeviceBean.setNetType(DeviceConfig.btNetType2ServerNetType(deviceBean.getNetType()));
        addDeviceBean.setTimeZone(TimeUtil.getTimeZone());
        addDeviceBean.setVersion(deviceBean.getVersion());
        addDeviceBean.setRelType(0);
        addDeviceBean.setHostName(deviceBean.getType());
        // The child type is cast to int and then turned into text, so 3 becomes "3".
        addDeviceBean.setDeviceType((int) deviceBean.getChildType() + "");
        //用户的位置信息
        UserInfoBean currentUser = UserConfig.getInstance().getCurrentUser();
        addDeviceBean.setContinentId(currentUser.getContinentId());
        addDeviceBean.setCountryId(currentUser.getCountryId());
        addDeviceBean.setAreaId(currentUser.getAreaId());
        addDeviceBean.setAreaId(currentUser.getAreaId());
        addDeviceBean.setVirtualImei(deviceBean.getIemi());

        HttpManager.getInstance().addDevice(addDeviceBean, new BaseObserver(new ResponseCallBack<Long>() {
            @Override
            public void onSuccess(Long deviceId) {
                // On success the link is dropped and connectedDevice cleared, but only while a
                // navigator is attached.
                if (getNavigator() != null) {
                    getNavigator().addSuccess();
                    LogUtils.d(this, "添加成功" + deviceId);
                    ToastUtils.show(Utils.getApplication(), R.string.add_success);
                    if (connectedDevice != null) {
                        ble.disconnect(connectedDevice);
                        connectedDevice = null;
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // The server's message is toasted and loading hidden; connectedDevice is left as
                // it was.
                ToastUtils.show(Utils.getApplication(), errorMsg);
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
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

}
