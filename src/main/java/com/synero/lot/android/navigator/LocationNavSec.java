/*
 * Continent list contract with separate failure and display calls for ContinentVO continents and
 * for AllPlace places, plus after-load handling, clearing and back.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.AllPlace;
import com.synero.lot.android.model.net.ContinentVO;

import java.util.List;

public interface LocationNavSec extends BaseNav{
    void loadOnFail();
    void loadOnFailAllPlace();
    void showDatas(List<ContinentVO> continents);
    void showAllPlaceDatas(List<AllPlace> places);
    void afterLoad();
    void clearContent();
    void back();
}
