/*
 * After-sale form contract: picking a date, uploading pictures, showing a fetched AfterSaleBean or
 * a fetch failure, committing and clearing.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.AfterSaleBean;

public interface AfterSaleNav extends BaseNav{
    void selectDate();

    void uploadPics();

    void echoAfterSale(AfterSaleBean afterSaleBean);

    void getAfterSaleFailure();

    void commitSale();

    void clearData();
}
