/*
 * Loads paged lists of continents, of countries in the selected continent, or of areas in the
 * selected country, and hands each page to the LocationNav navigator. areaType picks which
 * HttpManager request getLocationInfo sends, so it must be set before the first load. refreshData
 * starts again at page 1 and lodeMore asks for the next page. Both set dataStatus before the
 * request, and updateData reads it to pass the result to refreshFinish or loadMoreFinish. A failed
 * request still reports null through the same path, and a failed load-more also steps pageNum
 * back.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.LocationBean;
import com.synero.lot.android.model.net.ResListBean;
import com.synero.lot.android.navigator.LocationNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import java.util.List;

public class LocationVM extends BaseViewModel<LocationNav> {
    /**
     * getLocationInfo switches on the literals 1, 2 and 3, so these constants must keep those
     * values for setAreaType callers to reach the matching request.
     */
    public static final int CONTINENT_TYPE = 1;
    public static final int COUNTRY_TYPE = 2;
    public static final int AREA_TYPE = 3;
    public static final String SELECT_AREA_ID_TAG = "area_id_tag";
    public static final String AREA_TAG=  "area_tag";
    /**
     * With any value other than 1 to 3, getLocationInfo sends nothing and the navigator gets no
     * callback.
     */
    private int areaType;
    private int pageSize = 10;
    /**
     * One-based page index: refreshData resets it to 1, lodeMore adds 1, and a failed load-more
     * takes the 1 back off.
     */
    private int pageNum = 1;

    // 刷新 / 加载更多
    private static final int REFRESH_STATUS = 1001;
    private static final int LODE_MORE_STATUS = 1002;
    /**
     * Written just before each request and read when its response arrives. Its initial 0 matches
     * neither status, so updateData would call neither navigator method.
     */
    private int dataStatus;

    /**
     * Once true, lodeMore sends no request. Only a successful response changes it.
     */
    private boolean isDataFinish;

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public int getAreaType() {
        return areaType;
    }

    private void getLocationInfo() {
        switch (areaType) {
            case 1:
                getContinentInfo();
                break;
            case 2:
                getCountryInfo();
                break;
            case 3:
                getAreaInfo();
                break;
        }
    }

    private void getContinentInfo() {
        HttpManager.getInstance().getContinentInfo("", pageNum, pageSize, Utils.getLanguage(),
                new BaseObserver<>(new ResponseCallBack<ResListBean<LocationBean>>() {
                    @Override
                    public void onSuccess(ResListBean<LocationBean> o) {
                        // True when total equals the page number the server reports. For example,
                        // total 3 on page 3 gives true, and total 3 on page 2 gives false.
                        isDataFinish = o.getTotal() == o.getPageNum();
                        updateData(o.getData());
                    }

                    @Override
                    public void onFault(int code, String errorMsg) {
                        // Takes back lodeMore's increment so the next lodeMore asks for the same
                        // page again. For example, pageNum goes 2 to 3, the request fails, and it
                        // returns to 2.
                        if (dataStatus == LODE_MORE_STATUS) pageNum--;
                        ToastUtils.show(Utils.getApplication(), errorMsg);
                        // Sends null so the navigator's refreshFinish or loadMoreFinish is still
                        // called after a failure.
                        updateData(null);
                    }
                }, new ProgressListener() {
                    @Override
                    public void startProgress() {
                        // The response can arrive after the navigator is detached, so every
                        // navigator call here is guarded.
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

    private void getCountryInfo() {
        // The country list is filtered by the continent id that UserConfig holds at the time of
        // the call.
        HttpManager.getInstance().getCountryInfo("", "", UserConfig.getInstance().getSelectContinentId(), pageNum, pageSize, Utils.getLanguage(),
                new BaseObserver<>(new ResponseCallBack<ResListBean<LocationBean>>() {
                    @Override
                    public void onSuccess(ResListBean<LocationBean> o) {
                        isDataFinish = o.getTotal() == o.getPageNum();
                        updateData(o.getData());
                    }

                    @Override
                    public void onFault(int code, String errorMsg) {
                        if (dataStatus == LODE_MORE_STATUS) pageNum--;
                        ToastUtils.show(Utils.getApplication(), errorMsg);
                        updateData(null);
                    }
                }, new ProgressListener() {
                    // Only continent requests show and hide the loading view; these country
                    // callbacks do nothing.
                    @Override
                    public void startProgress() {

                    }

                    @Override
                    public void cancelProgress() {

                    }
                }));
    }

    private void getAreaInfo() {
        // The area request passes both the selected country id and the selected continent id from
        // UserConfig.
        HttpManager.getInstance().getAreaInfo("", UserConfig.getInstance().getSelectCountryId(), UserConfig.getInstance().getSelectContinentId(), pageNum, pageSize, Utils.getLanguage(),
                new BaseObserver<>(new ResponseCallBack<ResListBean<LocationBean>>() {
                    @Override
                    public void onSuccess(ResListBean<LocationBean> o) {
                        isDataFinish = o.getTotal() == o.getPageNum();
                        updateData(o.getData());
                    }

                    @Override
                    public void onFault(int code, String errorMsg) {
                        if (dataStatus == LODE_MORE_STATUS) pageNum--;
                        ToastUtils.show(Utils.getApplication(), errorMsg);
                        updateData(null);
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
     * Sets pageNum and dataStatus before the request is sent, because the callbacks read both.
     */
    public void refreshData() {
        pageNum = 1;
        dataStatus = REFRESH_STATUS;
        getLocationInfo();
    }

    public void lodeMore() {
        // The increment comes before the finish check and stays even on the early return. The next
        // refreshData resets pageNum to 1.
        pageNum++;
        if (isDataFinish) {
            ToastUtils.show(Utils.getApplication(), R.string.no_more_data);
            if (getNavigator() != null) {
                // Ends the load-more UI with null data, without sending a request.
                getNavigator().loadMoreFinish(null);
            }
            return;
        }
        dataStatus = LODE_MORE_STATUS;
        getLocationInfo();
    }

    /**
     * Null bean means the request failed; it goes to the same navigator method as a success with
     * data.
     */
    private void updateData(List<LocationBean> bean) {
        if (dataStatus == REFRESH_STATUS) {
            if (getNavigator() != null) {
                getNavigator().refreshFinish(bean);
            }
        } else if (dataStatus == LODE_MORE_STATUS) {
            if (getNavigator() != null) {
                getNavigator().loadMoreFinish(bean);
            }
        }
    }
}
