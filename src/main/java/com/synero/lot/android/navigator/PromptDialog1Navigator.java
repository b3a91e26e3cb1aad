/*
 * Prompt dialog contract: confirm, or dismiss through dismissClickDialog.
 */
package com.synero.lot.android.navigator;

public interface PromptDialog1Navigator{
    void confirm();

    void dismissClickDialog();
}
