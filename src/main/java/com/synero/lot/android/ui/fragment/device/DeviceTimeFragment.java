/*
 * Edits a device's weekly work schedule: a seven-column weekday grid and a list of start/end time
 * rows. As in ConcentrationFragment, the argument type under "deviceId" selects
 * BleWorkSettingDialogVM or NetWorkSettingDialogVM. init registers with EventBus, which onDestroy
 * undoes, gives the arguments to the view model and builds the weekday grid. Checking a day asks
 * the view model for that day's rows, which return through setWorkTimeList into a WorkTimeAdapter.
 * Time-picker dialogs edit rows in place, and saveChangeParams checks and applies work/pause
 * seconds before handing the list to setWeekTime.
 */
package com.synero.lot.android.ui.fragment.device;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.FragmentDeviceTimeBinding;
import com.synero.lot.android.interfs.OnHomeWorkTimeClickListener;
import com.synero.lot.android.interfs.OnWeekCheckedChangeListener;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.navigator.WorkSettingDialogNav;
import com.synero.lot.android.ui.adapter.WeekSelectAdapter;
import com.synero.lot.android.ui.adapter.WorkTimeAdapter;
import com.synero.lot.android.ui.base.BaseFragment;
import com.synero.lot.android.ui.dialog.HomeTimePickDialog;
import com.synero.lot.android.ui.dialog.LoadingDialog;
import com.synero.lot.android.ui.dialog.TimePickerDialog;
import com.synero.lot.android.utils.TimeUtil;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.BleWorkSettingDialogVM;
import com.synero.lot.android.viewmodel.NetWorkSettingDialogVM;
import com.synero.lot.android.viewmodel.WorkSettingDialogVM;
import com.synero.lot.android.websocket.eventmode.ConnectSuccess;
import com.synero.lot.android.websocket.eventmode.WORK_TIME_FREQUENCY_SAVE;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作时间界面
 */
public class DeviceTimeFragment extends BaseFragment<FragmentDeviceTimeBinding, WorkSettingDialogVM> implements WorkSettingDialogNav, OnWeekCheckedChangeListener, OnHomeWorkTimeClickListener {
    private FragmentDeviceTimeBinding binding;
    private WorkSettingDialogVM viewModel;
    /**
     * Static: set by the newInstance call made last. getViewModel uses it only when the fragment
     * has no arguments.
     */
    private static boolean isBt;
    protected LoadingDialog loadingDialog;
    /**
     * Makes the first onWeekCheckedChanged call skip fetching; every later checked day fetches its
     * rows.
     */
    private boolean isInitCheck = true;
    private WorkTimeAdapter workTimeAdapter;
    /**
     * Read once when the fragment is constructed. The pickers use it to decide whether amPm
     * affects the stored time.
     */
    protected boolean is24Hour = Utils.is24HousShow();


    public static DeviceTimeFragment newInstance(long deviceId, int currentWeek) {
        Bundle args = new Bundle();
        DeviceTimeFragment fragment = new DeviceTimeFragment();
        args.putLong("deviceId", deviceId);
        args.putInt("weekday", currentWeek);
        fragment.setArguments(args);
        isBt = false;
        return fragment;
    }

    public static DeviceTimeFragment newInstance(Parcelable deviceBean, int currentWeek) {
        Bundle args = new Bundle();
        DeviceTimeFragment fragment = new DeviceTimeFragment();
        args.putParcelable("deviceId", deviceBean);
        args.putInt("weekday", currentWeek);
        fragment.setArguments(args);
        isBt = true;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_time;
    }

