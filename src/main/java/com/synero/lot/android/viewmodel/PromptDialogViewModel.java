/*
 * Forwards the dialog's confirm and cancel clicks to PromptDialogNavigator's confirm and dismiss,
 * keeping no state of its own.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.navigator.PromptDialogNavigator;
import com.synero.lot.android.ui.base.BaseViewModel;

public class PromptDialogViewModel extends BaseViewModel<PromptDialogNavigator> {

    public void confirmClick() {
        getNavigator().confirm();
    }

    public void cancelClick() {
        getNavigator().dismiss();
    }
}
