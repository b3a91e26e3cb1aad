// Stand-in for Android-BLE (cn.com.heaton.blelibrary.ble.Ble), written from this app's calls. It does
// the library's work over android.bluetooth: scans with BluetoothLeScanner, connects with
// connectGatt and discovers the services, requests the MTU, switches notifications on by writing
// the characteristic's CCC descriptor, and writes to the write characteristic, one GATT request at
// a time per device. Every callback runs on the main thread.
//
// Set-up, once: Ble.options().setUuidService(..).setUuidWriteCha(..).setUuidNotifyCha(..)
//         .setFactory(..).setNotifyCallback(..).create(context);
// The options' notify callback receives every notification of the notify characteristic from
// every connected device.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteEntityCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.EntityData;

@SuppressWarnings({"unchecked", "rawtypes"})
public class Ble<T extends BleDevice> {

    private static final String TAG = "Ble";

    /** Error codes given to the callbacks besides the GATT status codes. */
    public static final int ERROR_BLUETOOTH_OFF = 2001;
    public static final int ERROR_NOT_CONNECTED = 2002;
    public static final int ERROR_NO_CHARACTERISTIC = 2003;
    public static final int ERROR_REFUSED = 2004;
    public static final int ERROR_TIMEOUT = 2005;

    private static final long SCAN_PERIOD = 10000;
    private static final long CONNECT_TIMEOUT = 10000;
    private static final long OPERATION_TIMEOUT = 5000;
    private static final int DEFAULT_MTU = 23;
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final int OP_MTU = 1;
    private static final int OP_WRITE = 2;
    private static final int OP_DESCRIPTOR = 3;
    /** Returned by Operation.start when the operation finished at once without a GATT request. */
    private static final int DONE = -1;

    private static final Options OPTIONS = new Options();
    private static final Ble INSTANCE = new Ble();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object locker = new Object();
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private final Map<String, BluetoothDevice> remoteDevices = new HashMap<>();
    private final Map<String, T> scanned = new HashMap<>();
    private final Request request = new Request();
    private Context context;

