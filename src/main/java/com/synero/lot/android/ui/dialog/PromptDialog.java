/*
 * Shows a message with an optional title and confirm and cancel actions, which
 * PromptDialogViewModel routes back into confirm and dismiss. The text comes from the arguments
 * written by newInstance and is applied in onStart. The dialog must therefore be created through
 * newInstance, because otherwise getArguments() is null and initViews throws. Confirm notifies the
 * optional listener and then closes the dialog.
 */
package com.synero.lot.android.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.DialogPromptBinding;
import com.synero.lot.android.navigator.PromptDialogNavigator;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

public class PromptDialog extends BaseDialog implements PromptDialogNavigator {
    private static final String TAG_PROMPT = "tag_prompt";
    private static final String TAG_TITLE = "tag_title";
    private static final String TAG = PromptDialog.class.getName();
    private DialogPromptBinding binding;
    private PromptDialogViewModel viewModel;
    private OnConfirmListener onConfirmListener;

    public static PromptDialog newInstance(String title, String prompt) {
        PromptDialog promptDialog = new PromptDialog();
        Bundle args = new Bundle();
        args.putString(TAG_PROMPT, prompt);
        args.putString(TAG_TITLE, title);
        promptDialog.setArguments(args);
        // Unlike LoadingDialog, cancelability is left at the fragment default here.
        return promptDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_prompt, container, false);
        viewModel = new ViewModelProvider(this).get(PromptDialogViewModel.class);
        binding.setPromptDialogViewModel(viewModel);
        viewModel.setNavigator(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        initViews();
    }

    @Override
    public void dismiss() {
        dismissDialog(TAG);
    }

    @Override
    public void confirm() {
        // The listener is optional and runs before the dialog closes. Cancel goes straight to
        // dismiss and triggers no callback.
        if (null != onConfirmListener) onConfirmListener.onConfirm();
        dismiss();
    }

    private void initViews() {
        String prompt = getArguments().getString(TAG_PROMPT);
        binding.tvPrompt.setText(prompt);
        String title = getArguments().getString(TAG_TITLE);
        // The title view is made visible only for a non-empty title. For null or "" it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(title)) {
            binding.tvDialogTitle.setVisibility(View.VISIBLE);
            binding.tvDialogTitle.setText(title);
        }
    }


    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
