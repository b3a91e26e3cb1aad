/*
 * View contract for the device tree list. It covers per-device share, rename, delete and group
 * switching, plus group add, rename and delete. Device refresh starts and stops per device number.
 * Paged loading runs through setData, addData, finishLoadMore and refreshFinish. Single
 * DeviceDetailBean or TreeNode entries can also be updated in place.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.DeviceDetailBean;
import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.ui.defineview.treeview.TreeNode;

import java.util.List;

public interface DeviceListNavigator extends BaseNav{
    void deviceShare(long id);

    void startRefreshDevice(long deviceNo);

    void stopRefreshDevice(long deviceNo);

    void deviceRename(TreeNode nodeData);

    void deleteDevice(String node, long userID);

    void switchGroup(DeviceTree treeNodeData);

    void renameGroup(long id, String name);

    void deleteGroup(long id, String name);

    void addGroup(long id);

    void search();

    void setData(List<TreeNode> datas);

    void addData(List<TreeNode> datas);

    /**
     * noMoreData tells the implementer that no more pages remain.
     */
    void finishLoadMore(boolean noMoreData);

    void refreshFinish();

    void openAddGroup();

    void updateDevice(DeviceDetailBean deviceDetailBean);

    void openSimCardRenew();

    void clearContent();

    void updateNode(TreeNode nodeData);
}
