/*
 * Feedback form actions: event setup, deleting and uploading a picture, confirming, and clearing.
 */
package com.synero.lot.android.navigator;

public interface FeedbackNav extends BaseNav{
    void initEvents();

    void deletePic();

    void uploadPic();

    void confirm();

    void clearData();
}
