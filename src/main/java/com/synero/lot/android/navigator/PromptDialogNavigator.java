/*
 * Prompt dialog contract with only a confirm call and a dismiss call.
 */
package com.synero.lot.android.navigator;

public interface PromptDialogNavigator {
    void confirm();
    void dismiss();
}
