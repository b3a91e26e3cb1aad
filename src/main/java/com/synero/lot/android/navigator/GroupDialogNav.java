/*
 * Group dialog contract whose only call dismisses the dialog.
 */
package com.synero.lot.android.navigator;

public interface GroupDialogNav {

    void dismiss();
}
