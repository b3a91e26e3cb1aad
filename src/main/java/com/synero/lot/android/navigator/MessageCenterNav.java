/*
 * Message list contract with paged loading through setData, addData, finishLoadMore and
 * finishRefresh, and a call marking all messages read in the view.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.MsgBean;

import java.util.List;

public interface MessageCenterNav extends BaseNav{
    void setData(List<MsgBean> msgBean);

    void finishLoadMore(boolean noMoreData);

    void finishRefresh();

    void addData(List<MsgBean> msgBean);

    void updateAllMsgRead();
}
