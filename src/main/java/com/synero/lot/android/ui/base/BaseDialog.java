package com.synero.lot.android.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.synero.lot.android.R;

/**
 * Dialog base. Subclasses show themselves with show(manager, TAG) and close with
 * dismissDialog(TAG). Those that do not build their own window get a centred, untitled one with a
 * transparent background, four fifths of the screen wide.
 */
public class BaseDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(params);
        }
        return dialog;
    }

    /**
     * Closes this dialog, and any other dialog still shown under the same tag. State loss is
     * allowed, so it also works after the host has saved its state. A dialog that was never
     * shown, or is already gone, is left alone.
     */
    public void dismissDialog(String tag) {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        Fragment shown = manager.findFragmentByTag(tag);
        if (shown != this && shown instanceof DialogFragment) {
            ((DialogFragment) shown).dismissAllowingStateLoss();
        }
        dismissAllowingStateLoss();
    }
}
