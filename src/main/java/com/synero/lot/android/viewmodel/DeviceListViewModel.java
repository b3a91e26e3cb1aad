/*
 * Drives the device list page, which shows the user's groups and devices as a tree. getGroupList
 * fetches one page of DeviceTree roots, and refreshData and loadMore set pageNum and the isRefresh
 * and isLoadMore flags before calling it. Those flags decide both whether a page replaces or
 * extends the list and which progress indicator is opened and closed. deviceTree2TreNode turns
 * server trees into TreeNode trees whose device counts are summed upward. Group and device edits
 * call the server and then either patch one node or reload from page 1 through refreshData.
 */
package com.synero.lot.android.viewmodel;

import android.text.TextUtils;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.bean.MenuData;
import com.synero.lot.android.model.net.AddGroupBean;
import com.synero.lot.android.model.net.DeviceDetailBean;
import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.navigator.DeviceListNavigator;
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

public class DeviceListViewModel extends BaseViewModel<DeviceListNavigator> {


    /**
     * Paging starts at page 1 and fetches 10 roots per page. refreshData puts pageNum back to 1
     * and each loadMore adds 1, so the third loadMore after a refresh asks for page 4.
     */
    private static final int DEFAULT_PAGE_NUM = 1;
    private static final int DEFAULT_PAGE_SIZE = 10;
    private int pageNum = DEFAULT_PAGE_NUM;
    private final int pageSize = DEFAULT_PAGE_SIZE;
    /**
     * Set from the last load-more result and handed to finishLoadMore, so the list can stop
     * offering further pages.
     */
    private boolean isNoMore = false;

    /**
     * isRefresh is true from refreshData until its request's progress ends. isLoadMore stays true
     * after a loadMore until refreshData clears it. With both flags false, getGroupList acts as a
     * first load and shows the full loading indicator.
     */
    private boolean isRefresh;

    private boolean isLoadMore;


    public void searchClick() {
        getNavigator().search();
    }

    public void clearContent() {
        getNavigator().clearContent();
    }

    /**
     * The order sets menu position: group management comes first and SIM card renewal second. The
     * labels are looked up from string resources on each call.
     */
    public List<MenuData> initMenu() {
        List<MenuData> data = new ArrayList<>();
        data.add(new MenuData(R.mipmap.group_management, Utils.getApplication().getString(R.string.group_manager), 0)); //群组管理
        data.add(new MenuData(R.mipmap.simcard, Utils.getApplication().getString(R.string.simcard_renew), 0));
        return data;
    }

