/*
 * Drives the control view for one device, which is reached over the network or over Bluetooth LE
 * depending on the view model the base class supplies. Status reports arrive through
 * updateWorkStatus. It resets the gauge, fills in the work interval and counters, sets the power,
 * lamp and menu views, and starts a countdown through startCountTime. The countdown methods then
 * tick the gauge once a second and, for network devices, ask for device details again when they
 * finish. Two pager fragments, a schedule page at index 0 and a concentration page at index 1,
 * share the week work-time list, and onSaveOperation copies values from the second into the first.
 */
package com.synero.lot.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.DeviceConfig;
import com.synero.lot.android.databinding.ActivityDeviceHomeControlBinding;
import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.model.net.DeviceWorkStatusBean;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.ui.dialog.TipDialog;
import com.synero.lot.android.ui.fragment.device.ConcentrationFragment;
import com.synero.lot.android.ui.fragment.device.DeviceTimeFragment;
import com.synero.lot.android.utils.DensityUtil;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.TimeUtil;
import com.synero.lot.android.viewmodel.BleDeviceControlVM;
import com.synero.lot.android.viewmodel.NetDeviceControlVM;
import com.synero.lot.android.websocket.eventmode.WORK_TIME_FREQUENCY;
import com.synero.lot.android.websocket.eventmode.WORK_TIME_FREQUENCY_SAVE;
import com.synero.lot.android.widget.smartab.SmartFragmentAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceHomeControlActivity extends DeviceBaseControlActivity<ActivityDeviceHomeControlBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Filled in getDataBinding; every view update in this class goes through it.
     */
    private ActivityDeviceHomeControlBinding binding;
    /**
     * Order is fixed by initFragment: index 0 holds the DeviceTimeFragment and index 1 the
     * ConcentrationFragment. onSaveOperation, setWorkTimeList and setSecondLimit cast by these
     * positions.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Page that the tab strip highlights and the pager shows when onCreate finishes; nothing in
     * this class changes it afterwards.
     */
    public int currentPage = 0;

    @Override
    protected void getDataBinding() {
        super.getDataBinding();
        binding = getViewDataBinding();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The gauge starts on a 0 to 100 scale; workCountTime and pauseCountTime replace that
        // range with the real number of seconds before each run.
        binding.countdownTime.setArcColor(getResources().getColor(R.color.color_127842));
        binding.countdownTime.setProgressColor(getResources().getColor(R.color.white));
        binding.countdownTime.setArcAngle(140, 260);
        binding.countdownTime.setProgressAnimTime(1000);
        binding.countdownTime.setCalibration(new int[]{0, 100}, new String[]{"1", "2"}, 40);
        // The fragments must exist before the adapter is built, because the adapter takes
        // mFragments together with the tab titles from micro_marketing.
        initFragment();
        String[] micros = getResources().getStringArray(R.array.micro_marketing);
        SmartFragmentAdapter adapter = new SmartFragmentAdapter(getSupportFragmentManager(), mFragments, micros);
        binding.vpSetting.setAdapter(adapter);
        binding.vpSetting.setCurrentItem(300);
        binding.stlLayout.setViewPager(binding.vpSetting);
        // Page changes are reported to this activity, but its three pager callbacks do nothing.
        binding.stlLayout.setOnPageChangeListener(this);
        binding.stlLayout.setCurrentTabTextcolor(currentPage);
        binding.vpSetting.setCurrentItem(currentPage);
    }

    private void initFragment() {
        Fragment deviceTimeFragment = null;
        Fragment concentrationFragment = null;
        // Both branches build the same two pages and differ only in the device handle: a network
        // device id or the BLE device object. Any view model that is not a NetDeviceControlVM is
        // cast to BleDeviceControlVM.
        if (viewModel instanceof NetDeviceControlVM) {
            deviceTimeFragment = DeviceTimeFragment.newInstance(((NetDeviceControlVM) viewModel).getDevice().getId(), viewModel.getHostWeek());
            concentrationFragment = ConcentrationFragment.newInstance(((NetDeviceControlVM) viewModel).getDevice().getId(), viewModel.getHostWeek());
        } else {
            deviceTimeFragment = DeviceTimeFragment.newInstance(((BleDeviceControlVM) viewModel).getBleDevice(), viewModel.getHostWeek());
            concentrationFragment = ConcentrationFragment.newInstance(((BleDeviceControlVM) viewModel).getBleDevice(), viewModel.getHostWeek());
        }
        // Clearing first keeps the list at exactly two entries if this runs again.
        mFragments.clear();
        mFragments.add(deviceTimeFragment);
        mFragments.add(concentrationFragment);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_home_control;
    }

    /**
     * EventBus delivers on the main thread, so the fragments' views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(WORK_TIME_FREQUENCY frequency) {
        //更新fragment数据
        setWorkTimeList(frequency.getWeekWorkTimeBeans());
    }

    /**
     * After a work-time change is saved, the device status is fetched again so the screen shows
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(WORK_TIME_FREQUENCY_SAVE bean) {
        //update device status
        viewModel.getDeviceWorkStatus();
    }

    @Override
    public void openMenu() {
        // The menu is anchored on the add icon.
        showMenu(binding.ivAdd);
    }

    @Override
    public void updateWorkStatus(DeviceWorkStatusBean deviceWorkStatusResponse, boolean isNeedGetWeekWorkTime) {
        // The previous countdown is cleared before new values are shown, so a second report never
        // leaves an old gauge value behind.
        release();
        // is24Hour decides whether the start and end times are shown as reported or converted by
        // TimeUtil.get12Time.
        if (is24Hour) {
            binding.tvWorkTimeInterval.setText(getString(R.string.work_time_interval, deviceWorkStatusResponse
                    .getStartTime(), deviceWorkStatusResponse.getEndTime()));
        } else {
            binding.tvWorkTimeInterval.setText(getString(R.string.work_time_interval, TimeUtil
                    .get12Time(this, deviceWorkStatusResponse.getStartTime()), TimeUtil.get12Time(this,
                    deviceWorkStatusResponse.getEndTime())));
        }
        binding.tvWorkTimeInterval.setVisibility(View.VISIBLE);

        // Work status 0 shows both counters as 0; any other value shows the remaining work and
        // pause seconds from the report.
        if (deviceWorkStatusResponse.getWorkStatus() == 0) {
            updateWork(0, 0);
        } else {
            updateWork(deviceWorkStatusResponse.getWorkRemainTime(), deviceWorkStatusResponse.getPauseRemainTime());
        }
        hideLoading();

        // Both radar values stay 0 when the report has no moreWorkStatusBean.
        int haveRadar = 0;
        int radarStatus = 0;

        if (deviceWorkStatusResponse.moreWorkStatusBean != null) {
            haveRadar = deviceWorkStatusResponse.moreWorkStatusBean.haveRadar;
            radarStatus = deviceWorkStatusResponse.moreWorkStatusBean.radarStatus;
        }

        updateDeviceSwitch(deviceWorkStatusResponse.getOnOff() == 1, haveRadar, radarStatus);
        if (viewModel instanceof BleDeviceControlVM) {
            // The lamp is hidden when the flag is 0 or moreWorkStatusBean is absent. BLE devices
            // report it as hasNightLight and network devices as hasLamp.
            hintLamp(deviceWorkStatusResponse.moreWorkStatusBean == null
                    || !(deviceWorkStatusResponse.moreWorkStatusBean.hasNightLight != 0));
        } else {
            hintLamp(!(deviceWorkStatusResponse.getHasLamp() != 0));
        }

        // The countdown is started from the full report.
        startCountTime(deviceWorkStatusResponse);

        // The add icon is hidden when the view model offers no menu items; nothing here makes it
        // visible again.
        if (viewModel.initMenu().size() == 0) {
            binding.ivAdd.setVisibility(View.GONE);
        }

        // When true, the view model is asked to reload the week work time after the status is
        // shown.
        if (isNeedGetWeekWorkTime) {
            LogUtils.e("更新设备工作状态后，主动获取当天的工作时间----------");
            getViewModel().getWeekWorkTime();
        }
    }

    @Override
    public void updateDeviceSwitch(boolean isOn, int haveRadar, int radarStatus) {
        super.updateDeviceSwitch(isOn, haveRadar, radarStatus);
        // Switching off also clears the countdown and sets both counters to 0, so no time is left
        // running while the device is off.
        if (isOn) {
            binding.vPowerText.setText("ON");
            binding.vPowerText.setTextColor(getResources().getColor(R.color.color_3E5D5F));
        } else {
            binding.vPowerText.setText("OFF");
            binding.vPowerText.setTextColor(getResources().getColor(R.color.black));
            release();
            updateWork(0, 0);
        }
    }


    private void updateWork(int workTime, int pauseTime) {

        // Both values are shown as plain second counts, so 90 appears as "90".
        binding.tvWorkTime.setText(String.valueOf(workTime));

        binding.tvPauseTime.setText(String.valueOf(pauseTime));
    }

    @Override
    public void updateLamp(int lampState) {
        // Lamp state 1 is cold, 2 is warm and 3 is breath; any other value, 0 included, shows the
        // closed lamp.
        if (lampState == 1) {
            binding.ivDeviceLamp.setImageResource(R.mipmap.ic_lamp_cold);
            binding.tvDeviceLamp.setText(R.string.lamp_cold);
            binding.tvDeviceLamp.setTextColor(getResources().getColor(R.color.white));
        } else if (lampState == 3) {
            binding.ivDeviceLamp.setImageResource(R.mipmap.ic_lamp_breath);
            binding.tvDeviceLamp.setText(R.string.lamp_breath);
            binding.tvDeviceLamp.setTextColor(getResources().getColor(R.color.white));
        } else if (lampState == 2) {
            binding.ivDeviceLamp.setImageResource(R.mipmap.ic_lamp_warm);
            binding.tvDeviceLamp.setText(R.string.lamp_warm);
            binding.tvDeviceLamp.setTextColor(getResources().getColor(R.color.color_F3A528));
        } else {
            binding.ivDeviceLamp.setImageResource(R.mipmap.ic_lamp_closed);
            binding.tvDeviceLamp.setText(R.string.close);
            binding.tvDeviceLamp.setTextColor(getResources().getColor(R.color.color_726B69));
        }
    }

    @Override
    public void initViews(String deviceName, String mac, boolean isShare) {
        binding.tvTitle.setText(deviceName);
        binding.tvMac.setText("Mac：" + mac);
        // The pen icon appears only when isShare is true.
        if (isShare) {
            binding.ivPen.setVisibility(View.VISIBLE);
        } else {
            binding.ivPen.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doModifyPasswordClick() {
        super.doModifyPasswordClick();
        // Only Bluetooth devices open the password page here, and its result comes back under
        // REQ_MODIFY_PASSWORD.
        if (deviceType == DeviceConfig.TYPE_BT_DEVICE) {
            ModifyBtPasswordActivity.startModifyBtPasswordActivity(this, ((BleDeviceControlVM) viewModel).getBleDevice(), REQ_MODIFY_PASSWORD);
        }
    }

    @Override
    public void getBtDeviceInfoNextOpera() {

    }

    @Override
    protected void doOtaUpgradeClick() {
        super.doOtaUpgradeClick();
        // Network devices do nothing here. If the BLE firmware version has not been read yet,
        // device info is requested first; otherwise the upgrade page opens at once.
        if (viewModel instanceof BleDeviceControlVM) {
            BleRssiDevice bleDevice = ((BleDeviceControlVM) viewModel).getBleDevice();
            String bleVersion = bleDevice.bleVersion;
            if (StringUtils.isVoid(bleVersion)) {
                ((BleDeviceControlVM) viewModel).getDeviceInfo(true, false);
            } else {
                openOtaUpgradePage(bleDevice);
            }
        }
    }

    @Override
    public void openOtaUpgradePage(BleRssiDevice bleDevice) {
        UpgradeActivity.startUpgradeActivity(this, bleDevice);
    }

    @Override
    public void openOtaUpgradeTipDialog() {
        TipDialog tipdialog = new TipDialog(this);
        tipdialog.setTitleTV(getString(R.string.warm_tips));
        tipdialog.setLeftBtn(getString(R.string.cancel));
        tipdialog.setRightBtn(getString(R.string.confirm));
        tipdialog.setContentTV(getString(R.string.check_update));
        tipdialog.setOnTipdialogListener(new TipDialog.OnTipdialogListener() {
            @Override
            public void onTipCLickComfirm() {
                // Confirming runs the upgrade click again, so the same version check applies.
                doOtaUpgradeClick();
            }

            @Override
            public void onTipCLickCancle() {

            }
        });
        tipdialog.show();
    }

    @Override
    public void startControlOnOff() {
        // The power button stays disabled and the spinner stays visible until stopControlOnOff
        // reverses both, so the button cannot be tapped again while a switch request is running.
        binding.ivDeviceOff.setEnabled(false);
        binding.pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopControlOnOff() {
        binding.pbLoading.setVisibility(View.GONE);
        binding.ivDeviceOff.setEnabled(true);
    }


    @Override
    public void hintLamp(boolean isHint) {
        // true hides both lamp views and false shows both.
        if (isHint) {
            binding.ivDeviceLamp.setVisibility(View.GONE);
            binding.tvDeviceLamp.setVisibility(View.GONE);
        } else {
            binding.tvDeviceLamp.setVisibility(View.VISIBLE);
            binding.ivDeviceLamp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hintFan(boolean isHint) {
        // Only true changes the layout: the settings icon loses its start and end constraints and
        // is pinned to the parent's end with a 15dp margin. false leaves the layout as it is.
        if (isHint) {
            ConstraintLayout constraintLayoutVisible = findViewById(R.id.cl_scroll);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayoutVisible);
            constraintSet.clear(R.id.iv_device_setting, ConstraintSet.START);
            constraintSet.clear(R.id.iv_device_setting, ConstraintSet.END);
            constraintSet.connect(R.id.iv_device_setting, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, DensityUtil.dip2px(this, 15));
            constraintSet.applyTo(constraintLayoutVisible);
        }
    }

    @Override
    protected void workCountTime(int workTime) {
        // The gauge scale is set to 0..workTime so that the last tick fills it.
        binding.countdownTime.setCalibration(new int[]{0, workTime}, new String[]{"1", "2"}, 40);

        // interval emits 0, 1, 2 ... on the main thread with no initial delay, and take(workTime +
        // 1) stops after the value workTime. For workTime 3 the ticks are 0 to 3: the label reads
        // 3, 2, 1, 0 and the gauge rises from 0 to 3 over three seconds. The subscription is kept
        // in the shared disposable field.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(workTime + 1)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long seconds) throws Exception {
                        //秒表
                        binding.countdownTime.setValue(Integer.parseInt(String.valueOf(seconds)), true, false);
                        binding.tvWorkTime.setText(String.valueOf(workTime - seconds));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                        // When the countdown completes, network devices ask for device details
                        // again; BLE devices do nothing.
                        if (viewModel instanceof NetDeviceControlVM) {
                            viewModel.getDeviceDetail(1);
                        }
                    }
                });
    }


    @Override
    protected void pauseCountTime(int pauseTime) {
        // Works like workCountTime but counts the pause seconds down on tvPauseTime.
        binding.countdownTime.setCalibration(new int[]{0, pauseTime}, new String[]{"1", "2"}, 40);

        disposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(pauseTime + 1)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long seconds) throws Exception {
                        //秒表
                        binding.countdownTime.setValue(Integer.parseInt(String.valueOf(seconds)), true, false);
                        binding.tvPauseTime.setText(String.valueOf(pauseTime - seconds));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                        if (viewModel instanceof NetDeviceControlVM) {
                            viewModel.getDeviceDetail(1);
                        }
                    }
                });
    }

    @Override
    protected void release() {
        super.release();
        // After the base class's release, the gauge is set back to 0.
        binding.countdownTime.setValue(0, true, false);
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onSaveOperation() {
        // Only the first entry of the concentration page's list is used.
        List<WeekWorkTimeBean> workTimeList = ((ConcentrationFragment) mFragments.get(1)).getWorkTimeList();

        long workTime = 0;
        long pauseTime = 0;
        // A null or empty list passes 0 work seconds and 0 pause seconds.
        if (workTimeList != null && workTimeList.size() > 0) {
            workTime = workTimeList.get(0).getWorkSec();
            pauseTime = workTimeList.get(0).getPauseSec();
        }
        ((DeviceTimeFragment) mFragments.get(0)).saveChangeParams(workTime, pauseTime);
    }

    /**
     * Both pages receive the same list reference.
     */
    @Override
    public void setWorkTimeList(List<WeekWorkTimeBean> workTimeList) {
        ((DeviceTimeFragment) mFragments.get(0)).setWorkTimeList(workTimeList);
        ((ConcentrationFragment) mFragments.get(1)).setWorkTimeList(workTimeList);
    }

    /**
     * The second limit goes only to the concentration page.
     */
    @Override
    public void setSecondLimit(String secondLimit) {
        ((ConcentrationFragment) mFragments.get(1)).setSecondLimit(secondLimit);
    }

    /**
     * Remaining oil and the radar callbacks below are not shown on this screen, so they do
     * nothing.
     */
    @Override
    public void updateRemainOilByDetection(int remainOil) {

    }

    @Override
    public void updateRadarView(int haveRadar, int radarStatus, boolean showLoadingFlag, List<RadarSettingBean> details, int bindingLevel) {

    }

    @Override
    public void updateRadarViewData(List<RadarSettingBean> details, int bindingLevel) {

    }

    @Override
    public void updateRadarViewByInit(int haveRadar, int radarStatus) {

    }
}
