/*
 * Language screen contract with a single call, newSaveLanguage.
 */
package com.synero.lot.android.navigator;

public interface SwitchLanguageNav {
    void newSaveLanguage();
}
