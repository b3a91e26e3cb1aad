/*
 * View model for the device time screen that binds a DeviceTimeNav and adds no behaviour of its
 * own.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.navigator.DeviceTimeNav;
import com.synero.lot.android.ui.base.BaseViewModel;

public class DeviceTimeVM extends BaseViewModel<DeviceTimeNav> {


    public DeviceTimeVM() {
        super();
    }
}
