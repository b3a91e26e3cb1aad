/*
 * Loads one message by the id passed in the intent. Once the detail has arrived and been shown, it
 * marks that message read on the server. The requests are chained: setMsgRead starts only from the
 * detail request's success callback, and only when a navigator is attached. isRead becomes true
 * only when the second request succeeds. A fault from either request shows the server's message as
 * a toast.
 */
package com.synero.lot.android.viewmodel;

import android.content.Intent;

import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.MsgBean;
import com.synero.lot.android.navigator.MsgDetailNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.net.config.NetConfig;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

public class MsgDetailVM extends BaseViewModel<MsgDetailNav> {

    public static final String MSG_ID_TAG = "msg_id_tag";

    public static final String MSG_IS_READ_TAG = "msg_is_read_tag";

    /**
     * Holds NetConfig.INVALID_VALUE when the intent lacks the extra; the detail request is still
     * sent with that value.
     */
    private long msgId;

    private boolean isRead;

    /**
     * Stays false until the mark-read request succeeds, including while it is still in flight.
     */
    public boolean isRead() {
        return isRead;
    }

    public void initData(Intent intent) {
        // The fetch starts immediately, so the navigator should already be attached when this is
        // called.
        msgId = intent.getLongExtra(MSG_ID_TAG, NetConfig.INVALID_VALUE);
        getMsgDetail();
    }

    // 根据msgId，获取具体的消息内容
    private void getMsgDetail() {
        HttpManager.getInstance().getMsgDetail(
                msgId,
                new BaseObserver<>(new ResponseCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean responseBean) {
                        if (getNavigator() != null) {
                            getNavigator().updateMsg(responseBean);
                            // 获取消息详情成功之后，把这条消息置为已读
                            setMsgRead();
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMessage) {
                        // Uses the application context rather than the navigator, so the toast
                        // still shows when no view is attached.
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

    // 将当前消息设置为已读
    private void setMsgRead() {
        // The single id is wrapped in a one-element array, as the call takes a long[] of ids.
        HttpManager.getInstance().setMsgReadDel(
                new long[]{msgId},
                UserConfig.getInstance().getUserId(),
                1,
                new BaseObserver<>(new ResponseCallBack() {
                    @Override
                    public void onSuccess(Object responseBean) {
                        isRead = true;
                    }

                    @Override
                    public void onFault(int errorCode, String errorMessage) {
                        ToastUtils.show(Utils.getApplication(), errorMessage);
                    }
                }, new ProgressListener() {
                    // Both hooks are empty, so marking as read shows no loading indicator of its
                    // own.
                    @Override
                    public void startProgress() {

                    }

                    @Override
                    public void cancelProgress() {

                    }
                })
        );
    }

}
