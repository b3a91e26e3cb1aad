package com.synero.lot.android.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;

/**
 * Checks of the system switches a BLE scan needs.
 */
public final class SettingUtils {

    private SettingUtils() {
    }

    /**
     * True when the phone has Bluetooth and it is on.
     */
    public static boolean isBtEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * True when location is on (GPS or network). A null context uses the Application.
     */
    public static boolean isGpsEnable(Context context) {
        Context ctx = context != null ? context : Utils.getApplication();
        LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
