/*
 * Picture source dialog choices: camera, photo album, or dismiss.
 */
package com.synero.lot.android.navigator;

public interface CameraDialogNav {
    void openCamera();

    void openPhotoAlbum();

    void dismiss();
}
