/*
 * Progress hooks: BaseObserver calls startProgress on subscribe and cancelProgress when the stream
 * ends.
 */
package com.synero.lot.android.net;

public interface ProgressListener {
    void startProgress();
    void  cancelProgress();
}
