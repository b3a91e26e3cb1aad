/*
 * Lets the user pick a time in a bottom dialog on three wheels, AM or PM, hour and minute, and
 * reports it through OnTimeSelectListener. newInstance stores a title and a 24-hour start time.
 * onCreateDialog reads the 12- or 24-hour setting that onCreateView's steps need; then initViews
 * styles the wheels, initData fills them and seeds selectAm, selectHour and selectMinute, and
 * initEvents keeps those fields in step with the wheels. confirm closes the dialog and passes the
 * three fields on, with the hour as 0 to 11 plus an AM or PM flag in 12-hour mode and 0 to 23 in
 * 24-hour mode.
 */
package com.synero.lot.android.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.contrarywind.listener.OnItemSelectedListener;
import com.synero.lot.android.R;
import com.synero.lot.android.databinding.DialogTimePickerBinding;
import com.synero.lot.android.navigator.PromptDialogNavigator;
import com.synero.lot.android.ui.adapter.NumericWheelAdapter;
import com.synero.lot.android.ui.adapter.StringWheelAdapter;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.utils.DensityUtil;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

import java.util.ArrayList;
import java.util.List;

public class TimePickerDialog extends BaseDialog implements PromptDialogNavigator {
    private static final String TAG = TimePickerDialog.class.getCanonicalName();
    /**
     * 上午
     */
    public static final int AM_TIME = 0;
    /**
     * 下午
     */
    public static final int PM_TIME = 1;

    /**
     * Bundle keys written by newInstance and read by initData.
     */
    private static final String TITLE_TAG = "title_tag";
    private static final String HOUR_TAG = "hour_tag";
    private static final String MINUTE_TAG = "minute_tag";

    /**
     * Kept as a field because initViews, initData and initEvents each reach the wheels after
     * onCreateView inflates it.
     */
    private DialogTimePickerBinding binding;

    /**
     * 是否是24小时
     */
    private boolean is24Hour = SPUtils.getInstance("crearoma_sp").getBoolean("defalult_24_hour", true);

    /**
     * 选中的上下午
     */
    private int selectAm;
    /**
     * 选中的小时
     */
    private int selectHour;
    /**
     * 选中的分钟
     */
    private int selectMinute;
    /**
     * 时间选择发生变化回调
     */
    private OnTimeSelectListener onTimeSelectListener;


