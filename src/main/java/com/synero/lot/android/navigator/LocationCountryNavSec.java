/*
 * Country list contract with the same calls as the area list, but showing CountryVO entries.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.CountryVO;

import java.util.List;

public interface LocationCountryNavSec extends BaseNav{
    void loadOnFail();
    void showDatas(List<CountryVO> countries);
    void afterLoad();
    void clearContent();
    void back();
}
