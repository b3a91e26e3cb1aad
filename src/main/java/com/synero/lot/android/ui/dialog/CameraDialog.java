/*
 * Bottom dialog that offers a choice between the photo album and the camera. Its layout is
 * data-bound to a CameraDialogVM whose navigator is this dialog, so taps handled in the view model
 * come back as openPhotoAlbum or openCamera. Each of these closes the dialog and then forwards to
 * the optional OnCameraDialogListener. Showing and dismissing both use the class-name TAG, so the
 * base dialog finds the same fragment.
 */
package com.synero.lot.android.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.DialogCameraBinding;
import com.synero.lot.android.navigator.CameraDialogNav;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.viewmodel.CameraDialogVM;

public class CameraDialog extends BaseDialog implements CameraDialogNav {
    private final static String TAG = CameraDialog.class.getName();
    private CameraDialogVM viewModel;
    private DialogCameraBinding binding;
    private OnCameraDialogListener onCameraDialogListener;

    public CameraDialog() {
    }

    /**
     * Attaches an empty argument bundle because the dialog takes no options.
     */
    public static CameraDialog newInstance() {
        CameraDialog cameraDialog = new CameraDialog();
        Bundle bundle = new Bundle();
        cameraDialog.setArguments(bundle);
        return cameraDialog;
    }

    public void setOnCameraDialogListener(OnCameraDialogListener onCameraDialogListener) {
        this.onCameraDialogListener = onCameraDialogListener;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        // No title bar and a transparent background (color 0) let the layout's own shape show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Full width and content height, anchored to the bottom, sliding in and out with
            // BottomInAndOutStyle.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.windowAnimations = R.style.BottomInAndOutStyle;
            params.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(params);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_camera, container, false);
        View rootView = binding.getRoot();
        // The ViewModel is scoped to this dialog, and the navigator is set before the view is
        // returned, so taps always have a target.
        viewModel = new ViewModelProvider(this).get(CameraDialogVM.class);
        binding.setCameraDialogVM(viewModel);
        viewModel.setNavigator(this);
        return rootView;
    }


    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    @Override
    public void openPhotoAlbum() {
        // Closes first, then notifies; with no listener set, a tap only closes the dialog.
        dismiss();
        if (onCameraDialogListener != null) {
            onCameraDialogListener.openPhoto();
        }
    }

    @Override
    public void openCamera() {
        dismiss();
        if (onCameraDialogListener != null) {
            onCameraDialogListener.openCamera();
        }
    }

    public interface OnCameraDialogListener {
        void openPhoto();


        void openCamera();
    }

    @Override
    public void dismiss() {
        // Closes through the base class by TAG instead of the platform dismiss.
        dismissDialog(TAG);
    }
}
