/*
 * Asks the user for one line of text under a title and a prompt, optionally capped at a weighted
 * length. newInstance puts the title, prompt, default text and maximum length into the arguments.
 * onCreateView binds the layout to a PromptDialogViewModel with this dialog as navigator, and
 * onStart copies the arguments into the views. confirm passes the trimmed text to the listener
 * without closing; dismiss clears the field and closes.
 */
package com.synero.lot.android.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.DialogInputBinding;
import com.synero.lot.android.navigator.PromptDialogNavigator;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

public class InputDialog extends BaseDialog implements PromptDialogNavigator {

    private static final String TAG = InputDialog.class.getName();
    private static final String TAG_PROMPT = "tag_prompt";
    private static final String TAG_TITLE = "tag_title";
    private static final String TAG_DEFAULT_CONTENT = "tag_default_content";
    private static final String TAG_MAX_LEN = "tag_max_len";
    private DialogInputBinding binding;
    private PromptDialogViewModel viewModel;
    private OnConfirmListener onConfirmListener;
    private int inputMaxLen;

    public static InputDialog newInstance(String title, String prompt, String defaultContent, int maxLen) {
        InputDialog inputDialog = new InputDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_PROMPT, prompt);
        bundle.putString(TAG_TITLE, title);
        bundle.putString(TAG_DEFAULT_CONTENT, defaultContent);
        bundle.putInt(TAG_MAX_LEN, maxLen);
        inputDialog.setArguments(bundle);
        return inputDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input, container, false);
        viewModel = new ViewModelProvider(this).get(PromptDialogViewModel.class);
        binding.setInputViewModel(viewModel);
        viewModel.setNavigator(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // initViews needs the binding from onCreateView, so it runs here rather than earlier.
        initViews();
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    @Override
    public void dismiss() {
        // Clearing first leaves the field empty if the same instance is shown again, until onStart
        // puts the default content back.
        binding.etGroupName.setText("");
        dismissDialog(TAG);
    }

    @Override
    public void confirm() {
        // The dialog stays open here; the listener decides whether to call dismiss, for example
        // after checking the input.
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm(binding.etGroupName.getText().toString().trim());
        }
    }

    private void initViews() {
        if (getArguments() == null) return;
        String prompt = getArguments().getString(TAG_PROMPT);
        binding.tvInputPrompt.setText(prompt);

        String defaultContent = getArguments().getString(TAG_DEFAULT_CONTENT);
        binding.etGroupName.setText(defaultContent);

        String title = getArguments().getString(TAG_TITLE);
        binding.tvInputTitle.setVisibility(View.VISIBLE);
        binding.tvInputTitle.setText(title);

        // -1, which is also the fallback when the key is missing, leaves the field unlimited. Any
        // other value attaches an InputWatcher that counts code points 0–255 as 1 and all others
        // as 2.
        inputMaxLen = getArguments().getInt(TAG_MAX_LEN, -1);
        if (inputMaxLen != -1) {
            binding.etGroupName.addTextChangedListener(new InputWatcher(binding.etGroupName, inputMaxLen));
        }

    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Needs the binding, so it only works after onCreateView. A title set before onStart is
     * replaced by the one from the arguments when initViews runs.
     */
    public void setTitle(String title) {
        binding.tvInputTitle.setText(title);
    }

    public void setPrompt(String prompt) {
        binding.tvInputPrompt.setText(prompt);
    }

    public interface OnConfirmListener {
        void onConfirm(String input);
    }
}
