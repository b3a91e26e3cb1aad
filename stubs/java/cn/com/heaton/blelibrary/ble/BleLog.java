// Stand-in for Android-BLE (cn.com.heaton.blelibrary.ble.BleLog): the library's log.
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public class BleLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
