/*
 * Makes Diffuser objects reachable over Robolectric's Bluetooth shadows. putInRange switches the
 * adapter on, hooks connection attempts to the diffuser's address and starts a main-looper loop
 * that hands a fresh scan result to every registered scan callback. When the app connects, connect
 * publishes the diffuser's GATT services and wraps the app's callback, so that each characteristic
 * write goes to the diffuser and its answers come back later as notifications. All timing runs on
 * the main looper, so nothing arrives until the test lets that looper advance.
 */
package com.synero.lot.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import standin.diffuser.Diffuser;

/**
 * The air between the phone and stand-in diffusers (standin.diffuser.Diffuser) under Robolectric,
 * whose Bluetooth shadows work only inside the test sandbox: a diffuser put in range advertises
 * every 100 ms to each running scan, and a connection to it finds its services, hands each write to
 * it and notifies its answers on fff1 in pieces of MTU - 3 bytes.
 */
public final class DiffuserRadio {

    /**
     * Interval between scan results; each tick reaches whichever scan callbacks are registered at
     * that moment, so a scan started late still sees the diffuser within one period.
     */
    private static final long ADVERTISING_MS = 100;
    /**
     * The Client Characteristic Configuration descriptor (0x2902) that the app writes to switch on
     * notifications for the notify characteristic.
     */
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private DiffuserRadio() {
    }

    /** Switches the phone's Bluetooth on and puts the diffuser in range; returns it. */
    public static Diffuser putInRange(final Diffuser diffuser) {
        final Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        final BluetoothDevice remote = adapter.getRemoteDevice(diffuser.address());
        // Each connectGatt to this address runs connect, which sets the services and callbacks up
        // again for that connection.
        shadowOf(remote).setGattConnectionInterceptor(gatt -> connect(diffuser, gatt));
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Robolectric gives each test a new Application; once it differs from the one
                // captured above, the loop stops re-posting itself instead of advertising into
                // later tests.
                if (app != RuntimeEnvironment.getApplication()) {
                    return;
                }
                BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
                // With no scanner, this tick delivers nothing, but the loop still re-posts so a
                // later scan is served.
                if (scanner != null) {
                    // Built anew on each tick so the timestamp is current and the RSSI is whatever
                    // the diffuser reports now.
                    ScanResult result = new ScanResult(remote, ScanRecord.parseFromBytes(diffuser.advertisement()),
                            diffuser.rssi(), SystemClock.elapsedRealtimeNanos());
                    for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
                        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                    }
                }
                handler.postDelayed(this, ADVERTISING_MS);
            }
        });
        return diffuser;
    }

    private static void connect(final Diffuser diffuser, final BluetoothGatt gatt) {
        final ShadowBluetoothGatt shadow = shadowOf(gatt);
        // The main service carries the notify characteristic (with its descriptor) and the write
        // characteristic; the OTA write characteristic sits in a second primary service.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(Diffuser.SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(Diffuser.NOTIFY),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(Diffuser.WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattService ota = new BluetoothGattService(UUID.fromString(Diffuser.OTA_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        ota.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(Diffuser.OTA_WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(service);
        shadow.addDiscoverableService(ota);
        // Lets the app's setCharacteristicNotification on notify succeed in the shadow.
        shadow.allowCharacteristicNotification(notify);
        // Resets the diffuser on each new connection, before any write from this connection
        // reaches it.
        diffuser.disconnected();

        // The app's own callback; the wrapper installed below forwards to it and adds the
        // diffuser's behaviour.
        final BluetoothGattCallback phone = shadow.getGattCallback();
        final Handler handler = new Handler(Looper.getMainLooper());
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                phone.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                phone.onServicesDiscovered(g, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                // The shadow grants 0; the diffuser grants its own.
                phone.onMtuChanged(g, Diffuser.MTU, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                phone.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                // The diffuser handles the write before the app hears of its completion, so
                // answers are computed first but delivered only later, through send.
                final List<byte[]> answers = diffuser.write(characteristic.getUuid().toString(), characteristic.getValue());
                phone.onCharacteristicWrite(g, characteristic, status);
                // Answers come 10 ms after the write; a join report, if the write produced one,
                // comes after the diffuser's JOIN_MS.
                send(answers, 10);
                byte[] joined = diffuser.takeJoinReport();
                if (joined != null) {
                    send(Arrays.asList(joined), Diffuser.JOIN_MS);
                }
            }

            private void send(List<byte[]> frames, long delay) {
                if (frames.isEmpty()) {
                    return;
                }
                handler.postDelayed(() -> {
                    for (byte[] frame : frames) {
                        // Splits each frame into pieces of MTU - 3 bytes, since 3 bytes go to the
                        // ATT header; with an MTU of 23 a 45-byte frame goes out as 20, 20 and 5
                        // bytes. A disconnect stops delivery mid-frame, and an empty frame sends
                        // nothing.
                        for (int at = 0; at < frame.length && shadow.isConnected(); at += Diffuser.MTU - 3) {
                            byte[] piece = Arrays.copyOfRange(frame, at, Math.min(frame.length, at + Diffuser.MTU - 3));
                            // Setting the value as well keeps getValue consistent for code that
                            // reads the characteristic instead of the passed bytes.
                            notify.setValue(piece);
                            phone.onCharacteristicChanged(gatt, notify, piece);
                        }
                    }
                }, delay);
            }
        });
        // Posted with a delay so connectGatt returns before the connection callback fires, as it
        // would on a real device.
        handler.postDelayed(() -> shadow.notifyConnection(diffuser.address()), 30);
    }
}
