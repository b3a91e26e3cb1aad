/*
 * Shows a summary of a data-plan recharge for a set of SIM cards and starts the payment. initData
 * reads the card ids, total price, plan code and flow from the launching intent and fills the
 * views. next builds a CardPayBody from the same values and passes it to the view model, and
 * gotoPayFor opens PayForActivity with the returned payment URL. The page also listens on the
 * default EventBus and closes itself when a FinishPage event is posted, from registration in
 * onCreate until onDestroy.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityConfirmRechargeBinding;
import com.synero.lot.android.model.eventbean.FinishPage;
import com.synero.lot.android.model.net.CardPayBody;
import com.synero.lot.android.model.net.PayForResult;
import com.synero.lot.android.navigator.ConfirmRechargeNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.viewmodel.ConfirmRechargeVM;
import com.synero.lot.android.viewmodel.TitleVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 确认信息页面
 */
public class ConfirmRechargeActivity extends BaseActivity<ActivityConfirmRechargeBinding, ConfirmRechargeVM> implements ConfirmRechargeNav, TitleNav {
    private ActivityConfirmRechargeBinding binding;
    private ConfirmRechargeVM mViewModle;

    /**
     * Filled once from the launching intent in initData and reused unchanged by next when the
     * payment body is built.
     */
    String[] iccids = null;
    String total = null;
    //套餐code
    String flowPacketCode = null;
    String flow = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        mViewModle.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.confirmTitle.setTitleVM(titleVM);
        initData();
        initEvents();
        // Registration happens last, after the views are filled; onDestroy unregisters, so
        // FinishPage events reach this page for the rest of its life.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread for any FinishPage post, whichever screen sends it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSelf(FinishPage event) {
        finish();
    }

    private void initData() {
        iccids = getIntent().getStringArrayExtra("iccids");
        total = getIntent().getStringExtra("total");
        flowPacketCode = getIntent().getStringExtra("flowPacketCode");
        flow = getIntent().getStringExtra("flow");
        // The intent must carry an iccids array; the device count is its length, so three ids show
        // 3. A total of 25.00 is shown as 25.00 USD, and flow is formatted into the one_year
        // string.
        binding.deviceCount.setText(String.valueOf(iccids.length));
        binding.cardCost.setText(total + " USD");
        binding.tvFlowStyle.setText(getString(R.string.one_year,flow));
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public int getBindingVariable() {
        return 14;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_recharge;
    }

    @Override
    public ConfirmRechargeVM getViewModel() {
        mViewModle = new ViewModelProvider(this).get(ConfirmRechargeVM.class);
        return mViewModle;
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void operate() {
    }

    @Override
    public void next() {
        //下一步
        String iccid = MyUtils.generateParam(iccids);
        // The card ids are combined into a single string by MyUtils.generateParam; the currency is
        // fixed to USD to match the price shown in initData.
        CardPayBody cardPayBody = new CardPayBody();
        cardPayBody.setOrderType(3);
        cardPayBody.setPayType("PayPal");
        cardPayBody.setTotal(total);
        cardPayBody.setCurrency("USD");
        cardPayBody.setFlowPacketCode(flowPacketCode);
        cardPayBody.setIccids(iccid);
        mViewModle.payFor(cardPayBody);
    }

    @Override
    public void gotoPayFor(PayForResult payForResult) {
        Intent intent = new Intent();
        // The payment page receives the URL under the mUrl key.
        intent.putExtra("mUrl", payForResult.getUrl());
        intent.setClass(ConfirmRechargeActivity.this, PayForActivity.class);
        startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.confirm_infor);
    }

    @Override
    public int getAddImageRes() {
        return 0;
    }

    @Override
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public String getOperateTextContent() {
        return "";
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initEvents() {
    }
}
