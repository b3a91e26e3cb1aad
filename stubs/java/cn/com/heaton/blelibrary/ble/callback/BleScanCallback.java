// Stand-in for Android-BLE (cn.com.heaton.blelibrary.ble.callback.BleScanCallback): told about a
// scan started by Ble.startScan, on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleScanCallback<T> {

    /**
     * A device was seen: the device object (made by the options' factory, the same object for the
     * same address during one scan), its signal strength and its raw advertising data.
     */
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStart() {
    }

    /**
     * The scan ended, by Ble.stopScan or when the scan period ran out.
     */
    public void onStop() {
    }

    public void onScanFailed(int errorCode) {
    }
}
