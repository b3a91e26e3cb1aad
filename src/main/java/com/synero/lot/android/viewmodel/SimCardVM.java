/*
 * Loads the user's SIM-card device tree page by page, keeps only devices whose network type is 2G
 * or 4G, converts the result into TreeNode lists for the navigator and tracks which devices the
 * user has ticked. refreshData and loadMore set pageNum and the isRefresh/isLoadMore flags before
 * calling getGroupList, and the response and progress callbacks read those same flags to decide
 * between replacing or appending data and which indicator to close. Selections live in a map keyed
 * by device id, from which the id and ICCID arrays are built.
 */
package com.synero.lot.android.viewmodel;

import android.text.TextUtils;

import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.navigator.SimCardRenewNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.ui.defineview.treeview.TreeNode;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SimCardVM extends BaseViewModel<SimCardRenewNav> {
    //默认页码
    private static final int DEFAULT_PAGE_NUM = 1;
    //默认每页条数
    private static final int DEFAULT_PAGE_SIZE = 10;

    //当前加载的页码
    private int pageNum = DEFAULT_PAGE_NUM;
    //每页设备条数
    private final int pageSize = DEFAULT_PAGE_SIZE;
    //是否刷新
    private boolean isRefresh;
    //是否加载更多
    private boolean isLoadMore;
    //是否已加载全部
    private boolean isNoMore = false;

    //存储选中的设备,以设备ID为键
    private Map<Long, DeviceTree> selectDevices;


    public SimCardVM() {
        selectDevices = new HashMap<>();
    }

    public void back() {
        getNavigator().back();
    }

    public void cardRecharge() {
        getNavigator().cardRecharge();
    }

    /**
     * 设备被选中
     *
     * @param treeNodeObj
     */
    public void selectDevice(DeviceTree treeNodeObj) {
        // Selecting the same id again replaces the stored entry, so each device appears once.
        selectDevices.put(treeNodeObj.getId(), treeNodeObj);
    }

    /**
     * 设备被取消选中,根据设备的id获取集合中的该设备,并移除
     *
     * @param treeNodeObj
     */
    public void unSelectDevice(DeviceTree treeNodeObj) {
        selectDevices.remove(treeNodeObj.getId());
    }

    /**
     * 获取选中的设备的id组成的数组
     *
     * @return
     */
    public long[] getSelectedDeviceIds() {
        // Returns null rather than an empty array when nothing is selected, so callers must check
        // for it.
        if (selectDevices.isEmpty()) {
            return null;
        }
        long[] selectedDeviceIds = new long[selectDevices.size()];
        int i = 0;
        // The order follows HashMap iteration, not the order in which devices were selected.
        for (Map.Entry<Long, DeviceTree> entry : selectDevices.entrySet()) {
            selectedDeviceIds[i] = entry.getKey();
            i++;
        }
        return selectedDeviceIds;
    }

    /**
     * 获取选中的设备组成的集合
     *
     * @return
     */
    public Map<Long, DeviceTree> getSelectDevices() {
        // Returns the field itself, so changes made by the caller alter the selection.
        return selectDevices;
    }

    /**
     * 获取选中的设备的ICCID组成的数组
     *
     * @return
     */
    public String[] getSelectedDevice_ICCIDS() {
        // Null only when nothing is selected; if every selected device has a blank ICCID the
        // result is an empty array instead.
        if (selectDevices.isEmpty()) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (Map.Entry<Long, DeviceTree> entry : selectDevices.entrySet()) {
            DeviceTree treeNodeObj = entry.getValue();
            String iccid = treeNodeObj.getIccid();
            //去掉空格后是否为空,不为空则添加
            if (!TextUtils.isEmpty(MyUtils.filterEmptyStr(iccid))) {
                list.add(iccid);
            }
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * 刷新操作
     */
    public void refreshData() {
        pageNum = DEFAULT_PAGE_NUM;//重置第一页
        isRefresh = true;
        isLoadMore = false;
        getGroupList();
        // Called right after getGroupList has issued the request.
        getNavigator().reSetStatus();
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // The page number is raised before the request and lowered again if it fails, so the next
        // loadMore asks for the same page.
        ++pageNum;
        isRefresh = false;
        isLoadMore = true;
        getGroupList();
    }


    public void getGroupList() {
        long userId = UserConfig.getInstance().getUserId();
        HttpManager.getInstance().getSimCardGroupList(userId,"","",pageNum, pageSize, new BaseObserver<ArrayList<DeviceTree>>(new ResponseCallBack<ArrayList<DeviceTree>>() {
            @Override
            public void onSuccess(ArrayList<DeviceTree> deviceTrees) {
                if (isLoadMore) {
                    // Judged on the raw page before filtering: with pageSize 10, a page of 7
                    // entries marks the end, while a page of 10 does not.
                    isNoMore = deviceTrees == null || deviceTrees.size() < pageSize;
                }
                // A null or empty page leaves the displayed list unchanged in both modes; only the
                // flag set above and the progress callbacks react to it.
                if (deviceTrees != null && deviceTrees.size() > 0) {
                    //根据条件进行过滤
                    processChild(deviceTrees);
                    if (getNavigator() != null) {
                        if (isLoadMore) {
                            getNavigator().addData(deviceTree2TreNode(deviceTrees));
                            // This is also true when filtering removed every top-level entry of this
                            // page.
                            isNoMore = isNoMore || deviceTrees.isEmpty();
                        } else {
                            // Filtering can empty the page, and deviceTree2TreNode returns null
                            // for an empty list, so an explicit empty list is passed to clear the
                            // view.
                            if (deviceTrees.isEmpty()) {
                                getNavigator().setData(new ArrayList<>());
                            } else {
                                getNavigator().setData(deviceTree2TreNode(deviceTrees));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                if (isLoadMore) {
                    // Only load-more moved pageNum forward; a refresh is already on page 1.
                    --pageNum;
                }
                ToastUtils.show(Utils.getApplication(), errMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    // Only a plain first load shows the blocking loading view; refresh and
                    // load-more have their own indicators, which cancelProgress closes.
                    if (!isRefresh && !isLoadMore) {
                        getNavigator().showLoading();
                    }
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    // isRefresh is cleared here, but isLoadMore stays set until refreshData clears
                    // it, so a later direct getGroupList call is still treated as load-more.
                    if (isRefresh) {
                        getNavigator().refreshFinish();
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
     * 遍历移除所有的没有SIM卡的设备
     *
     * @param deviceTrees
     */
    private void processChild(List<DeviceTree> deviceTrees) {
        // Filters in place and recursively. A device whose netType is neither "2G" nor "4G", null
        // included, is removed through the iterator, while groups are always kept, even when all
        // their devices are removed; for example, a group holding a 4G device and a device of
        // another type keeps only the 4G one.
        Iterator<DeviceTree> itr = deviceTrees.iterator();
        while (itr.hasNext()) {
            DeviceTree deviceTree = itr.next();
            if ("group".equals(deviceTree.getType())) {
                if (deviceTree.isHasChildren()) {
                    List<DeviceTree> childTreeNode = deviceTree.getChildren();
                    processChild(childTreeNode);
                }
            } else {
                String netType = deviceTree.getNetType();
                if (!"2G".equals(netType) && !"4G".equals(netType)) {
                    itr.remove();
                }
            }
        }
    }


    /**
     * Returns null for a null or empty list, otherwise one node per top-level entry, in input
     * order.
     */
    public List<TreeNode> deviceTree2TreNode(List<DeviceTree> deviceTree) {
        if (deviceTree == null || deviceTree.isEmpty()) {
            return null;
        }
        List<TreeNode> treeNodes = new ArrayList<>();
        for (DeviceTree tree : deviceTree) {
            TreeNode treeNode = deviceTree2TreNode(tree, 0);
            treeNodes.add(treeNode);
        }
        return treeNodes;

    }

    /**
     * DeviceTree转TreeNode
     *
     * @param deviceTree
     * @return
     */
    private TreeNode deviceTree2TreNode(DeviceTree deviceTree, int deep) {
        // Leaves become nodes built with 0,0 for an empty group and 1,1 for a device; getChildren
        // must not return null here.
        if (deviceTree.getChildren().isEmpty()) {//子设备
            //分组解绑设备数=0
            if (deviceTree.getType().equals("group")) {
                return new TreeNode(deviceTree, 0, 0);
            }
            return new TreeNode(deviceTree, 1, 1);
        }
        //存在子设备 ,是分组
        TreeNode treeNode = new TreeNode(deviceTree);
        List<TreeNode> childTreeNode = new ArrayList<>();
        // Each child's getDeviceNum already holds its own subtree total, so summing the direct
        // children rolls the totals up level by level to this group.
        int deviceCount = 0;
        for (DeviceTree tree : deviceTree.getChildren()) {
            TreeNode tempTree = deviceTree2TreNode(tree, 0);
            childTreeNode.add(tempTree);
            deviceCount = deviceCount + tempTree.getDeviceNum();
        }
        treeNode.setChildren(childTreeNode);
        treeNode.setDeviceNum(deviceCount);
        return treeNode;
    }
}
