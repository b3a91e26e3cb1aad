/*
 * Shows a bottom-anchored hour and minute wheel picker (hours 0–23, minutes 0–59) and reports the
 * chosen pair to a listener when confirmed. newInstance stores the title and starting time in the
 * fragment arguments. onCreateView inflates the binding, attaches a PromptDialogViewModel whose
 * navigator is this dialog, then styles the wheels, loads their ranges and starting positions, and
 * wires selection listeners. The wheel listeners keep selectHour and selectMinute current, and
 * confirm(), the navigator callback, dismisses and passes those two fields on. The listener lives
 * only in a field, so it must be set through setOnTimeSelectListener on every instance.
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
import com.synero.lot.android.databinding.DialogTimePickerSecBinding;
import com.synero.lot.android.navigator.PromptDialogNavigator;
import com.synero.lot.android.ui.adapter.NumericWheelAdapter;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.utils.DensityUtil;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

public class TimePickerSecDialog extends BaseDialog implements PromptDialogNavigator {

    /**
     * Used as the fragment tag by both show and dismissDialog, so the two refer to the same
     * transaction.
     */
    private static final String TAG = TimePickerSecDialog.class.getName();
    public static final int AM_TIME = 0;
    public static final int PM_TIME = 1;

    private static final String TITLE_TAG = "title_tag";
    private static final String HOUR_TAG = "hour_tag";
    private static final String MINUTE_TAG = "minute_tag";

    /**
     * Hour and minute equal the wheel indices because both adapters start at 0; the wheel
     * listeners write them and confirm reads them.
     */
    private int selectHour;
    private int selectMinute;
    private int selectAm;

    private OnTimeSelectListener onTimeSelectListener;
    private DialogTimePickerSecBinding binding;
    /**
     * The values go into the arguments bundle, which the FragmentManager restores when the dialog
     * fragment is recreated; the listener does not go into the bundle.
     */
    public static TimePickerSecDialog newInstance(String title, int hour, int minute) {
        TimePickerSecDialog timePickerSecDialog = new TimePickerSecDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_TAG, title);
        bundle.putInt(HOUR_TAG, hour);
        bundle.putInt(MINUTE_TAG, minute);
        timePickerSecDialog.setArguments(bundle);
        return timePickerSecDialog;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Plain untitled Dialog; all window styling below is skipped if getWindow returns null.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // A transparent decor background lets the inflated layout supply the visible sheet.
            dialog.getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
            layoutParams.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(layoutParams);
            // 5dp of horizontal padding keeps the full-width bottom sheet off the screen edges.
            dialog.getWindow().getDecorView().setPadding(DensityUtil.dip2px(getContext(), 5), 0, DensityUtil.dip2px(getContext(), 5), 0);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is placed into the dialog by
        // DialogFragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_time_picker_sec, container, false);
        PromptDialogViewModel promptDialogViewModel = new ViewModelProvider(this).get(PromptDialogViewModel.class);
        promptDialogViewModel.setNavigator(this);
        binding.setTimePickerVM(promptDialogViewModel);
        // initData sets the adapters before it moves the wheels to the starting time, and the
        // listeners are added only afterwards.
        initViews();
        initData();
        initEvents();
        return binding.getRoot();
    }

    private void initViews() {
        binding.wlHour.setDividerColor(getResources().getColor(R.color.colorPrimary));
        binding.wlHour.setTextSize(20);//设置选项的文字大小
        binding.wlHour.setItemsVisibleCount(5);//设置可见的item数量
        binding.wlHour.setLineSpacingMultiplier(2.5f);
        binding.wlMinute.setDividerColor(getResources().getColor(R.color.colorPrimary));
        binding.wlMinute.setTextSize(20);//设置选项的文字大小
        binding.wlMinute.setItemsVisibleCount(5);
        binding.wlMinute.setLineSpacingMultiplier(2.5f);
    }

    private void initData() {
        // Ranges start at 0, so an index is the value itself: index 14 on the hour wheel means
        // hour 14.
        binding.wlHour.setAdapter(new NumericWheelAdapter(0, 23));
        binding.wlMinute.setAdapter(new NumericWheelAdapter(0, 59));

        Bundle bundle = getArguments();
        // Without arguments the title keeps the layout text and both fields stay 0.
        if (bundle != null) {
            String title = bundle.getString(TITLE_TAG);
            binding.timeTitle.setText(title);
            int hour = bundle.getInt(HOUR_TAG);
            int minute = bundle.getInt(MINUTE_TAG);
            selectHour = hour;
            selectMinute = minute;
            binding.wlHour.setCurrentItem(selectHour);
            binding.wlMinute.setCurrentItem(selectMinute);
        }
    }

    private void initEvents() {
        binding.wlHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Index equals hour because the hour adapter starts at 0; the minute wheel relies
                // on the same rule.
                selectHour = index;
            }
        });

        binding.wlMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectMinute = index;
            }
        });
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    @Override
    public void dismiss() {
        // Routed through BaseDialog.dismissDialog with the same TAG that show used.
        dismissDialog(TAG);
    }

    @Override
    public void confirm() {
        // The dialog closes first, then the listener gets the latest wheel values; with no
        // listener the choice is dropped.
        dismiss();
        if (onTimeSelectListener != null) {
            onTimeSelectListener.onTimeSelect(selectHour, selectMinute);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect( int hour, int minute);
    }

}
