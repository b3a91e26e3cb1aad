/*
 * Shows a fixed 180dp square, non-cancellable waiting dialog with a prompt and a countdown view.
 * newInstance packs the prompt and total time into the fragment arguments. onCreateView inflates
 * the binding, and onStart reads the arguments back in initViews to fill in the text and start the
 * countdown. dismiss goes through BaseDialog.dismissDialog with the same class-name tag that show
 * uses, then releases the countdown view.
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
import com.synero.lot.android.databinding.DialogCountdownBinding;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.utils.DensityUtil;

/**
 * 自定义倒计时等待框
 */

public class CountDownDialog extends BaseDialog {

    private static final String TAG = CountDownDialog.class.getName();
    private static final String TAG_PROMPT = "tag_prompt";
    private static final String TAG_TOTAL_TIME = "tag_total_time";

    private DialogCountdownBinding binding;

    /**
     * setCancelable(false) stops the back key from closing it, and onCreateDialog also blocks
     * outside taps, so the caller has to call dismiss.
     */
    public static CountDownDialog newInstance(String prompt, int totalTime) {
        CountDownDialog countDownDialog = new CountDownDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_PROMPT, prompt);
        bundle.putInt(TAG_TOTAL_TIME, totalTime);
        countDownDialog.setArguments(bundle);
        countDownDialog.setCancelable(false);
        return countDownDialog;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Both sides are converted from 180dp, so the window stays square at any screen
            // density.
            layoutParams.width = DensityUtil.dip2px(getContext(), 180);
            layoutParams.height = DensityUtil.dip2px(getContext(), 180);
            dialog.getWindow().setAttributes(layoutParams);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_countdown, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // initViews needs binding, which exists only after onCreateView, so it runs here. It runs
        // again on every onStart, each time starting the countdown again from the full total time.
        initViews();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String prompt = arguments.getString(TAG_PROMPT);
            // A null or empty prompt falls back to the loading string.
            if (TextUtils.isEmpty(prompt)) {
                binding.tvLoading.setText(getString(R.string.loading));
            } else {
                binding.tvLoading.setText(prompt);
            }
            int totalSeconds = arguments.getInt(TAG_TOTAL_TIME);
            binding.countdown.setDrawText(true);
            binding.countdown.setTotalTime(totalSeconds);
            binding.countdown.start();
        }
    }

    @Override
    public void dismiss() {
        // Uses the binding created in onCreateView, so it should only be called once the view
        // exists.
        dismissDialog(TAG);
        binding.countdown.release();
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

}