    private BluetoothLeScanner scanner;
    private BleScanCallback<T> scanCallback;
    private boolean scanning;

    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onScanned(result);
                }
            });
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }

        @Override
        public void onScanFailed(final int errorCode) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (scanning) {
                        BleScanCallback<T> callback = scanCallback;
                        endScan();
                        callback.onScanFailed(errorCode);
                    }
                }
            });
        }
    };

    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    private Ble() {
    }

    public static <T extends BleDevice> Ble<T> getInstance() {
        return INSTANCE;
    }

    public static Options options() {
        return OPTIONS;
    }

    public Object getLocker() {
        return locker;
    }

    public Request getBleRequest() {
        return request;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private BluetoothAdapter getAdapter() {
        if (context == null) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    //------------------------------------------------------------------ scan

    /**
     * Scans for the scan period (or until stopScan) and reports every advertisement.
     */
    public void startScan(final BleScanCallback<T> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (scanning) {
                    stopScan();
                }
                BluetoothAdapter adapter = getAdapter();
                BluetoothLeScanner leScanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
                if (leScanner == null) {
                    callback.onScanFailed(ERROR_BLUETOOTH_OFF);
                    return;
                }
                scanner = leScanner;
                scanCallback = callback;
                scanning = true;
                scanned.clear();
                callback.onStart();
                ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                try {
                    // No filters: every advertisement is reported and the app filters by name.
                    leScanner.startScan(null, settings, leScanCallback);
                } catch (RuntimeException e) {
                    Log.w(TAG, "startScan refused", e);
                    endScan();
                    callback.onScanFailed(ERROR_REFUSED);
                    return;
                }
                handler.postDelayed(scanTimeout, SCAN_PERIOD);
            }
        });
    }

    public void stopScan() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (scanning) {
                    BleScanCallback<T> callback = scanCallback;
                    endScan();
                    callback.onStop();
                }
            }
        });
    }

    public boolean isScanning() {
        return scanning;
    }

    private void endScan() {
        scanning = false;
        scanCallback = null;
        handler.removeCallbacks(scanTimeout);
        try {
            scanner.stopScan(leScanCallback);
        } catch (RuntimeException e) {
            // Bluetooth was switched off meanwhile.
        }
    }

    private void onScanned(ScanResult result) {
        if (!scanning) {
            return;
        }
        BluetoothDevice remote = result.getDevice();
        String address = remote.getAddress();
        ScanRecord record = result.getScanRecord();
        String name = record != null ? record.getDeviceName() : null;
        if (name == null) {
            try {
                name = remote.getName();
            } catch (SecurityException e) {
                // No permission to read the cached name; the advertised one is missing too.
            }
        }
        remoteDevices.put(address, remote);
        T device = scanned.get(address);
        if (device == null) {
            Connection connection = connections.get(address);
            device = connection != null ? connection.device : newDevice(address, name);
            scanned.put(address, device);
        }
        if (name != null && (device.getBleName() == null || device.getBleName().isEmpty())) {
            device.setBleName(name);
        }
        byte[] bytes = record != null ? record.getBytes() : null;
        scanCallback.onLeScan(device, result.getRssi(), bytes != null ? bytes : new byte[0]);
    }

    private T newDevice(String address, String name) {
        if (OPTIONS.factory != null) {
            return (T) OPTIONS.factory.create(address, name);
        }
        return (T) new BleDevice(address, name);
    }

    //------------------------------------------------------------------ connection

    /**
     * Connects to the device; the callback hears the state changes and then onReady once the
     * services are discovered. A device has one connect callback: a new connect replaces it.
     */
    public void connect(final T device, final BleConnectCallback<T> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                String address = device.getBleAddress();
                Connection existing = connections.get(address);
                if (existing != null) {
                    existing.callback = callback;
                    if (existing.ready && callback != null) {
                        callback.onReady(existing.device);
                    }
                    return;
                }
                BluetoothAdapter adapter = getAdapter();
                if (adapter == null || !adapter.isEnabled()) {
                    if (callback != null) {
                        callback.onConnectFailed(device, ERROR_BLUETOOTH_OFF);
                    }
                    return;
                }
                BluetoothDevice remote = remoteDevices.get(address);
                Connection connection = new Connection(device, callback);
                connections.put(address, connection);
                device.setConnectionState(BleDevice.STATE_CONNECTING);
                if (callback != null) {
                    callback.onConnectionChanged(device);
                }
                if (connection.closed) {
                    return;
                }
                try {
                    if (remote == null) {
                        remote = adapter.getRemoteDevice(address);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        connection.gatt = remote.connectGatt(context, false, connection, BluetoothDevice.TRANSPORT_LE);
                    } else {
                        connection.gatt = remote.connectGatt(context, false, connection);
                    }
                } catch (RuntimeException e) {
                    Log.w(TAG, "connectGatt refused", e);
                }
                if (connection.gatt == null) {
                    connectFailed(connection, ERROR_REFUSED);
                    return;
                }
                handler.postDelayed(connection.connectTimeout, CONNECT_TIMEOUT);
            }
        });
    }

    /**
     * Drops the link: a link still being made is cancelled (onConnectCancel), an established one
     * reports the disconnected state (onConnectionChanged).
     */
    public void disconnect(final T device) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Connection connection = connections.get(device.getBleAddress());
                if (connection == null) {
                    return;
                }
                boolean wasConnected = connection.device.isConnected();
                BleConnectCallback<T> callback = connection.callback;
                close(connection);
                if (callback != null) {
                    if (wasConnected) {
                        callback.onConnectionChanged(connection.device);
                    } else {
                        callback.onConnectCancel(connection.device);
                    }
                }
            }
        });
    }

    public void disconnectAll() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (Connection connection : new ArrayList<>(connections.values())) {
                    disconnect(connection.device);
                }
            }
        });
    }

    /**
     * Stops the connect callback from hearing any more events.
     */
    public void cancelCallback(final BleConnectCallback<T> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (Connection connection : connections.values()) {
                    if (connection.callback == callback) {
                        connection.callback = null;
                    }
                }
            }
        });
    }

    /**
     * The devices whose services have been discovered and that are still connected.
     */
    public List<T> getConnectedDevices() {
        List<T> devices = new ArrayList<>();
        for (Connection connection : new ArrayList<>(connections.values())) {
            if (connection.ready) {
                devices.add(connection.device);
            }
        }
        return devices;
    }

    private Connection readyConnection(String address) {
        Connection connection = address != null ? connections.get(address) : null;
        return connection != null && connection.ready ? connection : null;
    }

    private void connectFailed(Connection connection, int errorCode) {
        BleConnectCallback<T> callback = connection.callback;
        close(connection);
        if (callback != null) {
            callback.onConnectFailed(connection.device, errorCode);
        }
    }

    /**
     * Releases the link and fails every request still waiting on it.
     */
    private void close(Connection connection) {
        if (connection.closed) {
            return;
        }
        connection.closed = true;
        if (connections.get(connection.device.getBleAddress()) == connection) {
            connections.remove(connection.device.getBleAddress());
        }
        handler.removeCallbacks(connection.connectTimeout);
        handler.removeCallbacks(connection.operationTimeout);
        if (connection.gatt != null) {
            try {
                connection.gatt.disconnect();
                connection.gatt.close();
            } catch (RuntimeException e) {
                Log.w(TAG, "close failed", e);
            }
        }
        connection.device.setConnectionState(BleDevice.STATE_DISCONNECTED);
        List<Operation> pending = new ArrayList<>();
        if (connection.current != null) {
            pending.add(connection.current);
            connection.current = null;
        }
        pending.addAll(connection.operations);
        connection.operations.clear();
        for (Operation operation : pending) {
            operation.done(ERROR_NOT_CONNECTED, 0);
        }
    }

    //------------------------------------------------------------------ requests

    public void setMTU(String address, final int mtu, final BleMtuCallback<T> callback) {
        final Connection connection = readyConnection(address);
        if (connection == null) {
            if (callback != null) {
                callback.onMtuChanged(null, DEFAULT_MTU, ERROR_NOT_CONNECTED);
            }
            return;
        }
        enqueue(connection, new Operation(OP_MTU) {
            @Override
            int start(BluetoothGatt gatt) {
                return gatt.requestMtu(mtu) ? 0 : ERROR_REFUSED;
            }

            @Override
            void done(int status, int value) {
                if (callback != null) {
                    callback.onMtuChanged(connection.device, status == BluetoothGatt.GATT_SUCCESS ? value : connection.mtu, status);
                }
            }
        });
    }

    /**
     * Switches notifications of the options' notify characteristic on or off.
     */
    public void enableNotify(T device, boolean enable, BleNotifyCallback<T> callback) {
        enableNotifyByUuid(device, enable, OPTIONS.uuidService, OPTIONS.uuidNotifyCha, callback);
    }

    /**
     * Switches notifications of the given characteristic on or off; while on, the callback's
     * onChanged hears each one.
     */
    public void enableNotifyByUuid(final T device, final boolean enable, final UUID serviceUuid, final UUID characteristicUuid,
                                   final BleNotifyCallback<T> callback) {
        final Connection connection = readyConnection(device.getBleAddress());
        if (connection == null) {
            if (callback != null) {
                callback.onNotifyFailed(device, ERROR_NOT_CONNECTED);
            }
            return;
        }
        enqueue(connection, new Operation(OP_DESCRIPTOR) {
            @Override
            int start(BluetoothGatt gatt) {
                BluetoothGattCharacteristic characteristic = find(gatt, serviceUuid, characteristicUuid);
                if (characteristic == null) {
                    return ERROR_NO_CHARACTERISTIC;
                }
                if (!gatt.setCharacteristicNotification(characteristic, enable)) {
                    return ERROR_REFUSED;
                }
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCC_DESCRIPTOR);
                if (descriptor == null) {
                    return DONE;
                }
                byte[] value;
                if (!enable) {
                    value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
                } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                } else {
                    value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return gatt.writeDescriptor(descriptor, value) == BluetoothGatt.GATT_SUCCESS ? 0 : ERROR_REFUSED;
                }
                descriptor.setValue(value);
                return gatt.writeDescriptor(descriptor) ? 0 : ERROR_REFUSED;
            }

            @Override
            void done(int status, int value) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    if (callback != null) {
                        callback.onNotifyFailed(device, status);
                    }
                    return;
                }
                if (enable && callback != null) {
                    connection.notifyCallbacks.put(characteristicUuid, callback);
                } else if (!enable) {
                    connection.notifyCallbacks.remove(characteristicUuid);
                }
                if (callback != null) {
                    callback.onNotifySuccess(device);
                }
            }
        });
    }

    /**
     * Writes the bytes to the options' write characteristic in one request.
     */
    public void write(final T device, byte[] data, final BleWriteCallback<T> callback) {
        Connection connection = readyConnection(device.getBleAddress());
        if (connection == null) {
            if (callback != null) {
                callback.onWriteFailed(device, ERROR_NOT_CONNECTED);
            }
            return;
        }
        enqueue(connection, new WriteOperation(OPTIONS.uuidService, OPTIONS.uuidWriteCha, data) {
            @Override
            void done(int status, int value) {
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onWriteSuccess(device, characteristic);
                } else {
                    callback.onWriteFailed(device, status);
                }
            }
        });
    }

    /**
     * Writes the entity's bytes to the options' write characteristic in packets.
     */
    public void writeEntity(EntityData entity, BleWriteEntityCallback<T> callback) {
        writeEntity(entity, OPTIONS.uuidService, OPTIONS.uuidWriteCha, callback);
    }

    /**
     * Writes the entity's bytes to the given characteristic in packets; the progress is reported
     * after each packet.
     */
    public void writeEntity(EntityData entity, UUID serviceUuid, UUID characteristicUuid, BleWriteEntityCallback<T> callback) {
        Connection connection = readyConnection(entity.getAddress());
        if (connection == null || entity.getData() == null) {
            if (callback != null) {
                callback.onWriteFailed();
            }
            return;
        }
        writePacket(connection, entity, serviceUuid, characteristicUuid, 0, callback);
    }

    private void writePacket(final Connection connection, final EntityData entity, final UUID serviceUuid,
                             final UUID characteristicUuid, int start, final BleWriteEntityCallback<T> callback) {
        final byte[] data = entity.getData();
        final int end = Math.min(data.length, start + Math.max(1, entity.getPackLength()));
        enqueue(connection, new WriteOperation(serviceUuid, characteristicUuid, Arrays.copyOfRange(data, start, end)) {
            @Override
            void done(int status, int value) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    if (callback != null) {
                        callback.onWriteFailed();
                    }
                    return;
                }
                if (callback != null) {
                    callback.onWriteProgress(data.length == 0 ? 1 : (double) end / data.length);
                }
                if (end >= data.length) {
                    if (callback != null) {
                        callback.onWriteSuccess();
                    }
                } else if (entity.isAutoWriteMode() || entity.getDelay() <= 0) {
                    writePacket(connection, entity, serviceUuid, characteristicUuid, end, callback);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            writePacket(connection, entity, serviceUuid, characteristicUuid, end, callback);
                        }
                    }, entity.getDelay());
                }
            }
        });
    }

    private static BluetoothGattCharacteristic find(BluetoothGatt gatt, UUID serviceUuid, UUID characteristicUuid) {
        if (serviceUuid == null || characteristicUuid == null) {
            return null;
        }
        BluetoothGattService service = gatt.getService(serviceUuid);
        return service != null ? service.getCharacteristic(characteristicUuid) : null;
    }

    //------------------------------------------------------------------ request queue

    /**
     * Requests run one at a time per device: each waits for the GATT callback of the one before.
     */
    private void enqueue(final Connection connection, final Operation operation) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (connection.closed) {
                    operation.done(ERROR_NOT_CONNECTED, 0);
                    return;
                }
                connection.operations.add(operation);
                runNext(connection);
            }
        });
    }

    private void runNext(Connection connection) {
        while (!connection.closed && connection.current == null && !connection.operations.isEmpty()) {
            Operation operation = connection.operations.poll();
            connection.current = operation;
            int result;
            try {
                result = operation.start(connection.gatt);
            } catch (RuntimeException e) {
                Log.w(TAG, "request refused", e);
                result = ERROR_REFUSED;
            }
            if (result == 0) {
                handler.postDelayed(connection.operationTimeout, OPERATION_TIMEOUT);
            } else {
                connection.current = null;
                operation.done(result == DONE ? BluetoothGatt.GATT_SUCCESS : result, 0);
            }
        }
    }

    private void finish(Connection connection, int kind, int status, int value) {
        Operation operation = connection.current;
        if (operation == null || operation.kind != kind) {
            return;
        }
        handler.removeCallbacks(connection.operationTimeout);
        connection.current = null;
        operation.done(status, value);
        runNext(connection);
    }

    private abstract static class Operation {

        final int kind;

        Operation(int kind) {
            this.kind = kind;
        }

        /**
         * Sends the GATT request: 0 when sent, DONE when finished without one, else an error code.
         */
        abstract int start(BluetoothGatt gatt);

        abstract void done(int status, int value);
    }

    private abstract static class WriteOperation extends Operation {

        private final UUID serviceUuid;
        private final UUID characteristicUuid;
        private final byte[] data;
        BluetoothGattCharacteristic characteristic;

        WriteOperation(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
            super(OP_WRITE);
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
            this.data = data;
        }

        @Override
        int start(BluetoothGatt gatt) {
            characteristic = find(gatt, serviceUuid, characteristicUuid);
            if (characteristic == null) {
                return ERROR_NO_CHARACTERISTIC;
            }
            int writeType = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                    ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return gatt.writeCharacteristic(characteristic, data, writeType) == BluetoothGatt.GATT_SUCCESS ? 0 : ERROR_REFUSED;
            }
            characteristic.setWriteType(writeType);
            characteristic.setValue(data);
            return gatt.writeCharacteristic(characteristic) ? 0 : ERROR_REFUSED;
        }
    }

    //------------------------------------------------------------------ one link

    /**
     * One device's link: its GATT callback hands every event to the main thread, and events of a
     * closed link are dropped.
     */
    private final class Connection extends BluetoothGattCallback {

        final T device;
        BleConnectCallback<T> callback;
        BluetoothGatt gatt;
        boolean ready;
        boolean closed;
        int mtu = DEFAULT_MTU;
        Operation current;
        final ArrayDeque<Operation> operations = new ArrayDeque<>();
        final Map<UUID, BleNotifyCallback<T>> notifyCallbacks = new HashMap<>();

        final Runnable connectTimeout = new Runnable() {
            @Override
            public void run() {
                if (!closed && !ready) {
                    connectFailed(Connection.this, ERROR_TIMEOUT);
                }
            }
        };

        final Runnable operationTimeout = new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    finish(Connection.this, current.kind, ERROR_TIMEOUT, 0);
                }
            }
        };

        Connection(T device, BleConnectCallback<T> callback) {
            this.device = device;
            this.callback = callback;
        }

        private void post(final Runnable event) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!closed) {
                        event.run();
                    }
                }
            });
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (gatt == null) {
                        gatt = g;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                        if (device.isConnected()) {
                            return;
                        }
                        device.setConnectionState(BleDevice.STATE_CONNECTED);
                        if (callback != null) {
                            callback.onConnectionChanged(device);
                        }
                        if (!closed && !gatt.discoverServices()) {
                            connectFailed(Connection.this, ERROR_REFUSED);
                        }
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                        if (!ready) {
                            connectFailed(Connection.this, status != BluetoothGatt.GATT_SUCCESS ? status : ERROR_NOT_CONNECTED);
                        } else {
                            BleConnectCallback<T> listener = callback;
                            close(Connection.this);
                            if (listener != null) {
                                listener.onConnectionChanged(device);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (ready) {
                        return;
                    }
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        connectFailed(Connection.this, status);
                        return;
                    }
                    handler.removeCallbacks(connectTimeout);
                    ready = true;
                    if (callback != null) {
                        callback.onServicesDiscovered(device, gatt);
                    }
                    if (!closed && callback != null) {
                        callback.onReady(device);
                    }
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, final int newMtu, final int status) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        mtu = newMtu;
                    }
                    finish(Connection.this, OP_MTU, status, newMtu);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, final int status) {
            post(new Runnable() {
                @Override
                public void run() {
                    finish(Connection.this, OP_WRITE, status, 0);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, final int status) {
            post(new Runnable() {
                @Override
                public void run() {
                    finish(Connection.this, OP_DESCRIPTOR, status, 0);
                }
            });
        }

        /** Android 13 and later call this one only. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            notified(characteristic, value);
        }

        /** Android 12 and earlier call this one; the value is in the characteristic. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            notified(characteristic, characteristic.getValue());
        }

        private void notified(final BluetoothGattCharacteristic characteristic, byte[] value) {
            final byte[] copy = value != null ? value.clone() : new byte[0];
            post(new Runnable() {
                @Override
                public void run() {
                    // The callbacks read this notification's bytes from the characteristic.
                    characteristic.setValue(copy);
                    BleNotifyCallback global = OPTIONS.notifyCallback;
                    if (global != null && (OPTIONS.uuidNotifyCha == null || OPTIONS.uuidNotifyCha.equals(characteristic.getUuid()))) {
                        global.onChanged(device, characteristic);
                    }
                    BleNotifyCallback<T> listener = notifyCallbacks.get(characteristic.getUuid());
                    if (listener != null && !closed) {
                        listener.onChanged(device, characteristic);
                    }
                }
            });
        }
    }

    /**
     * Access to the GATT client of a connected device.
     */
    public final class Request {

        public BluetoothGatt getBluetoothGatt(String address) {
            Connection connection = connections.get(address);
            return connection != null ? connection.gatt : null;
        }
    }

    //------------------------------------------------------------------ options

    /**
     * The library's settings: UUIDs, the device factory and the global notification hook.
     */
    public static class Options {

        UUID uuidService;
        UUID uuidWriteCha;
        UUID uuidNotifyCha;
        UUID uuidOtaService;
        UUID uuidOtaWriteCha;
        BleFactory factory;
        BleNotifyCallback notifyCallback;

        public Options setUuidService(UUID uuid) {
            uuidService = uuid;
            return this;
        }

        public Options setUuidWriteCha(UUID uuid) {
            uuidWriteCha = uuid;
            return this;
        }

        public Options setUuidNotifyCha(UUID uuid) {
            uuidNotifyCha = uuid;
            return this;
        }

        /**
         * The service and characteristic OtaManager writes firmware to; without them it uses the
         * write characteristic.
         */
        public Options setUuidOtaService(UUID uuid) {
            uuidOtaService = uuid;
            return this;
        }

        public Options setUuidOtaWriteCha(UUID uuid) {
            uuidOtaWriteCha = uuid;
            return this;
        }

        public UUID getUuidOtaService() {
            return uuidOtaService != null ? uuidOtaService : uuidService;
        }

        public UUID getUuidOtaWriteCha() {
            return uuidOtaWriteCha != null ? uuidOtaWriteCha : uuidWriteCha;
        }

        /**
         * Makes the device objects that scans report.
         */
        public Options setFactory(BleFactory<? extends BleDevice> factory) {
            this.factory = factory;
            return this;
        }

        /**
         * Hears every notification of the notify characteristic, from every connected device,
         * whichever callback enabled it.
         */
        public Options setNotifyCallback(BleNotifyCallback<? extends BleDevice> callback) {
            notifyCallback = callback;
            return this;
        }

        /**
         * Starts the library with these options.
         */
        public <T extends BleDevice> Ble<T> create(Context context) {
            Ble<T> ble = getInstance();
            ble.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            return ble;
        }
    }
}
