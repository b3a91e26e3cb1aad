/*
 * Edits a weekly work schedule: a seven-column grid of weekdays and a list of work-time rows.
 * onCreateView binds either the BLE or the network settings view model, chosen by the inherited
 * isBt flag, and initData loads the arguments into it and builds the weekday grid. Rows arrive
 * either through setWorkTimeList or through a WORK_TIME_FREQUENCY event, and both paths create the
 * WorkTimeAdapter. Start and end times are edited through TimePickerDialog and written back into
 * the row in place. save checks the rows with checkSettingParams and hands them to the view model,
 * and a WORK_TIME_FREQUENCY_SAVE event then notifies the listener and closes the dialog.
 */
package com.synero.lot.android.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.DialogWorkSetting24horBinding;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.ui.adapter.WeekSelectAdapter;
import com.synero.lot.android.ui.adapter.WorkTimeAdapter;
import com.synero.lot.android.utils.DensityUtil;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.TimeUtil;
import com.synero.lot.android.viewmodel.BleWorkSettingDialogVM;
import com.synero.lot.android.viewmodel.NetWorkSettingDialogVM;
import com.synero.lot.android.websocket.eventmode.WORK_TIME_FREQUENCY;
import com.synero.lot.android.websocket.eventmode.WORK_TIME_FREQUENCY_SAVE;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkSetting24Dialog extends WorkSettingBaseDialog {

    protected static final String TAG = WorkSettingDialog.class.getName();

    private DialogWorkSetting24horBinding binding;
    /**
     * Null until rows first arrive, so save and updateWorkTime do nothing before then, and
     * getWorkTimeList must not be called before then.
     */
    private WorkTimeAdapter workTimeAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_work_setting_24hor, container, false);
        View view = binding.getRoot();
        if (isBt){
            viewModel = new ViewModelProvider(this).get(BleWorkSettingDialogVM.class);
        }else {
            viewModel = new ViewModelProvider(this).get(NetWorkSettingDialogVM.class);
        }
        // Both view model types are bound through the same layout variable and share one
        // navigator, so the rest of the dialog does not depend on the transport.
        binding.setWorkSettingDialogVM(viewModel);
        viewModel.setNavigator(this);
        initData();
        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the view model keeps its own defaults.
            viewModel.initData(bundle);
        }

        // A fragrance level of 1 hides the concentration header; the same flag is passed to every
        // WorkTimeAdapter built here.
        if (viewModel.isFragranceLevel == 1){
           binding.tvConcentration.setVisibility(View.GONE);
        }


        WeekSelectAdapter weekSelectAdapter = new WeekSelectAdapter(getResources().getStringArray(R.array.week), viewModel.getWeek());
        binding.rvWeek.setLayoutManager(new GridLayoutManager(getContext(),7));
        binding.rvWeek.setAdapter(weekSelectAdapter);
        // Weekday toggles go to the inherited onWeekCheckedChanged.
        weekSelectAdapter.setOnWeekCheckedChangeListener(this::onWeekCheckedChanged);
        // For A8 devices or three time slots the list is fixed at 235dp; the same condition is the
        // third WorkTimeAdapter argument in both places it is built.
        if (viewModel.isA8Device() || viewModel.workTimeNumber == 3){
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rvWorkTime.getLayoutParams();
            if (layoutParams == null){
                // -1 is MATCH_PARENT; the height is overwritten just below.
                layoutParams = new ConstraintLayout.LayoutParams(-1, -1);
            }
            layoutParams.height = DensityUtil.dip2px(getContext(),235);
            binding.rvWorkTime.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void save() {
        if (workTimeAdapter != null){
            List<WeekWorkTimeBean> list = workTimeAdapter.getWorkTimeList();
            // Only a list that passes checkSettingParams is sent; otherwise nothing is sent from
            // here.
            if (checkSettingParams(list)) {
                viewModel.setWeekTime(list);
            }
        }
    }

    @Override
    public void updateWorkTime(WeekWorkTimeBean weekWorkTimeBean) {
        if (workTimeAdapter != null){
            // The inherited currentPosition selects which row is replaced.
            workTimeAdapter.updateData(currentPosition,weekWorkTimeBean);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(WORK_TIME_FREQUENCY work_time_frequency){
        List<WeekWorkTimeBean> weekWorkTimeBeans = work_time_frequency.getWeekWorkTimeBeans();
        // The rows are stored for the current weekday before any check, so a null or empty list is
        // passed on as well.
        viewModel.saveWeekWorkData(currentWeekCheck, weekWorkTimeBeans, viewModel.getDeviceId());
        LogUtils.e("aa","接收到socket数据："+(weekWorkTimeBeans == null ? 0 : weekWorkTimeBeans.size()));
        // A null or empty list keeps the existing adapter; a non-empty one replaces it, which
        // drops any unsaved edits in the old rows.
        if (weekWorkTimeBeans != null && weekWorkTimeBeans.size()>0){
            workTimeAdapter = new WorkTimeAdapter(weekWorkTimeBeans, viewModel.isFragranceLevel,viewModel.isA8Device() || viewModel.workTimeNumber == 3);
            binding.rvWorkTime.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvWorkTime.setAdapter(workTimeAdapter);
            workTimeAdapter.setOnWorkTimeClickListener(this);
        }
        // Loading is hidden whether or not rows arrived.
        hideLoading();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(WORK_TIME_FREQUENCY_SAVE work_time_frequency_save){
        // The save acknowledgement hides loading, notifies the listener if one is set, then closes
        // the dialog.
        hideLoading();
        if (onWorkSettingListener != null){
            onWorkSettingListener.onSuccess();
        }
        dismiss();
    }

    @Override
    public void setWorkTimeList(List<WeekWorkTimeBean> list) {
        // The first list builds the adapter and its click listener; later lists only replace the
        // data in that adapter.
        if (workTimeAdapter == null){
            workTimeAdapter = new WorkTimeAdapter(list, viewModel.isFragranceLevel,viewModel.isA8Device() || viewModel.workTimeNumber == 3);
            binding.rvWorkTime.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvWorkTime.setAdapter(workTimeAdapter);
            workTimeAdapter.setOnWorkTimeClickListener(this);
        }else {
            workTimeAdapter.setData(list);
        }
    }

    @Override
    public void changeStartTime(int position,WeekWorkTimeBean weekWorkTimeBean, boolean isHour24) {
        // The stored start time is parsed as "HH:mm"; if parsing returns null, no picker opens.
        Date date = TimeUtil.str2Time(weekWorkTimeBean.getStartHour(), "HH:mm");
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The picker is preloaded from HOUR_OF_DAY, so "18:30" opens at hour 18, minute 30.
            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(getString(R.string.start_time), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            timePickerDialog.show(getParentFragmentManager());
            timePickerDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(int amPm, int hour, int minute) {
                    String startStr = "";
                    // In 24-hour mode amPm is ignored and false is passed; otherwise amPm 1 is
                    // passed as true.
                    if (isHour24){
                        startStr = TimeUtil.get24Time(false,hour, minute);
                    }else {
                        startStr = TimeUtil.get24Time(amPm == 1,hour, minute);
                    }
                    // The bean is changed in place and its row refreshed; nothing reaches the
                    // device until save.
                    weekWorkTimeBean.setStartHour(startStr);
                    if (workTimeAdapter != null) {
                        workTimeAdapter.updateData(position,weekWorkTimeBean);
                    }
                }
            });
        }
    }

    @Override
    public void changeEndTime(int position,WeekWorkTimeBean weekWorkTimeBean, boolean isHour24) {
        // Same flow as changeStartTime, but for the end time.
        Date date = TimeUtil.str2Time(weekWorkTimeBean.getEndHour(), "HH:mm");
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(getString(R.string.end_time), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            timePickerDialog.show(getParentFragmentManager());
            timePickerDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(int amPm, int hour, int minute) {
                    String endStr = "";
                    if (isHour24){
                        endStr = TimeUtil.get24Time(false,hour, minute);
                    }else {
                        endStr = TimeUtil.get24Time(amPm == 1,hour, minute);
                    }
                    weekWorkTimeBean.setEndHour(endStr);
                    if (workTimeAdapter != null) {
                        workTimeAdapter.updateData(position,weekWorkTimeBean);
                    }
                }
            });
        }
    }

    @Override
    public List<WeekWorkTimeBean> getWorkTimeList() {
        // Requires that rows have already arrived, because workTimeAdapter is still null before
        // then.
        return workTimeAdapter.getWorkTimeList();
    }

}
