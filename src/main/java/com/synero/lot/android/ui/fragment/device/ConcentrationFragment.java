/*
 * Lets the user pick a work/pause concentration preset for a device's weekly schedule and copies
 * the chosen seconds into each weekly entry. newInstance stores the device either as a long id or
 * as a Parcelable, and getViewModel uses that type to choose BleWorkSettingDialogVM or
 * NetWorkSettingDialogVM. init wires the binding and view model, hands them the arguments and
 * listens to the preset view. The view model returns the week list through setWorkTimeList, and
 * saveChangeParams sends the edited list back. The dialog's second limits are static, so a
 * setSecondLimit call affects every instance created afterwards.
 */
package com.synero.lot.android.ui.fragment.device;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.MyApplication;
import com.synero.lot.android.R;
import com.synero.lot.android.databinding.FragmentConcentrationBinding;
import com.synero.lot.android.interfs.OnConcentrationIdentifyListener;
import com.synero.lot.android.interfs.OnWorkTimeClickListener;
import com.synero.lot.android.model.bean.ConcentrationSetBean;
import com.synero.lot.android.model.net.DeviceTypeBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.navigator.WorkSettingDialogNav;
import com.synero.lot.android.ui.base.BaseFragment;
import com.synero.lot.android.ui.dialog.ConcentrationSelectDialog;
import com.synero.lot.android.ui.dialog.LoadingDialog;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.viewmodel.BleWorkSettingDialogVM;
import com.synero.lot.android.viewmodel.NetWorkSettingDialogVM;
import com.synero.lot.android.viewmodel.WorkSettingDialogVM;
import com.synero.lot.android.widget.ConcentrationSetView;

import java.util.List;

/**
 * Most navigator callbacks are empty here; only setWorkTimeList and getWorkTimeList do work.
 */
public class ConcentrationFragment extends BaseFragment<FragmentConcentrationBinding, WorkSettingDialogVM> implements WorkSettingDialogNav, OnWorkTimeClickListener {

    private FragmentConcentrationBinding binding;
    private WorkSettingDialogVM viewModel;
    /**
     * Static: set by the newInstance call made last. getViewModel uses it only when the fragment
     * has no arguments.
     */
    private static boolean isBt;
    /**
     * Entries are changed in place by preset selection, so saveChangeParams sends those edits
     * without copying. The field stays null until setWorkTimeList runs.
     */
    private List<WeekWorkTimeBean> workTimeList;
    private ConcentrationSelectDialog concentrationSelectDialog;
    protected LoadingDialog loadingDialog;
    /**
     * Defaults give 5–30 seconds of work and 90–900 seconds of pause. These are static fields, so
     * values left by setSecondLimit persist for later instances.
     */
    private static int workStartSecond = 5;
    private static int workEndSecond = 30;
    private static int pauseStartSecond = 90;
    private static int pauseEndSecond = 900;


    public static ConcentrationFragment newInstance(long deviceId, int currentWeek) {

        Bundle args = new Bundle();

        ConcentrationFragment fragment = new ConcentrationFragment();
        args.putLong("deviceId", deviceId);
        args.putInt("weekday", currentWeek);
        fragment.setArguments(args);
        isBt = false;
        return fragment;
    }

    public static ConcentrationFragment newInstance(Parcelable deviceId, int currentWeek) {
        Bundle args = new Bundle();
        ConcentrationFragment fragment = new ConcentrationFragment();
        args.putParcelable("deviceId", deviceId);
        args.putInt("weekday", currentWeek);
        isBt = true;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        super.init();
        // binding is assigned before the navigator is set, because setWorkTimeList dereferences
        // binding.csView.
        binding = getViewDataBinding();
        binding.setConcentrationVM(viewModel);
        viewModel.setNavigator(this);
        viewModel.getBundleData(getArguments());
        binding.csView.setOnConcentrationSelectListener(new ConcentrationSetView.OnConcentrationSelectListener() {
            @Override
            public void onSelectConcentration(ConcentrationSetBean item, int position) {
                // A selection made before any list has arrived is ignored.
                if (workTimeList == null) {
                    return;
                }
                // Every entry takes the item's seconds first, so position 6 also applies them
                // before its dialog opens.
                for (WeekWorkTimeBean weekWorkTimeBean : workTimeList) {
                    weekWorkTimeBean.setWorkSec(item.workTime);
                    weekWorkTimeBean.setPauseSec(item.pauseTime);
                }

                // Only position 6 opens the dialog. It is seeded with the item's seconds and
                // bounded by the current static limits.
                if (position == 6) {
                    concentrationSelectDialog = ConcentrationSelectDialog.newInstance(item.workTime, item.pauseTime);
                    concentrationSelectDialog.setSecondLimit(workStartSecond, workEndSecond
                            , pauseStartSecond, pauseEndSecond);
                    concentrationSelectDialog.setOnConcentrationSelectListener(new OnConcentrationIdentifyListener() {
                        @Override
                        public void onConcentrationIdentifyListener(long workSec, long pauseSec) {
                            // The chosen seconds are written to the "crearoma_sp" preferences.
                            // They are then applied to every entry and shown on the preset view.
                            SPUtils.getInstance("crearoma_sp").put("work_time_identify", workSec);
                            SPUtils.getInstance("crearoma_sp").put("pause_time_identify", pauseSec);
                            for (WeekWorkTimeBean weekWorkTimeBean : workTimeList) {
                                weekWorkTimeBean.setWorkSec(workSec);
                                weekWorkTimeBean.setPauseSec(pauseSec);
                            }
                            binding.csView.updataIdentifyConcentration(workSec, pauseSec);
                        }
                    });
                    concentrationSelectDialog.show(getActivity().getSupportFragmentManager());
                }
            }
        });
    }

