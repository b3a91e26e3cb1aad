/*
 * Concrete weekly work-time dialog. When its view is created, it picks the Bluetooth or network
 * view model from isBt, passes the arguments to it, and shows a seven-column weekday grid.
 * Work-time rows arrive either as a WORK_TIME_FREQUENCY event or through setWorkTimeList. The
 * first batch creates the WorkTimeAdapter and later batches replace its data. Rows are edited with
 * start and end time pickers here, and with the base class's parameter screen and concentration
 * dialog, and every edit is written back to the adapter by position. save hands the adapter's rows
 * to the view model, and a WORK_TIME_FREQUENCY_SAVE event closes the dialog.
 */
package com.synero.lot.android.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.DialogWorkSettingBinding;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.ui.adapter.WeekSelectAdapter;
import com.synero.lot.android.ui.adapter.WorkTimeAdapter;
import com.synero.lot.android.utils.TimeUtil;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.BleWorkSettingDialogVM;
import com.synero.lot.android.viewmodel.NetWorkSettingDialogVM;
import com.synero.lot.android.websocket.eventmode.WORK_TIME_FREQUENCY;
import com.synero.lot.android.websocket.eventmode.WORK_TIME_FREQUENCY_SAVE;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置 设备 工作时间 弹窗
 *
 */
public class WorkSettingDialog extends WorkSettingBaseDialog {

    private static final String TAG = "com.synero.lot.android.ui.dialog.WorkSettingDialog";


    /**
     * Set in onCreateView. The event handler and setWorkTimeList use it, so they need the view to
     * exist.
     */
    private DialogWorkSettingBinding binding;

