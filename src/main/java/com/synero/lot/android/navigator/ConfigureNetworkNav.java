/*
 * Network configuration contract: shows the current WifiInfo and UserInfoBean, selects a country
 * or a Wi-Fi network from a list, gives a Wi-Fi password hint, and opens location, Bluetooth or
 * the Wi-Fi device search.
 */
package com.synero.lot.android.navigator;

import android.net.wifi.WifiInfo;

import com.synero.lot.android.model.net.UserInfoBean;

public interface ConfigureNetworkNav extends BaseNav {
    void openLocation();

    void openSearchWifiDevice();

    void updateWifiInfo(WifiInfo wifiInfo);

    void selectCountry();

    void hintWifiPassword();

    void updateUserInfo(UserInfoBean userInfo);

    void openWifiList();

    void openBT();
}
