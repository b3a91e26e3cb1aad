/*
 * Defines the contract for radar setting dialog view models: subclasses load the device id,
 * selected level index and level list from a Bundle and validate and save them in setRadarSetting,
 * while cancel and save clicks go straight to the navigator.
 */
package com.synero.lot.android.viewmodel;

import android.os.Bundle;

import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.navigator.RadarSettingDialogNav;
import com.synero.lot.android.ui.base.BaseViewModel;

import java.util.ArrayList;

public abstract class RadarSettingDialogVM extends BaseViewModel<RadarSettingDialogNav> {

    public void cancelClick() {
        getNavigator().cancel();
    }
    public void saveClick(){getNavigator().save();}

    public abstract boolean isA8Device();

    public abstract String getDeviceId();

    public abstract Integer getSelectIndex();

    public abstract void initData(Bundle bundle);

    public abstract void getBundleData(Bundle bundle);

    public abstract void setRadarSetting();

    public abstract ArrayList<RadarSettingBean> getRadarSettingBeanList();

    public abstract void updateSelectIndex(Integer integer);
}
