/*
 * Forwards the camera dialog's three clicks (open album, open camera, dismiss) directly to the
 * navigator, which must be attached when a click arrives.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.navigator.CameraDialogNav;
import com.synero.lot.android.ui.base.BaseViewModel;

public class CameraDialogVM extends BaseViewModel<CameraDialogNav> {
    public void openPhotoClick() {
        getNavigator().openPhotoAlbum();
    }
    public void openCameraClick() {
        getNavigator().openCamera();
    }
    public void dismissClick() {
        getNavigator().dismiss();
    }
}
