/*
 * Drives the control screen for one device, reached over Bluetooth or the network, and draws the
 * state its view model reports: power, fan or oscillation, lamp, battery, oil level, work and
 * pause countdowns and the radar gear panel. getViewModel picks BleDeviceControlVM when deviceType
 * is TYPE_BT_DEVICE and NetDeviceControlVM otherwise, and every later cast of viewModel relies on
 * that pairing. For network devices, EventBus events arrive on the main thread and are passed to
 * the view model or redraw the radar panel. Two slide-to-confirm thumbs switch the radar work mode
 * through a ConfirmDialog. RxJava interval timers tick the work and pause texts down to zero.
 */
package com.synero.lot.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.DeviceConfig;
import com.synero.lot.android.databinding.ActivityDeviceControlBinding;
import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.interfs.OnWeekCheckedChangeListener;
import com.synero.lot.android.model.net.DeviceWorkStatusBean;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.navigator.DeviceControlNav;
import com.synero.lot.android.ui.adapter.RadarSelectAdapter;
import com.synero.lot.android.ui.dialog.ConfirmDialog;
import com.synero.lot.android.ui.dialog.TipDialog;
import com.synero.lot.android.utils.DensityUtil;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.TimeUtil;
import com.synero.lot.android.viewmodel.BleDeviceControlVM;
import com.synero.lot.android.viewmodel.DeviceControlVM;
import com.synero.lot.android.viewmodel.NetDeviceControlVM;
import com.synero.lot.android.websocket.eventmode.LOW_OJI_WARN;
import com.synero.lot.android.websocket.eventmode.OJI_PERCENTAGE;
import com.synero.lot.android.websocket.eventmode.ON_OFF;
import com.synero.lot.android.websocket.eventmode.RADAR_WORK_MODE_SAVE;
import com.synero.lot.android.websocket.eventmode.RADAR_WORK_SETTING;
import com.synero.lot.android.websocket.eventmode.WEIGHT_OIL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The DeviceControlNav overrides are the display side of the screen. OnWeekCheckedChangeListener
 * is reused as the gear grid's selection callback, which onCreate registers on the adapter.
 */
public class DeviceControlActivity extends DeviceBaseControlActivity<ActivityDeviceControlBinding> implements DeviceControlNav, OnWeekCheckedChangeListener {

    /**
     * Assigned in getDataBinding. Every view access goes through it, and onCreate reads it right
     * after super.onCreate returns, so it must already be set by then.
     */
    private ActivityDeviceControlBinding binding;

    /**
     * Shared by both slider listeners. It is true between ACTION_DOWN and ACTION_UP or
     * ACTION_CANCEL, and MOVE events are ignored while it is false.
     */
    private boolean isDragging = false;
    /**
     * One-element flag for the radar slider. It turns true once the thumb reaches the track end
     * and the dialog opens, so further MOVE events open no second dialog and ACTION_UP does not
     * spring the thumb back. It is cleared on the next ACTION_DOWN, on dialog cancel and whenever
     * initLockRadarView runs.
     */
    final boolean[] isTouchEnd = {false};
    /**
     * Same role as isTouchEnd, for the app slider wired in initLockAppView.
     */
    final boolean[] isTouchEndApp = {false};
    /**
     * Thumb of the radar slider. It stays null until initLockRadarView first runs, so it also
     * records that the touch listener is already attached.
     */
    private LinearLayout lockImageView;
    private LinearLayout lockImageViewApp;
    /**
     * The most recent confirmation opened by either slider. onStop dismisses it and clears this
     * field.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Thumb X and finger screen X captured at ACTION_DOWN (this field and the next). During MOVE
     * the thumb goes to initialX plus the finger's travel since then. Both sliders overwrite the
     * same pair.
     */
    private float initialX;
    private float initialTouchX;
    /**
     * Track of the radar slider. Its right edge minus the thumb width is the furthest X the thumb
     * may reach.
     */
    private ImageView slideTrack;
    private ImageView slideTrackApp;
    /**
     * Five-column gear grid adapter. Its selection index is 0-based, while bindingLevel in
     * updateRadarViewData is 1-based.
     */
    RadarSelectAdapter radarSelectAdapter;

