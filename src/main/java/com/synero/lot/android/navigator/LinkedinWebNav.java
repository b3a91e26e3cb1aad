/*
 * LinkedIn web login contract: back, and loginSuccessLinkedIn receiving the returned code string.
 */
package com.synero.lot.android.navigator;

public interface LinkedinWebNav extends BaseNav{
    void back();

    void loginSuccessLinkedIn(String code);
}
