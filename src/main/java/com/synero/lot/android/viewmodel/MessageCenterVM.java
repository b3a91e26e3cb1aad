package com.synero.lot.android.viewmodel;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.MsgBean;
import com.synero.lot.android.model.net.MsgListBean;
import com.synero.lot.android.navigator.MessageCenterNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for the message list. pageNum, isRefresh and isLoadMore decide which page is
 * requested and how the result and progress are shown.
 */
public class MessageCenterVM extends BaseViewModel<MessageCenterNav> {

    private static final int DEFAULT_PAGE_NUM = 1;

    private static final int DEFAULT_PAGE_SIZE = 10;

    private int pageNum = DEFAULT_PAGE_NUM;

    private int pageSize = DEFAULT_PAGE_SIZE;

    private boolean isRefresh;

    private boolean isLoadMore;

    private boolean isNoMore = false;

    private int totalUnreadMsg = 0;

    /**
     * pageNum and pageSize are read when the request is built, so refresh and loadMore set them
     * before calling.
     */
    public void getMsgList() {
        HttpManager.getInstance().getMsgList(
                UserConfig.getInstance().getUserId(),
                "",
                "",
                pageNum,
                pageSize,
                new BaseObserver<>(new ResponseCallBack<MsgListBean>() {
                    @Override
                    public void onSuccess(MsgListBean responseBean) {
                        if (getNavigator() != null) {
                            // The unread total is the sum of the three categories, e.g. 2 + 0 + 3
                            // = 5. getUnreadMsgId relies on this total.
                            totalUnreadMsg = responseBean.getUnRead().getSHARE() + responseBean.getUnRead().getSYSTEM() + responseBean.getUnRead().getWARNING();
                            // A load-more page is appended, and an empty page marks the end. Any
                            // other load replaces the whole list.
                            if (isLoadMore) {
                                getNavigator().addData(responseBean.getMessage());
                                isNoMore = responseBean.getMessage().isEmpty();
                            } else {
                                getNavigator().setData(responseBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMessage) {
                        if (isLoadMore) {
                            pageNum -= DEFAULT_PAGE_NUM;
                        }
                        ToastUtils.show(Utils.getApplication(), errorMessage);
                    }
                }, new ProgressListener() {
                    @Override
                    public void startProgress() {
                        // The loading dialog appears only for a plain load. Refresh and load-more
                        // use their own indicators.
                        if (getNavigator() != null && !isRefresh && !isLoadMore) {
                            getNavigator().showLoading();
                        }
                    }

                    @Override
                    public void cancelProgress() {
                        if (getNavigator() != null) {
                            // Each mode closes only its own indicator. isNoMore tells the list to
                            // stop asking for pages.
                            if (isRefresh) {
                                getNavigator().finishRefresh();
                            } else if (isLoadMore) {
                                getNavigator().finishLoadMore(isNoMore);
                            } else {
                                getNavigator().hideLoading();
                            }
                        }
                    }
                })
        );
    }

    public void refresh() {
        // Returns to page 1 and clears isLoadMore so the result replaces the list.
        pageNum = DEFAULT_PAGE_NUM;
        isRefresh = true;
        isLoadMore = false;
        getMsgList();
    }

    public void loadMore() {
        // Advances one page, e.g. from 1 to 2, since DEFAULT_PAGE_NUM is 1.
        pageNum += DEFAULT_PAGE_NUM;
        isRefresh = false;
        isLoadMore = true;
        getMsgList();
    }

    public void updateUnreadMsgTotal() {
        // Lowers the count by one but never below zero.
        if (totalUnreadMsg >= 1) {
            totalUnreadMsg -= 1;
        }
    }


    /**
     * 设置指定msg消息已读
     */
    public void setAllMsgRead(long[] msgIdList) {
        // Nothing is sent for a null or empty array.
        if (msgIdList == null || msgIdList.length == 0) {
            return;
        }
        HttpManager.getInstance().setMsgReadDel(
                msgIdList,
                UserConfig.getInstance().getUserId(),
                1,
                new BaseObserver<>(new ResponseCallBack() {
                    @Override
                    public void onSuccess(Object responseBean) {
                        if (getNavigator() != null) {
                            getNavigator().updateAllMsgRead();
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMessage) {
                        ToastUtils.show(Utils.getApplication(), errorMessage);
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
                })
        );
    }

    /**
     * 获取未读消息
     */
    public long[] getUnreadMsgId(List<MsgBean> msgList) {
        // 如果未读消息全部数量为0，则提示用户：已经全部读完了
        if (totalUnreadMsg == 0) {
            // Returns null when the server total is zero, even if some list items still have flag
            // 0.
            ToastUtils.show(Utils.getApplication(), R.string.msg_all_read_tip);
            return null;
        }
        List<MsgBean> unreadMsgList = new ArrayList<>();
        for (MsgBean msg : msgList) {
            // Only messages with flag 0 count as unread here.
            if (msg.getFlag() == 0) {
                unreadMsgList.add(msg);
            }
        }
        // 如果未读消息全部数量为0，则提示用户：已经全部读完了
        if (unreadMsgList.size() == 0) {
            ToastUtils.show(Utils.getApplication(), R.string.msg_all_read_tip);
            return null;
        }
        // Ids keep list order. A null return means nothing to mark, and a toast has already been
        // shown.
        long[] msgIdList = new long[unreadMsgList.size()];
        int index = 0;
        for (MsgBean msg : unreadMsgList) {
            msgIdList[index++] = msg.getMsgId();
        }
        return msgIdList;
    }

}
