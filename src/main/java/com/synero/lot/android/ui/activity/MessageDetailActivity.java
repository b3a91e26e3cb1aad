/*
 * Shows one message's title and body and reports back whether it was read. The view model reads
 * the launching intent in initData and pushes the loaded message into updateMsg, which fills the
 * title bar and content text. On back, the read flag from the view model goes into the result
 * intent under "msg_is_read_tag", the key MessageCenterActivity checks to update its list.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityMsgDetailBinding;
import com.synero.lot.android.model.net.MsgBean;
import com.synero.lot.android.navigator.MsgDetailNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.viewmodel.MsgDetailVM;
import com.synero.lot.android.viewmodel.TitleVM;

public class MessageDetailActivity extends BaseActivity<ActivityMsgDetailBinding,MsgDetailVM> implements MsgDetailNav,
        TitleNav {
    private TitleVM titleVM;
    private MsgDetailVM viewModel;
    private ActivityMsgDetailBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        // Kept in a field because updateMsg later sets the message title on it.
        titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        // Must follow setNavigator, since the view model reports the loaded message through
        // updateMsg on this navigator.
        viewModel.initData(getIntent());
    }

    @Override
    public int getBindingVariable() {
        return 35;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public MsgDetailVM getViewModel() {
        return viewModel=new ViewModelProvider(this).get(MsgDetailVM.class);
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
    public void back() {
        Intent intent=new Intent();
        // Always returns RESULT_OK; whether the list marks the row read depends only on this
        // boolean.
        intent.putExtra("msg_is_read_tag",viewModel.isRead());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public String getTitleText() {
        return "";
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
        return View.INVISIBLE;
    }

    @Override
    public int getAddImageRes() {
        return R.mipmap.ic_add;
    }

    @Override
    public void operate() {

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
    public void updateMsg(MsgBean msgBean) {
        // The title is set on the TitleVM before it is bound, so the title bar shows the message
        // title at the moment of binding rather than getTitleText's empty string.
        titleVM.setTitle(msgBean.getTitle());
        binding.msgDetailTitle.setTitleVM(titleVM);
        binding.msgDetailContent.setText(msgBean.getContent());
    }

    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();
    }
}
