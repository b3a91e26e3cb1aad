/*
 * Sends a zeroing request for a network scale device. initData reads the device id and bottle
 * count from the Intent; weightZero does nothing for an unset device and otherwise calls the
 * single-bottle endpoint when the count is 0 or the multi-bottle one with the count. It shows
 * loading during the request and a toast with the outcome.
 */
package com.synero.lot.android.viewmodel;

import android.content.Intent;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.net.config.NetConfig;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

public class NetWeightServiceVM extends WeightServiceVM {

    private long deviceId;

    public long getDeviceId() {
        return deviceId;
    }

    /**
     * Replaces the id read by initData; weightZero uses whatever value is current when it runs.
     */
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void initData(Intent intent) {
        // Missing extras leave the id at NetConfig.INVALID_VALUE and the bottle count at 0.
        deviceId = intent.getLongExtra("weight_device_tag", NetConfig.INVALID_VALUE);
        setBottleNum(intent.getIntExtra("weight_bottle_number_tag", 0));
    }

    @Override
    public void weightZero() {

        if (deviceId == NetConfig.INVALID_VALUE) {
            return;
        }
        if (getBottleNum() == 0) {
            singleBottleWeight();
        } else {
            multipleBottleWeight();
        }
    }

    private void singleBottleWeight() {
        BaseObserver observer = new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Unlike the calibration flow, this success toast is shown whether or not a
                // navigator is attached.
                ToastUtils.show(Utils.getApplication(), R.string.zero_success);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {
                ToastUtils.show(Utils.getApplication(), errorMessage);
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
        });
        // The same oilCalibration call the calibration steps use, here with 1 as the second
        // argument.
        HttpManager.getInstance().oilCalibration(deviceId, 1, UserConfig.getInstance().getUserId(), observer);
    }

    private void multipleBottleWeight() {
        BaseObserver observer = new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(Utils.getApplication(), R.string.zero_success);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {
                ToastUtils.show(Utils.getApplication(), errorMessage);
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
        });
        // Multi-bottle variant, passing the nonzero bottle count.
        HttpManager.getInstance().multiOilCalibration(deviceId, 1, UserConfig.getInstance().getUserId(), getBottleNum(),observer);
    }
}
