/*
 * Runs a two-step tube calibration over Bluetooth for the device named in the launching intent.
 * First, weight() sends a weigh command, and a true reply moves the navigator to the second step.
 * Then weightCal() sends the calibration command, and a true reply shows success and returns to
 * the previous page. A bottle number of 0 picks the single-bottle command; any other value picks
 * the multi-bottle command with that number. Each command arms a 5-second timeout message on a
 * private HandlerThread, and the reply or the timeout, whichever consumes it first, decides the
 * outcome. initData must run first so the handler exists.
 */
package com.synero.lot.android.viewmodel;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.synero.lot.android.R;
import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.fastble.aroma.AromaBtManager;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

public class BleTubeCalVM extends TubeCalVM{
    //蓝牙超时
    private static final int WRITE_TIME_OUT = 5*1000;
    private BleRssiDevice bleDevice;
    //超时handler
    private Handler     handler;
    private HandlerThread handlerThread;
    /**
     * Holds every command subscription so release() can dispose replies still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Creates the thread and handler once; later calls keep the existing pair. Message 1006 means
     * a weigh reply did not arrive in time and 1007 a calibration reply, each shown with its own
     * failure text.
     */
    private void initHandler(){
        if (handlerThread == null){
            handlerThread = new HandlerThread(BleWeightServiceVM.class.getName());
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper()){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1006){
                        handlerWriteFailure(R.string.weight_fail);
                    }else if (msg.what == 1007){
                        handlerWriteFailure(R.string.cal_fail);
                    }
                }
            };
        }
    }

    @Override
    public void initData(Intent intent) {
        // Stays null when the intent lacks the extra, and then weight() and weightCal() return
        // without sending anything.
        bleDevice = intent.getParcelableExtra("device_cal_tag");
        // Defaults to 0 when absent, which selects the single-bottle commands.
        setBottleNum(intent.getIntExtra("bottle_number_cal_tag",0));
        initHandler();
    }

    @Override
    protected void weight() {
        if (bleDevice == null){
            return;
        }
        LogUtils.e(this,"getBottleNum()  = "+getBottleNum());
        // A bottle number of 0 means a single bottle; any other value, e.g. 3, is passed along to
        // the multi-bottle command.
        if (getBottleNum() == 0){
            singleWeight();
        }else {
            multipleWeight();
        }
    }

    private void singleWeight(){
        disposables.add(AromaBtManager.getInstance().weightOil(bleDevice, (byte) 1).subscribeWith(new DisposableSingleObserver<Boolean>() {
            @Override
            protected void onStart() {
                super.onStart();
                // Arms the timeout as the subscription starts; if it fires after 5 seconds, the
                // handler shows the weigh failure text.
                handler.sendEmptyMessageDelayed(1006,WRITE_TIME_OUT);
                if (getNavigator() != null){
                    getNavigator().showLoading();
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // A missing 1006 means the timeout already fired and reported failure, so a late
                // reply, e.g. at 6 seconds, is dropped instead of advancing the page.
                if (!handler.hasMessages(1006)){
                    return;
                }
                handler.removeMessages(1006);
                // Only a true reply advances to the second step; false is reported as a weigh
                // failure.
                if (aBoolean){
                    if (getNavigator() != null){
                        getNavigator().hideLoading();
                        getNavigator().showSecondStep();
                    }
                }else {
                    handlerWriteFailure(R.string.weight_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Removes the pending timeout so the failure is not reported again when it would
                // have fired.
                handler.removeMessages(1006);
                handlerWriteFailure(R.string.weight_fail);
            }
        }));
    }

    private void multipleWeight(){
        // Same flow as singleWeight, but sends the multi-bottle command with the current bottle
        // number and command byte 2.
        disposables.add(AromaBtManager.getInstance().multipleWeightOil(bleDevice, getBottleNum(),(byte)2)
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        handler.sendEmptyMessageDelayed(1006,WRITE_TIME_OUT);
                        if (getNavigator() != null){
                            getNavigator().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (!handler.hasMessages(1006)){
                            return;
                        }
                        handler.removeMessages(1006);
                        if (aBoolean){
                            if (getNavigator() != null){
                                getNavigator().hideLoading();
                                getNavigator().showSecondStep();
                            }
                        }else {
                            handlerWriteFailure(R.string.weight_fail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handler.removeMessages(1006);
                        handlerWriteFailure(R.string.weight_fail);
                    }
                }));
    }

    @Override
    protected void weightCal() {
        if (bleDevice == null){
            return;
        }

        if(getBottleNum() == 0){
            singleWeightCal();
        }else{
            multipleWeightCal();
        }
    }

    private void singleWeightCal(){
        disposables.add(AromaBtManager.getInstance().weightOil(bleDevice, (byte) 2).subscribeWith(new DisposableSingleObserver<Boolean>() {
            @Override
            protected void onStart() {
                super.onStart();
                // Uses 1007 so weigh and calibration timeouts stay distinct in the queue and show
                // different texts.
                handler.sendEmptyMessageDelayed(1007,WRITE_TIME_OUT);
                if (getNavigator() != null){
                    getNavigator().showLoading();
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (!handler.hasMessages(1007)){
                    return;
                }
                handler.removeMessages(1007);
                if (aBoolean){
                    // Success shows the toast and then leaves the screen, ending the calibration
                    // flow.
                    handlerWriteSuccess(R.string.cal_success);
                    if (getNavigator() != null){
                        getNavigator().backLastPage();
                    }
                }else {
                    handlerWriteFailure(R.string.cal_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                handler.removeMessages(1007);
                handlerWriteFailure(R.string.cal_fail);
            }
        }));
    }

    private void multipleWeightCal(){
        // Multi-bottle variant of singleWeightCal, sending command byte 3 with the bottle number.
        disposables.add(AromaBtManager.getInstance().multipleWeightOil(bleDevice, getBottleNum(), (byte) 3)
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        handler.sendEmptyMessageDelayed(1007,WRITE_TIME_OUT);
                        if (getNavigator() != null){
                            getNavigator().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (!handler.hasMessages(1007)){
                            return;
                        }
                        handler.removeMessages(1007);
                        if (aBoolean){
                            handlerWriteSuccess(R.string.cal_success);
                            if (getNavigator() != null){
                                getNavigator().backLastPage();
                            }
                        }else {
                            handlerWriteFailure(R.string.cal_fail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handler.removeMessages(1007);
                        handlerWriteFailure(R.string.cal_fail);
                    }
                }));
    }

    /**
     * Hides the loading view and toasts the given text; when no navigator is attached, nothing is
     * shown, toast included.
     */
    private void handlerWriteFailure(int messageId){
        if (getNavigator() != null){
            getNavigator().hideLoading();
            ToastUtils.show(Utils.getApplication(), messageId);
        }
    }

    private void handlerWriteSuccess(int messageId){
        if (getNavigator() != null){
            getNavigator().hideLoading();
            ToastUtils.show(Utils.getApplication(), messageId);
        }
    }

    /**
     * Clears the subscriptions first, which disposes their observers so no callback runs after the
     * handler is dropped. It then stops the looper, and a later initHandler call can rebuild both.
     */
    public void release() {
        disposables.clear();
        if (handlerThread != null){
            handlerThread.quit();
            handler = null;
            handlerThread = null;
        }
    }
}
