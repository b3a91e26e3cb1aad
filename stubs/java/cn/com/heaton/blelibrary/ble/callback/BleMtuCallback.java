// Stand-in for Android-BLE (cn.com.heaton.blelibrary.ble.callback.BleMtuCallback): told the result
// of Ble.setMTU, on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public abstract class BleMtuCallback<T> {

    /**
     * @param status BluetoothGatt.GATT_SUCCESS when the device granted the MTU
     */
    public void onMtuChanged(BleDevice device, int mtu, int status) {
    }
}
