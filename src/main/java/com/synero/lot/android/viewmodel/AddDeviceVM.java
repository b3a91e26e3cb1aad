/*
 * Drives the add-device screen. Three click handlers hand off to navigator routes for SIM, Wi-Fi
 * and QR-code adding. A QR payload is parsed as JSON into an AddDeviceBean and sent as a
 * shared-device request. canOpenSearch lets a search start only when Bluetooth and location are
 * both on. Outcomes reach the user as toasts, and the add request shows no loading view because
 * its progress hooks are empty.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.AddDeviceBean;
import com.synero.lot.android.navigator.AddDeviceNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.JsonUtils;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.SettingUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.google.gson.reflect.TypeToken;

public class AddDeviceVM extends BaseViewModel<AddDeviceNav> {
    public void simDeviceClick() {
        getNavigator().addSimDevice();
    }

    public void wifiDeviceClick() {
        getNavigator().addWIFIDevice();
    }

    public void codeDeviceClick() {
        getNavigator().addQrCodeDevice();
    }

    /**
     * Any exception from parsing, from building and sending the request, or from the log line is
     * caught and shown as a QR content error toast. Server failures arrive later through onFault
     * instead.
     */
    public void parseQrContent(String qrContent) {
        try {
            AddDeviceBean deviceBean = JsonUtils.fromJsonString(qrContent, new TypeToken<AddDeviceBean>() {
            }.getType());
            addShareDevice(deviceBean);
            LogUtils.d(this, "需要添加的分享设备信息 = " + deviceBean.toString());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(Utils.getApplication(),R.string.qr_code_content_error);
        }
    }

    /**
     * The caller's bean is overwritten with the current user id and relation type 1 before
     * sending, so the QR payload never decides either value.
     */
    public void addShareDevice(AddDeviceBean deviceBean) {
        deviceBean.setUserId(UserConfig.getInstance().getUserId());
        deviceBean.setRelType(1);
        HttpManager.getInstance().addDevice(deviceBean, new BaseObserver<>(new ResponseCallBack<Long>() {
            @Override
            public void onSuccess(Long bean) {
                LogUtils.d(this, "添加成功" + bean);
                ToastUtils.show(Utils.getApplication(), R.string.add_success);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {

            }
        }));
    }

    /**
     * Bluetooth is checked before location, and the navigator is asked to open only the first one
     * that is off. The method returns true only when both are on, so a caller may need two rounds
     * before it can search.
     */
    public boolean canOpenSearch() {
        //如果没打开蓝牙，先打开蓝牙
        if (!SettingUtils.isBtEnable()) {
            getNavigator().openBT();
            return false;
        }

        // 如果没打开定位，先打开定位
        if (!SettingUtils.isGpsEnable(null)) {
            getNavigator().openLocation();
            return false;
        }

        return true;
    }
}
