/*
 * Presents a bottom-anchored hour and minute wheel picker, either in 24-hour form or in 12-hour
 * form with an AM/PM wheel, and reports the choice to a listener set by the caller. newInstance
 * stores a 0–23 start hour and the minute in the arguments. onCreateDialog fixes the mode;
 * onCreateView then builds the wheels, fills them from the arguments and hooks up their listeners,
 * all based on is24Hour. The wheel listeners keep selectAm, selectHour and selectMinute current.
 * confirm, reached through the view model's navigator, closes the dialog and hands the three
 * values on.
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
import com.synero.lot.android.databinding.DialogHomeTimePickerBinding;
import com.synero.lot.android.navigator.PromptDialogNavigator;
import com.synero.lot.android.ui.adapter.NumericWheelAdapter;
import com.synero.lot.android.ui.adapter.StringWheelAdapter;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.utils.DensityUtil;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeTimePickDialog extends BaseDialog implements PromptDialogNavigator {

    public static final int AM_TIME = 0;
    public static final int PM_TIME = 1;
    private static final String TAG = HomeTimePickDialog.class.getName();
    private static final String HOUR_TAG = "hour_tag";
    private static final String MINUTE_TAG = "minute_tag";
    private static final String TITLE_TAG = "title_tag";
    /**
     * Read from shared preferences at construction, then replaced in onCreateDialog by
     * Utils.is24HousShow(). The second value is the one the wheels use, because DialogFragment
     * creates the dialog before it calls onCreateView.
     */
    protected boolean is24Hour;
    private DialogHomeTimePickerBinding binding;
    /**
     * In 12-hour mode this holds 0–11, with 12 o'clock stored as 0 and AM/PM kept in selectAm. In
     * 24-hour mode it holds 0–23.
     */
    private int selectHour;
    private int selectMinute;
    /**
     * Only changed in 12-hour mode. In 24-hour mode it keeps its initial 0 (AM_TIME), so there the
     * listener must read selectHour as a 24-hour value.
     */
    private int selectAm;
    private TimePickerDialog.OnTimeSelectListener onTimeSelectListener;


    public HomeTimePickDialog() {
        is24Hour = SPUtils.getInstance("crearoma_sp").getBoolean("defalult_24_hour", true);
    }

    /**
     * The listener lives only in this field, not in the arguments, so it has to be set again on a
     * recreated fragment.
     */
    public void setOnTimeSelectListener(TimePickerDialog.OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    public static HomeTimePickDialog newInstance(int hour, int minute) {
        HomeTimePickDialog homeTimePickDialog = new HomeTimePickDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(HOUR_TAG, hour);
        bundle.putInt(MINUTE_TAG, minute);
        homeTimePickDialog.setArguments(bundle);
        return homeTimePickDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        is24Hour = Utils.is24HousShow();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the sheet spans the full width, sizes
            // to its content and sits at the bottom of the screen.
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
            layoutParams.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(layoutParams);
            // The decor padding leaves a 20dp margin on each side and lifts the sheet 80dp off the
            // bottom edge.
            dialog.getWindow().getDecorView().setPadding(
                    DensityUtil.dip2px(getContext(), 20),
                    0,
                    DensityUtil.dip2px(getContext(), 20),
                    DensityUtil.dip2px(getContext(), 80));
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_home_time_picker, container, false);
        PromptDialogViewModel promptDialogViewModel = new ViewModelProvider(this).get(PromptDialogViewModel.class);
        promptDialogViewModel.setNavigator(this);
        binding.setTimePickerVM(promptDialogViewModel);
        // The order matters: initData sets the adapters and starting items before initEvents
        // attaches the listeners. Both branch on is24Hour as fixed in onCreateDialog.
        initViews();
        initData();
        initEvents();
        return binding.getRoot();
    }

    private void initViews() {
        binding.wlAm.setDividerColor(getResources().getColor(R.color.white));
        binding.wlAm.setCyclic(false);
        binding.wlAm.setTextSize(20);
        binding.wlAm.setTextColorOut(getResources().getColor(R.color.color_9BA0A0));
        binding.wlAm.setTextColorCenter(getResources().getColor(R.color.color_9BA0A0));
        // The AM/PM wheel shows only its two entries and does not wrap around; the hour and minute
        // wheels show five items each.
        binding.wlAm.setItemsVisibleCount(2);
        binding.wlAm.setLineSpacingMultiplier(2.5f);

        binding.wlHour.setDividerColor(getResources().getColor(R.color.white));
        binding.wlHour.setTextSize(20);
        binding.wlHour.setTextColorOut(getResources().getColor(R.color.color_9BA0A0));
        binding.wlHour.setTextColorCenter(getResources().getColor(R.color.color_9BA0A0));
        binding.wlHour.setItemsVisibleCount(5);
        binding.wlHour.setLineSpacingMultiplier(2.5f);

        binding.wlMinute.setDividerColor(getResources().getColor(R.color.white));
        binding.wlMinute.setTextSize(20);
        binding.wlMinute.setItemsVisibleCount(5);
        binding.wlMinute.setTextColorOut(getResources().getColor(R.color.color_9BA0A0));
        binding.wlMinute.setTextColorCenter(getResources().getColor(R.color.color_9BA0A0));
        binding.wlMinute.setLineSpacingMultiplier(2.5f);
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without arguments nothing is set, so the wheels get no adapters and all selections stay
        // 0.
        if (bundle == null) {
            LogUtils.e("error", "homeTimePickDialog inData error");
            return;
        }
        int hour = bundle.getInt(HOUR_TAG);
        selectMinute = bundle.getInt(MINUTE_TAG);
        if (is24Hour) {
            selectHour = hour;
            // INVISIBLE rather than GONE keeps the AM/PM column's space in the layout.
            binding.wlAm.setVisibility(View.INVISIBLE);
            // These adapters start at 0, so a wheel index equals the hour or minute it shows, and
            // the stored values can be used directly as indexes.
            binding.wlHour.setAdapter(new NumericWheelAdapter(0, 23));
            binding.wlMinute.setAdapter(new NumericWheelAdapter(0, 59));
            binding.wlHour.setCurrentItem(hour);
            binding.wlMinute.setCurrentItem(selectMinute);
        } else {
            List<String> amList = new ArrayList<>();
            amList.add(getString(R.string.am));
            amList.add(getString(R.string.pm));
            binding.wlAm.setAdapter(new StringWheelAdapter(amList));
            binding.wlHour.setAdapter(new NumericWheelAdapter(1, 12));
            binding.wlMinute.setAdapter(new NumericWheelAdapter(0, 59));
            // Examples: hour 0 gives selectHour 0, AM, item 11 ("12"); 9 gives 9, AM, item 8; 12
            // gives 0, PM, item 11; 15 gives 3, PM, item 2.
            if (hour >= 12) {
                selectHour = hour - 12;
            } else {
                selectHour = hour;
            }

            // the hour wheel lists 1..12, so the item index is the 12-hour value minus one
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
            binding.wlMinute.setCurrentItem(selectMinute);
        }

    }

    private void initEvents() {
        if (is24Hour) {
            binding.wlHour.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // The index equals the hour because this adapter runs from 0 to 23.
                    selectHour = index;
                }
            });
            binding.wlMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    selectMinute = index;
                }
            });
        } else {
            binding.wlAm.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Index 0 is the AM entry and index 1 the PM entry, matching AM_TIME and
                    // PM_TIME.
                    selectAm = index;
                }
            });
            binding.wlHour.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // The index maps to 1..12. Index 11 (12) becomes 0 for both AM and PM,
                    // since AM/PM is kept separately in selectAm.
                    selectHour = index + 1;
                    if (selectHour >= 12) {
                        selectHour = selectHour - 12;
                    }
                }
            });
            binding.wlMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    selectMinute = index;
                }
            });
        }
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    @Override
    public void dismiss() {
        dismissDialog(TAG);
    }

    // 点击确定
    @Override
    public void confirm() {
        // Closes first, then reports. If no wheel was moved, the values are still the ones derived
        // in initData. With no listener set, the dialog just closes.
        dismiss();
        if (onTimeSelectListener != null) {
            onTimeSelectListener.onTimeSelect(selectAm, selectHour, selectMinute);
        }
    }
}
