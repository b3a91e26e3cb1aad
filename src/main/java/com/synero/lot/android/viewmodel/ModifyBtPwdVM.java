/*
 * Takes the Bluetooth device from the launching intent and asks AromaBtManager to set a new
 * password on it. The navigator is told whether the change succeeded, was refused or failed.
 * initData must run first, because startModifyPassword does nothing while no device is set.
 * confirmModify only hands the confirmation step to the navigator.
 */
package com.synero.lot.android.viewmodel;

import android.content.Intent;

import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.fastble.aroma.AromaBtManager;
import com.synero.lot.android.navigator.ModifyBtPwdNav;
import com.synero.lot.android.ui.base.BaseViewModel;

import io.reactivex.observers.DisposableSingleObserver;

public class ModifyBtPwdVM extends BaseViewModel<ModifyBtPwdNav> {

    /**
     * Intent extra key under which the caller puts the parcelable device.
     */
    public static final String DEVICE_CONTROL = "device_control";

    private BleRssiDevice bleDevice;

    public void initData(Intent intent) {
        bleDevice = intent.getParcelableExtra(DEVICE_CONTROL);
    }

    public void confirmModify() {
        getNavigator().comfirmModifyPassWord();
    }

    public void startModifyPassword(String newBtPwd) {
        if (bleDevice == null) {
            return;
        }
        // onStart fires on subscription, before any result, to show loading; every callback checks
        // the navigator for null before using it.
        AromaBtManager.getInstance().setPassword(bleDevice, newBtPwd).subscribe(new DisposableSingleObserver<Boolean>() {
            @Override
            protected void onStart() {
                super.onStart();
                if (getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // A false result is handled like an error: the failure is reported, then loading
                // is hidden.
                if (aBoolean) {
                    if (getNavigator() != null) {
                        getNavigator().modifyPasswordSuccess();
                        getNavigator().hideLoading();
                    }
                } else if (getNavigator() != null) {
                    getNavigator().modifyPasswordFaild();
                    getNavigator().hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getNavigator() != null) {
                    getNavigator().modifyPasswordFaild();
                    getNavigator().hideLoading();
                }
            }
        });
    }

}
