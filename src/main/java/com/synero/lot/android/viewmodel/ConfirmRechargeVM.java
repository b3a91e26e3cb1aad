/*
 * Sends a card payment order. payFor unpacks a CardPayBody into HttpManager.goToPay and, on
 * success, hands the PayForResult to the navigator's gotoPayFor, while next only forwards to the
 * navigator without any request.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.model.net.CardPayBody;
import com.synero.lot.android.model.net.PayForResult;
import com.synero.lot.android.navigator.ConfirmRechargeNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

public class ConfirmRechargeVM extends BaseViewModel<ConfirmRechargeNav> {
    public void next() {
        getNavigator().next();
    }

    /**
     * A loading indicator covers the request, and failures show the server message as a toast. A
     * result that arrives after the navigator is gone is dropped, so gotoPayFor only runs for a
     * screen that is still attached.
     */
    public void payFor(CardPayBody body) {
        HttpManager.getInstance().goToPay(body.getOrderType(), body.getPayType(), body.getTotal(), body.getCurrency(),
                body.getFlowPacketCode(), body.getIccids(),
                new BaseObserver<PayForResult>(new ResponseCallBack<PayForResult>() {
                    @Override
                    public void onSuccess(PayForResult result) {
                        if (getNavigator() != null) {
                            getNavigator().gotoPayFor(result);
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
