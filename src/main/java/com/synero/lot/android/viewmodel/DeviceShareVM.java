/*
 * Fetches a device's share data from the server and turns it into a QR code for the view. The view
 * sets the device id first and then calls getDeviceQrCode. The JSON reply is parsed into a
 * ShareDeviceBean for the name and id, while the raw reply string itself is encoded as a square QR
 * bitmap. Bitmap, name and id then go to the navigator together. Loading, errors and results go
 * through the navigator or ToastUtils, and each navigator call is guarded against a detached view.
 */
package com.synero.lot.android.viewmodel;

import android.graphics.Bitmap;

import com.synero.lot.android.R;
import com.synero.lot.android.model.net.ShareDeviceBean;
import com.synero.lot.android.navigator.DeviceShareNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.net.config.NetConfig;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.JsonUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.lang.reflect.Type;

public class DeviceShareVM extends BaseViewModel<DeviceShareNav> {


    /**
     * Public key string; nothing in this class reads it.
     */
    public static final String TAG_SHARE_DEVICE_ID = "share_device_id";

    /**
     * Device whose share code is requested; getDeviceQrCode compares it with
     * NetConfig.INVALID_VALUE before sending anything, so setDeviceId must run first.
     */
    private long deviceId;


    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 获取二维码数
     */
    public void getDeviceQrCode(){
        // With no valid device id, no request is sent, no loading indicator starts and the view
        // gets nothing.
        if(getDeviceId() == NetConfig.INVALID_VALUE){
            return;
        }
        HttpManager.getInstance().getDeviceQrCode(getDeviceId(), new BaseObserver<>(new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String content) {
                Type type = new TypeToken<ShareDeviceBean>() {}.getType();
                // The parsed bean supplies only the name and id shown beside the code; the
                // unparsed response string is what gets encoded.
                ShareDeviceBean shareDeviceBean = (ShareDeviceBean) JsonUtils.fromJsonString(content, type);
                encodeQrCode(shareDeviceBean,content);
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                ToastUtils.show(Utils.getApplication(), errMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if(getNavigator() != null){
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {
                if(getNavigator() != null){
                    getNavigator().hideLoading();
                }
            }
        }));
    }

    private void encodeQrCode(ShareDeviceBean shareDeviceBean,String content){
        try {
            if(getNavigator() != null){
                // The navigator's width is used for both sides, so the bitmap is always square,
                // and its payload is the whole response string.
                Bitmap bitmap = new BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, getNavigator().getQrCodeWidth(),getNavigator().getQrCodeWidth());
                getNavigator().showDeviceInfo(shareDeviceBean.getDeviceName(),shareDeviceBean.getDeviceId(),bitmap);
            }
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.show(Utils.getApplication(), R.string.get_data_failure);
        }
    }
}
