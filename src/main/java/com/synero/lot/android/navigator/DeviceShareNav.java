/*
 * Share screen contract: shows the device name, number and a QR code Bitmap, and reports the width
 * the code should be rendered at.
 */
package com.synero.lot.android.navigator;

import android.graphics.Bitmap;

public interface DeviceShareNav extends BaseNav{
    void showDeviceInfo(String  deviceName, long deviceNo, Bitmap qrCodeBitmap);

    int getQrCodeWidth();
}
