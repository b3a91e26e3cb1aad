/*
 * SIM card details contract: provider and expiry text, one monthly flow statistic from
 * SimCardDetail, and navigation to records, recharge or back.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.SimCardDetail;

public interface CardInformationNav extends BaseNav{
    void setProvider(String provider);

    void setExpireTime(String expireTime);

    void processFlow(SimCardDetail.MonthFlowStatisBean stat);

    void gotoRecord();

    void goToRecharge();

    void back();
}
