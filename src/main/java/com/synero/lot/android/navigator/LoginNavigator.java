/*
 * Login screen contract covering password login, wxLogin, Facebook and LinkedIn login, and opening
 * the register, forgot-password, main and user agreement screens. Registration can be opened with
 * a phone and password, and the screen has its own dialog next to the loading indicator.
 */
package com.synero.lot.android.navigator;

public interface LoginNavigator extends BaseNav{
    void openNewRegisterActivity(String phone,String pwd);

    void openRegisterActivity();

    void openForgetPassWordActivity();

    void openMainActivity();

    void login();

    void goToMainActivity();

    void showMyDialog();

    void hideMyDialog();

    void readUserAgree();

    void goToUserAgreeActivity();

    void hintPassword();

    void wxLogin();

    void faceBookLogin();
    void linkedInLogin();

}
