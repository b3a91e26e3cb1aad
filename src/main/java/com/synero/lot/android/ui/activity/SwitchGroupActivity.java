/*
 * Lets the user pick a new group for the one device passed under "switch_group_device".
 * SwitchGroupVM loads groups page by page, and setData and addData hang them as tree nodes under
 * one root. The tree adapter reports each check through onChecked, which keeps only the latest
 * node. The title's operate text, labelled finish, runs checkParams and then switchGroup on that
 * node; when the view model reports success, the screen returns RESULT_OK and closes.
 */
package com.synero.lot.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivitySwitchGroupBinding;
import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.navigator.SwitchGroupNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.adapter.TreeViewAdapter;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.defineview.treeview.TreeNode;
import com.synero.lot.android.ui.defineview.treeview.TreeView;
import com.synero.lot.android.ui.tree.DeviceTreeViewFactory;
import com.synero.lot.android.viewmodel.SwitchGroupVM;
import com.synero.lot.android.viewmodel.TitleVM;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * description：修改设备所属组的页面
 */
public class SwitchGroupActivity extends BaseActivity<ActivitySwitchGroupBinding, SwitchGroupVM>
        implements SwitchGroupNav, TitleNav, TreeViewAdapter.OnTreeCheckedListener {

    private ActivitySwitchGroupBinding binding;
    private SwitchGroupVM viewModel;
    private TreeNode root;
    private TreeView treeView;
    private TreeViewAdapter treeViewAdapter;
    /**
     * The node reported most recently by the adapter; it stays null until a check and is passed to
     * checkParams as is.
     */
    private TreeNode checkedTreeNode;

    @Override
    public int getBindingVariable() {
        return 50;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_group;
    }

    @Override
    public SwitchGroupVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(SwitchGroupVM.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.switchGroupTitle.setTitleVM(titleVM);
        initData();
        initEvents();
        // Loading starts after initData, because setData needs root and treeView to exist.
        viewModel.getGroupList();
    }

    /**
     * 返回
     */
    @Override
    public void back() {
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.switch_group);
    }

    @Override
    public String getOperateTextContent() {
        return getString(R.string.finish);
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
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getOperateTextVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getAddImageRes() {
        return 0;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public void operate() {
        // switchGroup runs only when checkParams accepts the current node, including when that
        // node is still null.
        if (viewModel.checkParams(checkedTreeNode)) {
            viewModel.switchGroup(checkedTreeNode);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The device may be null if the extra is missing; it is handed to the view model
        // unchecked.
        DeviceTree deviceTree = getIntent().getParcelableExtra("switch_group_device");
        viewModel.setDeviceTree(deviceTree);
        root = TreeNode.root();
        treeView = new TreeView();
    }

    @Override
    public void initEvents() {
        binding.refreshGroup.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refreshData();
            }
        });

        binding.refreshGroup.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }
        });
    }

    @Override
    public void setData(List<TreeNode> list) {
        // Children are replaced on every call; the adapter, layout manager and check listener are
        // set up only on the first call.
        root.setChildren(list);
        if (treeViewAdapter == null) {
            treeViewAdapter = new TreeViewAdapter(this, root, new DeviceTreeViewFactory());
            treeViewAdapter.setTreeView(treeView);
            treeView.setAdapter(treeViewAdapter);
            binding.rvListGroup.setLayoutManager(new LinearLayoutManager(this));
            treeView.setRootView(binding.rvListGroup);
            treeViewAdapter.setOnTreeCheckedListener(this);
        } else {
            treeViewAdapter.refreshView();
        }

    }

    @Override
    public void finishRefresh() {
        binding.refreshGroup.finishRefresh();
    }

    @Override
    public void finishLoadMore(boolean noMoreData) {
        binding.refreshGroup.finishLoadMore();
        binding.refreshGroup.setNoMoreData(noMoreData);
    }

    /**
     * 修改组成功
     */
    @Override
    public void switchGroupSuccess() {
        // The result is set before back() finishes the screen, so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        back();
    }

    @Override
    public void addData(List<TreeNode> list) {
        // Pages arriving before the first setData, and null or empty pages, are dropped.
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

    @Override
    public void onChecked(TreeNode node) {
        checkedTreeNode = node;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // Uses an empty message for the loading indicator.
        showLoading("");
    }

}
