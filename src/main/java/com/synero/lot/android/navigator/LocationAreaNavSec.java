/*
 * Area list contract: shows RegionVO areas, reports a load failure, runs after-load handling,
 * clears content, and goes back.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.RegionVO;

import java.util.List;

public interface LocationAreaNavSec extends BaseNav{
    void loadOnFail();
    void showDatas(List<RegionVO> areas);
    void afterLoad();
    void clearContent();
    void back();
}