    /**
     * A case-insensitive "D-Air_2" sets all four bounds to 10–300. Then the first entry in
     * MyApplication.deviceTypeBeanList whose typeCode equals the argument exactly overrides each
     * bound it defines. Example: "D-Air_2" with an entry holding only workEndTime 600 gives work
     * 10–600 and pause 10–300. A null typeCode changes nothing.
     */
    public void setSecondLimit(String typeCode) {
        if (typeCode != null && typeCode.equalsIgnoreCase("D-Air_2")) {
            workStartSecond = 10;
            workEndSecond = 300;
            pauseStartSecond = 10;
            pauseEndSecond = 300;
        }
        if (typeCode != null && MyApplication.deviceTypeBeanList != null) {
            for (DeviceTypeBean deviceTypeBean : MyApplication.deviceTypeBeanList) {
                if (deviceTypeBean.typeCode.equals(typeCode)) {
                    if (deviceTypeBean.workStartTime != null) {
                        workStartSecond = deviceTypeBean.workStartTime;
                    }
                    if (deviceTypeBean.workEndTime != null) {
                        workEndSecond = deviceTypeBean.workEndTime;
                    }
                    if (deviceTypeBean.pauseStartTime != null) {
                        pauseStartSecond = deviceTypeBean.pauseStartTime;
                    }
                    if (deviceTypeBean.pauseEndTime != null) {
                        pauseEndSecond = deviceTypeBean.pauseEndTime;
                    }
                    // Stops at the first matching entry, so later duplicates are ignored.
                    return;
                }
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_concentration;
    }

    @Override
    public WorkSettingDialogVM getViewModel() {
        Bundle args = getArguments();
        // With arguments, a Parcelable under "deviceId" selects BleWorkSettingDialogVM, and a
        // boxed long selects NetWorkSettingDialogVM. Only without arguments does the static isBt
        // decide. ViewModelProvider(this) scopes the view model to this fragment.
        if (args != null ? args.get("deviceId") instanceof Parcelable : isBt) {
            viewModel = new ViewModelProvider(this).get(BleWorkSettingDialogVM.class);
        } else {
            viewModel = new ViewModelProvider(this).get(NetWorkSettingDialogVM.class);
        }
        return viewModel;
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
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public void setWorkTimeList(List<WeekWorkTimeBean> workTimeList) {
        // The list is stored even when it is null or empty. Only a non-empty list updates the
        // preset view, and it uses the first entry, since a selection gives all entries the same
        // seconds.
        this.workTimeList = workTimeList;
        if (workTimeList != null && workTimeList.size() > 0) {
            binding.csView.updateConcentration(workTimeList.get(0));
        }
    }

    @Override
    public List<WeekWorkTimeBean> getWorkTimeList() {
        return this.workTimeList;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void changeStartTime(int position, WeekWorkTimeBean workTime, boolean is24Hour) {

    }

    @Override
    public void changeWorkTime(int position, WeekWorkTimeBean workTime) {

    }

    @Override
    public void updateWorkTime(WeekWorkTimeBean workTime) {

    }

    @Override
    public void changeEndTime(int position, WeekWorkTimeBean workTime, boolean is24Hour) {

    }

    @Override
    public void changeConcentration(int position, WeekWorkTimeBean workTime) {

    }

    public void saveChangeParams() {
        // Passes null when no list has arrived yet.
        viewModel.setWeekTime(workTimeList);
    }
}
