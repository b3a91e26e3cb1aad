/*
 * Loads the devices of one group page by page and tracks which ones the user has ticked for a
 * batch operation. refreshData and loadMore set the page and mode flags before calling
 * getDeviceListByGroupId, whose success callback either replaces or extends both the navigator's
 * list and allDevices. selectDevices, keyed by device id, is cleared on every load that doesn't
 * append and is changed by selectAll and selectDevice. getSelectedDeviceIds turns it into the id
 * array for the next step. setDeviceTree must be called before any load, because the request uses
 * the tree's id.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.model.net.DataListBean;
import com.synero.lot.android.model.net.DeviceDetailBean;
import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.navigator.SelectDeviceNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 选择设备界面的viewModel
 */
public class SelectDeviceVM extends BaseViewModel<SelectDeviceNav> {
    private static final int DEFAULT_PAGE_NUM = 1;
    private static final int DEFAULT_PAGE_SIZE = 10;
    public static final String TAG_BATCH_CONTROL_GROUP = "batch_control_group";
    private int pageNum = 1;
    private int pageSize = 10;
    private boolean isLoadMore;
    private boolean isRefresh;
    private boolean isNoMore = false;
    private boolean isSelectAll;
    private DeviceTree deviceTree;
    /**
     * Selected devices keyed by device id, so selecting the same device twice keeps a single
     * entry.
     */
    private Map<Long, DeviceDetailBean> selectDevices = new HashMap<>();

    public void setDeviceTree(DeviceTree deviceTree) {
        this.deviceTree = deviceTree;
    }

    /**
     * Every device loaded since the last refresh, in page order; selectAll compares its size with
     * selectDevices.
     */
    private List<DeviceDetailBean> allDevices = new ArrayList<>();

    public void nextStepClick() {
        getNavigator().openBatchSetPage();
    }

    public void getDeviceListByGroupId() {
        HttpManager.getInstance().getDeviceListByGroupId(deviceTree.getId(), pageNum, pageSize, new BaseObserver<DataListBean<DeviceDetailBean>>(new ResponseCallBack<DataListBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(DataListBean<DeviceDetailBean> data) {
                if(getNavigator()!=null){
                    if(isLoadMore){
                        getNavigator().addData(data.getRows());
                        isNoMore=data.getRows().isEmpty();
                    }else{
                        // A first load or a refresh starts over: loaded devices and any selection
                        // are dropped before the new rows are added below.
                        getNavigator().setData(data.getRows());
                        if(allDevices!=null){
                            allDevices.clear();
                            selectDevices.clear();
                        }else{
                            allDevices = new ArrayList<>();
                        }
                    }
                    allDevices.addAll(data.getRows());

                }

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Rolls back the page that loadMore advanced, but never below the first page.
                if (isLoadMore && pageNum > DEFAULT_PAGE_NUM) {
                    pageNum -= 1;
                }
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    if (!isRefresh&&!isLoadMore) {
                        getNavigator().showLoading();
                    }
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    if (isRefresh) {
                        getNavigator().refreshFinish();
                        // isLoadMore is not cleared here and stays set until the next refresh or
                        // load-more.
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

    public void refreshData() {
        pageNum = DEFAULT_PAGE_NUM;
        isRefresh = true;
        isLoadMore = false;
        getDeviceListByGroupId();
    }

    public void loadMore() {
        pageNum += 1;
        isRefresh = false;
        isLoadMore = true;
        getDeviceListByGroupId();
    }

    /**
     * When every loaded device is already selected, this clears the selection; otherwise the flag
     * toggles. With 10 devices: 10 selected gives cleared; 3 selected with the flag false sets the
     * flag true and selects all 10; the flag true after one was unticked (9 of 10) sets the flag
     * false and clears all.
     */
    public void selectAll() {
        if (selectDevices.size() == allDevices.size()) {
            isSelectAll = false;
        }else{
            isSelectAll = !isSelectAll;
        }
        if (isSelectAll){
            for (DeviceDetailBean device : allDevices) {
                selectDevices.put(device.getDeviceId(),device);
            }
        }
        else{
            selectDevices.clear();
        }
        getNavigator().selectAll(isSelectAll);
    }

    public void selectDevice(DeviceDetailBean device ,boolean select){
        if (select) {
            selectDevices.put(device.getDeviceId(),device);
        }else{
            selectDevices.remove(device.getDeviceId());
        }
        LogUtils.d(this,"选中设备 ="+selectDevices.size());
    }

    public long[] getSelectedDeviceIds(){
        // Returns null, not an empty array, when nothing is selected.
        if(selectDevices.isEmpty()){
            return null;
        }
        // Ids come out in HashMap iteration order, not in list order.
        long[] ids=new long[selectDevices.size()];
        Iterator iterator=selectDevices.entrySet().iterator();
        int index=0;
        while (iterator.hasNext()){
            Map.Entry<Long, DeviceDetailBean> entry= (Map.Entry<Long, DeviceDetailBean>) iterator.next();
            ids[index]=entry.getKey();
            index++;
        }
        return ids;
    }
}
