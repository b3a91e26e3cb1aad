/*
 * Shows the recharge history for one card as a list that can be pulled to refresh and to load
 * more. The launching intent supplies the iccid, name and device number. All three are shown in
 * the header, and the iccid is handed to RechargeRecordVM before the first getData call. The view
 * model drives the list through the navigator callbacks: setData fills or replaces the list,
 * addData appends a later page, and refreshFinish or finishLoadMore stop the refresh layout's
 * indicators. The title bar is set up through TitleNav to show only a back button and a centred
 * title.
 */
package com.synero.lot.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityRechargeRecordBinding;
import com.synero.lot.android.model.net.PayRecord;
import com.synero.lot.android.navigator.RechargeRecordNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.adapter.RechargeRecordAdapter;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.divider.HorizontalDividerItemDecoration;
import com.synero.lot.android.viewmodel.RechargeRecordVM;
import com.synero.lot.android.viewmodel.TitleVM;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class RechargeRecordActivity extends BaseActivity<ActivityRechargeRecordBinding, RechargeRecordVM> implements RechargeRecordNav, TitleNav {

    private ActivityRechargeRecordBinding binding;
    private RechargeRecordVM viewModel;
    private RechargeRecordAdapter adapter;
    /**
     * Filled by initData; each one is null when the launching intent lacks that extra.
     */
    String iccid = null, text = null, deviceNo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // viewModel is assigned only inside getViewModel, so this line relies on super.onCreate
        // having already called it.
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.recordTitle.setTitleVM(titleVM);
        // initData has to run before getData so that the view model holds the iccid before the
        // first load is requested.
        initData();
        initEvents();
        viewModel.getData();
    }

    private void initData() {
        iccid = getIntent().getStringExtra("iccid");
        text = getIntent().getStringExtra("text");
        deviceNo = getIntent().getStringExtra("deviceNo");
        binding.tvName.setText(text);
        binding.tvDevice.setText(deviceNo);
        binding.tvIccid.setText(iccid);

        viewModel.setIccid(iccid);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    public RechargeRecordVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(RechargeRecordVM.class);
        return viewModel;
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void refreshFinish() {
        binding.refreshDevice.finishRefresh();
    }

    @Override
    public void finishLoadMore(boolean noMoreData) {
        // Stops the load-more footer; when noMoreData is true the layout marks the list as
        // complete, so further pulls stop triggering loadMore.
        binding.refreshDevice.finishLoadMore();
        binding.refreshDevice.setNoMoreData(noMoreData);
    }

    @Override
    public void setData(List<PayRecord> list) {
        // The adapter, layout manager and divider are set up only on the first call. Later calls,
        // such as after a refresh, just swap the adapter's list, so a second divider decoration is
        // never stacked on the RecyclerView.
        if (adapter == null) {
            adapter = new RechargeRecordAdapter(list);
            binding.rvDevice.setLayoutManager(new LinearLayoutManager(this));
            binding.rvDevice.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .sizeResId(R.dimen.divider).colorResId(R.color.color_gray_line).positionInsideItem(true).build());
            binding.rvDevice.setAdapter(adapter);
        } else {
            adapter.setBeanList(list);
        }
    }

    @Override
    public void addData(List<PayRecord> list) {
        // A page that arrives before setData has created the adapter is dropped.
        if (adapter != null) adapter.addData(list);
    }

    @Override
    public void operate() {

    }

    private void initEvents() {
        // Pull-down and pull-up are both forwarded to the view model. The layout's indicators stay
        // active until refreshFinish or finishLoadMore is called back.
        binding.refreshDevice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refreshData();
            }
        });
        binding.refreshDevice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }
        });
    }

    /**
     * The empty operate text, the hidden operate and add buttons and the zero image resource leave
     * only the back button and the centred title visible in the title bar.
     */
    @Override
    public String getOperateTextContent() {
        return "";
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getAddImageRes() {
        return 0;
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.recharge_record);
    }

    @Override
    public int getBindingVariable() {
        return 42;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
    }

    @Override
    public void hideLoading(){
        super.hideLoading();
    }

    @Override
    public void showLoading(){
        // Shows the base loading indicator with an empty message.
        super.showLoading("");
    }

}
