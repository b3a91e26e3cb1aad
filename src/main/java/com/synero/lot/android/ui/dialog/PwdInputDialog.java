/*
 * Collects a password in a dialog whose buttons go through PromptDialog1ViewModel to confirm and
 * dismissClickDialog. Confirm hands the entered text to the listener but leaves the dialog open,
 * so the caller decides when to close it. Closing through dismissClickDialog also drops every BLE
 * connection held by the Ble singleton.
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

import cn.com.heaton.blelibrary.ble.Ble;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.DialogPwdInputLayoutBinding;
import com.synero.lot.android.navigator.PromptDialog1Navigator;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.viewmodel.PromptDialog1ViewModel;

public class PwdInputDialog extends BaseDialog implements PromptDialog1Navigator {
    private static final String TAG = PwdInputDialog.class.getName();
    private DialogPwdInputLayoutBinding binding;
    private PromptDialog1ViewModel viewModel;
    private OnConfirmListener onConfirmListener;

    public static PwdInputDialog newInstance() {
        PwdInputDialog pwdInputDialog = new PwdInputDialog();
        Bundle args = new Bundle();
        // The bundle is empty because this dialog carries no parameters.
        pwdInputDialog.setArguments(args);
        return pwdInputDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pwd_input_layout, container, false);
        viewModel = new ViewModelProvider(this).get(PromptDialog1ViewModel.class);
        binding.setPwdInputVM(viewModel);
        viewModel.setNavigator(this);
        return binding.getRoot();
    }

    @Override
    public void confirm() {
        if (null != onConfirmListener) {
            // Without a listener, the entered text is never read and confirm does nothing.
            String inputContent = binding.pwdContent.getInputContent();
            onConfirmListener.onConfirm(inputContent);
        }
    }

    @Override
    public void dismissClickDialog() {
        dismissDialog(TAG);
        // Cancelling password entry leaves no BLE connection open through the Ble singleton, while
        // confirm never disconnects.
        Ble.getInstance().disconnectAll();
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String pwd);
    }
}
