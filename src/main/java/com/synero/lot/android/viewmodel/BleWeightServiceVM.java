/*
 * Sends a weigh command to the device read from the launching intent and reports the reply as a
 * zeroing success or failure toast. A bottle number of 0 selects the single-bottle command with
 * byte 0; any other value selects the multi-bottle command with that number and byte 1. Each
 * command arms timeout message 1005 on a private HandlerThread. The reply or the 5-second timeout,
 * whichever consumes that message first, decides the outcome. initData must run before weightZero,
 * and release stops the thread.
 */
package com.synero.lot.android.viewmodel;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.synero.lot.android.R;
import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.fastble.aroma.AromaBtManager;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import io.reactivex.observers.DisposableSingleObserver;

public class BleWeightServiceVM extends WeightServiceVM {
    //蓝牙超时
    private static final int WRITE_TIME_OUT = 5*1000;
    private BleRssiDevice bleDevice;
    //超时Handler
    private Handler handler;

    private HandlerThread handlerThread;

    /**
     * Returns the device read by initData; null before that or when the intent lacked the extra.
     */
    public BleRssiDevice getBleDevice() {
        return bleDevice;
    }

    /**
     * Builds the thread and handler once; a later call while the thread exists does nothing. Only
     * message 1005 is handled, as a zeroing failure.
     */
    private void initHandler(){
        if (handlerThread == null){
            handlerThread = new HandlerThread(BleWeightServiceVM.class.getName());
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper()){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1005){
                        handlerWriteFailure();
                    }
                }
            };
        }

    }

    @Override
    public void initData(Intent value) {
        bleDevice = value.getParcelableExtra("weight_device_tag");
        // A missing extra gives 0, which selects the single-bottle command.
        setBottleNum(value.getIntExtra("weight_bottle_number_tag",0));
        initHandler();
    }

    @Override
    public void weightZero() {
        if (bleDevice == null){
            return;
        }
        if (getBottleNum() == 0){
            singleBottleWeight();
        }else {
            multipleBottleWeight();
        }
    }

    private void singleBottleWeight(){
        // The callbacks check handler for null because a reply can arrive after release() has
        // dropped it.
        AromaBtManager.getInstance().weightOil(bleDevice, (byte) 0).subscribe(new DisposableSingleObserver<Boolean>() {
            @Override
            protected void onStart() {
                super.onStart();
                handler.sendEmptyMessageDelayed(1005,WRITE_TIME_OUT);
                if (getNavigator() != null){
                    getNavigator().showLoading();
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // Also returns when the timeout already fired, e.g. for a reply after 6 seconds,
                // so the failure toast is not followed by a success one.
                if (handler == null || !handler.hasMessages(1005)){
                    return;
                }
                handler.removeMessages(1005);
                if (aBoolean){
                    handlerWriteSuccess();
                }else {
                    handlerWriteFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An error after the timeout is dropped the same way, so only one failure toast
                // appears.
                if (handler == null || !handler.hasMessages(1005)){
                    return;
                }
                handler.removeMessages(1005);
                handlerWriteFailure();
            }
        });
    }

    private void multipleBottleWeight(){
        // Same flow as singleBottleWeight with the multi-bottle command, the current bottle number
        // and command byte 1.
        AromaBtManager.getInstance().multipleWeightOil(bleDevice, getBottleNum(), (byte) 1)
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        handler.sendEmptyMessageDelayed(1005,WRITE_TIME_OUT);
                        if (getNavigator() != null){
                            getNavigator().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (handler == null || !handler.hasMessages(1005)){
                            return;
                        }
                        handler.removeMessages(1005);
                        if (aBoolean){
                            handlerWriteSuccess();
                        }else {
                            handlerWriteFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (handler == null || !handler.hasMessages(1005)){
                            return;
                        }
                        handler.removeMessages(1005);
                        handlerWriteFailure();
                    }
                });
    }

    /**
     * Both result helpers show nothing, toast included, when no navigator is attached.
     */
    private void handlerWriteFailure(){
        if (getNavigator() != null){
            getNavigator().hideLoading();
            ToastUtils.show(Utils.getApplication(), R.string.zero_fail);
        }
    }

    private void handlerWriteSuccess(){
        if (getNavigator() != null){
            getNavigator().hideLoading();
            ToastUtils.show(Utils.getApplication(), R.string.zero_success);
        }
    }

    /**
     * Quitting the looper discards any queued 1005, and the nulled handler makes later replies
     * return early at their null checks.
     */
    public void release() {
        if (handlerThread != null){
            handlerThread.quit();
            handler = null;
            handlerThread = null;
        }
    }
}