    @SuppressWarnings("unchecked")
    public void getGroupList() {
        long userId = UserConfig.getInstance().getUserId();
        HttpManager.getInstance().getGroupList(userId, null, null, pageNum, pageSize, new BaseObserver<ArrayList<DeviceTree>>(
                new ResponseCallBack<ArrayList<DeviceTree>>() {
                    @Override
                    public void onSuccess(ArrayList<DeviceTree> deviceTrees) {
                        // A null response leaves the displayed list and isNoMore unchanged; an
                        // empty load-more page ends paging.
                        if (deviceTrees != null) {
                            if (getNavigator() != null) {
                                // Without load-more, the page replaces the list; an empty page
                                // passes an empty list rather than the null that
                                // deviceTree2TreNode would return.
                                if (!isLoadMore) {
                                    if (deviceTrees != null) {
                                        if (deviceTrees.isEmpty()) {
                                            getNavigator().setData(new ArrayList<TreeNode>());
                                        } else {
                                            getNavigator().setData(deviceTree2TreNode(deviceTrees));
                                        }
                                    }
                                } else {
                                    getNavigator().addData(deviceTree2TreNode(deviceTrees));
                                    isNoMore = deviceTrees.isEmpty();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        System.out.println("code--:" + errorCode);
                        System.out.println("errorMsg--:" + errorMsg);
                        ToastUtils.show(Utils.getApplication(), errorMsg);
                    }
                }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    // Refresh and load-more have their own list indicators, so the full loading
                    // view is shown only for a plain load.
                    if (!isRefresh && !isLoadMore) {
                        getNavigator().showLoading();
                    }
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    // Closes one indicator: refreshFinish for a refresh, which also clears
                    // isRefresh; finishLoadMore with the current isNoMore for load-more; otherwise
                    // hideLoading.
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
        }
        ));
    }

    public void refreshData() {
        pageNum = 1;
        isRefresh = true;
        isLoadMore = false;
        getGroupList();
    }

    public void loadMore() {
        pageNum += 1;
        isRefresh = false;
        isLoadMore = true;
        getGroupList();
    }

    /**
     * Replaces the list with the search results and leaves pageNum and the paging flags as they
     * were, so a later loadMore continues from the last paged request.
     */
    public void searchDevice(String deviceNo) {
        HttpManager.getInstance().searchDevice(UserConfig.getInstance().getUserId(), deviceNo, new BaseObserver<ArrayList<DeviceTree>>(
                new ResponseCallBack<ArrayList<DeviceTree>>() {
                    @Override
                    public void onSuccess(ArrayList<DeviceTree> trees) {
                        // A null result leaves the list as it is; an empty one clears it.
                        if (getNavigator() != null && trees != null) {
                            if (trees.isEmpty()) {
                                getNavigator().setData(new ArrayList<TreeNode>());
                            } else {
                                getNavigator().setData(deviceTree2TreNode(trees));
                            }
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        ToastUtils.show(Utils.getApplication(), errorMsg);
                    }
                }, new ProgressListener() {
            @Override
            public void startProgress() {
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
        }
        ));
    }

    /**
     * 把服务器数据转成树形TreeNode
     */
    public List<TreeNode> deviceTree2TreNode(List<DeviceTree> deviceTrees) {
        // Returns null, not an empty list, for null or empty input, so callers that want an empty
        // list must check first, as the replace paths in getGroupList and searchDevice do.
        if (deviceTrees == null || deviceTrees.isEmpty()) {
            return null;
        }
        List<TreeNode> nodes = new ArrayList<>();
        for (DeviceTree serverDO : deviceTrees) {
            nodes.add(deviceTree2TreNode(serverDO, 0));
        }
        return nodes;
    }

    /**
     * Converts recursively. A node without children becomes a leaf, built one way for type "group"
     * and another way for any other type. A node with children gets its converted children and a
     * device count that is the sum of theirs; for example, children counting 2, 0 and 3 give 5.
     */
    private TreeNode deviceTree2TreNode(DeviceTree serverDO, int type) {
        TreeNode node;
        int deviceSum = 0;
        if (serverDO.getChildren().isEmpty()) {
            if (serverDO.getType().equals("group")) {
                node = new TreeNode(serverDO, 0, 0);
            } else {
                node = new TreeNode(serverDO, 1, 1);
            }
        } else {
            node = new TreeNode(serverDO);
            List<TreeNode> nodes = new ArrayList<>();
            for (DeviceTree child : serverDO.getChildren()) {
                TreeNode childNode = deviceTree2TreNode(child, 0);
                nodes.add(childNode);
                // Counts roll up level by level, since each child's count was already summed by
                // its own recursive call.
                int deviceNumTemp = childNode.getDeviceNum();
                deviceSum += deviceNumTemp;
            }

            node.setChildren(nodes);
            node.setDeviceNum(deviceSum);
        }


        return node;
    }

    /**
     * checkDeviceName and checkGroup reject only null or empty names, showing a prompt toast; any
     * other text passes.
     */
    public boolean checkDeviceName(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(Utils.getApplication(), R.string.pls_input_device_rename);
            return false;
        }
        return true;
    }

    public boolean checkGroup(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(Utils.getApplication(), R.string.pls_input_rename);
            return false;
        }
        return true;
    }

    /**
     * Sends the device's id, number and current text together with the new name; no progress
     * indicator is shown for this request.
     */
    public void deviceRename(TreeNode node, String name) {
        final DeviceTree deviceTree = (DeviceTree) node.getValue();
        HttpManager.getInstance().deviceRename(deviceTree.getId(), deviceTree.getDeviceNo(), deviceTree.getText(), name, new BaseObserver<Object>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(Utils.getApplication(), R.string.rename_success);
                // On success only the local DeviceTree text changes and that one node is redrawn,
                // so the rest of the list and its paging stay in place. The rename toast shows
                // even when the navigator is gone.
                if (getNavigator() != null) {
                    deviceTree.setText(name);
                    getNavigator().updateNode(node);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {

            }
        }));
    }

    /**
     * Takes one or more device ids in a single request. On success the whole list is reloaded from
     * page 1, and no progress indicator covers the delete itself.
     */
    public void deleteDevice(long... ids) {
        HttpManager.getInstance().deleteDevice(ids, UserConfig.getInstance().getUserId(), new BaseObserver<Object>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(Utils.getApplication(), R.string.delete_success);
                refreshData();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {

            }
        }));
    }

    /**
     * The new group goes under parentId for the current user. After success, refreshData reloads
     * from page 1, and that reload's progress ends with refreshFinish rather than hideLoading.
     */
    public void addGroup(String name, long parentId) {
        AddGroupBean data = new AddGroupBean();
        data.setParentId(parentId);
        data.setGroupName(name);
        data.setUserId(UserConfig.getInstance().getUserId());
        HttpManager.getInstance().addGroup(data, new BaseObserver<Object>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(null, R.string.add_group_success);
                refreshData();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(null, errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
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

    /**
     * Like addGroup, a successful rename reloads the whole list through refreshData instead of
     * patching one node as deviceRename does.
     */
    public void renameGroup(String name, long id) {
        HttpManager.getInstance().renameGroup(id, name, UserConfig.getInstance().getUserId(), new BaseObserver<Object>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(null, R.string.rename_success);
                refreshData();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(null, errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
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

    /**
     * Deleting a group also reloads from page 1 on success, so any pages added with loadMore are
     * replaced.
     */
    public void deleteGroup(long groupId) {
        long userId = UserConfig.getInstance().getUserId();
        HttpManager.getInstance().deleteGroup(userId, groupId, new BaseObserver<Object>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(null, R.string.delete_success);
                refreshData();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(null, errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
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

    /**
     * Refreshes one device. The navigator gets startRefreshDevice and stopRefreshDevice with the
     * device id, so the indicator is tied to that id. The device is updated first, and only then
     * does an online status of 0 trigger the device_offline toast.
     */
    public void getDeviceDetail(final long deviceId) {
        HttpManager.getInstance().getDeviceDetail(deviceId, new BaseObserver<DeviceDetailBean>(new ResponseCallBack<DeviceDetailBean>() {
            @Override
            public void onSuccess(DeviceDetailBean deviceDO) {
                if (getNavigator() != null) {
                    getNavigator().updateDevice(deviceDO);
                    if (deviceDO.getOnlineStatus() == 0) {
                        ToastUtils.show(R.string.device_offline);
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    getNavigator().startRefreshDevice(deviceId);
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    getNavigator().stopRefreshDevice(deviceId);
                }
            }
        }
        ));
    }
}
