/*
 * Bluetooth password change screen contract: confirm, then one of two result callbacks.
 */
package com.synero.lot.android.navigator;

public interface ModifyBtPwdNav extends BaseNav{
    void comfirmModifyPassWord();
    void modifyPasswordFaild();
    // 密码修改成功
    void modifyPasswordSuccess();
}
