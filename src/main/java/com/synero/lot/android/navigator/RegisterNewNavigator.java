/*
 * The same registration calls as RegisterNavigator, plus loginSuccess.
 */
package com.synero.lot.android.navigator;

public interface RegisterNewNavigator extends BaseNav{
    void register();
    void showDialog();
    void chooseLocation();
    void hintPassword();
    void hintConfirmPassword();
    void loginSuccess();
}
