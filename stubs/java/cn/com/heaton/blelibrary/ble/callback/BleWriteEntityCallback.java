// Stand-in for Android-BLE (cn.com.heaton.blelibrary.ble.callback.BleWriteEntityCallback): told how
// a packet-by-packet write made by Ble.writeEntity goes, on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleWriteEntityCallback<T> {

    public abstract void onWriteSuccess();

    public abstract void onWriteFailed();

    /**
     * @param progress the part written so far, from 0 to 1
     */
    public void onWriteProgress(double progress) {
    }
}
