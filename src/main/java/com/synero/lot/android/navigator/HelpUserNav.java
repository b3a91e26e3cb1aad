/*
 * Help screen that opens either the Bluetooth help page or the Wi-Fi help page.
 */
package com.synero.lot.android.navigator;

public interface HelpUserNav extends BaseNav{
    void openBlueToothHelp();
    void openWifiHelp();
}
