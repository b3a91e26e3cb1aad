/*
 * Network test screen contract with back and the inherited loading indicator.
 */
package com.synero.lot.android.navigator;

public interface TestNetNav extends BaseNav{
    void back();
}
