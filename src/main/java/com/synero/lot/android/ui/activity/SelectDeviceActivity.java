/*
 * Lists the devices of one group so the user can pick some of them for batch settings. The group
 * arrives as a DeviceTree parcelable under "batch_control_group"; it supplies the title and is
 * handed to SelectDeviceVM before the first load. The list is filled and paged through the refresh
 * layout and the setData, addData, refreshFinish and finishLoadMore callbacks. The selection is
 * held in the view model. Adapter taps reach it through onSelectDevice, the title bar's operate
 * action calls its selectAll, and selectAll(flag) applies a select-all state to the adapter.
 * openBatchSetPage passes the chosen ids to BatchSetActivity.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivitySelectDeviceBinding;
import com.synero.lot.android.model.net.DeviceDetailBean;
import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.navigator.SelectDeviceNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.adapter.SelectDeviceAdapter;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.divider.HorizontalDividerItemDecoration;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.viewmodel.SelectDeviceVM;
import com.synero.lot.android.viewmodel.TitleVM;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SelectDeviceActivity extends BaseActivity<ActivitySelectDeviceBinding, SelectDeviceVM>
        implements SelectDeviceNav, TitleNav, SelectDeviceAdapter.OnSelectDeviceListener {

    private ActivitySelectDeviceBinding binding;
    private SelectDeviceVM viewModel;
    private SelectDeviceAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // viewModel is assigned only in getViewModel, so this line relies on super.onCreate having
        // called it.
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.selectDeviceTitle.setTitleVM(titleVM);
        initViews();

        // Without the extra, no load is requested and the list stays empty. setDeviceTree has to
        // come before getDeviceListByGroupId so the view model has the group first.
        DeviceTree deviceTree = getIntent().getParcelableExtra("batch_control_group");
        if (deviceTree != null) {
            viewModel.setDeviceTree(deviceTree);
            // The title comes from the group text, because getTitleText returns null.
            titleVM.setTitle(deviceTree.getText());

            viewModel.getDeviceListByGroupId();
        }
    }


    private void initViews() {
        // Pull-down and pull-up go to the view model. The indicators stay active until
        // refreshFinish or finishLoadMore is called back.
        binding.refreshGroupDevice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refreshData();
            }
        });
        binding.refreshGroupDevice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }
        });
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public String getOperateTextContent() {
        return getString(R.string.select_all);
    }

    @Override
    public int getOperateTextVisible() {
        return View.VISIBLE;
    }

    @Override
    public void operate() {
        // The operate text is the "select all" label, and the view model handles the selection
        // change.
        viewModel.selectAll();
    }

    @Override
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getBindingVariable() {
        return 45;
    }

    @Override
    public int getAddImageRes() {
        return 0;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_device;
    }

    @Override
    public SelectDeviceVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(SelectDeviceVM.class);
        return viewModel;
    }

    @Override
    public void setData(List<DeviceDetailBean> list) {
        // The adapter, layout manager, divider and selection listener are set up only on the first
        // call. Later calls only swap the list, so neither the divider nor the listener is added
        // twice.
        if (adapter == null) {
            adapter = new SelectDeviceAdapter(list);
            binding.rvSelectDevice.setLayoutManager(new LinearLayoutManager(this));
            binding.rvSelectDevice.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .sizeResId(R.dimen.divider).colorResId(R.color.colorDivider).positionInsideItem(true).build());
            binding.rvSelectDevice.setAdapter(adapter);
            adapter.setOnSelectDeviceListener(this);
        } else {
            adapter.setDetailBeanList(list);
        }
    }

    @Override
    public void openBatchSetPage() {
        long[] deviceIds = viewModel.getSelectedDeviceIds();
        // A null or empty id array shows a toast and returns, so BatchSetActivity is never opened
        // without devices.
        if (deviceIds == null || deviceIds.length == 0) {
            ToastUtils.show(this,R.string.device_not_selected);
            return;
        }
        Intent intent = new Intent();
        // The ids travel as a long[] extra under "batch_set_devices".
        intent.putExtra("batch_set_devices", deviceIds);
        intent.setClass(this, BatchSetActivity.class);
        startActivity(intent);
    }

    @Override
    public void selectAll(boolean flag) {
        // Ignored until the first page has created the adapter.
        if (adapter != null) {
            adapter.selectAll(flag);
        }
    }

    @Override
    public void refreshFinish() {
        binding.refreshGroupDevice.finishRefresh();
    }

    @Override
    public void addData(List<DeviceDetailBean> list) {
        // A page that arrives before setData has created the adapter is dropped.
        if (adapter != null) {
            adapter.addData(list);
        }
    }

    @Override
    public void finishLoadMore(boolean noMoreData) {
        binding.refreshGroupDevice.finishLoadMore();
        // When noMoreData is true the layout marks the list as complete and stops triggering
        // loadMore.
        binding.refreshGroupDevice.setNoMoreData(noMoreData);
    }

    @Override
    public void onSelectDevice(DeviceDetailBean detailBean, boolean selected) {
        // Forwards each check or uncheck from the adapter, so the selection read by
        // getSelectedDeviceIds stays in the view model.
        viewModel.selectDevice(detailBean, selected);
    }


    @Override
    public void hideLoading(){
        super.hideLoading();
    }

    @Override
    public void showLoading(){
        super.showLoading("");
    }
}
