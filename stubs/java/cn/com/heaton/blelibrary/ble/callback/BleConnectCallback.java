// Stand-in for Android-BLE (cn.com.heaton.blelibrary.ble.callback.BleConnectCallback), written from
// this app's calls: told how a connection made by Ble.connect goes, on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

public abstract class BleConnectCallback<T> {

    /**
     * The device's connection state (connecting, connected, disconnected) changed.
     */
    public abstract void onConnectionChanged(T device);

    /**
     * The link could not be made, or was lost before the services were discovered.
     */
    public void onConnectFailed(T device, int errorCode) {
    }

    /**
     * Ble.disconnect was called while the link was still being made.
     */
    public void onConnectCancel(T device) {
    }

    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }

    /**
     * The services are known: the device can now take MTU, notify and write requests.
     */
    public void onReady(T device) {
    }
}
