/*
 * Closes the group dialog by calling the navigator's dismiss, with no null check on the navigator.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.navigator.GroupDialogNav;
import com.synero.lot.android.ui.base.BaseViewModel;

public class GroupDialogVM extends BaseViewModel<GroupDialogNav> {

    public void cancel(){
        getNavigator().dismiss();
    }
}