    @Override
    public WorkSettingDialogVM getViewModel() {
        Bundle args = getArguments();
        // A Parcelable under "deviceId" selects BleWorkSettingDialogVM, a long selects
        // NetWorkSettingDialogVM, and the static isBt decides only when there are no arguments.
        if (args != null ? args.get("deviceId") instanceof Parcelable : isBt) {
            viewModel = new ViewModelProvider(this).get(BleWorkSettingDialogVM.class);
        } else {
            viewModel = new ViewModelProvider(this).get(NetWorkSettingDialogVM.class);
        }
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public void init() {
        // Paired with unregister in onDestroy. EventBus rejects a second registration of the same
        // object, so init must run once per fragment lifetime.
        EventBus.getDefault().register(this);
        binding = getViewDataBinding();
        binding.setAddDeviceVM(viewModel);
        viewModel.setNavigator(this);
        viewModel.getBundleData(getArguments());
        WeekSelectAdapter weekSelectAdapter = new WeekSelectAdapter(getResources().getStringArray(R.array.week), viewModel.getWeek(), true);
        // Seven columns lay out the labels from R.array.week seven to a row.
        binding.rvWeek.setLayoutManager(new GridLayoutManager(getContext(), 7));
        binding.rvWeek.setAdapter(weekSelectAdapter);
        weekSelectAdapter.setOnWeekCheckedChangeListener(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(WORK_TIME_FREQUENCY_SAVE mode) {
       // EventBus delivers the save confirmation on the main thread, where it closes the loading
       // dialog.
       hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(ConnectSuccess info) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void save() {

    }

    @Override
    public void setSuccess() {
    }

    @Override
    public void updateWorkTime(WeekWorkTimeBean workTime) {
        // The time pickers edit the rows in place, so the list only needs redrawing.
        if (workTimeAdapter != null) {
            workTimeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onWeekCheckedChanged(int week, boolean isChecked) {
        // Example: the first callback, checking Monday, only records the selection. A later check
        // of Tuesday fetches Tuesday's rows and then records it. Unchecking never fetches, but
        // saveSelectWeek runs for both states.
        if (isChecked && !isInitCheck) {
            viewModel.getWeekWorkTime(week);
        }
        isInitCheck = false;
        viewModel.saveSelectWeek(week, isChecked);
    }

    @Override
    public void setWorkTimeList(List<WeekWorkTimeBean> workTimeList) {
        if (viewModel instanceof NetWorkSettingDialogVM) {
            // The cast holds because the instance check above confirms the view model type.
            viewModel.saveWeekWorkData(((NetWorkSettingDialogVM) viewModel).getCurrentWeek(), workTimeList, viewModel.getDeviceId());
        }
        //刷新当前页面的工作时间数据
        if (workTimeAdapter == null && binding.rvWorkTime != null) {
            // The first list creates the adapter and attaches this fragment as row click listener.
            // Later lists only replace the adapter's data.
            workTimeAdapter = new WorkTimeAdapter(workTimeList, true);
            binding.rvWorkTime.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvWorkTime.setAdapter(workTimeAdapter);

            workTimeAdapter.setOnHomeWorkTimeClickListener(this);
        } else {
            workTimeAdapter.setData(workTimeList);
        }
        // Ends any loading dialog that is showing; hideLoading does nothing when none exists.
        hideLoading();
    }

    @Override
    public List<WeekWorkTimeBean> getWorkTimeList() {
        // Relies on the adapter, which exists only after setWorkTimeList has run once.
        return workTimeAdapter.getWorkTimeList();
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog and overwrites the field, so hideLoading dismisses only
        // the most recent one.
        loadingDialog = LoadingDialog.newInstance("");
        loadingDialog.show(getChildFragmentManager());
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void changeStartTime(int position, WeekWorkTimeBean workTime) {
        // The row's start text is parsed as "HH:mm". If parsing yields null, no picker opens;
        // otherwise the picker starts at that hour and minute.
        Date time = TimeUtil.str2Time(workTime.getStartHour(), "HH:mm");
        if (time != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time);
            HomeTimePickDialog dialog = HomeTimePickDialog.newInstance(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            dialog.show(getParentFragmentManager());
            dialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(int amPm, int hour, int minute) {
                    // In 24-hour mode amPm is ignored. Otherwise amPm == 1 becomes get24Time's
                    // flag.
                    String time = is24Hour ? TimeUtil.get24Time(false, hour, minute) : TimeUtil.get24Time(amPm == 1, hour, minute);
                    workTime.setStartHour(time);
                    // The row object was edited in place, so redrawing the list is enough.
                    workTimeAdapter.notifyDataSetChanged();
                }
            });

        }

    }

    @Override
    public void changeEndTime(int position, WeekWorkTimeBean workTime) {
        // Same flow as changeStartTime, applied to the row's end time.
        Date time = TimeUtil.str2Time(workTime.getEndHour(), "HH:mm");
        if (time != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time);
            HomeTimePickDialog dialog = HomeTimePickDialog.newInstance(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            dialog.show(getParentFragmentManager());
            dialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(int amPm, int hour, int minute) {
                    String time = is24Hour ? TimeUtil.get24Time(false, hour, minute) : TimeUtil.get24Time(amPm == 1, hour, minute);
                    workTime.setEndHour(time);
                    workTimeAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * New seconds apply to every entry only when both are positive and the list is not empty.
     * Start and end are compared as strings, which orders zero-padded "HH:mm" correctly: "18:00"
     * after "09:00" shows the toast. It then returns before setWeekTime, before any entry has
     * taken the new seconds.
     */
    public void saveChangeParams(long workSec, long pauseSec) {
        // Before the first list arrives there is no adapter, and nothing is saved.
        if (workTimeAdapter != null) {
            List<WeekWorkTimeBean> workTimeList = workTimeAdapter.getWorkTimeList();
            if (workSec > 0 && pauseSec > 0 && workTimeList != null && workTimeList.size() > 0) {
                for (WeekWorkTimeBean weekWorkTimeBean : workTimeList) {
                    if (weekWorkTimeBean.getStartHour().compareTo(weekWorkTimeBean.getEndHour()) > 0) {
                        ToastUtils.show(Utils.getApplication(), R.string.starttime_endtime);
                        return;
                    }
                }
                for (WeekWorkTimeBean weekWorkTimeBean : workTimeList) {
                    weekWorkTimeBean.setWorkSec(workSec);
                    weekWorkTimeBean.setPauseSec(pauseSec);
                }
            }
            // Also reached when the seconds are not positive or the list is empty; the list then
            // goes to setWeekTime with its entries' seconds unchanged.
            viewModel.setWeekTime(workTimeList);
        }

    }
}