    /**
     * Stays null until the first batch of rows arrives. save and updateWorkTime do nothing until
     * then, and getWorkTimeList needs it to be set.
     */
    private WorkTimeAdapter workTimeAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_work_setting, container, false);
        // isBt comes from this dialog's arguments, read in onCreate. It picks which view model this
        // dialog uses.
        if (isBt) {
            // The provider is scoped to this dialog, so the view model lives as long as this
            // fragment.
            viewModel = new ViewModelProvider(WorkSettingDialog.this)
                    .get(BleWorkSettingDialogVM.class);
        } else {
            viewModel = new ViewModelProvider(WorkSettingDialog.this)
                    .get(NetWorkSettingDialogVM.class);
        }
        binding.setWorkSettingDialogVM(viewModel);
        // The view model and navigator must be set before initData, which calls into the view
        // model.
        viewModel.setNavigator(WorkSettingDialog.this);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            viewModel.initData(bundle);
        }
        // The same isFragranceLevel flag is also given to WorkTimeAdapter when it is built.
        if (viewModel.isFragranceLevel == 1) {//浓度隐藏
            binding.tvConcentration.setVisibility(View.GONE);
        }
        WeekSelectAdapter weekSelectAdapter = new WeekSelectAdapter(getResources().getStringArray(R.array.week), viewModel.getWeek());

        // Seven columns put the R.array.week labels in a single row. A checked change goes to the
        // base onWeekCheckedChanged.
        binding.rvWeek.setLayoutManager(new GridLayoutManager(getContext(), 7));
        binding.rvWeek.setAdapter(weekSelectAdapter);

        weekSelectAdapter.setOnWeekCheckedChangeListener(WorkSettingDialog.this::onWeekCheckedChanged);


    }


    @Override
    public void save() {
        if (workTimeAdapter != null) {
            // Hands the adapter's current rows, including any edits, to the view model. Nothing is
            // sent before rows have loaded.
            viewModel.setWeekTime(workTimeAdapter.getWorkTimeList());
        }
    }

    @Override
    public void updateWorkTime(WeekWorkTimeBean bean) {
        if (workTimeAdapter != null) {
            // currentPosition is the row chosen in the base changeWorkTime or changeConcentration.
            workTimeAdapter.updateData(currentPosition, bean);
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(final WORK_TIME_FREQUENCY event) {
        System.out.println("WORK_TIME_FREQUENCY ");
        // A null or empty list hides the loading dialog but leaves the table as it was.
        hideLoading();
        List<WeekWorkTimeBean> weekWorkTimes = event.getWeekWorkTimeBeans();
        if (weekWorkTimes != null && weekWorkTimes.size() > 0) {
            if (workTimeAdapter == null) {
                workTimeAdapter = new WorkTimeAdapter(weekWorkTimes, viewModel.isFragranceLevel, viewModel.isA8Device());
                binding.rvWorkTime.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.rvWorkTime.setAdapter(workTimeAdapter);
                workTimeAdapter.setOnWorkTimeClickListener(WorkSettingDialog.this);
            } else {
                workTimeAdapter.setData(weekWorkTimes);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(final WORK_TIME_FREQUENCY_SAVE event) {
        hideLoading();
        if (onWorkSettingListener != null) {
            onWorkSettingListener.onSuccess();
        }
        dismiss();
    }

    @Override
    public void setWorkTimeList(List<WeekWorkTimeBean> beans) {
        // Same build-or-replace logic as the event handler, but here the list is used without a
        // size check.
        if (workTimeAdapter == null) {
            workTimeAdapter = new WorkTimeAdapter(beans, viewModel.isFragranceLevel, viewModel.isA8Device());
            binding.rvWorkTime.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvWorkTime.setAdapter(workTimeAdapter);
            workTimeAdapter.setOnWorkTimeClickListener(WorkSettingDialog.this);
        } else {
            workTimeAdapter.setData(beans);
        }
    }

    @Override
    public void changeStartTime(int position, final WeekWorkTimeBean workTime, final boolean isHour24) {
        // If the stored start cannot be parsed as "HH:mm", no picker opens.
        final Date date = TimeUtil.str2Time(workTime.getStartHour(), "HH:mm");
        if (date == null) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = TimePickerDialog.newInstance(getString(R.string.start_time), hour, minute);
        dialog.show(getParentFragmentManager());

        dialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(int amPm, int hour, int minute) {
                String time;
                // In 24-hour mode amPm is ignored. Otherwise get24Time receives whether amPm is 1.
                if (isHour24) {
                    time = TimeUtil.get24Time(false, hour, minute);
                } else {
                    time = TimeUtil.get24Time(amPm == 1, hour, minute);
                }
                // The new start must come strictly before the end, compared as text. With an end
                // of "18:00", picking "17:59" is accepted and "18:00" is rejected with a toast.
                if (time.compareTo(workTime.getEndHour()) < 0) {
                    workTime.setStartHour(time);

                    if (workTimeAdapter != null) {
                        workTimeAdapter.updateData(position, workTime);
                    }
                } else {
                    ToastUtils.show(Utils.getApplication(), R.string.starttime_endtime);
                }
            }
        });
    }

    @Override
    public void changeEndTime(int position, final WeekWorkTimeBean workTime, final boolean isHour24) {
        final Date date = TimeUtil.str2Time(workTime.getEndHour(), "HH:mm");
        if (date == null) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = TimePickerDialog.newInstance(getString(R.string.end_time), hour, minute);
        dialog.show(getParentFragmentManager());

        dialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(int amPm, int hour, int minute) {
                String time;
                if (isHour24) {
                    time = TimeUtil.get24Time(false, hour, minute);
                } else {
                    time = TimeUtil.get24Time(amPm == 1, hour, minute);
                }
                // The end must come strictly after the start, mirroring the start check. With a
                // start of "09:00", picking "09:00" is rejected.
                if (workTime.getStartHour().compareTo(time) < 0) {
                    workTime.setEndHour(time);

                    if (workTimeAdapter != null) {
                        workTimeAdapter.updateData(position, workTime);
                    }
                } else {
                    ToastUtils.show(Utils.getApplication(), R.string.starttime_endtime);
                }
            }

        });
    }

    @Override
    public List<WeekWorkTimeBean> getWorkTimeList() {
        return workTimeAdapter.getWorkTimeList();
    }


}
