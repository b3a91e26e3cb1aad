/*
 * Callback pair reporting whether an OTA upload succeeded or failed.
 */
package com.synero.lot.android.fastble.aroma;

public interface OTAUploadListener {
    void onSuccess();

    void onFail();
}
