/*
 * Device-adding screen actions: QR code, Wi-Fi or SIM addition, and opening Bluetooth or location.
 */
package com.synero.lot.android.navigator;

public interface AddDeviceNav {
    void addQrCodeDevice();
    void addWIFIDevice();
    void addSimDevice();
    void openBT();
    void openLocation();
}
