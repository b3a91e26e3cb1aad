/*
 * Forwards the dialog's confirm and cancel clicks to PromptDialog1Navigator, where cancel calls
 * dismissClickDialog; both need an attached navigator.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.navigator.PromptDialog1Navigator;
import com.synero.lot.android.ui.base.BaseViewModel;

public class PromptDialog1ViewModel extends BaseViewModel<PromptDialog1Navigator> {

    public void confirmClick() {
        getNavigator().confirm();
    }

    public void cancelClick() {
        getNavigator().dismissClickDialog();
    }
}
