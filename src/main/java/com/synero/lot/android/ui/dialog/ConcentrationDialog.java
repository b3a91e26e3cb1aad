/*
 * Bottom dialog that lists concentration values from a string array in a three-column grid and
 * returns the one tapped. The starting value arrives 1-based in the arguments and is passed to the
 * adapter as a 0-based position. A tap converts the position back to 1-based, stores it and
 * confirms at once. Confirming dismisses the dialog and reports the value through
 * OnConcentrationChangeListener.
 */
package com.synero.lot.android.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.DialogConcentrationBinding;
import com.synero.lot.android.navigator.PromptDialogNavigator;
import com.synero.lot.android.ui.adapter.ConcentrationSelectAdapter;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.utils.DensityUtil;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

public class ConcentrationDialog extends BaseDialog implements PromptDialogNavigator, ConcentrationSelectAdapter.OnCheckedChangeListener {
    private final static String TAG = ConcentrationDialog.class.getName();
    /**
     * Argument key for the starting concentration.
     */
    private static final String CONCENTRATION_TAG = "concentration";
    private DialogConcentrationBinding binding;
    private PromptDialogViewModel viewModel;

    /**
     * Selected value, 1-based; it is -1 when no arguments were given.
     */
    private int concentration;
    private OnConcentrationChangeListener onConcChangeListener;

    public ConcentrationDialog() {
    }

    public static ConcentrationDialog newInstance(int concentration) {
        ConcentrationDialog concentrationDialog = new ConcentrationDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(CONCENTRATION_TAG, concentration);
        concentrationDialog.setArguments(bundle);
        return concentrationDialog;
    }

    public void setOnConcChangeListener(OnConcentrationChangeListener onConcChangeListener) {
        this.onConcChangeListener = onConcChangeListener;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        if (dialog.getWindow() != null) {
            // Transparent decor background so only the layout's own background shows.
            dialog.getWindow().getDecorView().setBackground(new ColorDrawable(0));
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.windowAnimations = R.style.BottomInAndOutStyle;
            params.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(params);
            // The window fills the width, so decor padding supplies 15dp side margins and a 30dp
            // gap at the bottom.
            dialog.getWindow().getDecorView().setPadding(DensityUtil.dip2px(getContext(), 15), 0,
                    DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 30));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_concentration, container, false);
        View rootView = binding.getRoot();
        viewModel = new ViewModelProvider(this).get(PromptDialogViewModel.class);
        binding.setConcentrationVM(viewModel);
        viewModel.setNavigator(this);
        initData();
        return rootView;
    }

    private void initData() {
        // Default when arguments are missing; the adapter then receives position -2. A missing key
        // inside a present bundle reads as 0, which gives position -1.
        concentration = -1;
        Bundle data = getArguments();
        if (data != null) {
            concentration = data.getInt(CONCENTRATION_TAG);
        }
        // Converts to a 0-based position: newInstance(3) marks position 2, the third item.
        ConcentrationSelectAdapter adapter = new ConcentrationSelectAdapter(getResources().getStringArray(R.array.concentration_value), concentration - 1);
        binding.rvConcentration.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvConcentration.setAdapter(adapter);
        // Forwards adapter clicks to onConcentrationClick.
        adapter.setOnCheckedChangeListener(this::onConcentrationClick);
    }

    @Override
    public void confirm() {
        dismiss();
        if (onConcChangeListener != null) {
            // Reports the stored value. If confirm is reached without a tap, this is still the
            // value from the arguments, or -1.
            onConcChangeListener.onChange(concentration);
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
    public void onConcentrationClick(int position) {
        LogUtils.d(this, "position =" + position);
        // Position 0 becomes concentration 1.
        concentration = position + 1;
        confirm();
    }

    public interface OnConcentrationChangeListener {
        void onChange(int concentration);
    }
}
