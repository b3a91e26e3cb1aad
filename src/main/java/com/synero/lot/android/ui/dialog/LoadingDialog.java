/*
 * Shows a small fixed-size loading window with a spinning progress drawable and one line of text.
 * The prompt given to newInstance travels through the arguments bundle and is applied in onStart.
 * The drawable is created with the view in onCreateView, started in onStart and stopped in onStop,
 * so it animates only while the dialog is visible. show and dismiss both use the class name as the
 * fragment tag.
 */
package com.synero.lot.android.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.DialogLoadingBinding;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.utils.DensityUtil;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

public class LoadingDialog extends BaseDialog {
    private static final String TAG_PROMPT = "tag_prompt";
    private static final String TAG = LoadingDialog.class.getName();
    private DialogLoadingBinding binding;
    private ProgressDrawable progressDrawable;

    public static LoadingDialog newInstance(String strPrompt) {
        LoadingDialog loadingDialog = new LoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_PROMPT, strPrompt);
        loadingDialog.setArguments(bundle);
        // The back button can still cancel the dialog, even though onCreateDialog turns off
        // cancelling by a touch outside the window.
        loadingDialog.setCancelable(true);
        return loadingDialog;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        if (dialog.getWindow() != null) {
            // The transparent decor background lets the layout's own shape show. The window is
            // then sized to a 180 dp square, which DensityUtil converts to pixels.
            dialog.getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtil.dip2px(getContext(), 180);
            layoutParams.height = DensityUtil.dip2px(getContext(), 180);
            dialog.getWindow().setAttributes(layoutParams);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_loading, container, false);
        // A new drawable is made for each view, and onStart and onStop depend on this field being
        // set here first.
        progressDrawable = new ProgressDrawable();
        binding.pbLoading.setImageDrawable(progressDrawable);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        initViews();
        progressDrawable.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        progressDrawable.stop();
    }

    private void initViews() {
        Bundle arguments = getArguments();
        // Without an arguments bundle, the text view keeps whatever text the layout defines. A
        // null or empty prompt, such as the "" used by callers that only want a spinner, shows the
        // default R.string.loading text.
        if (arguments != null) {
            String string = arguments.getString(TAG_PROMPT);
            if (TextUtils.isEmpty(string)) {
                binding.tvLoading.setText(getString(R.string.loading));
            } else {
                binding.tvLoading.setText(string);
            }
        }
    }

    @Override
    public void dismiss() {
        dismissDialog(TAG);
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
