/*
 * Recharge history contract: paged PayRecord loading through setData, addData, finishLoadMore and
 * refreshFinish, plus back.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.PayRecord;

import java.util.List;

public interface RechargeRecordNav extends BaseNav{
    void setData(List<PayRecord> payRecords);

    void finishLoadMore(boolean noMoreData);

    void refreshFinish();

    void addData(List<PayRecord> list);

    void back();
}
