/*
 * Routes the help screen's two choices, Bluetooth help and Wi-Fi help, to the navigator, and does
 * nothing when no navigator is attached.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.navigator.HelpUserNav;
import com.synero.lot.android.ui.base.BaseViewModel;

public class HelpUseVM extends BaseViewModel<HelpUserNav> {

    public void openBlueToothHelp(){
        if(getNavigator() != null) {
            getNavigator().openBlueToothHelp();
        }
    }

    public void openWifiHelp(){
        if(getNavigator() != null) {
            getNavigator().openWifiHelp();
        }
    }
}
