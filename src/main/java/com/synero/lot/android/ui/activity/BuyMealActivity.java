/*
 * Screen for choosing a data package to buy for one or more SIM cards. It reads the ICCID array
 * from the intent, asks SelectMealVM for the matching packages and shows them in a grid. The first
 * package is selected in advance. Selecting a package updates the summary text and the stored
 * total, code and flow, which next() passes to ConfirmRechargeActivity. A FinishPage event closes
 * the screen.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityBuyMealBinding;
import com.synero.lot.android.model.eventbean.FinishPage;
import com.synero.lot.android.model.net.FlowPacket;
import com.synero.lot.android.navigator.SelectSetMealNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.adapter.FlowSelectAdatper;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.FormatMathUtil;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.viewmodel.SelectMealVM;
import com.synero.lot.android.viewmodel.TitleVM;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Des : 选择流量套餐
 */
public class BuyMealActivity extends BaseActivity<ActivityBuyMealBinding, SelectMealVM> implements SelectSetMealNav, TitleNav, FlowSelectAdatper.OnFlowSelectListener {

    private ActivityBuyMealBinding binding;
    private SelectMealVM viewModel;
    FlowSelectAdatper selectAdatper = null;

    /**
     * The cards being recharged. Its length multiplies the unit price into the total.
     */
    String[] iccids = null;
    /**
     * Request parameter built from iccids by MyUtils.generateParam. It is used for the package
     * request.
     */
    String iccidStr = "";
    /**
     * Fields holding the current selection. setData sets them for the first package and
     * onItemClick overwrites them, and next() reads them.
     */
    private String total;
    private String flowPacketCode;
    private String flow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // viewModel is assigned only in getViewModel, so this relies on super.onCreate having
        // already called it.
        viewModel.setNavigator(this);

        TitleVM vm = new ViewModelProvider(this).get(TitleVM.class);

        vm.setNavigator(this);
        binding.mealTitle.setTitleVM(vm);

        initData();
        initEvents();

        // The packages are requested after initData, because they depend on iccidStr.
        viewModel.getFlowPackets(iccidStr);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSelf(FinishPage bean) {
        finish();
    }

    private void initData() {

        iccids = getIntent().getStringArrayExtra("iccids");

        iccidStr = MyUtils.generateParam(iccids);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void initEvents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_meal;
    }

    @Override
    public SelectMealVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(SelectMealVM.class);
        return viewModel;
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void next() {
        Intent intent = new Intent();
        intent.setClass(this, ConfirmRechargeActivity.class);
        // The same ICCID array is passed on, so the confirm screen recharges the same cards.
        intent.putExtra("iccids", iccids);
        intent.putExtra("total", total);

        intent.putExtra("flowPacketCode", flowPacketCode);
        intent.putExtra("flow", flow);
        startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.select_packet);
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
        return 46;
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
    public void onItemClick(FlowPacket flowPacket) {

        // The view model handles the selection change first. It is expected to call refreshFlow so
        // the grid redraws.
        viewModel.processItemClick(flowPacket);
        String showText = getString(R.string.test_flow, flowPacket.getTotalPrice(), flowPacket.getFlow());
        binding.showText.setText(showText);
        // The total is the unit price multiplied by the number of cards. For example, a price of
        // 10 with three ICCIDs gives 30.
        total = FormatMathUtil.computeMultiply(flowPacket.getTotalPrice(), iccids.length);
        flowPacketCode = flowPacket.getFlowPacketCode();
        flow = flowPacket.getFlow();
    }

    @Override
    public void refreshFlow() {
        // selectAdatper is created in setData, so this callback depends on data having arrived
        // first.
        selectAdatper.notifyDataSetChanged();
    }

    @Override
    public void setData(List<FlowPacket> datas) {
        // A new adapter is built for each data set and this screen listens for item clicks.
        selectAdatper = new FlowSelectAdatper(datas, this);
        binding.myGrid.setAdapter(selectAdatper);
        selectAdatper.setFlowListener(this);

        //初始化
        FlowPacket flowPacket = datas.get(0);
        String showText = getString(R.string.test_flow, flowPacket.getTotalPrice(), flowPacket.getFlow());
        binding.showText.setText(showText);
        flow = flowPacket.getFlow();
        total = FormatMathUtil.computeMultiply(flowPacket.getTotalPrice(), iccids.length);
        flowPacketCode = flowPacket.getFlowPacketCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }


}
