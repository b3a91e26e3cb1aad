/*
 * Main screen contract that names its loading calls showLoding and hideLoding instead of extending
 * BaseNav; it toggles the login view and opens help, user info, Bluetooth, device list and
 * location.
 */
package com.synero.lot.android.navigator;

public interface MainNavigator {
    void loginViewVisiable(boolean flag);

    void loginToUse2G4G();

    void openHelpUsePage();

    void openUserInfo();

    void openBluetooth();

    void openDeviceList();

    void showLoding();

    void hideLoding();

    void openBT();

    void openLocation();
}
