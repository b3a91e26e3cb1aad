package com.synero.lot.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * Wi-Fi helpers. Reading the SSID needs the location permission on Android 8.1 and later.
 */
public final class NetworkUtils {

    private static final String UNKNOWN_SSID = "<unknown ssid>";

    private NetworkUtils() {
    }

    /**
     * The current Wi-Fi connection, or null when Wi-Fi is off.
     */
    public static WifiInfo getConnectWifi() {
        WifiManager wifiManager = (WifiManager) Utils.getApplication().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return null;
        }
        return wifiManager.getConnectionInfo();
    }

    /**
     * The SSID without its quotes, or "" when it is unknown.
     */
    public static String getWifiName(WifiInfo wifiInfo) {
        if (wifiInfo == null || wifiInfo.getSSID() == null) {
            return "";
        }
        String ssid = wifiInfo.getSSID();
        if (UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Opens the system Wi-Fi list.
     */
    public static void openWirelessSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApplication().startActivity(intent);
    }
}
