/*
 * User agreement screen contract with back and the loading indicator.
 */
package com.synero.lot.android.navigator;

public interface UserAgreeNav extends BaseNav{
    void back();
}
