/*
 * Password change screen actions: confirm, open login, and the three hint calls for the old, new
 * and confirm fields.
 */
package com.synero.lot.android.navigator;

public interface ChangePwdNav {
    void confirm();
    void openLogin();
    void hintOldPassword();
    void hintNewPassword();
    void hintConfirmPassword();
}
