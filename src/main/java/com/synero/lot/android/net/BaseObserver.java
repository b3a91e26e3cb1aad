/*
 * Bridges RxJava request streams to the app's callbacks. It starts progress on subscribe and
 * unwraps the three server wrapper types in onNext, treating code 200 as success. In onError it
 * turns transport exceptions into numeric fault codes. On error or completion it disposes the
 * subscription and stops progress.
 */
package com.synero.lot.android.net;

import com.synero.lot.android.model.net.ResListBean;
import com.synero.lot.android.model.net.ResSerializableBean;
import com.synero.lot.android.model.net.ResponseBodyBean;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class BaseObserver<T> implements Observer<T> {
    private ResponseCallBack responseCallBack;
    private ProgressListener progressListener;
    private Disposable disposable; // 灵活的断开rx,防止内存泄露

    /**
     * responseCallBack is used without a null check, so it must be non-null; progressListener may
     * be null and is then skipped.
     */
    public BaseObserver(ResponseCallBack responseCallBack, ProgressListener progressListener) {
        this.responseCallBack = responseCallBack;
        this.progressListener = progressListener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (progressListener != null) {
            progressListener.startProgress();
        }
    }

    @Override
    public void onNext(T t) {
        // Only ResponseBodyBean, ResSerializableBean and ResListBean are recognised; any other T
        // reaches neither callback.
        if (t instanceof ResponseBodyBean) {
            ResponseBodyBean responseBodyBean = (ResponseBodyBean) t;
            // Any code other than 200 is a fault: a body with code 401 calls onFault(401,
            // Utils.getErrorMsg(401)).
            if (responseBodyBean.getCode() != 200) {
                responseCallBack.onFault(responseBodyBean.getCode(), Utils.getErrorMsg(responseBodyBean.getCode()));
            } else {
                responseCallBack.onSuccess(responseBodyBean.getData());
            }
        } else if (t instanceof ResSerializableBean) {
            ResSerializableBean bean = (ResSerializableBean) t;
            if (bean.getCode() != 200) {
                responseCallBack.onFault(bean.getCode(), Utils.getErrorMsg(bean.getCode()));
            } else {
                responseCallBack.onSuccess(bean.getData());
            }
        } else if (t instanceof ResListBean) {
            ResListBean bean = (ResListBean) t;
            if (bean.getCode() != 200) {
                responseCallBack.onFault(bean.getCode(), Utils.getErrorMsg(bean.getCode()));
            } else {
                // Unlike the two branches above, the whole ResListBean goes to onSuccess, not its
                // data.
                responseCallBack.onSuccess(bean);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.d(this, e.getMessage());
        e.printStackTrace();
        try {
            // Timeout and unknown host both map to 10001, connection failure to 10002 and TLS
            // handshake failure to 10003. HTTP errors pass their status through (404 stays 404),
            // and anything else becomes -1.
            if (e instanceof SocketTimeoutException) { //请求超时
                responseCallBack.onFault(10001, Utils.getErrorMsg(10001));
            } else if (e instanceof ConnectException) { //网络连接失败
                responseCallBack.onFault(10002, Utils.getErrorMsg(10002));
            } else if (e instanceof SSLHandshakeException) { //安全证书异常
                responseCallBack.onFault(10003, Utils.getErrorMsg(10003));
            } else if (e instanceof HttpException) {   //HTTP错误码
                int code = ((HttpException) e).code();
                responseCallBack.onFault(code, Utils.getErrorMsg(code));
            } else if (e instanceof UnknownHostException) { //域名解析失败
                responseCallBack.onFault(10001, Utils.getErrorMsg(10001));
            } else {
                responseCallBack.onFault(-1, Utils.getErrorMsg(-1));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            LogUtils.e(this, "error:" + e.getMessage());
            // Runs whether or not onFault threw, so every error releases the subscription and
            // stops progress.
            if (disposable != null) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            if (progressListener != null) {
                progressListener.cancelProgress();
            }
        }

    }

    @Override
    public void onComplete() {
        // No callback here, since results already went out in onNext; this only releases the
        // subscription and ends the progress started in onSubscribe.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if (progressListener != null) {
            progressListener.cancelProgress();
        }
    }
}
