/*
 * Edits one schedule and the on/off and fan settings for several devices at once; the device ids
 * arrive in the "batch_set_devices" extra. A seven-column grid picks the weekdays, and a list of
 * work-time rows holds start time, end time and concentration level. Each row is edited through
 * SetParamsActivity, a concentration dialog or the time pickers, and the change is written back
 * into the row at currentPosition or at the picker's position. The power and fan switches send
 * their command on every click, while the edited rows reach the view model only when save is
 * called. TitleVM draws the title bar from this class's TitleNav getters.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityBatchSetBinding;
import com.synero.lot.android.interfs.OnWeekCheckedChangeListener;
import com.synero.lot.android.interfs.OnWorkTimeClickListener;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.navigator.BatchSetNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.adapter.WeekSelectAdapter;
import com.synero.lot.android.ui.adapter.WorkTimeAdapter;
import com.synero.lot.android.ui.base.ActivityManager;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.ConcentrationDialog;
import com.synero.lot.android.ui.dialog.TimePickerDialog;
import com.synero.lot.android.utils.TimeUtil;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.BatchSetVM;
import com.synero.lot.android.viewmodel.TitleVM;

import java.util.Calendar;
import java.util.Date;

public class BatchSetActivity extends BaseActivity<ActivityBatchSetBinding, BatchSetVM>
        implements BatchSetNav, TitleNav, OnWeekCheckedChangeListener, OnWorkTimeClickListener {

    private static final int SET_WORK_TIME_REQUEST_CODE = 2000;
    private ActivityBatchSetBinding binding;
    private BatchSetVM viewModel;
    private WeekSelectAdapter weekSelectAdapter;
    private WorkTimeAdapter workTimeAdapter;
    /**
     * Index of the row being edited by the screen or dialog that is open. It is kept in
     * onSaveInstanceState so that a result arriving after the activity is recreated still lands on
     * the right row.
     */
    private int currentPosition;
    /**
     * Kept so that onStop can dismiss it.
     */
    private ConcentrationDialog concDialog;

    @Override
    public int getBindingVariable() {
        return 6;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("current_position");
        }
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.batchSetTitle.setTitleVM(titleVM);
        // The ids are passed to the view model only when the extra is present.
        long[] deviceIds = getIntent().getLongArrayExtra("batch_set_devices");
        if (deviceIds != null) {
            viewModel.setDeviceIds(deviceIds);
        }
        initData();
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_position", currentPosition);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed and dropped on stop so its listener, which holds the row, is not kept alive;
        // the next tap builds a new dialog.
        if (concDialog != null) {
            concDialog.dismiss();
            concDialog = null;
        }
    }

    private void initData() {
        // The null checks mean each adapter is built only once.
        if (weekSelectAdapter == null) {
            binding.rvBatchWeek.setLayoutManager(new GridLayoutManager(this, 7));
            // Today's day number, lowered by one, is used as a position in the seven-column grid.
            // It is preselected in both the adapter and the view model so the two agree from the
            // start.
            int currentWeek = TimeUtil.getDayOfWeek() - 1;
            weekSelectAdapter = new WeekSelectAdapter(getResources().getStringArray(R.array.week), currentWeek);
            weekSelectAdapter.setOnWeekCheckedChangeListener(this);
            binding.rvBatchWeek.setAdapter(weekSelectAdapter);
            viewModel.selectWeek(currentWeek, true);
        }
        if (workTimeAdapter == null) {
            binding.rvBatchWorkTime.setLayoutManager(new LinearLayoutManager(this));
            // The rows start from the view model's initial schedule; from then on the adapter
            // holds the edited list that save reads.
            workTimeAdapter = new WorkTimeAdapter(viewModel.initWorkTime(), 1, false);
            workTimeAdapter.setOnWorkTimeClickListener(this);
            binding.rvBatchWorkTime.setAdapter(workTimeAdapter);
        }
    }

    private void initViews() {
        binding.powerControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the switch's state as it stands after this click straight to the view
                // model, with no save step.
                viewModel.batchSetOnOff(binding.powerControl.isChecked());
            }
        });
        binding.fanControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.batchSetFan(binding.fanControl.isChecked());
            }
        });
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void operate() {
    }

    @Override
    public String getTitleText() {
        return getString(R.string.apart_set);
    }

    @Override
    public String getOperateTextContent() {
        return null;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    /**
     * INVISIBLE hides the add button but keeps its space in the layout, unlike the GONE used for
     * the operate text.
     */
    @Override
    public int getAddVisible() {
        return View.INVISIBLE;
    }

    @Override
    public int getAddImageRes() {
        return R.mipmap.ic_add;
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
    }

    @Override
    public void save() {
        if (workTimeAdapter != null) {
            viewModel.batchSetWeekTime(workTimeAdapter.getWorkTimeList());
        }
    }

    @Override
    public void updateWorkTime(WeekWorkTimeBean weekWorkTimeBean) {
        if (workTimeAdapter != null) {
            workTimeAdapter.updateData(currentPosition, weekWorkTimeBean);
        }
    }

    @Override
    public void backDeviceListPage() {
        // Asks the shared ActivityManager to finish an activity twice in a row.
        ActivityManager.getInstance().finishActivity();
        ActivityManager.getInstance().finishActivity();
    }

    @Override
    public void updateDeviceSwitch(boolean checked) {
        binding.powerControl.setChecked(checked);
    }

    @Override
    public void updateDeviceFan(boolean checked) {
        binding.fanControl.setChecked(checked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_set;
    }

    @Override
    public BatchSetVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(BatchSetVM.class);
        return viewModel;
    }

    @Override
    public void onWeekCheckedChanged(int position, boolean checked) {
        viewModel.selectWeek(position, checked);
    }

    @Override
    public void changeWorkTime(int position, WeekWorkTimeBean item) {
        // The position is recorded before launching. SetParamsActivity receives the row and the
        // selected weekdays, and its result is written back to this row in onActivityResult.
        currentPosition = position;
        Intent intent = new Intent();
        intent.putExtra("work_params", item);
        intent.setClass(this, SetParamsActivity.class);
        intent.putExtra("weeks_params", viewModel.getSelectWeek());
        startActivityForResult(intent, SET_WORK_TIME_REQUEST_CODE);
    }

    @Override
    public void changeConcentration(int position, WeekWorkTimeBean item) {
        currentPosition = position;
        // The dialog opens at the row's current level. onChange changes the item object in place
        // and then writes it back at currentPosition.
        concDialog = ConcentrationDialog.newInstance(item.getConsistenceLevel());
        concDialog.show(getSupportFragmentManager());
        concDialog.setOnConcChangeListener(new ConcentrationDialog.OnConcentrationChangeListener() {
            @Override
            public void onChange(int level) {
                item.setConsistenceLevel(level);
                updateWorkTime(item);
            }
        });
    }

    @Override
    public void changeStartTime(int position, WeekWorkTimeBean item, boolean time24Format) {
        // If str2Time gives null for the stored start, no picker opens.
        Date startTime = TimeUtil.str2Time(item.getStartHour(), "HH:mm");
        if (startTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            TimePickerDialog pickerDialog = TimePickerDialog.newInstance(getString(R.string.start_time),
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            pickerDialog.show(getSupportFragmentManager());
            pickerDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(int ap, int hourOfDay, int minute) {
                    String time24;
                    // In 24-hour mode the picker's hour is used as given; otherwise ap == 1 is
                    // passed as get24Time's first argument.
                    if (time24Format) {
                        time24 = TimeUtil.get24Time(false, hourOfDay, minute);
                    } else {
                        time24 = TimeUtil.get24Time(ap == 1, hourOfDay, minute);
                    }
                    // The times are compared as strings, which follows time order for zero-padded
                    // "HH:mm" text. For example, a start of "18:00" against an end of "17:00"
                    // compares >= 0, so a toast is shown and nothing changes; equal times are
                    // rejected too.
                    if (time24.compareTo(item.getEndHour()) >= 0) {
                        ToastUtils.show(Utils.getApplication(), R.string.starttime_endtime);
                    } else {
                        // Changes the item in place and writes it back at the picker's own
                        // position, not at currentPosition.
                        item.setStartHour(time24);
                        if (workTimeAdapter != null) {
                            workTimeAdapter.updateData(position, item);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void changeEndTime(int position, WeekWorkTimeBean item, boolean time24Format) {
        Date endTime = TimeUtil.str2Time(item.getEndHour(), "HH:mm");
        if (endTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(endTime);
            TimePickerDialog pickerDialog = TimePickerDialog.newInstance(getString(R.string.end_time),
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            pickerDialog.show(getSupportFragmentManager());
            pickerDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(int ap, int hourOfDay, int minute) {
                    String time24;
                    if (time24Format) {
                        time24 = TimeUtil.get24Time(false, hourOfDay, minute);
                    } else {
                        time24 = TimeUtil.get24Time(ap == 1, hourOfDay, minute);
                    }
                    // The mirror check: the end must be strictly later than the start, so an end
                    // of "09:00" with a start of "09:00" is rejected.
                    if (item.getStartHour().compareTo(time24) >= 0) {
                        ToastUtils.show(Utils.getApplication(), R.string.starttime_endtime);
                    } else {
                        item.setEndHour(time24);
                        if (workTimeAdapter != null) {
                            workTimeAdapter.updateData(position, item);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored; the returned row replaces the one
        // at currentPosition.
        if (resultCode == RESULT_OK && requestCode == SET_WORK_TIME_REQUEST_CODE && data != null) {
            WeekWorkTimeBean item = data.getParcelableExtra("work_params");
            updateWorkTime(item);
        }
    }
}
