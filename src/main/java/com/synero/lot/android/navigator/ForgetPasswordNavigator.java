/*
 * Password reset screen contract: confirm, go back, show a dialog, plus loading.
 */
package com.synero.lot.android.navigator;

public interface ForgetPasswordNavigator extends BaseNav {
    void onConfirm();

    void back();

    void showDialog();
}
