/*
 * Mail binding screen contract: go back, finish mail entry, and report a successful bind.
 */
package com.synero.lot.android.navigator;

public interface BindMailNav extends BaseNav{
    void back();

    void finishMail();

    void bindSuccess();
}
