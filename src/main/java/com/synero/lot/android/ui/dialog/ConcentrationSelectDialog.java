/*
 * Bottom dialog with two text fields for a work time and a pause time in seconds. The fields are
 * prefilled from the arguments, with negative values shown as 0. On confirm, both values are
 * checked against limits held in static fields, so a setSecondLimit call affects every later
 * instance in the process. The first field that fails shows a toast naming its range and keeps the
 * dialog open. Only when both pass is the listener called and the dialog dismissed.
 */
package com.synero.lot.android.ui.dialog;

import android.app.Dialog;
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

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.DialogSelectConcentrationBinding;
import com.synero.lot.android.interfs.OnConcentrationIdentifyListener;
import com.synero.lot.android.navigator.PromptDialogNavigator;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.utils.DensityUtil;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

public class ConcentrationSelectDialog extends BaseDialog implements PromptDialogNavigator {

    private final static String TAG = ConcentrationSelectDialog.class.getName();
    private static final String WORK_TAG = "work_tag";
    private static final String PAUSE_TAG = "pause_tag";

    private DialogSelectConcentrationBinding binding;

    private OnConcentrationIdentifyListener mOnConcentrationIdentifyListener;
    private static int pauseEndSecond = 900;//默认15分钟  900 秒
    private static int pauseStartSecond = 90;//默认90秒

    private static int workEndSecond = 30;//工作时段最大值
    private static int workStartSecond = 5;//工作时段最小值

    public ConcentrationSelectDialog() {
    }

    public static ConcentrationSelectDialog newInstance(long workTime, long pauseTime) {
        ConcentrationSelectDialog concentrationSelectDialog = new ConcentrationSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(WORK_TAG, workTime);
        bundle.putLong(PAUSE_TAG, pauseTime);
        concentrationSelectDialog.setArguments(bundle);
        return concentrationSelectDialog;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setBackground(new ColorDrawable(0));

            // Tapping outside does not close this dialog.
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.windowAnimations = R.style.BottomInAndOutStyle;
            params.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(params);
            // Decor padding gives 20dp side margins and an 80dp gap above the bottom edge.
            dialog.getWindow().getDecorView().setPadding(DensityUtil.dip2px(getContext(), 20), 0,
                    DensityUtil.dip2px(getContext(), 20), DensityUtil.dip2px(getContext(), 80));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_select_concentration, container, false);
        PromptDialogViewModel viewModel = new ViewModelProvider(this).get(PromptDialogViewModel.class);
        viewModel.setNavigator(this);
        binding.setTimePickerVM(viewModel);
        // Both calls write to the binding, so they must follow the inflate above.
        initViews();
        initData();
        return binding.getRoot();
    }

    private void initData() {
        Bundle data = getArguments();
        // newInstance always sets both keys; a missing key reads as 0.
        setWorkAndPauseTime(data.getLong(WORK_TAG, 0), data.getLong(PAUSE_TAG, 0));
    }


    /**
     * Writes to the binding, so it only works after onCreateView. For example, (-5, 120) shows 0
     * and 120.
     */
    public void setWorkAndPauseTime(long workTime, long pauseTime) {
        workTime = workTime < 0 ? 0L : workTime;
        pauseTime = pauseTime < 0 ? 0L : pauseTime;
        binding.etInputWork.setText(String.valueOf(workTime));
        binding.etInputPause.setText(String.valueOf(pauseTime));
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    /**
     * The bounds are inclusive: a value passes when start <= value <= end. The order is work
     * start, work end, pause start, pause end.
     */
    public void setSecondLimit(int workStartSecond, int workEndSecond, int pauseStartSecond, int pauseEndSecond) {
        ConcentrationSelectDialog.workStartSecond = workStartSecond;
        ConcentrationSelectDialog.workEndSecond = workEndSecond;
        ConcentrationSelectDialog.pauseStartSecond = pauseStartSecond;
        ConcentrationSelectDialog.pauseEndSecond = pauseEndSecond;
    }

    @Override
    public void confirm() {
        String workTime = binding.etInputWork.getText().toString();
        String pauseTime = binding.etInputPause.getText().toString();
        // Work is checked before pause, and empty text fails before any parsing. With the defaults
        // 5..30 and 90..900, work 40 shows only the work toast, even if pause is also out of
        // range.
        if (!TextUtils.isEmpty(workTime) && Long.parseLong(workTime) >= workStartSecond && Long.parseLong(workTime) <= workEndSecond) {
            if (!TextUtils.isEmpty(pauseTime) && Long.parseLong(pauseTime) >= pauseStartSecond && Long.parseLong(pauseTime) <= pauseEndSecond) {
                if (mOnConcentrationIdentifyListener != null) {
                    mOnConcentrationIdentifyListener.onConcentrationIdentifyListener(Long.parseLong(workTime), Long.parseLong(pauseTime));
                }
            } else {
                // The message is filled with the current bounds as strings; the return keeps the
                // dialog open for correction.
                ToastUtils.show(Utils.getApplication().getString(R.string.pause_time_regular, String.valueOf(pauseStartSecond), String.valueOf(pauseEndSecond)));
                return;
            }
        } else {
            ToastUtils.show(Utils.getApplication().getString(R.string.work_time_regular, String.valueOf(workStartSecond), String.valueOf(workEndSecond)));
            return;
        }
        // Reached only when both values passed, whether or not a listener is set.
        dismiss();
    }

    public void setOnConcentrationSelectListener(OnConcentrationIdentifyListener onConcentrationIdentifyListener) {
        mOnConcentrationIdentifyListener = onConcentrationIdentifyListener;
    }

    private void initViews() {

    }

}