    /**
     * hour is a 24-hour value from 0 to 23 and minute runs 0 to 59; initData converts the hour for
     * 12-hour mode.
     */
    public static TimePickerDialog newInstance(String title, int hour, int minute) {
        TimePickerDialog timePickerDialog = new TimePickerDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_TAG, title);
        bundle.putInt(HOUR_TAG, hour);
        bundle.putInt(MINUTE_TAG, minute);
        timePickerDialog.setArguments(bundle);
        return timePickerDialog;
    }

    /**
     * Only confirm calls the listener, so closing through dismiss gives no callback.
     */
    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        // Reread here, replacing the field's initial value; a DialogFragment builds its dialog
        // before onCreateView, so initViews and initData see this value.
        is24Hour=Utils.is24HousShow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Full width but only as tall as its content, pinned to the bottom with 5 dp side
            // padding.
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.windowAnimations = R.style.BottomInAndOutStyle;
            wlp.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(wlp);
            dialog.getWindow().getDecorView().setPadding(DensityUtil.dip2px(getContext(),5),0, DensityUtil.dip2px(getContext(),5), 0);
        }
        return dialog;
    }

    /**
     * Styling, then data, then listeners: initData sets the wheel positions and the select fields
     * directly, and the listeners are attached only after those fields are seeded.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_time_picker, container, false);
        PromptDialogViewModel promptDialogViewModel = new ViewModelProvider(this).get(PromptDialogViewModel.class);
        promptDialogViewModel.setNavigator(this);
        binding.setTimePickerVM(promptDialogViewModel);
        initViews();
        initData();
        initEvents();
        return binding.getRoot();
    }

    private void initViews() {
        // In 24-hour mode the AM/PM wheel is hidden but still filled, and selectAm stays 0 because
        // initData does not set it in this mode.
        if (is24Hour) {
            binding.wlAm.setVisibility(View.GONE);
        }

        binding.wlAm.setDividerColor(getResources().getColor(R.color.colorPrimary));
        binding.wlAm.setCyclic(false);
        binding.wlAm.setTextSize(20);
        // Two visible items, one each for AM and PM.
        binding.wlAm.setItemsVisibleCount(2);
        binding.wlAm.setLineSpacingMultiplier(2.5f);

        binding.wlHour.setDividerColor(getResources().getColor(R.color.colorPrimary));
        binding.wlHour.setTextSize(20);
        binding.wlHour.setItemsVisibleCount(5);
        binding.wlHour.setLineSpacingMultiplier(2.5f);

        binding.wlMinute.setDividerColor(getResources().getColor(R.color.colorPrimary));
        binding.wlMinute.setTextSize(20);
        binding.wlMinute.setItemsVisibleCount(5);
        binding.wlMinute.setLineSpacingMultiplier(2.5f);
    }

    private void initData() {
        // Position 0 is AM and position 1 is PM, matching AM_TIME and PM_TIME, so the wheel index
        // can be stored as selectAm unchanged.
        List<String> amPmList = new ArrayList<>();
        amPmList.add(getString(R.string.am));
        amPmList.add(getString(R.string.pm));
        binding.wlAm.setAdapter(new StringWheelAdapter(amPmList));

        // In 24-hour mode a wheel position equals its hour; in 12-hour mode position p shows hour
        // p + 1, from 1 to 12.
        if (is24Hour) {
            binding.wlHour.setAdapter(new NumericWheelAdapter(0, 23));
        } else {
            binding.wlHour.setAdapter(new NumericWheelAdapter(1, 12));
        }

        // Minutes start at 0, so the minute itself is the wheel position.
        binding.wlMinute.setAdapter(new NumericWheelAdapter(0, 59));
        Bundle bundle = getArguments();
        // Without arguments the title stays unset, the select fields keep 0 and the wheels are not
        // positioned here.
        if (bundle != null ) {
            String title = bundle.getString(TITLE_TAG);
            binding.timeTitle.setText(title);
            int hour = bundle.getInt(HOUR_TAG);
            selectMinute = bundle.getInt(MINUTE_TAG);
            if (is24Hour) {
                selectHour = hour;
                binding.wlHour.setCurrentItem(hour);
            } else {
                // selectHour holds 0 to 11 in 12-hour mode: 15 becomes 3, while 12 and 0 both
                // become 0, with AM or PM set below.
                if (hour >= 12) {
                    selectHour = hour - 12;
                } else {
                    selectHour = hour;
                }
                // Wheel position for the shown 1-to-12 hour: hour 0 shows 12 AM at position 11, 9
                // shows 9 AM at position 8, 12 shows 12 PM at position 11, and 15 shows 3 PM at
                // position 2.
                if (hour == 0) {
                    selectAm = AM_TIME;
                    binding.wlHour.setCurrentItem(11);
                } else if (hour < 12) {
                    selectAm = AM_TIME;
                    binding.wlHour.setCurrentItem(hour - 1);
                } else if (hour == 12) {
                    selectAm = PM_TIME;
                    binding.wlHour.setCurrentItem(11);
                } else {
                    selectAm = PM_TIME;
                    binding.wlHour.setCurrentItem(hour - 13);
                }
                binding.wlAm.setCurrentItem(selectAm);
            }
            binding.wlMinute.setCurrentItem(selectMinute);
        }
    }

    private void initEvents() {
        binding.wlAm.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Position 0 or 1 maps straight to AM_TIME or PM_TIME.
                selectAm = index;
            }
        });

        binding.wlHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (is24Hour) {
                    // Position equals the hour here, since the 24-hour wheel starts at 0.
                    selectHour = index;
                } else {
                    // In 12-hour mode, item index + 1 is the shown hour, and 12 becomes 0 for both
                    // AM and PM. For example, item 11 gives 0, as in initData.
                    selectHour = (index + 1) % 12;
                }
            }
        });

        binding.wlMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Position equals the minute, since the minute wheel starts at 0.
                selectMinute = index;
            }
        });
    }

    public void show(@NonNull FragmentManager manager) {
        super.show(manager, TAG);
    }

    public void dismiss() {
        dismissDialog(TAG);
    }

    public void confirm() {
        // The dialog is dismissed before the listener runs, and the values passed are those last
        // set by initData or the wheel listeners.
        dismiss();
        if (onTimeSelectListener != null) {
            onTimeSelectListener.onTimeSelect(selectAm, selectHour, selectMinute);
        }
    }

    /**
     * In 12-hour mode a 24-hour value can be rebuilt as hour + 12 * am: PM with hour 3 gives 15,
     * and PM with hour 0 gives 12.
     */
    public interface OnTimeSelectListener {
        /**
         * 选中的时间发生变化回调
         *
         * @param am     0为上午，1为下午，24小时设置时不使用此变量，使用hour
         * @param hour   小时值
         * @param minute 分钟值
         */
        void onTimeSelect(int am, int hour, int minute);
    }
}
