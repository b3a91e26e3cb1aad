/*
 * Loads a SIM card's details by ICCID through HttpManager and pushes the supplier, the expiry date
 * and the monthly flow statistics to the navigator, showing loading while the request runs. The
 * recharge and record clicks are forwarded to the navigator.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.model.net.SimCardDetail;
import com.synero.lot.android.navigator.CardInformationNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.TimeUtil;

import java.util.ArrayList;

public class CardInformationVM extends BaseViewModel<CardInformationNav> {
    /**
     * The request is sent with these paging values, which start at page 1 and size 10.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private static final int DEFAULT_PAGE_NUM = 1;
    private static final int DEFAULT_PAGE_SIZE = 10;

    public void recharge() {
        getNavigator().goToRecharge();
    }

    public void getCardDetal(String iccid) {
        HttpManager.getInstance().getCardDetail(iccid, pageNum, pageSize, new BaseObserver<>(new ResponseCallBack<ArrayList<SimCardDetail>>() {
            @Override
            public void onSuccess(ArrayList<SimCardDetail> response) {
                // Only the first record is used; a null or empty response leaves the view
                // untouched.
                if (getNavigator() != null && response != null && response.size() > 0) {
                    SimCardDetail cardDetail = response.get(0);
                    getNavigator().setProvider(cardDetail.getSupplier());
                    // The expiry timestamp is formatted as a date such as 2024-01-31, with no time
                    // part.
                    String expireTime = TimeUtil.timestamp2TimeStr(cardDetail.getExpire_time(), "yyyy-MM-dd");
                    getNavigator().setExpireTime(expireTime);
                    SimCardDetail.MonthFlowStatisBean flowBean = cardDetail.getMonthFlowStatis();
                    // Flow statistics are passed on only when the record includes them.
                    if (flowBean != null) {
                        getNavigator().processFlow(flowBean);
                    }
                }
            }

            @Override
            public void onFault(int errorType, String errorMsg) {

            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                // Loading is shown and hidden only while a navigator is attached.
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

    public void gotoRecord() {
        getNavigator().gotoRecord();
    }
}
