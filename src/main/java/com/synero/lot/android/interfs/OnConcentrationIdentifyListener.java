/*
 * Callback that hands a listener a workTime and pauseTime pair.
 */
package com.synero.lot.android.interfs;

public interface OnConcentrationIdentifyListener {
    void onConcentrationIdentifyListener(long workTime,long pauseTime);
}
