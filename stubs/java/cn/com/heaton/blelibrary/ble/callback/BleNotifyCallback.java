// Stand-in for Android-BLE (cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback): told whether
// notifications were switched on, and then each notification, on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleNotifyCallback<T> {

    /**
     * A notification arrived; characteristic.getValue() holds its bytes.
     */
    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);

    public void onNotifySuccess(T device) {
    }

    public void onNotifyFailed(T device, int errorCode) {
    }
}
