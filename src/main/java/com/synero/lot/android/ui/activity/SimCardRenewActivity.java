/*
 * Shows devices as a tree loaded page by page by SimCardVM, lets the user tick them, and opens
 * BuyMealActivity with the ticked cards' ICCIDs. The view model calls setData for a first or
 * refreshed page and addData for later pages; both attach nodes under the single root owned by
 * this screen. The tree adapter is created on the first setData and reports ticks through
 * selectDevice and unSelectDevice, which the view model keeps for cardRecharge. The title's
 * operate text toggles between selecting and clearing all ticks, tracked by judgeSelectAll.
 * Tapping a row opens that card's information screen.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivitySimcardRenewBinding;
import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.navigator.SimCardRenewNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.adapter.TreeViewSimCardAdapter;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.defineview.treeview.TreeNode;
import com.synero.lot.android.ui.defineview.treeview.TreeView;
import com.synero.lot.android.ui.divider.HorizontalDividerItemDecoration;
import com.synero.lot.android.ui.tree.SimCardDeviceTreeViewFactory;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.SimCardVM;
import com.synero.lot.android.viewmodel.TitleVM;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

/**
 * 套餐充值
 */
public class SimCardRenewActivity extends BaseActivity<ActivitySimcardRenewBinding, SimCardVM>
        implements SimCardRenewNav, TitleNav, TreeViewSimCardAdapter.OnTreeClickListener {

    private ActivitySimcardRenewBinding binding;
    private SimCardVM viewModel;
    private TreeNode root;
    private TreeView treeView;
    private TreeViewSimCardAdapter treeViewAdapter;
    /**
     * True right after a select-all, so the next operate tap clears all; reSetStatus and the
     * clearing branch set it back to false.
     */
    private boolean judgeSelectAll = false; // 用来控制按钮状态

    @Override
    public int getBindingVariable() {
        return 49;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simcard_renew;
    }

    @Override
    public SimCardVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(SimCardVM.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.simcardTitle.setTitleVM(titleVM);

        initData();
        initEvents();
        // The first load starts only after initData, because setData needs root and treeView to
        // exist.
        viewModel.getGroupList();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Created once per screen; later pages replace or extend root's children instead of
        // building a new tree.
        root = TreeNode.root();
        treeView = new TreeView();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void back() {
        finish();
    }

    private void initEvents() {
        binding.refreshDevice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refreshData();
            }
        });

        binding.refreshDevice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }
        });
    }

    @Override
    public void refreshFinish() {
        binding.refreshDevice.finishRefresh();
    }

    @Override
    public void finishLoadMore(boolean noMoreData) {
        binding.refreshDevice.finishLoadMore();
        // Passing true stops further load-more requests from the refresh layout; a later call with
        // false allows them again.
        binding.refreshDevice.setNoMoreData(noMoreData);
    }

    /**
     * 绑定设备树数据
     */
    @Override
    public void setData(List<TreeNode> list) {
        // Children are replaced on every call. The adapter, layout manager and divider are set up
        // only in the first branch, so repeated refreshes do not stack extra dividers.
        root.setChildren(list);
        if (treeViewAdapter == null) {
            treeViewAdapter = new TreeViewSimCardAdapter(this, root, new SimCardDeviceTreeViewFactory());
            treeViewAdapter.setTreeView(treeView);
            treeView.setAdapter(treeViewAdapter);
            binding.rvDevice.setLayoutManager(new LinearLayoutManager(this));
            binding.rvDevice.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(this)
                            .colorResId(R.color.colorDivider)
                            .sizeResId(R.dimen.divider).build());
            treeView.setRootView(binding.rvDevice);
            treeViewAdapter.setOnTreeClickListener(this);
            treeViewAdapter.showHasChildNode();
        } else {
            // On later calls only a redraw is needed, because the adapter already holds the same
            // root.
            treeViewAdapter.refreshView();
        }
    }

    /**
     * 追加树节点的数据
     */
    @Override
    public void addData(List<TreeNode> list) {
        // A page arriving before the first setData has no adapter to show it, so it is dropped, as
        // are null or empty pages.
        if (treeViewAdapter == null
                || list == null
                || list.isEmpty()
                || root == null) {
            return;
        }
        for (TreeNode treeNode : list) {
            root.addChild(treeNode);
        }
        treeViewAdapter.refreshView();
    }

    /**
     * 套餐充值
     */
    @Override
    public void cardRecharge() {
        try {
            // Every ticked device must have SIM status "ACTIVATED" or "SUSPENDED". The first other
            // one shows a toast and returns without opening the purchase screen. For example, one
            // ACTIVATED card plus one card whose status is null gives the toast, because
            // "ACTIVATED".equals(null) is false.
            Map<Long, DeviceTree> selectedDeviceMap = viewModel.getSelectDevices();
            for (Map.Entry<Long, DeviceTree> entry : selectedDeviceMap.entrySet()) {
                DeviceTree deviceTree = entry.getValue();
                String status = deviceTree.getSimStatus();
                if ("ACTIVATED".equals(status) || "SUSPENDED".equals(status)) {
                    continue;
                }
                deviceTree.getIccid();
                // 选中的卡中有不是已激活或已停机状态的，不能充值
                ToastUtils.show(this, getString(R.string.cannot_recharge));
                return;
            }
            // ICCIDs are read only after every ticked device passed the status check; a null or
            // empty array shows the select-card toast instead.
            String[] selectedICCIDS = viewModel.getSelectedDevice_ICCIDS();
            if (selectedICCIDS != null && selectedICCIDS.length > 0) {
                Intent intent = new Intent();
                intent.putExtra("iccids", selectedICCIDS);
                intent.setClass(this, BuyMealActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.show(this, getString(R.string.select_card));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 重置全选状态
     */
    @Override
    public void reSetStatus() {
        // Puts the toggle back to its select-all state and clears the adapter's ticks, so the next
        // operate tap selects all again.
        judgeSelectAll = false;
        treeViewAdapter.unSelectAllDevice();
        binding.simcardTitle.tvOperate.setText(getString(R.string.select_all));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.simcard_renew);
    }

    @Override
    public String getOperateTextContent() {
        return getString(R.string.select_all);
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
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
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getOperateTextVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public void operate() {
        // Before the first page arrives there is no adapter to select in, so a toast is shown
        // instead.
        if (treeViewAdapter == null) {
            ToastUtils.show(null, getString(R.string.not_exist_iccid));
            return;
        }
        // judgeSelectAll picks which way the toggle goes, and the operate text is switched to name
        // the next action.
        if (!judgeSelectAll) {
            // 全选的操作
            judgeSelectAll = true;
            treeViewAdapter.selectAllDevice();
            binding.simcardTitle.tvOperate.setText(getString(R.string.select_invert));

        } else {
            // 反选的操作
            judgeSelectAll = false;
            treeViewAdapter.unSelectAllDevice();
            binding.simcardTitle.tvOperate.setText(getString(R.string.select_all));
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // Always uses an empty message for the loading indicator.
        super.showLoading("");
    }

    @Override
    public void onDeviceControl(TreeNode clickTreeNode) {
        // Row taps go through Utils.isFastClick with the recharge button's id as key, and the card
        // screen opens only when it returns false.
        if (!Utils.isFastClick(binding.btRecharge.getId())) {
            DeviceTree currentSelectDevice = (DeviceTree) clickTreeNode.getValue();
            // The node's value is cast to DeviceTree. Only an ICCID that is non-empty after
            // MyUtils.filterEmptyStr opens the information screen with the card's ICCID, text,
            // device number and SIM status.
            if (!TextUtils.isEmpty(MyUtils.filterEmptyStr(currentSelectDevice.getIccid()))) {
                Intent intent = new Intent();
                intent.setClass(this, CardInformationActivity.class);
                intent.putExtra("iccid", currentSelectDevice.getIccid());
                intent.putExtra("text", currentSelectDevice.getText());
                intent.putExtra("deviceNo", currentSelectDevice.getDeviceNo());
                intent.putExtra("simstatus", currentSelectDevice.getSimStatus());
                startActivity(intent);
            } else {
                ToastUtils.show(null, getString(R.string.not_exist_iccid));
            }
        }
    }

    @Override
    public void selectDevice(DeviceTree deviceTree) {
        // Ticks are forwarded to the view model, whose selection cardRecharge later reads.
        viewModel.selectDevice(deviceTree);
    }

    @Override
    public void unSelectDevice(DeviceTree deviceTree) {
        viewModel.unSelectDevice(deviceTree);
    }
}
