/*
 * Edits one schedule entry: a start and end time of day, work and pause durations, and a row of
 * week-day toggles. onCreate reads the entry passed under "work_params" and the duration limits
 * from the intent, then shows the entry. The time pickers rewrite startTime and endTime, which are
 * kept in 24-hour "HH:mm" form while the labels follow the 12/24-hour setting. newSave passes
 * those strings, the two typed durations and the limits to SetParamsVM. Only when it returns an
 * entry is that entry sent back as the result under the same key and the screen closed.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivitySetParamsBinding;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.navigator.SetParamsNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.adapter.ParamSetWeekShowAdapter;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.TimePickerDialog;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.TimeUtil;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.SetParamsVM;
import com.synero.lot.android.viewmodel.TitleVM;

import java.util.Calendar;
import java.util.Date;

/**
 * description：设置参数的页面
 */
public class SetParamsActivity extends BaseActivity<ActivitySetParamsBinding, SetParamsVM>
        implements SetParamsNav, TitleNav {

    private ActivitySetParamsBinding binding;
    private SetParamsVM viewModel;
    /**
     * Holds the picker opened most recently by setStartTime or setEndTime, so onStop can dismiss
     * it.
     */
    private TimePickerDialog timePickerDialog;

    /**
     * Intent extra keys for the lower and upper bounds on work and pause seconds, which newSave
     * hands to the view model; when a key is missing, onCreate falls back to 5 or 900.
     */
    public static final String LIMIT_WORK_START_SECONDS = "limit_work_start_seconds";
    public static final String LIMIT_WORK_END_SECONDS = "limit_work_end_seconds";
    public static final String LIMIT_PAUSE_START_SECONDS = "limit_pause_start_seconds";
    public static final String LIMIT_PAUSE_END_SECONDS = "limit_pause_end_seconds";

    /**
     * These defaults equal the fallbacks in onCreate, which always overwrites them before any save
     * can happen.
     */
    private Integer workStartSeconds = 5;
    private Integer workEndSeconds = 900;
    private Integer pauseStartSeconds = 5;
    private Integer pauseEndSeconds = 900;

    /**
     * onCreate replaces this preference value with Utils.is24HousShow(), so that call decides the
     * display mode for the pickers and for echoData.
     */
    private boolean is24Hour = SPUtils.getInstance("crearoma_sp")
            .getBoolean("defalult_24_hour", true); // 默认是24小时显示
    /**
     * Both strings stay null when no entry was passed in; in that case a picker opens only if
     * TimeUtil.str2Time still returns a date for them.
     */
    private String startTime; // HH:mm 格式的时间
    private String endTime; // HH:mm 格式的时间

    @Override
    public int getBindingVariable() {
        return 47;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_params;
    }

    @Override
    public SetParamsVM getViewModel() {
        // Stores the instance in the field, which onCreate and the navigator callbacks read
        // directly instead of calling this method again.
        viewModel = new ViewModelProvider(this).get(SetParamsVM.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // Read once here, so a change to the clock setting while the screen is open is not picked
        // up.
        is24Hour = Utils.is24HousShow();

        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.paramsTitle.setTitleVM(titleVM);

        // Without this extra the time labels and duration fields stay empty and startTime/endTime
        // stay null.
        WeekWorkTimeBean weekWorkTimeBean = getIntent().getParcelableExtra("work_params");
        if (weekWorkTimeBean != null) {
            // The view model receives the entry first, then echoData fills the views and the two
            // time strings from the same object.
            viewModel.setWorkTime(weekWorkTimeBean);
            // 回显数据
            echoData(weekWorkTimeBean);
        }

        viewModel.setDeviceType(getIntent().getStringExtra("device_type"));

        // The limits are only used in newSave, so reading them after echoData does not affect what
        // is shown.
        workStartSeconds = getIntent().getIntExtra(LIMIT_WORK_START_SECONDS, 5);
        workEndSeconds = getIntent().getIntExtra(LIMIT_WORK_END_SECONDS, 900);
        pauseStartSeconds = getIntent().getIntExtra(LIMIT_PAUSE_START_SECONDS, 5);
        pauseEndSeconds = getIntent().getIntExtra(LIMIT_PAUSE_END_SECONDS, 900);
        initWeekView();
    }

    /**
     * 初始化7天的时间数据
     */
    private void initWeekView() {
        // The adapter gets the localized day names and the days the view model reports as
        // selected; the 7-column grid puts seven names on one row.
        ParamSetWeekShowAdapter weekAdapter = new ParamSetWeekShowAdapter(getResources().getStringArray(R.array.week)
                , viewModel.getSelectWeeks(this));

        binding.paramsTitle.rvWeek.setLayoutManager(new GridLayoutManager(this, 7));
        binding.paramsTitle.rvWeek.setAdapter(weekAdapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing on stop and clearing the field keeps an old picker from being shown again or
        // reused after the screen is hidden.
        if (timePickerDialog != null) {
            timePickerDialog.dismiss();
            timePickerDialog = null;
        }
    }

    /**
     * 开始时间
     */
    @Override
    public void setStartTime() {
        // The picker opens preset to the current start time; for example "08:30" gives hour 8 and
        // minute 30. If the string cannot be parsed as "HH:mm", nothing opens.
        Date defaultDate = TimeUtil.str2Time(startTime, "HH:mm");
        if (defaultDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(defaultDate);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            timePickerDialog = TimePickerDialog.newInstance(getString(R.string.start_time), hour, minute);
            timePickerDialog.show(getSupportFragmentManager());
            timePickerDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(int amPmFlag, int hour, int minute) {
                    if (is24Hour) { // 24 小时的显示
                        // Joins the two TimeUtil.num2Time parts with ':' so startTime keeps the
                        // form that str2Time parses the next time the picker opens.
                        startTime = TimeUtil.num2Time(hour) + ":" + TimeUtil.num2Time(minute);
                        binding.startTimeValue.setText(startTime);
                    } else { // 12 小时的显示
                        // In 12-hour mode an amPmFlag of 1 is passed to get24Time as true. The
                        // stored value is the 24-hour string, and only the label is converted back
                        // with get12Time.
                        boolean flag = (amPmFlag == 1);
                        startTime = TimeUtil.get24Time(flag, hour, minute);
                        LogUtils.d(SetParamsActivity.this, "startTime = " + startTime);
                        binding.startTimeValue.setText(TimeUtil.get12Time(SetParamsActivity.this, startTime));
                    }

                }
            });
        }
    }

    /**
     * 结束时间
     */
    @Override
    public void setEndTime() {
        // Same flow as setStartTime, but it reads and writes endTime and the end label.
        Date defaultDate = TimeUtil.str2Time(endTime, "HH:mm");
        if (defaultDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(defaultDate);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            timePickerDialog = TimePickerDialog.newInstance(getString(R.string.end_time), hour, minute);
            timePickerDialog.show(getSupportFragmentManager());
            timePickerDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(int amPmFlag, int hour, int minute) {
                    if (is24Hour) { // 24 小时的显示
                        endTime = TimeUtil.num2Time(hour) + ":" + TimeUtil.num2Time(minute);
                        binding.endTimeValue.setText(endTime);
                    } else { // 12 小时的显示
                        boolean flag = (amPmFlag == 1);
                        endTime = TimeUtil.get24Time(flag, hour, minute);
                        LogUtils.d(SetParamsActivity.this, "endTime = " + endTime);
                        binding.endTimeValue.setText(TimeUtil.get12Time(SetParamsActivity.this, endTime));
                    }

                }
            });
        }
    }

    /**
     * 工作时间
     */
    @Override
    public void setWorkTime() {
        // Only moves the cursor to the end of the typed work seconds; the text itself is read in
        // newSave.
        binding.workTimeValue.setSelection(binding.workTimeValue.getText().length());
    }

    /**
     * 暂停时间
     */
    @Override
    public void setPauseTime() {
        binding.pauseTimeValue.setSelection(binding.pauseTimeValue.getText().length());
    }

    /**
     * 回显数据
     */
    @Override
    public void echoData(WeekWorkTimeBean weekWorkTimeBean) {
        // The labels show the entry's strings directly or through get12Time, while startTime and
        // endTime keep the raw 24-hour strings the pickers expect.
        if (is24Hour) { // 24 小时的显示
            binding.startTimeValue.setText(weekWorkTimeBean.getStartHour());
            binding.endTimeValue.setText(weekWorkTimeBean.getEndHour());
        } else { // 12 小时的显示
            binding.startTimeValue.setText(TimeUtil.get12Time(this, weekWorkTimeBean.getStartHour()));
            binding.endTimeValue.setText(TimeUtil.get12Time(this, weekWorkTimeBean.getEndHour()));
        }
        // The durations are shown as plain numbers; newSave reads them back as trimmed text.
        binding.workTimeValue.setText(String.valueOf(weekWorkTimeBean.getWorkSec()));
        binding.pauseTimeValue.setText(String.valueOf(weekWorkTimeBean.getPauseSec()));
        startTime = weekWorkTimeBean.getStartHour();
        endTime = weekWorkTimeBean.getEndHour();
    }

    /**
     * 保存
     */
    @Override
    public void newSave() {
        // When updateWorkTime returns null, the screen stays open with the input unchanged and no
        // result is set.
        WeekWorkTimeBean weekWorkTimeBean = viewModel.updateWorkTime(startTime, endTime
                , binding.workTimeValue.getText().toString().trim()
                , binding.pauseTimeValue.getText().toString().trim()
                , workStartSeconds, workEndSeconds, pauseStartSeconds, pauseEndSeconds);

        if (weekWorkTimeBean != null) {
            Intent intent = new Intent();
            intent.putExtra("work_params", weekWorkTimeBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void operate() {

    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.time_setting);
    }

    @Override
    public String getOperateTextContent() {
        return getString(R.string.save);
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getOperateTextVisible() {
        // Hides the operate text, so operate is not reached from the title bar.
        return View.GONE;
    }

    @Override
    public int getAddImageRes() {
        return 0;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

}
