// Stand-in for Android-BLE's device factory (cn.com.heaton.blelibrary.ble.BleFactory): makes the
// app's device objects for scanned devices. Set with Ble.options().setFactory(...).
package cn.com.heaton.blelibrary.ble;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public interface BleFactory<T extends BleDevice> {

    T create(String address, String name);
}
