/*
 * Loading-indicator contract extended by many navigator interfaces so each extending view exposes
 * the same show and hide calls.
 */
package com.synero.lot.android.navigator;

public interface BaseNav {
    void showLoading();
    void hideLoading();
}
