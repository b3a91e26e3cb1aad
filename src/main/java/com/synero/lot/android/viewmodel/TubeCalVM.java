/*
 * Abstract base for a tube calibration flow that runs in two steps: tubeCal calls weight on the
 * first step and weightCal once setSecondStep(true) has been called. Subclasses read their inputs
 * from an Intent in initData.
 */
package com.synero.lot.android.viewmodel;

import android.content.Intent;

import com.synero.lot.android.navigator.TubeCalNav;
import com.synero.lot.android.ui.base.BaseViewModel;

public  abstract  class TubeCalVM extends BaseViewModel<TubeCalNav> {
    public static final String DEVICE_CAL_TAG = "device_cal_tag";
    public static final String BOTTLE_NUMBER_CAL_TAG = "bottle_number_cal_tag";
    private int bottleNum;
    private boolean isSecondStep;


    public int getBottleNum() {
        return bottleNum;
    }

    public void setBottleNum(int bottleNum) {
        this.bottleNum = bottleNum;
    }

    public void tubeCalClick() {
        getNavigator().tubeCal();
    }


    public abstract void initData(Intent intent);

    public boolean isSecondStep() {
        return isSecondStep;
    }

    public void setSecondStep(boolean secondStep) {
        isSecondStep = secondStep;
    }

    /**
     * isSecondStep defaults to false, so the first call runs weight.
     */
    public void tubeCal(){
        if (isSecondStep) {
            weightCal();
        } else {
            weight();
        }
    }

    protected abstract void weight();
    protected abstract void weightCal();

}
