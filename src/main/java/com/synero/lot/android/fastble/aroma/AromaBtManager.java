/*
 * Sends commands to a BLE device through one shared Ble instance and exposes each exchange as a
 * lazy RxJava Single. On subscribe, each public method registers its emitter with
 * AromaParseManager under a two-byte key, builds a frame with AromaPackageUtils and writes it. A
 * failed write ends the Single with an error carrying the failure code. A successful write settles
 * nothing; the parse manager must deliver a reply of the Single's type to that key. Set and
 * control commands use prefix 87, reads use 82, and the Wi-Fi result listener uses 83.
 */
package com.synero.lot.android.fastble.aroma;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteEntityCallback;
import cn.com.heaton.blelibrary.ble.model.EntityData;

import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.model.bean.bt.AromaBtInfoBean;
import com.synero.lot.android.model.bean.bt.AromaDeviceInfoBean;
import com.synero.lot.android.model.bean.bt.AromaHostTimeBean;
import com.synero.lot.android.model.bean.bt.BleWorkStatus;
import com.synero.lot.android.model.net.DeviceWorkStatusBean;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.utils.BuglyReportUtil;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

/**
 * Final, with a private constructor, so the only instance is the one getInstance hands out.
 */
public final class AromaBtManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built manager
     * to other threads. It stays null until the first getInstance call.
     */
    private static volatile AromaBtManager instance = null;  //单例模式
    /**
     * Captured once in the constructor. Every write in this class goes through this one reference,
     * whether it is a single frame, a chunked frame or an OTA entity.
     */
    private Ble<BleRssiDevice> ble;
    /**
     * Public, mutable and read at subscribe time by each chunked writer and by getBleEntity, so
     * the value in place when a Single is subscribed decides the piece size. With the default of
     * 20, the MTU > 23 test in the chunked writers fails and they fall back to 20-byte pieces.
     */
    public static int MTU = 20;
    public static int MTU_MAX = 512;
    /**
     * Passed by getBleEntity as the fourth EntityData argument; nothing else here reads it.
     */
    public static int PK_LENGTH = 5;

    private AromaBtManager() {
        // The library's Ble instance is fetched here, once per manager, and kept for the manager's
        // whole life.
        ble = Ble.getInstance();
    }

    public static AromaBtManager getInstance() {
        // The first check, without the lock, lets every call after creation skip synchronization.
        // The second check, inside the lock, stops two threads that both saw null from building
        // two managers.
        if (instance == null) {
            synchronized (AromaBtManager.class) {
                if (instance == null)
                    instance = new AromaBtManager();
            }
        }
        return instance;
    }

    /**
     * 设置时间
     *
     * @param bleDevice
     */
    public Single<Boolean> setHostTime(final BleRssiDevice bleDevice) {
        // Nothing is sent until subscription. Each new subscription registers a fresh emitter and
        // writes the frame again.
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                // One command byte selects both the frame and the reply key, so the two always
                // match. With a non-void new name, the device gets command 23 and the reply is
                // awaited under (87, 23). Otherwise both use 2, as in setOldHostTime.
                int timeCommand;
                if (!StringUtils.isVoid(bleDevice.getNewName())) {
                    timeCommand = 23;
                } else {
                    timeCommand = 2;
                }
                LogUtils.e("tag", "开始写入时间");
                // The emitter is registered before the write starts, so a reply that arrives
                // quickly already has an emitter to reach.
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) timeCommand), emitter);
                byte[] cmdTo = AromaPackageUtils.getSetTimePack((byte) timeCommand);
                // A failed write is turned into an error here. Otherwise this Single settles
                // through the parse manager.
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        // isDisposed is true once the subscriber has gone or the Single has
                        // already ended, for example after the parse manager delivered a result,
                        // so a late failure is then dropped.
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * Performs the same exchange as setHostTime, but with command 2 fixed whatever the device's
     * new name. A failure raises an error but is not reported to BuglyReportUtil.
     */
    public Single<Boolean> setOldHostTime(final BleRssiDevice bleDevice) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                LogUtils.e("tag", "开始写入时间");
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 2), emitter);
                byte[] cmdTo = AromaPackageUtils.getSetTimePack((byte) 2);
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 配网
     *
     * @param bleDevice
     * @param ssid
     * @param pwd
     * @return
     */
    public Single<Boolean> setWifiInfo(final BleRssiDevice bleDevice, final String ssid, final String pwd) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                // The reply for this write is awaited under (87, 14). listenWifiSetResult waits on
                // (83, 14), a different key, so the two Singles settle independently.
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 14), emitter);
                byte[] cmdTo = AromaPackageUtils.getSetWifiInfo((byte) 14, ssid, pwd);
                int txLength = cmdTo.length;
                // The piece size is 20 unless MTU exceeds 23; then it is the smaller of MTU and
                // the frame length. With MTU 185, a 60-byte frame goes out whole. With MTU 50, a
                // 120-byte frame becomes pieces of 50, 50 and 20. With MTU 22 the size stays 20.
                int pkLength = 20;
                if (MTU > 23) {
                    if (MTU < txLength) {
                        pkLength = MTU;
                    } else {
                        pkLength = txLength;
                    }
                }
                // Starts the chunked send at offset 0. The emitter travels with recursionSet so
                // that any failed piece can end this Single with an error.
                recursionSet(emitter, bleDevice, cmdTo, 0, pkLength);
            }
        });
    }

    //插入1A
    public Single<Boolean> insert1A(final BleRssiDevice bleDevice, final String pkDomain) {
        // The frame built from pkDomain goes out in a single ble.write call, without the MTU
        // splitting used by setWifiInfo. The reply is keyed (87, 26).
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 26), emitter);
                byte[] cmdTo = AromaPackageUtils.insert1A(pkDomain);
                // On failure the error is raised; otherwise this Single is left for the parse
                // manager to settle.
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });


            }
        });
    }

    //插入1B
    public Single<Boolean> insert1B(final BleRssiDevice bleDevice, final String pk) {
        // Sends the frame built from pk in a single ble.write call, like insert1A, with no MTU
        // splitting and no failure report.
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                // Registered under (87, 27). A failed write raises an error, as in
                // insert1A.
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 27), emitter);
                byte[] cmdTo = AromaPackageUtils.insert1B(pk);
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });


            }
        });
    }

    //插入1C
    public Single<Boolean> insert1C(final BleRssiDevice bleDevice, final String ps) {
        // Sends the frame built from ps in a single ble.write call, with no MTU splitting. It
        // settles the same way insert1A does.
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                // Registered under (87, 28). A failed write raises an error, as in
                // insert1A.
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 28), emitter);
                byte[] cmdTo = AromaPackageUtils.insert1C(ps);
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });


            }
        });
    }

    /**
     * 控制开关机
     */
    public Single<Boolean> controlOnOff(final BleRssiDevice bleDevice, final byte onOff) {
        // Sends the on/off byte in one frame. The reply is awaited under (87, 8), which differs
        // from getOnOff's (82, 8) only in the prefix.
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 8), emitter);
                // Final so that the failure callback can hex-dump the exact frame that was sent.
                final byte[] cmdTo = AromaPackageUtils.getControlOnOffPack(onOff);
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        // Before the error is raised, the failed frame in hex and the failure code
                        // are passed to BuglyReportUtil for this device. Methods such as
                        // setHostTime, setPassword, the insert methods, getOnOff and
                        // getFanAndLight skip this report and only raise the error.
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });

            }
        });
    }


    /**
     * 开关风扇灯
     *
     * @param bleDevice
     * @param onOff
     * @return
     */
    public Single<Boolean> controlFanLight(final BleRssiDevice bleDevice, final byte onOff) {
        // Writes the fan/light byte as a single frame with reply key (87, 3). The matching read,
        // getFanAndLight, uses (82, 3).
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 3), emitter);
                final byte[] cmdTo = AromaPackageUtils.getControlFanLightPack(onOff);
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 设置雷达工作模式
     *
     * @return
     */
    public Single<Boolean> setRadarWorkMode(final BleRssiDevice bleDevice, final int workMode) {
        // Takes the mode as an int and leaves its encoding to AromaPackageUtils.setRadarWorkMode.
        // The reply key (87, 32) has no read counterpart in this class.
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 32), emitter);
                final byte[] cmdTo = AromaPackageUtils.setRadarWorkMode(workMode);
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 开关灯带
     *
     * @param bleDevice
     * @param onOff
     * @return
     */
    public Single<Boolean> controlLampLight(final BleRssiDevice bleDevice, final byte onOff) {
        // Switches the lamp strip on or off in one frame, with reply key (87, 18).
        // getFalimyLampStatu reads the state under (82, 18).
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 18), emitter);
                final byte[] cmdTo = AromaPackageUtils.getControlLampLightPack(onOff);
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 设置蓝牙名称
     *
     * @param name
     */
    public Single<Boolean> setBtName(final BleRssiDevice bleDevice, final String name) {
        // The name frame can exceed one piece, so it takes the same MTU-based split as
        // setWifiInfo, with reply key (87, 1).
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 1), emitter);
                byte[] cmdTo = AromaPackageUtils.getSetBLeNamePack(name);
                int cmdLength = cmdTo.length;
                int pkLength = 20;
                // With MTU 20, a 35-byte name frame is sent as 20 then 15. With MTU 100, a 14-byte
                // frame gets pkLength 14 and goes out in one write.
                if (MTU > 23) {
                    if (MTU < cmdLength) {
                        pkLength = MTU;
                    } else {
                        pkLength = cmdLength;
                    }
                }
                recursionSet(emitter, bleDevice, cmdTo, 0, pkLength);
            }
        });
    }

    /**
     * 设置蓝牙密码
     *
     * @param bleDevice
     * @param password
     */
    public Single<Boolean> setPassword(final BleRssiDevice bleDevice, final String password) {
        // The password frame goes out in one write without MTU splitting. Failures raise an error
        // but are not reported to BuglyReportUtil.
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                // Keyed (87, 25). A failed write raises an error; otherwise this Single
                // settles through the parse manager.
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 25), emitter);
                final byte[] cmdTo = AromaPackageUtils.getPasswordPack(password);
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * Encodes the whole schedule for the given type as one frame, splits it by MTU, and waits for
     * the reply under (87, 22).
     */
    public Single<Boolean> setAllWorkTime(final BleRssiDevice bleDevice, final byte type, final List<WeekWorkTimeBean> list) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                // The frame is built before the emitter is registered. If building throws,
                // Single.create turns the exception into onError before anything is registered for
                // (87, 22).
                byte[] cmdTo = AromaPackageUtils.getSetAllWorkTimePack(type, list);
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 22), emitter);
                int cmdLength = cmdTo.length;
                int pkLength = 20;
                // Same piece-size rule as setWifiInfo: with MTU 30 and a 70-byte frame, the pieces
                // are 30, 30 and 10.
                if (MTU > 23) {
                    if (MTU < cmdLength) {
                        pkLength = MTU;
                    } else {
                        pkLength = cmdLength;

                    }
                }
                recursionSet(emitter, bleDevice, cmdTo, 0, pkLength);

            }
        });
    }

    /**
     * 设置工作时间
     *
     * @param bleDevice
     */
    public Single<Boolean> setWorkTime(final BleRssiDevice bleDevice, final byte type, final List<WeekWorkTimeBean> list) {
        // Uses the same split-and-send path as setAllWorkTime for the frame from
        // getSetWorkTimePack. The reply key (87, 5) pairs with getWorkTime's (82, 5).
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                // Here registration comes first, so if getSetWorkTimePack throws, the emitter has
                // already been handed to the parse manager by the time Single.create signals
                // onError.
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 5), emitter);
                byte[] cmdTo = AromaPackageUtils.getSetWorkTimePack(type, list);
                int cmdLength = cmdTo.length;
                int pkLength = 20;
                if (MTU > 23) {
                    if (MTU < cmdLength) {
                        pkLength = MTU;
                    } else {
                        pkLength = cmdLength;
                    }
                }
                recursionSet(emitter, bleDevice, cmdTo, 0, pkLength);
            }
        });
    }

    /**
     * 设置工作频率
     *
     * @param bleDevice
     */
    public Single<Boolean> setWorkFre(final BleRssiDevice bleDevice, final byte type, final List<WeekWorkTimeBean> list) {
        // Frequency counterpart of setWorkTime, with the same registration order and splitting.
        // Its reply key (87, 6) matches getWorkFre's (82, 6).
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 6), emitter);
                byte[] cmdTo = AromaPackageUtils.getSetWorkFrePack(type, list);
                int cmdLength = cmdTo.length;
                int pkLength = 20;
                if (MTU > 23) {
                    if (MTU < cmdLength) {
                        pkLength = MTU;
                    } else {
                        pkLength = cmdLength;
                    }
                }
                recursionSet(emitter, bleDevice, cmdTo, 0, pkLength);
            }
        });
    }

    /**
     * 设置雷达感应
     *
     * @return
     */
    public Single<Boolean> setRadarSetting(final BleRssiDevice bleDevice, final List<RadarSettingBean> list) {
        // Turns the radar settings list into one frame, splits it by MTU, and waits under (87,
        // 33). getRadarWorkSetting reads under (82, 33).
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                // As in setAllWorkTime, the frame is built before registration, so a throwing
                // builder ends the Single before any emitter is added.
                byte[] cmdTo = AromaPackageUtils.getSetRadarSettingPack(list);
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 33), emitter);
                int cmdLength = cmdTo.length;
                int pkLength = 20;
                if (MTU > 23) {
                    if (MTU < cmdLength) {
                        pkLength = MTU;
                    } else {
                        pkLength = cmdLength;
                    }
                }
                recursionSet(emitter, bleDevice, cmdTo, 0, pkLength);
            }
        });
    }


    /**
     * 数据包超过MTU时进行递归的分次发送，用写入回调替代间隔延迟
     */
    private void recursionSet(final SingleEmitter<Boolean> emitter, final BleRssiDevice bleDevice, final byte[] totalPack, int start, final int pkLength) {
        Log.d("recursionSet", "totalPack: " + StringUtils.bytesToHex(totalPack, true) + "  pkLength" + pkLength);
        // The piece length is pkLength unless fewer bytes remain. For a 45-byte pack with pkLength
        // 20, start 0 gives 20, start 20 gives 20 and start 40 gives 5. When exactly pkLength
        // bytes remain, the else branch gives the same value.
        int packLength = totalPack.length > start + pkLength ? pkLength : totalPack.length - start;
        byte[] txBuffer = new byte[packLength];
        // Copies the piece and advances start, so after the loop start is the offset of the next
        // piece.
        for (int i = 0; i < packLength; i++) {
            txBuffer[i] = totalPack[start];
            start++;
        }
        Log.d("recursionSet", "txBuffer: " + StringUtils.bytesToHex(txBuffer, true) + "  pkLength：" + pkLength);
        // Copied into a final local because the anonymous callback can capture only effectively
        // final values, and the loop has changed start.
        final int nextWriteIndex = start;
        ble.write(bleDevice, txBuffer, new BleWriteCallback<BleRssiDevice>() {
            @Override
            public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
                Log.d("recursionSet", "recursionSet onWriteSuccess callback");
                // Stops once the offset reaches the pack length. In the 45-byte example, the third
                // success callback sees 45 and makes no further call.
                if (nextWriteIndex < totalPack.length) {
                    recursionSet(emitter, bleDevice, totalPack, nextWriteIndex, pkLength);
                }
            }

            @Override
            public void onWriteFailed(BleRssiDevice device, int errorCode) {
                // The report carries only the pack length, not its bytes. Any failed piece
                // stops the chain, and no later piece is sent.
                BuglyReportUtil.reportBleMessage(bleDevice, "length:" + totalPack.length, "faildeCode:" + errorCode);
                if (emitter != null && !emitter.isDisposed()) {
                    emitter.onError(new Exception(errorCode + ""));
                }
            }
        });


    }

    /**
     * 称重倒液
     */
    public Single<Boolean> weightOil(final BleRssiDevice bleDevice, final byte dropOil) {
        // Builds the weigh-and-pour frame from the dropOil byte, sends it in one write, and waits
        // for the reply under (87, 19).
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 19), emitter);
                final byte[] cmdTo = AromaPackageUtils.getWeightPack(dropOil);
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }


    /**
     * 多瓶称重倒液
     *
     * @param bleDevice
     * @param oilPosition
     * @param dropOil
     * @return
     */
    public Single<Boolean> multipleWeightOil(final BleRssiDevice bleDevice, final int oilPosition, final byte dropOil) {
        // Multi-bottle form of weightOil: the frame carries the bottle position as well as
        // dropOil. The reply key is (87, 16), while getMultipleRemainOli reads under (82, 16).
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 16), emitter);
                final byte[] cmdTo = AromaPackageUtils.getMultipleWeightPack(oilPosition, dropOil);
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取蓝牙信息
     */
    public Single<AromaBtInfoBean> getBtInfo(final BleRssiDevice bleDevice) {
        // Read request. The frame from getBtInfoPack is written, and the Single waits for an
        // AromaBtInfoBean delivered under (82, 1).
        return Single.create(new SingleOnSubscribe<AromaBtInfoBean>() {
            @Override
            public void subscribe(SingleEmitter<AromaBtInfoBean> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 1), emitter);
                final byte[] cmdTo = AromaPackageUtils.getBtInfoPack();
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取设备时间
     *
     * @param bleDevice
     * @return
     */
    public Single<AromaHostTimeBean> getHostTime(final BleRssiDevice bleDevice) {
        // Reads the device clock. The AromaHostTimeBean comes back under (82, 2), while
        // setHostTime's replies are keyed with prefix 87.
        return Single.create(new SingleOnSubscribe<AromaHostTimeBean>() {
            @Override
            public void subscribe(SingleEmitter<AromaHostTimeBean> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 2), emitter);
                final byte[] cmdTo = AromaPackageUtils.getHostTime();
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取mac 地址
     *
     * @param bleDevice
     * @return
     */
    public Single<String> getMac(final BleRssiDevice bleDevice) {
        // Reads the MAC address as a String delivered under (82, 12).
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 12), emitter);
                final byte[] cmdTo = AromaPackageUtils.getMac();
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }


    /**
     * 读取设备基本信息
     *
     * @param bleDevice
     * @return
     */
    public Single<AromaDeviceInfoBean> getDeviceInfo(final BleRssiDevice bleDevice) {
        // Reads the basic device info into an AromaDeviceInfoBean delivered under (82, 13).
        return Single.create(new SingleOnSubscribe<AromaDeviceInfoBean>() {
            @Override
            public void subscribe(SingleEmitter<AromaDeviceInfoBean> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 13), emitter);
                final byte[] cmdTo = AromaPackageUtils.getDeviceInfoPack();
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取开关机状态
     *
     * @return
     */
    public Single<Byte> getOnOff(BleRssiDevice bleDevice) {
        // The parameter can be captured without final because it is never reassigned. The pack is
        // built inline, so a failure is raised but not hex-dumped or reported.
        return Single.create(new SingleOnSubscribe<Byte>() {
            @Override
            public void subscribe(SingleEmitter<Byte> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 8), emitter);
                ble.write(bleDevice, AromaPackageUtils.getOnOffPack(), new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }


    /**
     * 获取风扇开关状态
     *
     * @return
     */
    public Single<Byte> getFanAndLight(BleRssiDevice bleDevice) {
        // Reads the fan/light state as a Byte under (82, 3). Like getOnOff, it builds the pack
        // inline and does not report failures.
        return Single.create(new SingleOnSubscribe<Byte>() {
            @Override
            public void subscribe(SingleEmitter<Byte> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 3), emitter);
                ble.write(bleDevice, AromaPackageUtils.getFanAndLightPack(), new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取灯带状态
     *
     * @return
     */
    public Single<Integer> getFalimyLampStatu(final BleRssiDevice bleDevice) {
        // Reads the lamp strip state as an Integer under (82, 18), with failures reported as in
        // the control methods.
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 18), emitter);
                final byte[] cmdTo = AromaPackageUtils.getLampStatuPack();
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取余量
     *
     * @return
     */
    public Single<Integer> getRemainOil(final BleRssiDevice bleDevice) {
        // Reads the remaining amount as an Integer delivered under (82, 4).
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 4), emitter);
                final byte[] cmdTo = AromaPackageUtils.getRemainOliPack();
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }


    /**
     * 按检测结果获取剩余百分比
     *
     * @return
     */
    public Single<Integer> getRemainOilByDetection(final BleRssiDevice bleDevice) {
        // Reads a detection-based remaining amount as an Integer, keyed (82, 29), separate from
        // getRemainOil's (82, 4).
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 29), emitter);
                final byte[] cmdTo = AromaPackageUtils.getRemainOliPackByDetection();
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 剩余百分比
     *
     * @return
     */
    public Single<Integer> getRemainOilByPercentage(final BleRssiDevice bleDevice) {
        // Reads the remaining percentage as an Integer, keyed (82, 30).
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 30), emitter);
                final byte[] cmdTo = AromaPackageUtils.getRemainOliPackByPercentage();
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }


    /**
     * 获取工作状态
     *
     * @param bleDevice
     * @return
     */
    public Single<BleWorkStatus> getWorkStatus(final BleRssiDevice bleDevice) {
        // Reads the work status into a BleWorkStatus delivered under (82, 9).
        return Single.create(new SingleOnSubscribe<BleWorkStatus>() {
            @Override
            public void subscribe(SingleEmitter<BleWorkStatus> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 9), emitter);
                final byte[] cmdTo = AromaPackageUtils.getWorkStatusPack();
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the full work status into a DeviceWorkStatusBean under (82, 10). getWorkStatus uses
     * (82, 9) and a different result type.
     */
    public Single<DeviceWorkStatusBean> getAllWorkStatus(final BleRssiDevice bleDevice) {
        return Single.create(new SingleOnSubscribe<DeviceWorkStatusBean>() {
            @Override
            public void subscribe(SingleEmitter<DeviceWorkStatusBean> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 10), emitter);
                final byte[] cmdTo = AromaPackageUtils.getAllWorkStatusPack();
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取电量
     *
     * @return
     */
    public Single<Integer> getBatteryInfo(final BleRssiDevice bleDevice) {
        // Reads the battery level as an Integer delivered under (82, 11).
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 11), emitter);
                final byte[] cmdTo = AromaPackageUtils.getBatteryPack();
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取工作时间
     */
    public Single<List<WeekWorkTimeBean>> getWorkTime(final BleRssiDevice bleDevice, final int type) {
        // Reads the work times for the given type as a list, keyed (82, 5). The type goes into the
        // frame but not into the key, so two overlapping calls with different types register under
        // the same key.
        return Single.create(new SingleOnSubscribe<List<WeekWorkTimeBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<WeekWorkTimeBean>> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 5), emitter);
                final byte[] cmdTo = AromaPackageUtils.getWorkTimePack(type);
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取工作时间和频率
     */
    public Single<List<List<WeekWorkTimeBean>>> getAllWorkTimeAndFre(final BleRssiDevice bleDevice) {
        // Reads all work times and frequencies as a list of lists under (82, 21), with no type
        // argument. Failures are raised but not reported.
        return Single.create(new SingleOnSubscribe<List<List<WeekWorkTimeBean>>>() {
            @Override
            public void subscribe(SingleEmitter<List<List<WeekWorkTimeBean>>> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 21), emitter);
                final byte[] cmdTo = AromaPackageUtils.getAllWorkTimePack();
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /***
     * 获取工作频率
     * @return
     */
    public Single<List<WeekWorkTimeBean>> getWorkFre(final BleRssiDevice bleDevice, final int type) {
        // Frequency counterpart of getWorkTime, keyed (82, 6). As there, the type is in the frame
        // only, not in the key.
        return Single.create(new SingleOnSubscribe<List<WeekWorkTimeBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<WeekWorkTimeBean>> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 6), emitter);
                final byte[] cmdTo = AromaPackageUtils.getWorkFrePack(type);
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取雷达感应
     *
     * @return
     */
    public Single<List<RadarSettingBean>> getRadarWorkSetting(final BleRssiDevice bleDevice) {
        // Reads the radar settings as a list of RadarSettingBean delivered under (82, 33).
        return Single.create(new SingleOnSubscribe<List<RadarSettingBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<RadarSettingBean>> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 33), emitter);
                final byte[] cmdTo = AromaPackageUtils.readRadarWorkSetting();
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取多瓶油的余量
     *
     * @param bleDevice
     * @return
     */
    public Single<int[]> getMultipleRemainOli(final BleRssiDevice bleDevice, final int bottleNum) {
        // Reads per-bottle remaining amounts as an int array under (82, 16). bottleNum shapes the
        // frame but is not part of the key.
        return Single.create(new SingleOnSubscribe<int[]>() {
            @Override
            public void subscribe(SingleEmitter<int[]> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 82, (byte) 16), emitter);
                final byte[] cmdTo = AromaPackageUtils.getMultipleRemainOil(bottleNum);
                ble.write(bleDevice, cmdTo, new BleWriteCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {

                    }

                    @Override
                    public void onWriteFailed(BleRssiDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        BuglyReportUtil.reportBleMessage(bleDevice, StringUtils.bytesToHex(cmdTo, true), "faildeCode:" + failedCode);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Exception(failedCode + ""));
                        }
                    }
                });
            }
        });
    }

    /**
     * 写入ota 进度
     *
     * @param bleDevice
     */
    public Single<Boolean> writeOtaProgress(final BleRssiDevice bleDevice, final byte[] cmdTo) {
        // Unlike the other methods, the caller supplies the finished frame. It goes out through
        // writeEntity with getBleEntityOTA's settings instead of write or recursionSet, so
        // splitting follows the EntityData values rather than MTU. The reply key is (87, 24).
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 87, (byte) 24), emitter);
                // These callbacks log, and a failure raises an error. Otherwise the Single settles
                // when the parse manager delivers the reply for (87, 24).
                ble.writeEntity(getBleEntityOTA(bleDevice, cmdTo), new BleWriteEntityCallback<BleRssiDevice>() {
                    @Override
                    public void onWriteSuccess() {
                        LogUtils.e("aa", "写入ota成功");
                    }

                    @Override
                    public void onWriteFailed() {
                        LogUtils.e("aa", "写入ota失败");
                        if (emitter != null && !emitter.isDisposed()) {
                            // The entity callback gives no failure code, so the error carries a
                            // fixed message instead of a number.
                            emitter.onError(new Exception("写入ota失败"));
                        }
                    }

                    @Override
                    public void onWriteProgress(double progress) {
                        // Progress is only logged. It is not passed to the Single, which emits at
                        // most one value.
                        super.onWriteProgress(progress);
                        LogUtils.e("aa", "写入ota进度" + progress);
                    }
                });

            }
        });
    }

    /**
     * Builds an EntityData for this device's address. A frame no longer than MTU gets MTU as the
     * third argument and a longer one gets 15, with PK_LENGTH fourth. With MTU 20, a 12-byte frame
     * gets 20 and a 30-byte frame gets 15.
     */
    private EntityData getBleEntity(BleRssiDevice bleDevice, byte[] cmdTo) {
        int mtu_value;
        int txLength = cmdTo.length;
        if (txLength <= AromaBtManager.MTU) {
            mtu_value = AromaBtManager.MTU;
        } else {
            mtu_value = 15;
        }
        return new EntityData(bleDevice.getBleAddress(), cmdTo, mtu_value, PK_LENGTH, false);
    }

    private EntityData getBleEntityOTA(BleRssiDevice bleDevice, byte[] cmdTo) {
        // OTA writes use fixed values, 100 and 500L, in place of the MTU-based value and PK_LENGTH
        // that getBleEntity passes. The address and false flag are the same.
        int pkLength = 100;
        return new EntityData(bleDevice.getBleAddress(), cmdTo, pkLength, 500L, false);
    }


    /**
     * 等待设备返回配网状态值
     *
     * @return
     */
    public Single<Byte> listenWifiSetResult() {
        // Writes nothing. Subscribing only registers the emitter under (83, 14), and the Single
        // settles when the parse manager hands a Byte to that key. Its prefix differs from
        // setWifiInfo's (87, 14), so each waits under its own key.
        return Single.create(new SingleOnSubscribe<Byte>() {
            @Override
            public void subscribe(SingleEmitter<Byte> emitter) throws Exception {
                AromaParseManager.getInstance().addSingleEmitter(AromaParseManager.getInstance().getEmitterKey((byte) 83, (byte) 14), emitter);
            }
        });
    }


}
