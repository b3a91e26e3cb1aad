/*
 * Flow package view contract with one refresh call plus the loading indicator.
 */
package com.synero.lot.android.navigator;

public interface FLowMealNav extends BaseNav {
    void refreshFlow();
}
