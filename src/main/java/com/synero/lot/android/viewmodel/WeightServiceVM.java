/*
 * Abstract base for the weighing service screen. Subclasses supply initData and weightZero, the
 * click handlers forward to the navigator, and bottleNum holds a bottle count.
 */
package com.synero.lot.android.viewmodel;

import android.content.Intent;

import com.synero.lot.android.navigator.WeightServiceNav;
import com.synero.lot.android.ui.base.BaseViewModel;

public abstract class WeightServiceVM extends BaseViewModel<WeightServiceNav> {
    public static final String WEIGHT_BOTTLE_NUMBER_TAG = "weight_bottle_number_tag";
    public static final String WEIGHT_DEVICE_TAG = "weight_device_tag";
    private int bottleNum;

    public int getBottleNum() {
        return bottleNum;
    }

    public void setBottleNum(int bottleNum) {
        this.bottleNum = bottleNum;
    }

    public abstract void initData(Intent intent);

    public abstract void weightZero();

    /**
     * Goes to the navigator and does not call the abstract weightZero above.
     */
    public void weightZeroClick() {
        getNavigator().weightZero();
    }

    public void tubeClick() {
        getNavigator().tubeCalibration();
    }
}
