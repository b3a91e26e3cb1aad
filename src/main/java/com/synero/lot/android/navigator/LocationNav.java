/*
 * Location list contract whose refresh and load-more calls each hand over a LocationBean list,
 * plus back.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.LocationBean;

import java.util.List;

public interface LocationNav extends BaseNav{
    void back();

    void refreshFinish(List<LocationBean> list);

    void loadMoreFinish(List<LocationBean> list);
}
