/*
 * Shows one image, loaded by Glide from a path passed in the fragment arguments, in a full-screen
 * dialog that slides in from the bottom over a fully dimmed background. newInstance stores the
 * path, onCreateDialog shapes the window, and onCreateView binds a PromptDialogViewModel with this
 * dialog as navigator before loading the image. show and dismiss use the same tag, which lets
 * dismissDialog find the shown instance; confirm simply closes it.
 */
package com.synero.lot.android.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.synero.lot.android.R;
import com.synero.lot.android.databinding.DialogPicShowBinding;
import com.synero.lot.android.navigator.PromptDialogNavigator;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

public class ShowPicDialog extends BaseDialog implements PromptDialogNavigator {
    private static final String TAG = ShowPicDialog.class.getCanonicalName();

    /**
     * Bundle key for the image path; newInstance writes it and initData reads it.
     */
    private static final String PIC_PATH_TAG = "pic_path_tag";

    /**
     * The path travels in the arguments Bundle so the fragment framework can restore it when the
     * dialog is recreated.
     */
    public static ShowPicDialog newInstance(String picPath) {
        ShowPicDialog showPicDialog = new ShowPicDialog();
        Bundle bundle = new Bundle();
        bundle.putString(PIC_PATH_TAG,picPath);
        showPicDialog.setArguments(bundle);
        return showPicDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        // No title bar, so the image layout fills the whole window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window settings are applied only when the dialog has a window; otherwise the plain
        // dialog is returned.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
            // A touch outside the content does not close it; it closes through dismiss or confirm.
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.windowAnimations = R.style.BottomInAndOutStyle;
            wlp.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(wlp);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            // A dim amount of 1.0 fully darkens whatever lies behind the dialog.
            dialog.getWindow().setDimAmount(1.0f);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DialogPicShowBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pic_show, container, false);
        View view = binding.getRoot();
        // The view model is scoped to this fragment and gets the dialog as its navigator before
        // the layout is bound to it as showPicVM.
        PromptDialogViewModel showPicVM = new ViewModelProvider(this).get(PromptDialogViewModel.class);
        showPicVM.setNavigator(this);
        binding.setShowPicVM(showPicVM);
        initData(binding);
        return view;
    }

    private void initData(DialogPicShowBinding binding){
        Bundle bundle = getArguments();
        if (bundle != null){
            String picPath = bundle.getString(PIC_PATH_TAG);
            // Nothing loads for a missing or empty path, or when the fragment has no activity to
            // give Glide.
            if (!TextUtils.isEmpty(picPath) && getActivity() != null){
                Glide.with(getActivity()).load(picPath).into(binding.ivShowPic);
            }
        }
    }

    /**
     * Shows under TAG so dismiss can look the dialog up by the same tag.
     */
    public void show(@NonNull FragmentManager manager) {
        super.show(manager, TAG);
    }

    public void dismiss() {
        dismissDialog(TAG);
    }

    public void confirm() {
        dismiss();
    }
}
