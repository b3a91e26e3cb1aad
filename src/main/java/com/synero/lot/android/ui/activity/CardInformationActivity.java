/*
 * SIM card detail screen. It shows the name, device number, ICCID and status passed in the intent
 * right away, and asks CardInformationVM for details using the ICCID. The view model fills in the
 * provider, expiry time and monthly usage through the CardInformationNav callbacks. From here the
 * user can open the recharge records, or go to BuyMealActivity when the card status allows it. A
 * FinishPage event closes the screen.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityCardInformationBinding;
import com.synero.lot.android.model.eventbean.FinishPage;
import com.synero.lot.android.model.net.SimCardDetail;
import com.synero.lot.android.navigator.CardInformationNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.CardStatusMap;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.viewmodel.CardInformationVM;
import com.synero.lot.android.viewmodel.TitleVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Des : SIM卡信息
 */
public class CardInformationActivity extends BaseActivity<ActivityCardInformationBinding, CardInformationVM> implements CardInformationNav, TitleNav {

    private ActivityCardInformationBinding binding;
    private CardInformationVM viewModel;

    /**
     * Values from the launch intent. gotoRecord and goToRecharge pass them on to the next screens.
     */
    String iccid = null;
    String text = null;
    String deviceNo = null;
    String simstatus = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // viewModel is assigned only in getViewModel, so this relies on super.onCreate having
        // already called it.
        viewModel.setNavigator(this);
        TitleVM vm = new ViewModelProvider(this).get(TitleVM.class);
        vm.setNavigator(this);
        binding.cardTitle.setTitleVM(vm);

        initData();
        initEvents();
        // Registered for FinishPage. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSelf(FinishPage bean) {
        finish();
    }

    private void initData() {

        iccid = getIntent().getStringExtra("iccid");
        // Details are only requested when an ICCID was passed. Otherwise the provider, expiry and
        // usage fields stay as laid out.
        if (!TextUtils.isEmpty(iccid)) {
            viewModel.getCardDetal(iccid);
        }

        text = getIntent().getStringExtra("text");
        deviceNo = getIntent().getStringExtra("deviceNo");
        simstatus = getIntent().getStringExtra("simstatus");

        // The raw status code is turned into display text through CardStatusMap. Unknown or empty
        // results show "--".
        String status = CardStatusMap.getMap().get(simstatus);
        status = MyUtils.filterEmptyStr(status);
        if (TextUtils.isEmpty(status)) {
            status = "--";
        }

        binding.tvName.setText(text);
        binding.tvDevice.setText(deviceNo);
        binding.tvIccid.setText(iccid);
        binding.tvCardstatus.setText(status);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void initEvents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_information;
    }

    @Override
    public CardInformationVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(CardInformationVM.class);
        return viewModel;
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void gotoRecord() {

        Intent intent = new Intent();
        // The three identifying values are forwarded so the record screen can show the same card.
        intent.putExtra("iccid", iccid);
        intent.putExtra("text", text);
        intent.putExtra("deviceNo", deviceNo);
        intent.setClass(this, RechargeRecordActivity.class);
        startActivity(intent);
    }

    @Override
    public void goToRecharge() {

        // Only ACTIVATED or SUSPENDED cards may be recharged. Any other status, including null,
        // gets the cannot_recharge toast.
        if ("ACTIVATED".equals(simstatus) || "SUSPENDED".equals(simstatus)) {

            // The single ICCID is wrapped in an array because BuyMealActivity reads an "iccids"
            // string array.
            String[] iccids = {iccid};
            Intent intent = new Intent();
            intent.putExtra("iccids", iccids);
            intent.setClass(this, BuyMealActivity.class);
            startActivity(intent);
        } else {
            ToastUtils.show(this, getString(R.string.cannot_recharge));
        }

    }

    @Override
    public void setProvider(String provider) {
        // Called by the view model once the card details arrive.
        binding.tvFactory.setText(provider);
    }

    @Override
    public void setExpireTime(String expireTime) {
        binding.tvTime.setText(expireTime);
    }

    @Override
    public void processFlow(SimCardDetail.MonthFlowStatisBean bean) {

        // Each usage value is first passed through MyUtils.filterEmptySPStr. Then "M" is appended.
        String tu = MyUtils.filterEmptySPStr(bean.getTariffUsed());
        String ts = MyUtils.filterEmptySPStr(bean.getTariffSurplus());
        String pu = MyUtils.filterEmptySPStr(bean.getSettlePacketUsed());
        String ps = MyUtils.filterEmptySPStr(bean.getSettlePacketSurplus());

        // All four lines use the same meal_title1_use template with a different label resource.
        // For example, a used value of 50 becomes the meal_title1 label followed by "50M".
        String text1 = getString(R.string.meal_title1_use, getString(R.string.meal_title1), tu + "M");
        binding.tvMealHave.setText(text1);

        String text2 = getString(R.string.meal_title1_use, getString(R.string.meal_title2), ts + "M");
        binding.tvMealLeft.setText(text2);

        String text3 = getString(R.string.meal_title1_use, getString(R.string.meal_title3), pu + "M");
        binding.tvHave.setText(text3);

        String text4 = getString(R.string.meal_title1_use, getString(R.string.meal_title4), ps + "M");
        binding.tvLeft.setText(text4);

    }

    @Override
    public String getTitleText() {
        return getString(R.string.simcard_infor);
    }

    @Override
    public String getOperateTextContent() {
        return "";
    }

    @Override
    public void operate() {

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
    public int getBindingVariable() {
        return 10;
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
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
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public int getAddImageRes() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