    protected final String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The clock text set here is refreshed on every TIME_TICK in onTimeReceive.
        String time = generateCurrentTime();
        binding.tvBtTime.setText(time);
        //设置适配器
        String[] radarGears = getResources().getStringArray(R.array.radarGearText);
        radarSelectAdapter = new RadarSelectAdapter(radarGears, 0, 0);
        // Five columns, matching the five gear indices 0–4 that updateRadarViewData and
        // initDonutChartData address.
        binding.rvDangwei.setLayoutManager(new GridLayoutManager(this,5));
        binding.rvDangwei.setAdapter(radarSelectAdapter);
        //设置点击事件
        radarSelectAdapter.setOnRadarCheckedChangeListener(this::onWeekCheckedChanged);
        radarSelectAdapter.setRecyclerView(binding.rvDangwei);
    }


    /**
     * 档位选择点击事件，更新数据
     * @param position
     * @param isChecked
     */
    @Override
    public void onWeekCheckedChanged(int position, boolean isChecked) {
        // Fills the three detail texts for gear index position from the view model's radar
        // settings. Unchecked events, a null list and positions at or past the list end change
        // nothing.
        if (isChecked){
            List<RadarSettingBean> radarSettingBeanList = viewModel.getRadarSettingBeanList();
            if (radarSettingBeanList != null && radarSettingBeanList.size() > position) {
                binding.radarSettingData1.setText("(" + getResources().getString(R.string.people) + "/" + radarSettingBeanList.get(position).getPeriodMinute() + getResources().getString(R.string.min) + ")");
                // Gears 0–3 show a people range from this entry to the next. For example,
                // numberPeople 5 at index 2 and 10 at index 3 give "5 - 10" for position 2. Gear 4
                // has no upper entry and shows "⩾" plus its own count. Reading position + 1
                // requires the list to hold that next entry.
                if (position < 4){
                    binding.radarSettingData2.setText(radarSettingBeanList.get(position).getNumberPeople().toString() + " - " + radarSettingBeanList.get(position + 1).getNumberPeople().toString());
                }else {
                    binding.radarSettingData2.setText("⩾" + radarSettingBeanList.get(position).getNumberPeople().toString());
                }
                // Work and pause seconds joined by a slash. For example, 10 and 30 render as
                // "10/30".
                binding.radarSettingData4.setText(radarSettingBeanList.get(position).getWorkSec() + "/" + radarSettingBeanList.get(position).getPauseSec());
            }
        }
    }

    /**
     * Resets the shared drag state on every call, but attaches the radar thumb's drag-to-confirm
     * listener only on the first. updateRadarView and updateRadarViewByInit call it whenever
     * radarStatus is not 1, so repeated status updates only reset the flags. A confirmed drag
     * sends work mode 1.
     */
    public void initLockRadarView() {
        initialX = 0;
        initialTouchX = 0;
        isDragging = false;
        isTouchEnd[0] = false;
        // The null check keeps the listener from being attached again on later calls.
        if (lockImageView == null) {
            lockImageView = binding.lockImageView;
            slideTrack = binding.ivDeviceRadar;
            lockImageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 记录初始坐标和触摸位置
                            initialX = lockImageView.getX();
                            // Raw X is in screen coordinates. The finger's travel is therefore
                            // measured independently of the thumb, which itself moves under the
                            // finger.
                            initialTouchX = motionEvent.getRawX();
                            isDragging = true;
                            isTouchEnd[0] = false;
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            if (isDragging) {
                                // 计算移动距离
                                float deltaX = motionEvent.getRawX() - initialTouchX;
                                float newX = initialX + deltaX;
                                // 边界检测
                                if (newX >= 0 && newX <= slideTrack.getX() + slideTrack.getWidth() - lockImageView.getWidth()) {
                                    lockImageView.setX(newX);
                                }

                                // 拖动结束
                                if (!isTouchEnd[0] && newX >= slideTrack.getX() + slideTrack.getWidth() - lockImageView.getWidth()) {
                                    isTouchEnd[0] = true;
                                    confirmDialog = ConfirmDialog.newInstance("", getString(R.string.change_radar_text));
                                    confirmDialog.show(getSupportFragmentManager());
                                    confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Confirming sends work mode 1. The dialog's close
                                            // also runs onCancel below, which springs the thumb
                                            // back.
                                            viewModel.changeRadarWorkMode(1);
                                        }
                                    });

                                    confirmDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            // Cancel clears the flag so another drag can trigger
                                            // again, and animates the thumb back to X 0 over 300
                                            // ms.
                                            isTouchEnd[0] = false;
                                            lockImageView.animate().x(0).setDuration(300).start();
                                        }
                                    });
                                }
                            }
                            return true;
                        // Lifting or cancelling the gesture before the end snaps the thumb back to
                        // X 0. After a trigger, the thumb stays at the end until the dialog's
                        // cancel callback moves it.
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            isDragging = false;
                            // 如果不是吸附结束，则回弹到初始位置
                            if (!isTouchEnd[0]) {
                                lockImageView.animate().x(0).setDuration(300).start();
                            }
                            return true;
                    }
                    // Other actions are not consumed.
                    return false;
                }
            });
        }
    }

    /**
     * Mirror of initLockRadarView for the app slider, which updateRadarView shows while
     * radarStatus is 1. A confirmed drag here sends work mode 0, the opposite of the radar slider.
     * It resets the same shared initialX, initialTouchX and isDragging fields, but its own
     * isTouchEndApp flag.
     */
    public void initLockAppView() {
        initialX = 0;
        initialTouchX = 0;
        isDragging = false;
        isTouchEndApp[0] = false;
        if (lockImageViewApp == null) {
            lockImageViewApp = binding.lockImageViewApp;
            slideTrackApp = binding.ivDeviceRadarApp;
            lockImageViewApp.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 记录初始坐标和触摸位置
                            initialX = lockImageViewApp.getX();
                            initialTouchX = motionEvent.getRawX();
                            isDragging = true;
                            isTouchEndApp[0] = false;
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            if (isDragging) {
                                // 计算移动距离
                                float deltaX = motionEvent.getRawX() - initialTouchX;
                                float newX = initialX + deltaX;
                                // 边界检测
                                if (newX >= 0 && newX <= slideTrackApp.getX() + slideTrackApp.getWidth() - lockImageViewApp.getWidth()) {
                                    lockImageViewApp.setX(newX);
                                }

                                // 拖动结束
                                if (!isTouchEndApp[0] && newX >= slideTrackApp.getX() + slideTrackApp.getWidth() - lockImageViewApp.getWidth()) {
                                    isTouchEndApp[0] = true;
                                    confirmDialog = ConfirmDialog.newInstance("", getString(R.string.change_app_text));
                                    confirmDialog.show(getSupportFragmentManager());
                                    confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Work mode 0 here, against 1 from the radar slider's
                                            // dialog.
                                            viewModel.changeRadarWorkMode(0);
                                        }
                                    });

                                    confirmDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            // Clears the app slider's flag and animates its thumb
                                            // back to X 0, leaving the radar slider's state alone.
                                            isTouchEndApp[0] = false;
                                            lockImageViewApp.animate().x(0).setDuration(300).start();
                                        }
                                    });
                                }
                            }
                            return true;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            isDragging = false;
                            // 如果不是吸附结束，则回弹到初始位置
                            if (!isTouchEndApp[0]) {
                                lockImageViewApp.animate().x(0).setDuration(300).start();
                            }
                            return true;
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Builds a 3×5 table for the five gears. Row 0 holds "W <workSec> P <pauseSec>" strings, row 1
     * the five gear name resources, and row 2 the period and people range formatted through
     * radar_dangwei. The list must hold at least five entries, since indices 0–4 are read
     * directly. Every read field must be non-null, because toString is called on it.
     */
    public void initDonutChartData(List<RadarSettingBean> bindingRadarSettingBeanList, int gear) {
        String[][] strs = new String[3][5];
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0:
                    strs[i] = new String[]{"W " + bindingRadarSettingBeanList.get(0).getWorkSec().toString() + " P " + bindingRadarSettingBeanList.get(0).getPauseSec().toString(),
                            "W " + bindingRadarSettingBeanList.get(1).getWorkSec().toString() + " P " + bindingRadarSettingBeanList.get(1).getPauseSec().toString(),
                            "W " + bindingRadarSettingBeanList.get(2).getWorkSec().toString() + " P " + bindingRadarSettingBeanList.get(2).getPauseSec().toString(),
                            "W " + bindingRadarSettingBeanList.get(3).getWorkSec().toString() + " P " + bindingRadarSettingBeanList.get(3).getPauseSec().toString(),
                            "W " + bindingRadarSettingBeanList.get(4).getWorkSec().toString() + " P " + bindingRadarSettingBeanList.get(4).getPauseSec().toString()};
                    break;
                case 1:
                    strs[i] = new String[]{getResources().getString(R.string.radar_min), getResources().getString(R.string.radar_low), getResources().getString(R.string.radar_med), getResources().getString(R.string.radar_high), getResources().getString(R.string.radar_max)};
                    break;
                case 2:
                    // Each range runs from this gear's people count to the next gear's. The last
                    // gear shows ">" plus its own count; for example, counts 5 and 10 at indices 3
                    // and 4 give "5~10" and ">10".
                    strs[i] = new String[]{
                            getResources().getString(R.string.radar_dangwei, bindingRadarSettingBeanList.get(0).getPeriodMinute().toString(), bindingRadarSettingBeanList.get(0).getNumberPeople().toString() + "~" + bindingRadarSettingBeanList.get(1).getNumberPeople().toString()),
                            getResources().getString(R.string.radar_dangwei, bindingRadarSettingBeanList.get(1).getPeriodMinute().toString(), bindingRadarSettingBeanList.get(1).getNumberPeople().toString() + "~" + bindingRadarSettingBeanList.get(2).getNumberPeople().toString()),
                            getResources().getString(R.string.radar_dangwei, bindingRadarSettingBeanList.get(2).getPeriodMinute().toString(), bindingRadarSettingBeanList.get(2).getNumberPeople().toString() + "~" + bindingRadarSettingBeanList.get(3).getNumberPeople().toString()),
                            getResources().getString(R.string.radar_dangwei, bindingRadarSettingBeanList.get(3).getPeriodMinute().toString(), bindingRadarSettingBeanList.get(3).getNumberPeople().toString() + "~" + bindingRadarSettingBeanList.get(4).getNumberPeople().toString()),
                            getResources().getString(R.string.radar_dangwei, bindingRadarSettingBeanList.get(4).getPeriodMinute().toString(), ">" + bindingRadarSettingBeanList.get(4).getNumberPeople().toString())
                    };
                    break;
            }
        }
    }

    /**
     * 设置OJI百分比的值
     *
     * @param percentage
     */
    public void setOjiProgress(int percentage) {
        //保证百分比在0到100之间
        percentage = Math.max(0, percentage);
        // Together with the max above, this keeps the value in 0–100. For example, 130 becomes 100
        // and -5 becomes 0.
        percentage = Math.min(100, percentage);
        // 计算新的progress的宽度
        int trackWidth = binding.ivRadarLine.getWidth();
        int thumbWidth = binding.ivRadarOjiLineProgressImage.getWidth();
        int textWidth = binding.ivRadarOjiLineProgressValue.getWidth();
        // Pixel offset along the track. With trackWidth 400, 50% gives 200. The thumb image and
        // the value text both take it as left margin, each capped so it ends inside the track:
        // with a 40-wide thumb and 80-wide text, 95% gives 380, capped to 360 for the thumb and
        // 320 for the text. Before layout every width is 0, so both margins come out 0.
        int newThumbWidth = (int) (percentage * trackWidth / 100.0f);
        // 更新progress的左边距
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.ivRadarOjiLineProgressImage.getLayoutParams();
        params.leftMargin = Math.min(trackWidth - thumbWidth, newThumbWidth);
        binding.ivRadarOjiLineProgressImage.setLayoutParams(params);
        binding.ivRadarOjiLineProgressImage.requestLayout();

        // 更新thumb的位置，跟随progress
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) binding.ivRadarOjiLineProgressValue.getLayoutParams();
        textParams.leftMargin = Math.min(trackWidth - textWidth, newThumbWidth);
        binding.ivRadarOjiLineProgressValue.setLayoutParams(textParams);
        binding.ivRadarOjiLineProgressValue.requestLayout();
    }

    @Override
    public void reportConnectException(String msg) {
        super.reportConnectException(msg);
        // Network devices also pass the message to NetDeviceControlVM. The cast holds because
        // getViewModel creates that type for every non-Bluetooth deviceType.
        if (deviceType != DeviceConfig.TYPE_BT_DEVICE) {
            ((NetDeviceControlVM) viewModel).reportConnectException(msg);
        }
    }

    @Override
    protected void getDataBinding() {
        super.getDataBinding();
        // Captures the binding after the base class's own setup. onCreate reads binding
        // immediately after super.onCreate, so this must have run by then.
        binding = getViewDataBinding();
    }

    @Override
    protected void doModifyPasswordClick() {
        super.doModifyPasswordClick();
        // Only Bluetooth devices open the password screen from here. Its result comes back under
        // REQ_MODIFY_PASSWORD.
        if (deviceType == DeviceConfig.TYPE_BT_DEVICE) {
            ModifyBtPasswordActivity.startModifyBtPasswordActivity(DeviceControlActivity.this, ((BleDeviceControlVM) viewModel).getBleDevice(), REQ_MODIFY_PASSWORD);
        }
    }

    @Override
    protected void doOtaUpgradeClick() {
        super.doOtaUpgradeClick();
        // A Bluetooth device with no known firmware version is first asked for its info, and the
        // method returns. The upgrade page opens only when bleVersion is present. Network devices
        // get nothing here beyond the base class's handling.
        if (viewModel instanceof BleDeviceControlVM) {
            if (StringUtils.isVoid(((BleDeviceControlVM) viewModel).getBleDevice().bleVersion)) {
                ((BleDeviceControlVM) viewModel).getDeviceInfo(true, false);
                return;
            }
            openOtaUpgradePage(((BleDeviceControlVM) viewModel).getBleDevice());
        }
    }


    @Override
    public void onSaveOperation() {

    }

    @Override
    public void openOtaUpgradePage(BleRssiDevice bleDevice) {
        UpgradeActivity.startUpgradeActivity(this, bleDevice);
    }

    @Override
    public void setSecondLimit(String tips) {
        super.setSecondLimit(tips);
    }

    @Override
    public void openOtaUpgradeTipDialog() {
        // Confirm re-enters doOtaUpgradeClick, so the same version check runs again. Cancel only
        // closes the dialog.
        TipDialog tipdialog = new TipDialog(this);
        tipdialog.setTitleTV(getString(R.string.warm_tips));
        tipdialog.setLeftBtn(getString(R.string.cancel));
        tipdialog.setRightBtn(getString(R.string.confirm));
        tipdialog.setContentTV(getString(R.string.check_update));
        tipdialog.setOnTipdialogListener(new TipDialog.OnTipdialogListener() {
            @Override
            public void onTipCLickComfirm() {
                doOtaUpgradeClick();
            }

            @Override
            public void onTipCLickCancle() {
            }
        });
        tipdialog.show();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(ON_OFF bean) {
        // Thread mode MAIN makes EventBus deliver on the UI thread, where the view updates in this
        // class must run. Server events are ignored for Bluetooth devices, and a null payload is
        // dropped.
        if (deviceType != DeviceConfig.TYPE_BT_DEVICE) {
            DeviceWorkStatusBean statusBean = bean.getBean();
            System.out.println("ON_OFF bean-:" + statusBean);
            if (statusBean != null) {
                ((NetDeviceControlVM) viewModel).processON_OFF(statusBean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(OJI_PERCENTAGE bean) {
        // Passes the remaining oil with second argument 1 for this percentage event. The
        // WEIGHT_OIL receiver below passes 0 with the same device id and remainOil fields.
        if (deviceType != DeviceConfig.TYPE_BT_DEVICE) {
            DeviceWorkStatusBean statusBean = bean.getBean();
            System.out.println("OJI_PERCENTAGE bean-:" + statusBean);
            if (statusBean != null) {
                ((NetDeviceControlVM) viewModel).dealRemainOji(statusBean.getDeviceId(), 1, statusBean.getRemainOil());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(WEIGHT_OIL bean) {
        // Same path as OJI_PERCENTAGE, but with second argument 0.
        if (deviceType != DeviceConfig.TYPE_BT_DEVICE) {
            DeviceWorkStatusBean statusBean = bean.getBean();
            System.out.println("WEIGHT_OIL bean-:" + statusBean);
            if (statusBean != null) {
                ((NetDeviceControlVM) viewModel).dealRemainOji(statusBean.getDeviceId(), 0, statusBean.getRemainOil());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(LOW_OJI_WARN bean) {
        // getLowRemainOij is the same flag that updateWorkStatus hands to
        // updateRemainOilByDetection: 1 for low, 0 for not low.
        if (deviceType != DeviceConfig.TYPE_BT_DEVICE) {
            DeviceWorkStatusBean statusBean = bean.getBean();
            System.out.println("ON_OFF bean-:" + statusBean);
            if (statusBean != null) {
                ((NetDeviceControlVM) viewModel).dealLowOjiWarn(statusBean.getDeviceId(), statusBean.getLowRemainOij());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(RADAR_WORK_MODE_SAVE bean) {
        // A saved radar mode redraws the panel through updateRadarViewByInit. That method shows
        // the panel whatever haveRadar says and, for radarStatus 1, reloads the settings.
        if (deviceType != DeviceConfig.TYPE_BT_DEVICE) {
            DeviceWorkStatusBean statusBean = bean.getBean();
            if (statusBean != null) {
                updateRadarViewByInit(statusBean.getHaveRadar(), statusBean.getRadarStatus());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(RADAR_WORK_SETTING bean) {
        if (deviceType != DeviceConfig.TYPE_BT_DEVICE) {
            List<RadarSettingBean> radarSetting = bean.getRadarSettingBeanList();
            // A null or empty settings list is ignored, so the current gear data stays on screen.
            if (radarSetting != null && radarSetting.size() > 0) {
                viewModel.updateRadarWorkSetting(radarSetting);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_control;
    }

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public DeviceControlVM getViewModel() {
        // ViewModelProvider keeps one instance per class for this activity, so repeated calls
        // return the same view model. deviceType must hold its final value before this runs,
        // because it fixes which subtype every later cast assumes.
        if (deviceType == DeviceConfig.TYPE_BT_DEVICE) {
            viewModel = new ViewModelProvider(this).get(BleDeviceControlVM.class);
        } else {
            viewModel = new ViewModelProvider(this).get(NetDeviceControlVM.class);
        }
        return viewModel;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // Delegates to the base overload with an empty message.
        showLoading("");
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void openMenu() {
        showMenu(binding.ivAdd);
    }

    @Override
    public void updateWorkStatus(DeviceWorkStatusBean bean, boolean displayWorkTimeIntervalFlag) {
        // Clears the countdown view first; startCountTime near the end starts again from this
        // bean.
        release();
        //编辑工作时段
        if (is24Hour) {
            binding.tvWorkTimeInterval.setText(getString(R.string.work_time_interval, bean.getStartTime(), bean.getEndTime()));
        } else {
            binding.tvWorkTimeInterval.setText(getString(R.string.work_time_interval, TimeUtil.get12Time(this, bean.getStartTime()), TimeUtil.get12Time(this, bean.getEndTime())));
        }

        // A workStatus of 0 forces both remaining times, here and on the next line, to show 0.
        binding.tvWorkTime.setText(getString(R.string.work_time, bean.getWorkStatus() == 0 ? 0 : bean.getWorkRemainTime()));

        binding.tvPauseTime.setText(getString(R.string.pause_time, bean.getWorkStatus() == 0 ? 0 : bean.getPauseRemainTime()));
        // Oil display order for network devices. A warning flag of 1 takes over the whole area.
        // Otherwise, an empty otherRemainOil shows the single remainOil, unless hasWeight and
        // ojiShowType are both 0, which hides the area. A non-empty otherRemainOil is converted by
        // StringUtils.str2Int with "," and passed to updateRemainOil as several values.
        if (viewModel instanceof NetDeviceControlVM) {
            //剩余超低警告
            if (bean.getHasOjiWarn() == 1) {
                updateRemainOilByDetection(bean.getLowRemainOij());
            } else {
                if (StringUtils.isEmpty(bean.getOtherRemainOil())) {
                    if (bean.getHasWeight() == 0 && bean.getOjiShowType() == 0) {
                        hintOilMargin(true, 0, "");
                    } else {
                        updateRemainOil(bean.getOjiShowType(), bean.getRemainOil());
                    }
                } else {
                    //判断到otherRemainOil存在，获取otherRemainOil的值
                    updateRemainOil(bean.getOjiShowType(), StringUtils.str2Int(bean.getOtherRemainOil(), ","));
                }
            }
        }

        hideLoading();
        //设备开关、风扇开关
        if (viewModel instanceof NetDeviceControlVM) {
            updateDeviceSwitch(bean.getOnOff() == 1, bean.getHaveRadar(), bean.getRadarStatus());
            updateFan(bean.getFan() == 1, bean.getHasOscillate(), bean.getHaveRadar());
        } else {
            updateDeviceSwitch(bean.getOnOff() == 1, bean.moreWorkStatusBean != null ? bean.moreWorkStatusBean.haveRadar : 0, bean.moreWorkStatusBean != null ? bean.moreWorkStatusBean.radarStatus : 0);
            updateFan(bean.getFan() == 1, bean.getHasOscillate(), bean.moreWorkStatusBean != null ? bean.moreWorkStatusBean.haveRadar : 0);
        }
        //灯 开关
        updateLamp(bean.getLamp());
        //风扇
        hintFan(bean.getHasFan() == 0);
        //灯
        hintLamp(bean.getHasLamp() == 0);

        //油量
        if (viewModel instanceof BleDeviceControlVM) {
            // Bluetooth oil display. hasWeight 1 shows the area and keeps its current unit.
            // Otherwise, oijShowType 1 in moreWorkStatusBean shows it with "%", and any other case
            // hides it. hintOilMargin still shows the area for device type "A6".
            if (bean.getHasWeight() == 1) {
                hintOilMargin(false, 0, ((BleDeviceControlVM) viewModel).getDeviceType());
            } else {
                if (bean.moreWorkStatusBean != null && bean.moreWorkStatusBean.oijShowType == 1) {
                    hintOilMargin(false, 1, ((BleDeviceControlVM) viewModel).getDeviceType());
                } else {
                    hintOilMargin(true, 0, ((BleDeviceControlVM) viewModel).getDeviceType());
                }
            }
        }

        // Restarts the countdown from this bean after release cleared it above.
        startCountTime(bean);
        // The add-menu icon is hidden when the view model offers no menu entries.
        if (viewModel.initMenu().size() == 0) {
            binding.ivAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateDeviceSwitch(boolean on, int haveRadar, int radarStatus) {
        //雷达
        if (haveRadar == 1) {
            // The radar power icon changes only when the device has a radar.
            if (on) {
                binding.ivDeviceOffRadar.setImageResource(R.mipmap.power_on_radar);
            } else {
                binding.ivDeviceOffRadar.setImageResource(R.mipmap.power_off_radar);
            }
        }

        // Any switch update re-enables the power images and hides the spinner, ending the lock
        // that startControlOnOff set.
        stopControlOnOff();
        if (on) {
            binding.ivDeviceOff.setVisibility(View.INVISIBLE);
            binding.ivDeviceOn.setVisibility(View.VISIBLE);
            binding.tvOnOff.setTextColor(getResources().getColor(R.color.white));
            binding.clPower.setBackground(getResources().getDrawable(R.drawable.device_btn_select_shape));
        } else {
            binding.tvOnOff.setTextColor(getResources().getColor(R.color.black));
            binding.ivDeviceOff.setVisibility(View.VISIBLE);
            binding.ivDeviceOn.setVisibility(View.INVISIBLE);
            // Switching off stops the countdown and zeroes both remaining-time texts.
            release();
            binding.tvWorkTime.setText(getString(R.string.work_time, 0));
            binding.tvPauseTime.setText(getString(R.string.pause_time, 0));
            binding.clPower.setBackground(getResources().getDrawable(R.drawable.device_btn_nomal_shape));
        }
    }

    @Override
    public void updateFan(boolean on, int oscillation, int haveRadar) {
        //风扇，摇头
        if (oscillation == 1) {
            // Oscillating devices show the swing label, toggle the button's selected state and
            // swap its icon. Other devices swap between the off and on fan images and the button
            // background.
            binding.tvDeviceFan.setText(R.string.swing);
            if (on) {
                binding.clFan.setSelected(true);
                binding.ivDeviceFan.setImageResource(R.mipmap.oscillate_on);
            } else {
                binding.clFan.setSelected(false);
                binding.ivDeviceFan.setImageResource(R.mipmap.oscillate);
            }
        } else {
            binding.tvDeviceFan.setText(R.string.fan);
            if (on) {
                binding.tvDeviceFan.setTextColor(getResources().getColor(R.color.white));
                binding.ivDeviceFan.setVisibility(View.INVISIBLE);
                binding.ivDeviceFanOn.setVisibility(View.VISIBLE);
                binding.clFan.setBackground(getResources().getDrawable(R.drawable.device_btn_select_shape));
            } else {
                binding.tvDeviceFan.setTextColor(getResources().getColor(R.color.black));
                binding.clFan.setBackground(getResources().getDrawable(R.drawable.device_btn_nomal_shape));
                binding.ivDeviceFan.setVisibility(View.VISIBLE);
                binding.ivDeviceFanOn.setVisibility(View.INVISIBLE);
            }
        }
        //风扇雷达状态
        if (haveRadar == 1) {
            // The radar-mode fan icon follows the same on or off state, but only on radar devices.
            if (on) {
                binding.ivDeviceFanRadar.setImageResource(R.mipmap.fan_on_radar);
            } else {
                binding.ivDeviceFanRadar.setImageResource(R.mipmap.fan_off_radar);
            }
        }

    }

    @Override
    public void updateLamp(int lamp) {
        // Any non-zero lamp value counts as on.
        if (lamp !=0) {
            binding.ivDeviceLamp.setImageResource(R.mipmap.light_on);
        } else {
            binding.ivDeviceLamp.setImageResource(R.mipmap.light_off);
        }
    }

    @Override
    public void initViews(String name, String mac, boolean sharePerson) {
        binding.tvTitle.setText(name);
        binding.tvMac.setText("Mac：" + mac);
        // The pen icon appears only when sharePerson is true.
        if (sharePerson) {
            binding.ivPen.setVisibility(View.VISIBLE);
        } else {
            binding.ivPen.setVisibility(View.GONE);
        }
    }

    /**
     * 更新oj机剩余油量
     *
     * @param oilShowType
     * @param remainOil
     */
    @Override
    public void updateRemainOil(int oilShowType, int... remainOil) {
        // Shows the value and unit. ojiShowType 1 means percent; any other value means grams.
        // Several readings are passed to StringUtils.int2Str with " / " as the separator.
        binding.tvMarginValue.setVisibility(View.VISIBLE);
        binding.tvMarginValueUnit.setVisibility(View.VISIBLE);
        // 0g 1%
        if (oilShowType == 1) {
            binding.tvMarginValue.setText(StringUtils.int2Str(remainOil, " / "));
            binding.tvMarginValueUnit.setText("%");

            //设置显示位置百分比
            if (remainOil.length == 1) {
                binding.ivRadarOjiLineProgressValue.setText(StringUtils.int2Str(remainOil, " / ") + "%");
                // The marker moves 500 ms later on the main thread, so setOjiProgress reads the
                // views' widths at that time rather than now.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setOjiProgress(remainOil[0]);
                    }
                }, 500);
            }

        } else {
            binding.tvMarginValue.setText(StringUtils.int2Str(remainOil, " / "));
            binding.tvMarginValueUnit.setText("g");
        }
    }

    /**
     * 通过检测算法来更新oji的剩余值
     *
     * @param lowRemainOij 0:不是超低 1:超低
     */
    @Override
    public void updateRemainOilByDetection(int lowRemainOij) {
        Log.d(TAG, "updateRemainOilByDetection: remainOilLevel = " + lowRemainOij);
        // Flag 1 switches to the low-oil background and warning text, and hides the title, value
        // and unit.
        if (lowRemainOij == 1) {
            binding.imgCountBg.setImageResource(R.mipmap.ic_low_oij_bg);
            binding.tvMarginTitle.setVisibility(View.GONE);
            binding.tvMarginValue.setVisibility(View.GONE);
            binding.tvMarginValueUnit.setVisibility(View.GONE);
            binding.tvMarginValueLow.setText(" " + getResources().getString(R.string.low_oji_warn));
            binding.tvMarginValueLow.setVisibility(View.VISIBLE);
        } else if (lowRemainOij == 0) {
            // Flag 0 restores the normal background, hides the value and unit, and clears the
            // warning, leaving the title as it was. Any other value changes nothing.
            binding.imgCountBg.setImageResource(R.mipmap.ic_count_view_bg);
            binding.tvMarginValue.setVisibility(View.GONE);
            binding.tvMarginValueUnit.setVisibility(View.GONE);
            binding.tvMarginValueLow.setText("");
            binding.tvMarginValueLow.setVisibility(View.GONE);
        }
    }


    @Override
    public void startControlOnOff() {
        // Disables both power images until stopControlOnOff re-enables them; updateDeviceSwitch
        // calls that on every switch update.
        binding.ivDeviceOff.setEnabled(false);
        binding.ivDeviceOn.setEnabled(false);
    }

    @Override
    public void stopControlOnOff() {
        binding.pbLoading.setVisibility(View.GONE);
        binding.ivDeviceOff.setEnabled(true);
        binding.ivDeviceOn.setEnabled(true);
    }


    @Override
    public void updateBatteryPower(int percentage) {
        binding.tvBattery.setVisibility(View.VISIBLE);
        binding.ivBattery.setVisibility(View.VISIBLE);
        // Picks the icon in steps of 10. For example, 85 shows power_80 and 15 shows power_10.
        // Values of 90 and above, including values over 100, show power_90; values under 20,
        // including negatives, show power_10. The text shows the raw number.
        if (percentage >= 90) {
            binding.ivBattery.setImageResource(R.mipmap.power_90);
        } else if (percentage >= 80) {
            binding.ivBattery.setImageResource(R.mipmap.power_80);
        } else if (percentage >= 70) {
            binding.ivBattery.setImageResource(R.mipmap.power_70);
        } else if (percentage >= 60) {
            binding.ivBattery.setImageResource(R.mipmap.power_60);
        } else if (percentage >= 50) {
            binding.ivBattery.setImageResource(R.mipmap.power_50);
        } else if (percentage >= 40) {
            binding.ivBattery.setImageResource(R.mipmap.power_40);
        } else if (percentage >= 30) {
            binding.ivBattery.setImageResource(R.mipmap.power_30);
        } else if (percentage >= 20) {
            binding.ivBattery.setImageResource(R.mipmap.power_20);
        } else {
            binding.ivBattery.setImageResource(R.mipmap.power_10);
        }

        binding.tvBattery.setText(percentage + "%");
    }

    @Override
    public void updateRadarView(int haveRadar, int radarStatus, boolean showLoadingFlag, List<RadarSettingBean> bindingRadarSettingBeanList, int bindingLevel) {
        // The radar panel appears only when haveRadar is 1. While radarStatus is 1 the app slider
        // is offered, whose confirm sends mode 0; otherwise the radar slider is offered, whose
        // confirm sends mode 1.
        if (haveRadar == 1) {
            binding.llRadar.setVisibility(View.VISIBLE);
            //雷达模式
            if (radarStatus == 1) {
                binding.clScrollRadar.setVisibility(View.VISIBLE);
                binding.clScroll.setVisibility(View.GONE);
                initLockAppView();
            } else {
                binding.clScrollRadar.setVisibility(View.GONE);
                binding.clScroll.setVisibility(View.VISIBLE);
                initLockRadarView();
            }
            //雷达数据
            if (radarStatus == 1) {
                // Gear data is handled only in radar mode. With showLoadingFlag, the view model is
                // asked to read the settings (argument false). Otherwise the list and level passed
                // in are drawn, provided the list is non-empty.
                if (showLoadingFlag) {
                    viewModel.readRadarWorkSetting(false);
                } else {
                    if (bindingRadarSettingBeanList != null && bindingRadarSettingBeanList.size() > 0) {
                        updateRadarViewData(bindingRadarSettingBeanList, bindingLevel);
                    }
                }
            }
        } else {
            binding.llRadar.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateRadarViewByInit(int haveRadar, int radarStatus) {
        // Unlike updateRadarView, this shows the panel without checking haveRadar. In radar mode
        // it always reads the settings, with argument true.
        binding.llRadar.setVisibility(View.VISIBLE);
        //雷达模式
        if (radarStatus == 1) {
            binding.clScrollRadar.setVisibility(View.VISIBLE);
            binding.clScroll.setVisibility(View.GONE);
            initLockAppView();
        } else {
            binding.clScrollRadar.setVisibility(View.GONE);
            binding.clScroll.setVisibility(View.VISIBLE);
            initLockRadarView();
        }
        //雷达数据
        if (radarStatus == 1) {
            viewModel.readRadarWorkSetting(true);
        }
    }

    @Override
    public void updateRadarViewData(List<RadarSettingBean> bindingRadarSettingBeanList, int bindingLevel) {
        // bindingLevel is 1-based, and only 1 to 5 are accepted. For example, level 3 selects grid
        // index 2 and fills the texts from list entry 2. Level 0 or 6, or an empty list, changes
        // nothing.
        if (bindingRadarSettingBeanList != null && bindingRadarSettingBeanList.size() > 0 && bindingLevel >= 1 && bindingLevel <= 5) {
            radarSelectAdapter.updateSelectIndex(bindingLevel - 1);
            //更新档位数据显示
            onWeekCheckedChanged(bindingLevel - 1, true);
        }
    }

    @Override
    public void hintLamp(boolean hint) {
        // hint true hides the lamp; false shows it.
        if (hint) {
            binding.ivDeviceLamp.setVisibility(View.GONE);
        } else {
            binding.ivDeviceLamp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hintFan(boolean hint) {
        // Hiding the fan also re-anchors iv_device_setting in cl_scroll. Its start and end
        // constraints are cleared, and its end is tied to the parent's end with a 15 dp margin,
        // converted to pixels by DensityUtil. The radar-mode fan button is hidden too.
        if (hint) {
            binding.clFan.setVisibility(View.GONE);
            ConstraintLayout constraintLayout1 = findViewById(R.id.cl_scroll);
            ConstraintSet constraintSet1 = new ConstraintSet();
            constraintSet1.clone(constraintLayout1); // 克隆布局限制属性
            constraintSet1.clear(R.id.iv_device_setting, ConstraintSet.START);
            constraintSet1.clear(R.id.iv_device_setting, ConstraintSet.END);
            constraintSet1.connect(R.id.iv_device_setting, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, DensityUtil.dip2px(this, 15));
            constraintSet1.applyTo(constraintLayout1); // 设置布局限制属性
            binding.clFanRadar.setVisibility(View.GONE);
        } else {
            binding.clFan.setVisibility(View.VISIBLE);
            binding.clFanRadar.setVisibility(View.VISIBLE);
        }
    }

    protected void hintOilMargin(boolean hint, int AG206New, String deviceType) {
        // Shows or hides the oil title, value and unit. Device type "A6" always shows the A6 title
        // and the value, then returns before hint is read, leaving the unit untouched. Otherwise
        // hint true hides all three. false shows them with the standard title and sets the unit to
        // "%" only when AG206New is 1, keeping the previous unit text otherwise.
        LogUtils.e("aa>>>", "hint:" + hint + ",deviceType:" + deviceType);
        if ("A6".equals(deviceType)) {
            binding.tvMarginTitle.setVisibility(View.VISIBLE);
            binding.tvMarginTitle.setText(R.string.margin_a6);
            binding.tvMarginValue.setVisibility(View.VISIBLE);
            return;
        }
        if (hint) {
            binding.tvMarginTitle.setVisibility(View.GONE);
            binding.tvMarginValue.setVisibility(View.GONE);
            binding.tvMarginValueUnit.setVisibility(View.GONE);
        } else {
            binding.tvMarginTitle.setVisibility(View.VISIBLE);
            binding.tvMarginValue.setVisibility(View.VISIBLE);
            binding.tvMarginValueUnit.setVisibility(View.VISIBLE);
            if (AG206New == 1) {
                binding.tvMarginValueUnit.setText("%");
            }
            binding.tvMarginTitle.setText(R.string.margin);
        }
    }

    /**
     * 工作计时
     *
     * @param workRemainTime
     */
    @Override
    protected void workCountTime(int workRemainTime) {
        // The countdown view and the text tick together. interval emits 0, 1, 2 and so on one
        // second apart, starting at once, and take(n + 1) stops after n + 1 values, so the text
        // runs from n down to 0. For 3 it shows 3, 2, 1, 0 over three seconds, then completes. On
        // completion, network devices refetch details with argument 1; an error ends the stream
        // without that refetch. The subscription overwrites whatever disposable held.
        binding.countdownTime.setTotalTime(workRemainTime);
        binding.countdownTime.start();
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(workRemainTime + 1)
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   binding.tvWorkTime.setText(getString(R.string.work_time, workRemainTime - aLong));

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
                           }
                );
    }

    /**
     * 暂停计时
     *
     * @param pauseRemainTime
     */
    @Override
    protected void pauseCountTime(int pauseRemainTime) {
        // Same ticking as workCountTime, but on the pause text. For example, 5 shows 5 down to 0,
        // then triggers the same refetch for network devices.
        binding.countdownTime.setTotalTime(pauseRemainTime);
        binding.countdownTime.start();
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(pauseRemainTime + 1)
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   binding.tvPauseTime.setText(getString(R.string.pause_time, pauseRemainTime - aLong));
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
                           }
                );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the shared view model once this activity's teardown has run.
        viewModel.isActivityDestory = true;
    }

    @Override
    protected void release() {
        super.release();
        // Base release first, then the countdown view's own release.
        binding.countdownTime.release();
    }

    @Override
    protected void onTimeReceive(Context context, Intent intent) {
        super.onTimeReceive(context, intent);
        if (intent != null) {
            // TIME_TICK is broadcast once a minute, so the clock text set in onCreate advances
            // minute by minute. Other intents reach only the base handler.
            if ("android.intent.action.TIME_TICK".equals(intent.getAction())) {
                //如果是定时服务 更新ui
                String time = generateCurrentTime();
                binding.tvBtTime.setText(time);
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any open slider confirmation when the screen stops and drops the reference. A
        // slider whose end flag was set keeps it until its next ACTION_DOWN or init call.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    public void setWorkTimeList(List<WeekWorkTimeBean> weekWorkTimeBeanList) {
    }

    @Override
    public void getBtDeviceInfoNextOpera() {
    }

}
