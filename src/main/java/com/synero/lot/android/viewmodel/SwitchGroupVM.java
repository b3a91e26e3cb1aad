/*
 * Lets the user move one device into another group. It loads the user's group tree page by page,
 * turns it into TreeNode lists that contain groups only, validates the chosen target and sends the
 * switch request. setDeviceTree must supply the device being moved before checkParams or
 * switchGroup run, since both read its id and parent id. Paging works through pageNum and the
 * isRefresh/isLoadMore flags, which refreshData and loadMore set and the response and progress
 * callbacks read.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.navigator.SwitchGroupNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.ui.defineview.treeview.TreeNode;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SwitchGroupVM extends BaseViewModel<SwitchGroupNav> {
    //切换组的key
    public static final String TAG_SWITCH_GROUP_DEVICE = "switch_group_device";
    //默认页码
    private static final int DEFAULT_PAGE_NUM = 1;
    //默认每页条数
    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * The device being moved; its parent id identifies the group it is in now.
     */
    private DeviceTree deviceTree;

    //当前加载的页码
    private int pageNum = DEFAULT_PAGE_NUM;
    //每页设备条数
    private int pageSize = DEFAULT_PAGE_SIZE;
    //是否刷新
    private boolean isRefresh;
    //是否加载更多
    private boolean isLoadMore;
    //是否已加载全部
    private boolean isNoMore = false;

    public void setDeviceTree(DeviceTree deviceTree) {
        this.deviceTree = deviceTree;
    }

    /**
     * 获取组列表信息
     */
    public void getGroupList() {
        long userId = UserConfig.getInstance().getUserId();
        HttpManager.getInstance().getGroupList(userId, null, null, pageNum, pageSize, new BaseObserver<ArrayList<DeviceTree>>(new ResponseCallBack<ArrayList<DeviceTree>>() {
            @Override
            public void onSuccess(ArrayList<DeviceTree> deviceTrees) {
                if (getNavigator() != null) {
                    // Load-more appends; the list passed in is null when the page is empty,
                    // because deviceTree2TreNode returns null for empty input.
                    if (isLoadMore) {
                        getNavigator().addData(deviceTree2TreNode(deviceTrees));
                        // Only an empty page marks the end, so a short page such as 7 of 10 still
                        // lets the next loadMore ask for another page.
                        isNoMore = deviceTrees == null || deviceTrees.isEmpty();
                    } else {
                        // A refresh or first load that finds no groups replaces the list with an
                        // empty one rather than null.
                        if (deviceTrees != null && !deviceTrees.isEmpty()) {
                            getNavigator().setData(deviceTree2TreNode(deviceTrees));
                        } else {
                            getNavigator().setData(new ArrayList<>());
                        }
                    }
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                // Undoes the increment made by loadMore; a refresh resets to page 1 and needs no
                // correction.
                if (isLoadMore) {
                    --pageNum;
                }
                ToastUtils.show(Utils.getApplication(), errMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    // The blocking loading view is shown only for a plain load; refresh and
                    // load-more close their own indicators in cancelProgress.
                    if (!isRefresh && !isLoadMore) {
                        getNavigator().showLoading();
                    }
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    // isRefresh is cleared after a refresh, while isLoadMore stays set until
                    // refreshData resets it.
                    if (isRefresh) {
                        getNavigator().finishRefresh();
                        isRefresh = false;
                    } else if (isLoadMore) {
                        getNavigator().finishLoadMore(isNoMore);
                    } else {
                        getNavigator().hideLoading();
                    }
                }
            }
        }));
    }

    /**
     * 刷新操作
     */
    public void refreshData() {
        pageNum = DEFAULT_PAGE_NUM;//重置第一页
        isRefresh = true;
        isLoadMore = false;
        getGroupList();
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // The page number is raised before the request and lowered again if it fails.
        ++pageNum;
        isRefresh = false;
        isLoadMore = true;
        getGroupList();
    }

    /**
     * Null for null or empty input; entries that convert to null (devices without children) are
     * skipped, so the result may be an empty list.
     */
    public List<TreeNode> deviceTree2TreNode(List<DeviceTree> deviceTree) {
        if (deviceTree == null || deviceTree.isEmpty()) {
            return null;
        }
        List<TreeNode> treeNodes = new ArrayList<>();
        for (DeviceTree tree : deviceTree) {
            TreeNode treeNode = deviceTree2TreNode(tree);
            if (treeNode != null) {
                treeNodes.add(treeNode);
            }
        }
        return treeNodes;

    }

    /**
     * DeviceTree转TreeNode
     *
     * @param deviceTree
     * @return
     */
    private TreeNode deviceTree2TreNode(DeviceTree deviceTree) {
        // A childless device returns null and is dropped by the caller, while a childless group
        // becomes a node with no children. A group whose children are all devices therefore ends
        // up with an empty child list.
        if (deviceTree.getChildren().isEmpty()) {//子设备
            if (deviceTree.getType().equals("group")) {
                return new TreeNode(deviceTree, 2);
            } else {
                return null;
            }
        }
        //存在子设备 ,是分组
        TreeNode treeNode = new TreeNode(deviceTree, 2);
        List<TreeNode> childTreeNode = new ArrayList<>();
        for (DeviceTree tree : deviceTree.getChildren()) {
            TreeNode tempTree = deviceTree2TreNode(tree);
            if (tempTree != null) {
                childTreeNode.add(tempTree);
            }
        }
        treeNode.setChildren(childTreeNode);
        return treeNode;
    }

    /**
     * 检查输入的参数
     *
     * @param treeNode1
     * @return
     */
    public boolean checkParams(TreeNode treeNode1) {
        // Returns false with a toast when no group is chosen or when the chosen group is the
        // device's current parent, and true otherwise.
        if (treeNode1 == null) {//判断未选中组
            ToastUtils.show(Utils.getApplication(), R.string.pls_select_group);
            return false;
        }
        DeviceTree deviceTree1 = (DeviceTree) treeNode1.getValue();
        // Example: a device with parent id 5 and a selected group with id 5 is rejected.
        if (deviceTree1.getId() == deviceTree.getParentId()) {//原来组的id=选中组的id
            ToastUtils.show(Utils.getApplication(), R.string.device_exist_group);
            return false;
        }
        return true;
    }

    /**
     * 切换组
     *
     * @param treeNodeNewParent
     */
    public void switchGroup(TreeNode treeNodeNewParent) {
        // Sends the device id as a string, the new parent id and the old parent id, with the user
        // id in two positions. On success it shows a toast and notifies the navigator; on failure
        // it only shows the server message.
        DeviceTree deviceTreeNewParent = (DeviceTree) treeNodeNewParent.getValue();
        HttpManager.getInstance().switchGroup(String.valueOf(deviceTree.getId()), deviceTreeNewParent.getId(), UserConfig.getInstance().getUserId(),
                deviceTree.getParentId(), UserConfig.getInstance().getUserId(), new BaseObserver<Object>(new ResponseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show(Utils.getApplication(), R.string.switch_group_success);
                        if (getNavigator() != null) {
                            getNavigator().switchGroupSuccess();
                        }
                    }

                    @Override
                    public void onFault(int errCode, String errMsg) {
                        ToastUtils.show(Utils.getApplication(), errMsg);
                    }
                }, new ProgressListener() {
                    @Override
                    public void startProgress() {
                        // Unlike the list load, this request always shows the blocking loading
                        // view.
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                    }

                    @Override
                    public void cancelProgress() {
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                        }
                    }
                }));
    }


}
