/*
 * Shows the user's message list in a pull-to-refresh RecyclerView and tracks read state. onCreate
 * wires this activity as navigator for both the list view model and the title bar, then asks for
 * the first page; the view model answers through setData, addData and the
 * finishRefresh/finishLoadMore callbacks. Tapping a row opens MessageDetailActivity for a result,
 * and onActivityResult marks that row read when the detail screen reports it was read. The title's
 * add button marks every unread message read through the view model, which then calls
 * updateAllMsgRead.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityMessageCenterBinding;
import com.synero.lot.android.model.net.MsgBean;
import com.synero.lot.android.navigator.MessageCenterNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.adapter.MsgAdapter;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.viewmodel.MessageCenterVM;
import com.synero.lot.android.viewmodel.TitleVM;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MessageCenterActivity extends BaseActivity<ActivityMessageCenterBinding, MessageCenterVM>
        implements MessageCenterNav, TitleNav, MsgAdapter.OnMsgClickListener {
    private static final int MSG_DETAIL_REQUEST_CODE = 2001;
    private MsgAdapter msgAdapter;
    /**
     * Adapter index of the message last opened; onActivityResult uses it to mark that row read, so
     * it must still point at the same row when the detail screen returns. For example, tapping row
     * 3 stores 3, and a read result calls updateMsgRead(3).
     */
    private int msgPosition;
    private MessageCenterVM viewModel;
    private ActivityMessageCenterBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // viewModel is assigned only inside getViewModel(), so that call must already have run
        // before this line.
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.msgTitle.setTitleVM(titleVM);
        // The first page arrives through setData, which is where the adapter and layout manager
        // are created.
        viewModel.getMsgList();
        initEvents();

    }

    private void initEvents(){
        // Pull-down calls viewModel.refresh() and pull-up calls viewModel.loadMore(); the view
        // model ends each gesture through finishRefresh or finishLoadMore.
        binding.refreshMsg.setEnableLoadMore(true);
        //刷新
        binding.refreshMsg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });
        //加载
        binding.refreshMsg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }
        });
    }

    @Override
    public int getBindingVariable() {
        return 33;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public MessageCenterVM getViewModel() {
        // Assigns the field as well as returning it, because onCreate and the callbacks below use
        // the field directly.
        return viewModel = new ViewModelProvider(this).get(MessageCenterVM.class);
    }

    @Override
    public void back() {
        // RESULT_OK with no data tells the caller only that the screen was closed normally.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.message_center);
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getAddVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getAddImageRes() {
        return R.mipmap.ic_all_read;
    }

    @Override
    public void operate() {
        // Before the first setData there is no adapter, so the button does nothing; otherwise the
        // unread IDs are taken from the messages currently held by the adapter.
        if (msgAdapter!=null){
            viewModel.setAllMsgRead(viewModel.getUnreadMsgId(msgAdapter.getMsgBeans()));
        }
    }

    @Override
    public int getTitleTextAlignment() {
        return 4;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public String getOperateTextContent() {
        return null;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void onClick(int position, MsgBean msgBean) {
        msgPosition = position;
        Intent intent=new Intent();
        intent.setClass(this, MessageDetailActivity.class);
        intent.putExtra("msg_id_tag",msgBean.getMsgId());
        startActivityForResult(intent,MSG_DETAIL_REQUEST_CODE);
    }

    @Override
    public void setData(List<MsgBean> msgBeans) {
        // The first delivery builds the adapter and attaches it; later deliveries, such as a
        // refresh, replace the adapter's list instead of creating a new adapter.
        if (msgAdapter==null){
            msgAdapter=new MsgAdapter(msgBeans);
            binding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMsg.setAdapter(msgAdapter);
            msgAdapter.setOnMsgClickListener(this);
        }else{
            msgAdapter.setData(msgBeans);
        }
    }

    @Override
    public void addData(List<MsgBean> msgBeans) {
        // Pages that arrive before the first setData have no adapter to go into and are dropped.
        if (msgAdapter!=null){
            msgAdapter.addData(msgBeans);
        }
    }

    @Override
    public void finishRefresh() {
        binding.refreshMsg.finishRefresh();
    }

    @Override
    public void finishLoadMore(boolean noMoreData) {
        binding.refreshMsg.finishLoadMore();
        // noMoreData is passed straight to the layout, so true switches off further load-more
        // gestures until it is reset.
        binding.refreshMsg.setNoMoreData(noMoreData);
    }

    @Override
    public void updateAllMsgRead() {
        if (msgAdapter!=null){
            msgAdapter.updateAllMsgRead();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail request with msg_is_read_tag set to true changes
        // anything; it marks the row at msgPosition read and has the view model recount the unread
        // total.
        if (resultCode==RESULT_OK&&requestCode==MSG_DETAIL_REQUEST_CODE){
            if (data!=null){
                boolean isRead=data.getBooleanExtra("msg_is_read_tag",false);
                if (isRead){
                    if (msgAdapter!=null){
                        msgAdapter.updateMsgRead(msgPosition);
                        viewModel.updateUnreadMsgTotal();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();
    }
}
