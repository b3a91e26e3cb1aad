/*
 * Prompt dialog showing an optional title, a message and a confirm button whose label can be
 * overridden. The texts travel in the arguments bundle and are applied in onStart, so they are
 * rewritten each time the dialog becomes visible. dismiss clears the message, closes through the
 * base class and calls the cancel listener whenever one is set. confirm runs dismiss first, so one
 * confirm notifies OnCancelListener and then OnConfirmListener.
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
import com.synero.lot.android.databinding.DialogConfirmBinding;
import com.synero.lot.android.navigator.PromptDialogNavigator;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

public class ConfirmDialog extends BaseDialog implements PromptDialogNavigator {
    private final static String TAG = ConfirmDialog.class.getName();
    private static final String TAG_PROMPT = "tag_prompt";
    private static final String TAG_TITLE = "tag_title";
    private static final String TAG_OK = "tag_ok";
    private DialogConfirmBinding binding;
    private PromptDialogViewModel viewModel;
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;

    public ConfirmDialog() {
    }

    /**
     * Without okText, the button keeps its label from the layout.
     */
    public static ConfirmDialog newInstance(String title, String prompt) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_PROMPT, prompt);
        bundle.putString(TAG_TITLE, title);
        confirmDialog.setArguments(bundle);
        return confirmDialog;
    }

    public static ConfirmDialog newInstance(String title, String prompt, String okText) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_PROMPT, prompt);
        bundle.putString(TAG_TITLE, title);
        bundle.putString(TAG_OK, okText);
        confirmDialog.setArguments(bundle);
        return confirmDialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, container, false);
        View rootView = binding.getRoot();
        viewModel = new ViewModelProvider(this).get(PromptDialogViewModel.class);
        binding.setConfirmViewModel(viewModel);
        viewModel.setNavigator(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and reads the binding created in onCreateView.
        initViews();
    }


    @Override
    public void dismiss() {
        // Clears the message; onStart restores it from the arguments if the dialog is shown again.
        binding.tvConfirmPrompt.setText("");
        dismissDialog(TAG);
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    @Override
    public void confirm() {
        dismiss();
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }

    private void initViews() {
        String prompText = getArguments().getString(TAG_PROMPT);
        binding.tvConfirmPrompt.setText(prompText);
        String title = getArguments().getString(TAG_TITLE);
        // A title that StringUtils treats as empty hides the header with GONE, so it takes no
        // space.
        if (StringUtils.isEmpty(title)) {
            binding.tvConfirmTitle.setVisibility(View.GONE);
        } else {
            binding.tvConfirmTitle.setVisibility(View.VISIBLE);
            binding.tvConfirmTitle.setText(title);
        }
        String ok = getArguments().getString(TAG_OK);
        // A null or empty okText leaves the button label unchanged.
        if (!TextUtils.isEmpty(ok)) {
            binding.btnOK.setText(ok);
        }
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }
}
