/*
 * Shows the user's groups and devices as an expandable tree in a refreshable RecyclerView, and
 * acts as the navigator that DeviceListViewModel calls back into. The view model pushes pages of
 * tree nodes through setData and addData, ends refresh and load-more through refreshFinish and
 * finishLoadMore, and asks for dialogs and screens. Tree clicks and long presses come back through
 * the OnTreeClickListener methods, which open control screens or list dialogs whose choices call
 * the view model again. The viewModel field is set only in getViewModel, so that must run before
 * onCreate calls setNavigator. Search state in isSearch decides whether freshly set data is shown
 * fully expanded.
 */
package com.synero.lot.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.DeviceConfig;
import com.synero.lot.android.databinding.FragmentDeviceListBinding;
import com.synero.lot.android.model.net.DeviceDetailBean;
import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.navigator.DeviceListNavigator;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.ui.activity.AddGroupActivity;
import com.synero.lot.android.ui.activity.DeviceControlActivity;
import com.synero.lot.android.ui.activity.DeviceHomeControlActivity;
import com.synero.lot.android.ui.activity.DeviceShareActivity;
import com.synero.lot.android.ui.activity.SelectDeviceActivity;
import com.synero.lot.android.ui.activity.SimCardRenewActivity;
import com.synero.lot.android.ui.activity.SwitchGroupActivity;
import com.synero.lot.android.ui.adapter.MenuAdapter;
import com.synero.lot.android.ui.adapter.TreeViewAdapter;
import com.synero.lot.android.ui.base.BaseFragment;
import com.synero.lot.android.ui.defineview.treeview.TreeNode;
import com.synero.lot.android.ui.defineview.treeview.TreeView;
import com.synero.lot.android.ui.dialog.ConfirmDialog;
import com.synero.lot.android.ui.dialog.InputDialog;
import com.synero.lot.android.ui.dialog.ListDialog;
import com.synero.lot.android.ui.dialog.LoadingDialog;
import com.synero.lot.android.ui.divider.HorizontalDividerItemDecoration;
import com.synero.lot.android.ui.tree.DeviceTreeViewFactory;
import com.synero.lot.android.utils.CardStatusMap;
import com.synero.lot.android.utils.DensityUtil;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.DeviceListViewModel;
import com.synero.lot.android.viewmodel.TitleVM;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备列表
 */
