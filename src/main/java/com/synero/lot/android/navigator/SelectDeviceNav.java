/*
 * Device selection contract: paged DeviceDetailBean loading through setData, addData,
 * finishLoadMore and refreshFinish, a select-all flag, and opening the batch settings page.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.DeviceDetailBean;

import java.util.List;

public interface SelectDeviceNav extends BaseNav {
    void setData(List<DeviceDetailBean> datas);

    void selectAll(boolean selectAll);

    void finishLoadMore(boolean noMoreData);

    void refreshFinish();

    void openBatchSetPage();

    void addData(List<DeviceDetailBean> data);
}
