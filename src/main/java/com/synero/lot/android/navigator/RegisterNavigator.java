/*
 * Registration screen contract: register, show a dialog, choose a location, and password and
 * confirm-password hints.
 */
package com.synero.lot.android.navigator;

public interface RegisterNavigator extends BaseNav{
    void register();
    void showDialog();
    void chooseLocation();
    void hintPassword();
    void hintConfirmPassword();
}