public final class DeviceListFragment extends BaseFragment<FragmentDeviceListBinding, DeviceListViewModel>
        implements DeviceListNavigator, TreeViewAdapter.OnTreeClickListener, TitleNav {

    /**
     * Request code for SwitchGroupActivity; onActivityResult reloads the group list when that
     * screen returns RESULT_OK.
     */
    private static final int SWITCH_GROUP_REQUEST_CODE = 1000;

    /**
     * Request code for AddGroupActivity, handled the same way as SWITCH_GROUP_REQUEST_CODE in
     * onActivityResult.
     */
    private static final int MANAGE_GROUP_REQUEST_CODE = 1001;

    /**
     * Assigned only in getViewModel; every other method reads it and assumes it is already set.
     */
    private DeviceListViewModel viewModel;

    private FragmentDeviceListBinding binding;

    /**
     * Invisible root of the tree; setData replaces its children with the first page and addData
     * appends later pages to it.
     */
    private TreeNode root;

    private TreeView treeView;

    /**
     * Built lazily on the first setData call, so the methods that the view model can call earlier
     * check it for null first.
     */
    private TreeViewAdapter treeViewAdapter;

    /**
     * A new window is built on every showMenu call; onPause dismisses the most recent one.
     */
    private ListPopupWindow popupWindow;

    /**
     * Built once from viewModel.initMenu and reused for every later menu, so its items are fixed
     * after the first opening.
     */
    private MenuAdapter adapter;

    /**
     * Filled lazily; the order of its entries must match the position switch in groupLongControl.
     */
    private ArrayList<String> groupLongClickTitles;

    /**
     * Filled lazily; the order of its entries must match the position switch in deviceLongControl.
     */
    private ArrayList<String> deviceLongClickTitles;

    /**
     * 缓存设备节点，方便后续请求信息之后进行更新
     */
    private Map<Long, TreeNode> deviceNodes = new HashMap<>();

    /**
     * 是否为搜索操作
     */
    private boolean isSearch;

    /**
     * Each dialog field holds only the most recently shown dialog of its kind, so onStop dismisses
     * at most one of each.
     */
    private InputDialog inputDialog;

    private ListDialog listDialog;

    private ConfirmDialog confirmDialog;

    private LoadingDialog loadingDialog;

    /**
     * The arguments bundle is empty; nothing in this fragment reads it.
     */
    public static DeviceListFragment newInstance() {
        Bundle args = new Bundle();
        DeviceListFragment fragment = new DeviceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on getViewModel having already assigned viewModel; otherwise this call throws.
        viewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding, title and tree must exist before getGroupList, because its answer comes
        // back through setData, which uses binding and root.
        binding = getViewDataBinding();
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.deviceListTitle.setTitleVM(titleVM);
        initData();
        initEvents();
        // Runs before the first group request so the card status table is ready when device rows
        // are drawn.
        CardStatusMap.init();
        viewModel.getGroupList();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared HTTP manager every time the fragment becomes visible again.
        HttpManager.resetHttpManager();
    }

    @Override
    public void onStop() {
        // Dismisses and drops every held dialog so none outlives the visible fragment; showLoading
        // rebuilds the loading dialog because its field is now null.
        super.onStop();
        if (listDialog != null) {
            listDialog.dismiss();
            listDialog = null;
        }
        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    /**
     * Must run before any setData call, since setData writes children into root and hands treeView
     * to the adapter.
     */
    private void initData() {
        root = TreeNode.root();
        treeView = new TreeView();
    }

    /**
     * Wires pull-to-refresh, load-more and the search box to the view model.
     */
    private void initEvents() {
        binding.refreshDevice.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refreshData();
            }
        });
        binding.refreshDevice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }
        });
        binding.searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // isSearch turns on even when the box is empty, but an empty query sends no
                // request, so the next setData from any refresh expands all nodes.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true;
                    Utils.hideSoftKeyboard(getActivity(), v);
                    String content = binding.searchContent.getText().toString().trim();
                    System.out.println("onEditorAction content--:" + content);
                    if (!TextUtils.isEmpty(content)) {
                        viewModel.searchDevice(content);
                    }
                    return true;
                }
                return false;
            }
        });
        binding.searchContent.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Removes every space as it is typed or pasted. For example, with "ab" and the cursor
            // at 2, typing a space gives "ab " with start 2; the split gives "ab", and the cursor
            // goes back to 2. setText calls this listener again, and it stops because no space is
            // left.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                if (temp.contains(" ")) {
                    String[] strs = temp.split(" ");
                    String str = "";
                    for (int i = 0; i < strs.length; i++) {
                        str += strs[i];
                    }
                    System.out.println(str);
                    binding.searchContent.setText(str);
                    binding.searchContent.setSelection(start);
                }
            }

            // An emptied box, whether by typing, by clearContent or by the space removal above,
            // reloads the full list through refreshData and leaves search mode. Any other text
            // only shows the clear icon.
            @Override public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    Utils.hideSoftKeyboard(getActivity(), binding.searchContent);
                    viewModel.refreshData();
                    isSearch = false;
                    binding.ivClearContent.setVisibility(View.GONE);
                } else {
                    binding.ivClearContent.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The positions here are 0 switch group, 1 rename, 2 share by QR code and 3 delete, in the
     * order deviceLongControl's switch expects.
     */
    private void initDeviceLongClickTitles() {
        if (deviceLongClickTitles == null) {
            deviceLongClickTitles = new ArrayList<>();
            deviceLongClickTitles.add(getString(R.string.switch_group));
            deviceLongClickTitles.add(getString(R.string.rename));
            deviceLongClickTitles.add(getString(R.string.qr_code_share));
            deviceLongClickTitles.add(getString(R.string.delete_device));
        }
    }

    /**
     * The positions here are 0 add subgroup, 1 rename and 2 delete, in the order
     * groupLongControl's switch expects.
     */
    private void initGroupLongClickTitles() {
        if (groupLongClickTitles == null) {
            groupLongClickTitles = new ArrayList<>();
            groupLongClickTitles.add(getString(R.string.add_group));
            groupLongClickTitles.add(getString(R.string.rename_group));
            groupLongClickTitles.add(getString(R.string.delete_group));
        }
    }


    //-------------------------------------base fragment-------------------------

    @Override public int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override public int getBindingVariable() {
        return 18;
    }

    @Override public DeviceListViewModel getViewModel() {
        // ViewModelProvider scoped to this fragment gives back the same instance on repeated
        // calls, so calling this more than once does not reset view model state.
        viewModel = new ViewModelProvider(this).get(DeviceListViewModel.class);
        return viewModel;
    }


    //--------------------------device list  navigator-----------------------
    @Override
    public void setData(List<TreeNode> treeNodes) {
        // The first call builds the adapter, layout manager and divider and attaches the click
        // listener. Later calls only refresh, so the divider is added just once. While searching,
        // all nodes are expanded so that matching devices inside groups can be seen.
        root.setChildren(treeNodes);
        if (treeViewAdapter == null) {
            treeViewAdapter = new TreeViewAdapter(getActivity(), root, new DeviceTreeViewFactory());
            treeViewAdapter.setTreeView(treeView);
            treeView.setAdapter(treeViewAdapter);
            binding.rvDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvDevice.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.colorDivider)
                            .sizeResId(R.dimen.divider)
                            .build());
            treeView.setRootView(binding.rvDevice);
            treeViewAdapter.setOnTreeClickListener(this);
        } else {
            treeViewAdapter.refreshView();
        }
        if (isSearch) {
            treeViewAdapter.expandAll();
        }
    }

    @Override
    public void addData(List<TreeNode> treeNodes) {
        // Pages that arrive before the first setData call, and empty pages, are dropped; otherwise
        // each node is appended under root and the list is redrawn once.
        if (treeViewAdapter == null || treeNodes == null || treeNodes.isEmpty() || root == null) {
            return;
        }
        for (TreeNode node : treeNodes) {
            root.addChild(node);
        }
        treeViewAdapter.refreshView();
    }

    @Override
    public void back() {
        if (getActivity() != null) {
            // Closes the hosting activity.
            getActivity().finish();
        }
    }

    @Override
    public void openAddGroup() {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent();
        // A null parent extra asks AddGroupActivity for a top-level group; a RESULT_OK return
        // reloads the group list.
        intent.putExtra("group_parent", (Parcelable) null);
        intent.setClass(getActivity(), AddGroupActivity.class);
        startActivityForResult(intent, MANAGE_GROUP_REQUEST_CODE);
    }

    @Override
    public void openSimCardRenew() {
        if (getActivity() == null) {
            return;
        }
        // Started without a request code, so returning from this screen does not reload the list.
        Intent intent = new Intent();
        intent.setClass(getActivity(), SimCardRenewActivity.class);
        startActivity(intent);
    }

    @Override
    public void switchGroup(DeviceTree deviceTree) {
        if (getActivity() != null) {
            Intent intent = new Intent();
            // Passes the whole DeviceTree of the device being moved; a RESULT_OK return reloads
            // the group list.
            intent.putExtra("switch_group_device", deviceTree);
            intent.setClass(getActivity(), SwitchGroupActivity.class);
            startActivityForResult(intent, SWITCH_GROUP_REQUEST_CODE);
        }
    }

    @Override
    public void deviceRename(TreeNode node) {
        // The dialog stays open while checkDeviceName rejects the input and is dismissed only once
        // the name passes.
        inputDialog = InputDialog.newInstance(getString(R.string.rename), getString(R.string.pls_input_device_rename), "",
                40);
        inputDialog.show(getChildFragmentManager());
        inputDialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
            @Override public void onConfirm(String content) {
                boolean m = viewModel.checkDeviceName(content);
                if (m) {
                    inputDialog.dismiss();
                    viewModel.deviceRename(node, content);
                }
            }
        });
    }

    @Override
    public void deviceShare(long deviceId) {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), DeviceShareActivity.class);
            // Only the device id is passed to the share screen.
            intent.putExtra("share_device_id", deviceId);
            startActivity(intent);
        }
    }

    @Override
    public void deleteDevice(String deviceName, long deviceId) {
        // Confirming only asks the view model to delete; the listener does not dismiss the dialog.
        confirmDialog = ConfirmDialog.newInstance(getString(R.string.delete_device), getString(R.string.confirm_delete_device, deviceName));
        confirmDialog.show(getChildFragmentManager());
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override public void onConfirm() {
                viewModel.deleteDevice(deviceId);
            }
        });
    }

    @Override
    public void refreshFinish() {
        // Ends the pull-to-refresh spinner started by the refresh listener.
        binding.refreshDevice.finishRefresh();
    }

    @Override
    public void finishLoadMore(boolean noMoreData) {
        // Ends the load-more spinner; noMoreData true blocks further load-more until the flag is
        // cleared.
        binding.refreshDevice.finishLoadMore();
        binding.refreshDevice.setNoMoreData(noMoreData);
    }

    @Override
    public void addGroup(long groupId) {
        // groupId is the id of the long-pressed group, which becomes the parent of the new group;
        // the dialog closes only when checkGroup accepts the name.
        inputDialog = InputDialog.newInstance(getString(R.string.add_group), getString(R.string.ple_input_group_name), "", 40);
        inputDialog.show(getChildFragmentManager());
        inputDialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
            @Override public void onConfirm(String content) {
                boolean m = viewModel.checkGroup(content);
                if (m) {
                    inputDialog.dismiss();
                    viewModel.addGroup(content, groupId);
                }
            }
        });
    }

    @Override
    public void renameGroup(long groupId, String groupName) {
        // Starts prefilled with the current group name and, like addGroup, stays open until
        // checkGroup accepts the input.
        inputDialog = InputDialog.newInstance(getString(R.string.rename_group), getString(R.string.pls_input_rename), groupName,
                40);
        inputDialog.show(getChildFragmentManager());
        inputDialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
            @Override public void onConfirm(String content) {
                boolean m = viewModel.checkGroup(content);
                if (m) {
                    inputDialog.dismiss();
                    viewModel.renameGroup(content, groupId);
                }
            }
        });
    }

    @Override
    public void deleteGroup(long groupId, String groupName) {
        // As with deleteDevice, confirming only hands the group id to the view model.
        confirmDialog =
                ConfirmDialog.newInstance(getString(R.string.delete_group), getString(R.string.confirm_delete_group_name, groupName));
        confirmDialog.show(getChildFragmentManager());
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override public void onConfirm() {
                viewModel.deleteGroup(groupId);
            }
        });
    }

    @Override
    public void startRefreshDevice(long deviceId) {
        // Does nothing before the adapter exists; otherwise the adapter starts its status refresh
        // for that device id.
        if (treeViewAdapter != null) {
            treeViewAdapter.startRefreshDeviceStatus(deviceId);
        }
    }

    @Override
    public void stopRefreshDevice(long deviceId) {
        // Counterpart of startRefreshDevice, with the same null guard.
        if (treeViewAdapter != null) {
            treeViewAdapter.stopRefreshDeviceStatus(deviceId);
        }
    }

    @Override
    public void updateDevice(DeviceDetailBean deviceDetailBean) {
        if (treeViewAdapter != null) {
            // Only nodes cached by onDeviceControl for offline devices can be found here; details
            // for any other id are ignored. The online status is copied into the node's DeviceTree
            // and only that row is redrawn.
            TreeNode node = deviceNodes.get(deviceDetailBean.getDeviceId());
            if (node != null && node.getValue() instanceof DeviceTree) {
                ((DeviceTree) node.getValue()).setOnlineStatus(deviceDetailBean.getOnlineStatus());
                treeViewAdapter.updateData(node);
            }
        }
    }

    @Override
    public void updateNode(TreeNode node) {
        if (treeViewAdapter != null) {
            // Redraws a single node that the view model has already changed, such as after a
            // rename.
            treeViewAdapter.updateData(node);
        }
    }

    @Override
    public void search() {

    }

    @Override
    public void clearContent() {
        // Setting empty text runs afterTextChanged, which reloads the full list and leaves search
        // mode.
        binding.searchContent.setText("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the title menu so it is not left showing over a paused screen.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void showMenu(View view) {
        if (getActivity() == null) {
            return;
        }
        // The adapter is reused, but the popup window is rebuilt each time with the given view as
        // its anchor.
        if (adapter == null) {
            adapter = new MenuAdapter(viewModel.initMenu(), getActivity());
        }
        popupWindow = new ListPopupWindow(getActivity());
        popupWindow.setAnchorView(view);
        popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        popupWindow.setHorizontalOffset(DensityUtil.dip2px(getActivity(), -6.0F));
        popupWindow.setVerticalOffset(DensityUtil.dip2px(getActivity(), 16.0F));
        popupWindow.setAdapter(adapter);
        popupWindow.setDropDownGravity(Gravity.END);
        // The width is the widest menu entry measured by the adapter plus 35 dp of padding.
        popupWindow.setWidth(adapter.getMaxLength() + DensityUtil.dip2px(getActivity(), 35.0F));
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the add-group screen and 1 the SIM renewal screen; any other
                // position only closes the menu.
                switch (position) {
                    case 0:
                        openAddGroup();
                        break;
                    case 1:
                        openSimCardRenew();
                        break;
                    default:
                        break;
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.show();
    }

    @Override
    public String getTitleText() {
        // Title bar settings read by TitleVM: centered title, back and add icons shown, operate
        // text hidden.
        return getString(R.string.my_device);
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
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
    public int getAddImageRes() {
        return R.mipmap.ic_add;
    }

    @Override
    public int getAddVisible() {
        return View.VISIBLE;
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
    public void operate() {
        // The title bar's add icon calls this, so the popup menu is anchored to that icon.
        showMenu(binding.deviceListTitle.ivAdd);
    }


    //------------------------tree click--------------------

    @Override
    public void onGroupControl(TreeNode treeNode) {
        LogUtils.d(this, "群控制");
        if (getActivity() == null) {
            return;
        }
        // The checks run in order: a group with no devices only shows a toast; a fast repeat click
        // is ignored; a group with offline devices asks for confirmation before batch control
        // opens.
        boolean m = DeviceConfig.isExistDeviceInGroup(treeNode);
        if (!m) {
            ToastUtils.show(getActivity(), R.string.not_exist_device);
            return;
        }
        if (Utils.isFastClick(13)) {
            return;
        }
        //检查是否存在离线设备
        boolean isExistOfflineDevice = DeviceConfig.isExistOfflineDevice(treeNode);
        if (isExistOfflineDevice) {
            confirmDialog = ConfirmDialog.newInstance("", getString(R.string.device_offline_batch_control));
            confirmDialog.show(getChildFragmentManager());
            confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override public void onConfirm() {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SelectDeviceActivity.class);
                    // The selection screen receives the group's DeviceTree, and the same intent is
                    // built in both branches.
                    intent.putExtra("batch_control_group", (DeviceTree) treeNode.getValue());
                    startActivity(intent);
                }
            });
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SelectDeviceActivity.class);
            intent.putExtra("batch_control_group", (DeviceTree) treeNode.getValue());
            startActivity(intent);
        }
    }

    @Override
    public void onDeviceControl(TreeNode treeNode) {
        LogUtils.d(this, "设备控制");
        if (getActivity() == null) {
            return;
        }
        // Status 0 counts as offline: the node is cached in deviceNodes and device detail is
        // requested, and the answer returns through updateDevice. Any other status opens a control
        // screen unless the click is a fast repeat.
        DeviceTree deviceTree = (DeviceTree) treeNode.getValue();
        if (deviceTree.getOnlineStatus() == 0) {
            //表示离线设备
            deviceNodes.put(deviceTree.getId(), treeNode);
            viewModel.getDeviceDetail(deviceTree.getId());
        } else {
            if (!Utils.isFastClick(14)) {
                Intent intent = new Intent();
                intent.putExtra("device_control", deviceTree);
                // uiSerialNo 0 opens DeviceControlActivity and 1 opens DeviceHomeControlActivity;
                // the device area is passed as well.
                if (deviceTree.getUiSerialNo() == 0) {
                    intent.setClass(getActivity(), DeviceControlActivity.class);
                } else if (deviceTree.getUiSerialNo() == 1) {
                    intent.setClass(getActivity(), DeviceHomeControlActivity.class);
                }
                intent.putExtra("device_area", deviceTree.getDeviceArea());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDeviceLongClick(final TreeNode treeNode) {
        deviceLongControl(treeNode);
    }

    @Override
    public void onGroupLongClick(TreeNode treeNode) {
        LogUtils.d(this, "分组长按");
        // The node value is cast to DeviceTree, so group nodes must hold one.
        final DeviceTree deviceTree = (DeviceTree) treeNode.getValue();
        groupLongControl(deviceTree);
    }

    private void deviceLongControl(final TreeNode treeNode) {
        // The node itself is kept for rename, because deviceRename passes it on to the view model;
        // the other actions need only the DeviceTree fields.
        final DeviceTree deviceTree = (DeviceTree) treeNode.getValue();
        initDeviceLongClickTitles();
        listDialog = ListDialog.newInstance(deviceLongClickTitles);
        listDialog.show(getChildFragmentManager());
        listDialog.setOnListDialogListener(new ListDialog.OnListDialogListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        //切换分组
                        switchGroup(deviceTree);
                        break;
                    case 1:
                        deviceRename(treeNode);
                        break;
                    case 2:
                        deviceShare(deviceTree.getId());
                        break;
                    case 3:
                        deleteDevice(deviceTree.getText(), deviceTree.getId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void groupLongControl(final DeviceTree deviceTree) {
        // The match is exact and case-sensitive, so only a group whose text is "default group" is
        // refused, with a toast, and gets no menu.
        if (("default group").equals(deviceTree.getText())) {
            ToastUtils.show(getActivity(), getString(R.string.group_not_support, "Default Group"));
            return;
        }
        initGroupLongClickTitles();
        listDialog = ListDialog.newInstance(groupLongClickTitles);
        listDialog.show(getChildFragmentManager());
        listDialog.setOnListDialogListener(new ListDialog.OnListDialogListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        addGroup(deviceTree.getId());
                        break;
                    case 1:
                        renameGroup(deviceTree.getId(), deviceTree.getText());
                        break;
                    case 2:
                        deleteGroup(deviceTree.getId(), deviceTree.getText());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        // The dialog is dismissed but kept, so the next showLoading shows the same instance again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // A new dialog is created only after onStop has dropped the old one or on first use.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance("");
        }
        loadingDialog.show(getChildFragmentManager());
    }


    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the switch-group or add-group screens reloads the tree; cancelled
        // returns and other request codes change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SWITCH_GROUP_REQUEST_CODE || requestCode == MANAGE_GROUP_REQUEST_CODE) {
                viewModel.getGroupList();
            }
        }
    }

}
