/*
 * Result sink for BaseObserver: unwrapped data on code 200, otherwise a code and message.
 */
package com.synero.lot.android.net;

public interface ResponseCallBack<T> {
     void onSuccess(T t);

     void onFault(int faultCode, String msg);
}
