/*
 * Drives a two-step calibration for a network device through the HTTP API. initData reads the
 * device id and bottle count from the Intent; weight sends the first request and on success the
 * navigator moves to its second step, after which weightCal sends the final request and on success
 * returns to the previous page. Each step uses the single-bottle endpoint when the bottle count is
 * 0 and the multi-bottle endpoint with the count otherwise. Every request shows loading while it
 * runs and toasts the server message on failure.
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

public class NetTubeCalVM extends TubeCalVM {

    private long deviceId;

    @Override
    public void initData(Intent intent) {
        // NetConfig.INVALID_VALUE is the default when the extra is missing, and both weight and
        // weightCal return without a request or message while it is still set.
        deviceId = intent.getLongExtra("device_cal_tag", NetConfig.INVALID_VALUE);
        // A missing bottle count becomes 0, which selects the single-bottle requests in both
        // steps.
        setBottleNum(intent.getIntExtra("bottle_number_cal_tag", 0));
    }


    @Override
    protected void weight() {
        if (deviceId == NetConfig.INVALID_VALUE) {
            return;
        }
        if (getBottleNum() == 0) {
            singleWeight();
        } else {
            multipleWeight();
        }
    }


    private void singleWeight() {
        // Success only advances the dialog; the request for the second step is left to weightCal.
        BaseObserver observer = new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (getNavigator() != null) {
                    getNavigator().showSecondStep();
                }
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {
                // errorCode is ignored and the server's message is toasted as it arrives.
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
        // weightCal makes the same oilCalibration call with 3 instead of 2, so that argument is
        // what separates the two steps of this flow.
        HttpManager.getInstance().oilCalibration(deviceId, 2, UserConfig.getInstance().getUserId(), observer);
    }


    private void multipleWeight() {

        BaseObserver observer = new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (getNavigator() != null) {
                    getNavigator().showSecondStep();
                }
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
        // Same as singleWeight but through multiOilCalibration, also passing the bottle count,
        // which is nonzero on this path.
        HttpManager.getInstance().multiOilCalibration(deviceId, 2, UserConfig.getInstance().getUserId(),getBottleNum(), observer);
    }

    @Override
    protected void weightCal() {
        if (deviceId == NetConfig.INVALID_VALUE) {
            return;
        }
        if (getBottleNum() == 0) {
            singleWeightCal();
        } else {
            multipleWeightCal();
        }
    }

    private void singleWeightCal() {
        BaseObserver observer = new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The success toast and the page change both sit inside the navigator check, so
                // with no navigator attached a successful calibration shows nothing.
                if (getNavigator() != null) {
                    ToastUtils.show(Utils.getApplication(), R.string.cal_success);
                    getNavigator().backLastPage();
                }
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
        // Final single-bottle step, sent with 3 where weight sends 2.
        HttpManager.getInstance().oilCalibration(deviceId, 3, UserConfig.getInstance().getUserId(), observer);
    }

    private void multipleWeightCal() {
        BaseObserver observer = new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (getNavigator() != null) {
                    ToastUtils.show(Utils.getApplication(), R.string.cal_success);
                    getNavigator().backLastPage();
                }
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
        // Final step for several bottles, with 3 and the nonzero bottle count.
        HttpManager.getInstance().multiOilCalibration(deviceId, 3, UserConfig.getInstance().getUserId(), getBottleNum(), observer);
    }

}
