/*
 * Loads and submits the after-sale record of one device. initData reads the device id from the
 * intent. readDeviceInfo calls the device-info endpoint and, only if that succeeds,
 * getAfterSaleInfo fetches the record and keeps it in afterSale. commitAfterSale later fills that
 * same object from the form and posts it with the date and image paths. The loading view opens
 * with the first request and closes with the second, so it spans both; the click handlers only
 * forward to navigator actions.
 */
package com.synero.lot.android.viewmodel;

import android.content.Intent;
import android.text.TextUtils;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.AfterSaleBean;
import com.synero.lot.android.navigator.AfterSaleNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.net.config.NetConfig;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import java.util.List;

public class AfterSaleVM extends BaseViewModel<AfterSaleNav> {

    //对应跳转的tag
    public static final String AFTER_SALE_DEVICE_ID_TAG = "after_sale_device_id";

    /**
     * Record returned by getAfterSaleInfo. It is set only on a non-null response and is written to
     * by commitAfterSale, which therefore needs a prior successful load.
     */
    private AfterSaleBean afterSale;

    public void commitClick() {
        getNavigator().commitSale();
    }

    public void uploadPicClick() {
        getNavigator().uploadPics();
    }

    public void selectDateClick() {
        getNavigator().selectDate();
    }

    public void initData(Intent intent) {
        final long deviceId = intent.getLongExtra(AFTER_SALE_DEVICE_ID_TAG, NetConfig.INVALID_VALUE);
        readDeviceInfo(deviceId);
    }

    /**
     * 读取设备信息，成功后获取售后信息
     */
    private void readDeviceInfo(final long deviceId) {
        if (deviceId == NetConfig.INVALID_VALUE){
            return;
        }
        // The response body is ignored: this call only gates getAfterSaleInfo, which runs on
        // success.
        HttpManager.getInstance().readDeviceInfo(deviceId, NetConfig.INVALID_VALUE, "WEIGHT",
                new BaseObserver<>(new ResponseCallBack() {
                    @Override
                    public void onSuccess(Object bean) {
                        getAfterSaleInfo(deviceId);
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        // The loading view is hidden here because cancelProgress below is empty.
                        // On success it stays up until getAfterSaleInfo's cancelProgress closes
                        // it.
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                        }
                        ToastUtils.show(Utils.getApplication(), errorMsg);
                    }
                }, new ProgressListener() {
                    @Override
                    public void startProgress() {
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                    }

                    @Override
                    public void cancelProgress() {

                    }
                }));
    }

    private void getAfterSaleInfo(final long deviceId) {
        HttpManager.getInstance().getAfterSaleInfo(deviceId, new BaseObserver<>(new ResponseCallBack<AfterSaleBean>() {
            @Override
            public void onSuccess(AfterSaleBean bean) {
                if (getNavigator() != null) {
                    // A null record is reported as a failure and leaves afterSale holding whatever
                    // it held before.
                    if (bean == null) {
                        getNavigator().getAfterSaleFailure();
                    } else {
                        afterSale = bean;
                        getNavigator().echoAfterSale(bean);
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // A failed fetch only shows a toast; getAfterSaleFailure is used only for a
                // successful reply with no record.
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        }));
    }

    /**
     * Fields are checked in order, and the first problem stops the check with one toast.
     * beforeQuestion needs at least 10 characters, so a 9-character entry fails and a 10-character
     * one passes. The three amounts are only checked for presence.
     */
    public boolean checkParams(String beforeMargin, String afterMargin, String addMargin, String beforeQuestion) {
        if (TextUtils.isEmpty(beforeMargin)) {
            ToastUtils.show(Utils.getApplication(), R.string.margin_before_add_tip);
            return false;
        } else if (TextUtils.isEmpty(afterMargin)) {
            ToastUtils.show(Utils.getApplication(), R.string.margin_after_add_tip);
            return false;
        } else if (TextUtils.isEmpty(addMargin)) {
            ToastUtils.show(Utils.getApplication(), R.string.margin_add_tip);
            return false;
        } else if (TextUtils.isEmpty(beforeQuestion) || beforeQuestion.length() < 10) {
            ToastUtils.show(Utils.getApplication(), R.string.question_input_tips);
            return false;
        }
        return true;
    }

    /**
     * Empty fields become 0. Integer.parseInt throws NumberFormatException on non-numeric or
     * out-of-int-range text, and it is not caught here. addDate is passed to the request as the
     * raw string.
     */
    public void commitAfterSale(String beforeOil, String afterOil, String addDate, String addOil, String faultDesc, List<String> imagePaths) {
        if (TextUtils.isEmpty(beforeOil)) {
            afterSale.setBeforeOil(0);
        } else {
            afterSale.setBeforeOil(Integer.parseInt(beforeOil));
        }

        if (TextUtils.isEmpty(afterOil)) {
            afterSale.setAfterOil(0);
        } else {
            afterSale.setAfterOil(Integer.parseInt(afterOil));
        }

        if (TextUtils.isEmpty(addOil)) {
            afterSale.setAddOil(0);
        } else {
            afterSale.setAddOil(Integer.parseInt(addOil));
        }

        // The same afterSale object is changed in place, so a repeated submit sends the loaded
        // record with the newest form values.
        afterSale.setFaultDesc(faultDesc);
        afterSale.setUserId(UserConfig.getInstance().getUserId());
        HttpManager.getInstance().commitAfterSale(afterSale, addDate, imagePaths, new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object bean) {
                // On success the form is cleared and the toast shown, but only while a navigator
                // is attached.
                if (getNavigator() != null) {
                    getNavigator().clearData();
                    ToastUtils.show(Utils.getApplication(), R.string.commit_success);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        }));
    }
}
