/*
 * Recharge confirmation screen contract: back, next, and moving on to payment with a PayForResult.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.PayForResult;

public interface ConfirmRechargeNav extends BaseNav{
    void back();

    void next();

    void gotoPayFor(PayForResult payForResult);
}
