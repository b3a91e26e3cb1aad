/*
 * Upgrade screen contract: leave the page, or start the OTA upgrade.
 */
package com.synero.lot.android.navigator;

public interface UpgradeNav extends BaseNav {
    void backPage();

    void OTAUpgrade();
}
