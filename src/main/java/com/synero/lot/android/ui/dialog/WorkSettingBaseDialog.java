/*
 * Base for a bottom-anchored dialog that edits a device's weekly work and pause schedule, over
 * either Bluetooth or the network. The static factories pack the device identity, weekday,
 * fragrance and allowed second ranges into the arguments. onCreate reads the ranges and the
 * transport flag back and registers on the EventBus, and onDestroy unregisters. A subclass must
 * supply viewModel; the base callbacks then pass weekday checks to it, open SetParamsActivity or a
 * ConcentrationDialog to edit one row, and hand the edited row back through updateWorkTime, which
 * works on the row at currentPosition. A save-complete event hides the loading dialog, notifies
 * the listener and closes the dialog, and checkSettingParams checks rows against the ranges.
 */
package com.synero.lot.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.synero.lot.android.R;
import com.synero.lot.android.interfs.OnWeekCheckedChangeListener;
import com.synero.lot.android.interfs.OnWorkTimeClickListener;
import com.synero.lot.android.model.net.WeekWorkTimeBean;
import com.synero.lot.android.navigator.WorkSettingDialogNav;
import com.synero.lot.android.ui.activity.SetParamsActivity;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.BleWorkSettingDialogVM;
import com.synero.lot.android.viewmodel.WorkSettingDialogVM;
import com.synero.lot.android.websocket.eventmode.WORK_TIME_FREQUENCY;
import com.synero.lot.android.websocket.eventmode.WORK_TIME_FREQUENCY_SAVE;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class WorkSettingBaseDialog extends BaseDialog implements WorkSettingDialogNav, OnWeekCheckedChangeListener, OnWorkTimeClickListener {

    /**
     * Used as the fragment tag in show and again in dismiss, so both refer to the same dialog
     * instance.
     */
    private static final String TAG = "com.synero.lot.android.ui.dialog.WorkSettingBaseDialog";

    /**
     * onActivityResult only accepts results with this code, which changeWorkTime uses to start
     * SetParamsActivity.
     */
    protected static final int SET_PARAM_REQUEST_CODE = 1000;

    public static final String DEVICE_ID_TAG = "deviceId";
    public static final String DEVICE_TYPE_TAG = "device_type";
    public static final String WEEKDAY_TAG = "weekday";
    public static final String DEVICE_FRAGRANCE_TAG = "fragrance";
    //工作时间 范围
    public static final String LIMIT_WORK_START_SECONDS = "limit_work_start_seconds";
    public static final String LIMIT_WORK_END_SECONDS = "limit_work_end_seconds";
    //暂停时间 范围
    public static final String LIMIT_PAUSE_START_SECONDS = "limit_pause_start_seconds";
    public static final String LIMIT_PAUSE_END_SECONDS = "limit_pause_end_seconds";
    //设备数量
    public static final String DEVICE_ITEM_COUNT = "device_item_count";
    /**
     * Read only in onCreate; the factories write true for Bluetooth and false for network.
     */
    private static final String IS_BT_TAG = "is_bt";


    /**
     * Bluetooth entry point. It always builds a WorkSetting24Dialog. The four limits and isBt go
     * into the bundle, so each instance keeps its own values.
     */
    public static WorkSettingBaseDialog newInstance(Parcelable device, int weekday, int fragrance, String deviceType,
                                                    Integer workStartSeconds,
                                                    Integer workEndSeconds,
                                                    Integer pauseStartSeconds,
                                                    Integer pauseEndSeconds) {
        WorkSettingBaseDialog workSettingDialog = new WorkSetting24Dialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_ID_TAG, device);
        bundle.putInt(DEVICE_FRAGRANCE_TAG, fragrance);
        bundle.putString(DEVICE_TYPE_TAG, deviceType);
        bundle.putInt(WEEKDAY_TAG, weekday);
        workSettingDialog.setArguments(bundle);

        // These keys are added after setArguments, and onCreate still sees them because
        // setArguments keeps this same Bundle object.
        bundle.putSerializable(LIMIT_WORK_START_SECONDS, workStartSeconds);
        bundle.putSerializable(LIMIT_WORK_END_SECONDS, workEndSeconds);
        bundle.putSerializable(LIMIT_PAUSE_START_SECONDS, pauseStartSeconds);
        bundle.putSerializable(LIMIT_PAUSE_END_SECONDS, pauseEndSeconds);
        bundle.putBoolean(IS_BT_TAG, true);
        return workSettingDialog;
    }

    /**
     * Network entry point. Here DEVICE_ID_TAG holds a long id rather than a Parcelable, and the
     * device count travels in the bundle. Like the other overload, it stores the limits in the
     * bundle and clears isBt.
     */
    public static WorkSettingBaseDialog newInstance(long deviceId, int weekday, int fragrance, int deviceCount,
                                                    Integer workStartSeconds,
                                                    Integer workEndSeconds,
                                                    Integer pauseStartSeconds,
                                                    Integer pauseEndSeconds) {
        WorkSettingBaseDialog workSettingDialog = new WorkSetting24Dialog();
        Bundle bundle = new Bundle();
        bundle.putInt(DEVICE_FRAGRANCE_TAG, fragrance);
        bundle.putLong(DEVICE_ID_TAG, deviceId);
        bundle.putInt(DEVICE_ITEM_COUNT, deviceCount);
        bundle.putInt(WEEKDAY_TAG, weekday);
        workSettingDialog.setArguments(bundle);

        bundle.putSerializable(LIMIT_WORK_START_SECONDS, workStartSeconds);
        bundle.putSerializable(LIMIT_WORK_END_SECONDS, workEndSeconds);
        bundle.putSerializable(LIMIT_PAUSE_START_SECONDS, pauseStartSeconds);
        bundle.putSerializable(LIMIT_PAUSE_END_SECONDS, pauseEndSeconds);
        bundle.putBoolean(IS_BT_TAG, false);
        return workSettingDialog;
    }

    /**
     * 默认限制时间参数 秒
     */
    private Integer workStartSeconds = 5;
    /**
     * Together with the field above, the default range is 5 to 900 seconds for both work and
     * pause, used only when the arguments carry no limits.
     */
    private Integer workEndSeconds = 900;
    private Integer pauseStartSeconds = 5;
    private Integer pauseEndSeconds = 900;

    //是否为蓝牙设备
    protected boolean isBt;


    /**
     * The limits and isBt are read only when LIMIT_WORK_START_SECONDS is present, so without it
     * isBt stays false and the defaults of 5 to 900 stay in use. Both factories always write that
     * key. Registering here is paired with unregistering in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.t(TAG).d("onCreate");
        Bundle args = getArguments();
        if (args != null && args.containsKey(LIMIT_WORK_START_SECONDS)) {
            workStartSeconds = (Integer) args.getSerializable(LIMIT_WORK_START_SECONDS);
            workEndSeconds = (Integer) args.getSerializable(LIMIT_WORK_END_SECONDS);
            pauseStartSeconds = (Integer) args.getSerializable(LIMIT_PAUSE_START_SECONDS);
            pauseEndSeconds = (Integer) args.getSerializable(LIMIT_PAUSE_END_SECONDS);
            isBt = args.getBoolean(IS_BT_TAG);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Assigned by the subclass, in WorkSettingDialog's onCreateView. onWeekCheckedChanged,
     * changeWorkTime and onDestroy dereference or test it, so it must be set before those
     * callbacks run.
     */
    protected WorkSettingDialogVM viewModel;

    /**
     * Holds only the most recent loading dialog, so hideLoading can close only that one.
     */
    protected LoadingDialog loadingDialog;
    protected OnWorkSettingListener onWorkSettingListener;

    /**
     * Stays -1 until a weekday is checked. Unchecking a day does not reset it.
     */
    protected int currentWeekCheck = -1;

    /**
     * The row being edited, set by changeWorkTime and changeConcentration and used when the edited
     * bean comes back through updateWorkTime. Only one edit can be tracked at a time.
     */
    protected int currentPosition;


    public void setOnWorkSettingListener(OnWorkSettingListener listener) {
        onWorkSettingListener = listener;
    }

    /**
     * The window is full width and sized to its content, sits at the bottom with a slide animation
     * and a transparent background, and does not close on an outside touch. The styling is skipped
     * if the dialog has no window.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.windowAnimations = R.style.BottomInAndOutStyle;
            attributes.gravity = Gravity.BOTTOM;
            dialog.getWindow()
                    .setAttributes(attributes);
        }
        return dialog;
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);

    }


    @Override
    public void save() {

    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Closing goes through BaseDialog's dismissDialog with the same TAG passed to show.
        dismissDialog(TAG);
    }

    @Override
    public void showLoading() {
        // A new LoadingDialog is created on each call and shown in this dialog's child fragment
        // manager.
        loadingDialog = LoadingDialog.newInstance("");
        loadingDialog.show(getChildFragmentManager());
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Only notifies the listener; unlike the save event handler, it does not close the dialog.
     */
    @Override
    public void setSuccess() {
        if (onWorkSettingListener != null) {
            onWorkSettingListener.onSuccess();
        }
    }

    @Override
    public void setWorkTimeList(List<WeekWorkTimeBean> beans) {

    }

    /**
     * Checking a day makes it the current day and requests its work times. Unchecking only updates
     * the stored selection. Both cases then record the change with saveSelectWeek.
     */
    @Override
    public void onWeekCheckedChanged(int weekday, boolean isChecked) {
        if (isChecked) {
            currentWeekCheck = weekday;
            viewModel.getWeekWorkTime(currentWeekCheck);
        }
        viewModel.saveSelectWeek(weekday, isChecked);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK
                && requestCode == SET_PARAM_REQUEST_CODE && data != null) {
            // The edited row comes back under the same "work_params" extra that changeWorkTime
            // sent, and updateWorkTime places it at currentPosition.
            WeekWorkTimeBean bean = data.getParcelableExtra("work_params");//工作时间
            updateWorkTime(bean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the Bluetooth view model gets released here; the network one has no such step in
        // this class.
        if (viewModel instanceof BleWorkSettingDialogVM) {
            ((BleWorkSettingDialogVM) viewModel).release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(final WORK_TIME_FREQUENCY event) {

    }

    /**
     * Save finished: hide the loading dialog, tell the listener, then close.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(final WORK_TIME_FREQUENCY_SAVE event) {
        hideLoading();
        if (onWorkSettingListener != null) {
            onWorkSettingListener.onSuccess();
        }
        dismiss();
    }

    @Override
    public void updateWorkTime(WeekWorkTimeBean bean) {

    }

    @Override
    public void changeWorkTime(int position, final WeekWorkTimeBean workTime) {
        // With no context the Intent target cannot be set, so the edit is dropped.
        if (getContext() == null)
            return;

        currentPosition = position;

        Intent intent = new Intent();

        intent.putExtra("work_params", workTime);

        // For Bluetooth each selected weekday index goes up by one, and 7 wraps to 0. For example
        // {0, 3, 6} becomes {1, 4, 0}. The network branch sends the selection unchanged.
        if (isBt) {
            int[] weeksParams = viewModel.getSelectWeek();
            for (int i = 0; i < weeksParams.length; i++) {
                weeksParams[i] += 1;
                if (weeksParams[i] > 6) {//超过6回到0
                    weeksParams[i] = 0;
                }
            }
            intent.putExtra("weeks_params", weeksParams);
            intent.putExtra(DEVICE_TYPE_TAG, ((BleWorkSettingDialogVM) viewModel).getDeviceType());
        } else {
            int[] weeksParams = viewModel.getSelectWeek();
            intent.putExtra("weeks_params", weeksParams);
        }
        // The current ranges, either from the arguments or the 5 to 900 defaults, go along with
        // the row.
        intent.putExtra(LIMIT_WORK_START_SECONDS, workStartSeconds);
        intent.putExtra(LIMIT_WORK_END_SECONDS, workEndSeconds);
        intent.putExtra(LIMIT_PAUSE_START_SECONDS, pauseStartSeconds);
        intent.putExtra(LIMIT_PAUSE_END_SECONDS, pauseEndSeconds);
        intent.setClass(getContext(), SetParamsActivity.class);

        startActivityForResult(intent, SET_PARAM_REQUEST_CODE);
    }

    @Override
    public void changeConcentration(int position, final WeekWorkTimeBean workTime) {
        currentPosition = position;

        // The picker opens at the row's current level. A change is written straight into the same
        // bean, which then goes through updateWorkTime at currentPosition.
        ConcentrationDialog dialog = ConcentrationDialog.newInstance(workTime.getConsistenceLevel());
        dialog.show(getChildFragmentManager());
        dialog.setOnConcChangeListener(new ConcentrationDialog.OnConcentrationChangeListener() {
            @Override
            public void onChange(int conc) {
                workTime.setConsistenceLevel(conc);

                updateWorkTime(workTime);
            }
        });
    }

    /**
     * 检查设置是否合法
     */
    public boolean checkSettingParams(List<WeekWorkTimeBean> beans) {
        boolean success = false;
        if (beans != null && beans.size() > 0) {
            for (WeekWorkTimeBean bean : beans) {
                long workSec = bean.getWorkSec();
                long pauseSec = bean.getPauseSec();
                if (workSec < workStartSeconds || workSec > workEndSeconds) {//工作时间不合法
                    ToastUtils.show(Utils.getApplication().getString(R.string.work_time_regular, String.valueOf(workStartSeconds), String.valueOf(workEndSeconds)));
                    return success;
                } else if (pauseSec < pauseStartSeconds || pauseSec > pauseEndSeconds) {//暂停时间不合法
                    ToastUtils.show(Utils.getApplication().getString(R.string.pause_time_regular, String.valueOf(pauseStartSeconds), String.valueOf(pauseEndSeconds)));
                    return success;
                } else if (bean.getStartHour().compareTo(bean.getEndHour()) > 0) {
                    ToastUtils.show(Utils.getApplication(), R.string.starttime_endtime);
                    return success;
                }
            }
            success = true;
        }
        return success;
    }

    /**
     * Callback for a finished save, fired from setSuccess and from the save event handler.
     */
    public interface OnWorkSettingListener {
        void onSuccess();
    }
}
