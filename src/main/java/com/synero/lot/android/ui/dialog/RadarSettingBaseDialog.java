/*
 * Base for a bottom-anchored settings sheet for the radar work schedule, driven either by a
 * network device id or by a Bluetooth device parcel. Both factory methods build the
 * RadarSettingDialog subclass and put the selected index, the work and pause times and the
 * settings list into the arguments. onCreate then derives isBt from whether a device type was
 * stored. The dialog registers with EventBus in onCreate and unregisters in onDestroy. A
 * RADAR_WORK_SETTING_SAVE event hides the spinner, reports the view model's list to the listener
 * and closes the dialog. viewModel is not assigned in this class, so receiveBean needs it to be
 * non-null by the time an event arrives.
 */
package com.synero.lot.android.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.synero.lot.android.R;
import com.synero.lot.android.interfs.OnRadarSettingClickListener;
import com.synero.lot.android.interfs.OnWeekCheckedChangeListener;
import com.synero.lot.android.model.net.RadarSettingBean;
import com.synero.lot.android.navigator.RadarSettingDialogNav;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.viewmodel.BleRadarSettingDialogVM;
import com.synero.lot.android.viewmodel.RadarSettingDialogVM;
import com.synero.lot.android.websocket.eventmode.RADAR_WORK_SETTING_SAVE;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 雷达工作设置窗口
 */
public abstract class RadarSettingBaseDialog extends BaseDialog implements RadarSettingDialogNav, OnWeekCheckedChangeListener, OnRadarSettingClickListener {
    private static final String TAG = RadarSettingBaseDialog.class.getName();

    public static final String DEVICE_ID_TAG = "deviceId";
    public static final String RADAR_WORK_START = "radar_work_start";
    public static final String RADAR_SELECT_INDEX = "radar_select_index";
    public static final String RADAR_WORK_END = "radar_work_end";
    public static final String RADAR_PAUSE_START = "radar_pause_start";
    public static final String RADAR_PAUSE_END = "radar_pause_end";
    public static final String RADAR_WORK_LIST = "radar_work_list";
    public static final String DEVICE_TYPE_TAG = "device_type";
    protected static final int SET_PARAM_REQUEST_CODE = 1000;

    protected int currentWeekCheck = -1;
    protected int currentPosition;

    /**
     * Per instance; set from the arguments in onCreate, so it survives re-creation.
     */
    protected boolean isBt = false;

    protected LoadingDialog loadingDialog;

    protected RadarSettingDialogVM viewModel;

    public static RadarSettingBaseDialog newInstance(long deviceId, Integer position,
                                                     List<RadarSettingBean> dataList,
                                                     Integer workStart, Integer workEnd, Integer pauseStart, Integer pauseEnd) {
        // putInt unboxes the position and time values, so none of them may be null. dataList must
        // be an ArrayList or null, or the cast throws ClassCastException.
        RadarSettingBaseDialog radarWorkSettingDialog = new RadarSettingDialog();
        Bundle args = new Bundle();
        args.putLong(DEVICE_ID_TAG, deviceId);
        args.putParcelableArrayList(RADAR_WORK_LIST, (ArrayList<RadarSettingBean>) dataList);
        args.putInt(RADAR_SELECT_INDEX, position);
        args.putInt(RADAR_WORK_START, workStart);
        args.putInt(RADAR_WORK_END, workEnd);
        args.putInt(RADAR_PAUSE_START, pauseStart);
        args.putInt(RADAR_PAUSE_END, pauseEnd);
        radarWorkSettingDialog.setArguments(args);
        // This variant never stores DEVICE_TYPE_TAG, so onCreate also computes false.
        radarWorkSettingDialog.isBt = false;
        return radarWorkSettingDialog;
    }

    public static RadarSettingBaseDialog newInstance(Parcelable mldevice, Integer position, String deviceType,
                                                     List<RadarSettingBean> dataList,
                                                     Integer workStart, Integer workEnd, Integer pauseStart, Integer pauseEnd) {
        RadarSettingBaseDialog radarWorkSettingDialog = new RadarSettingDialog();
        Bundle args = new Bundle();
        // The device parcel goes under the same DEVICE_ID_TAG key that the other factory uses for
        // a long, so a reader must check isBt to know which type to read.
        args.putParcelable(DEVICE_ID_TAG, mldevice);
        args.putString(DEVICE_TYPE_TAG, deviceType);
        args.putInt(RADAR_SELECT_INDEX, position);
        args.putInt(RADAR_WORK_START, workStart);
        args.putInt(RADAR_WORK_END, workEnd);
        args.putInt(RADAR_PAUSE_START, pauseStart);
        args.putInt(RADAR_PAUSE_END, pauseEnd);
        args.putParcelableArrayList(RADAR_WORK_LIST, (ArrayList<RadarSettingBean>) dataList);
        radarWorkSettingDialog.setArguments(args);
        radarWorkSettingDialog.isBt = true;
        return radarWorkSettingDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This is computed before super.onCreate and before registering. A deviceType stored as
        // null still counts, because containsKey checks only the key.
        isBt = getArguments() != null && getArguments().containsKey(DEVICE_TYPE_TAG);
        super.onCreate(savedInstanceState);
        Logger.t(TAG).d("onCreate");
        // Registration relies on the @Subscribe method below, and the matching unregister is in
        // onDestroy. Without the unregister, the EventBus default instance would keep this
        // fragment reachable.
        EventBus.getDefault().register(this);
    }

    protected OnRadarSettingListener onRadarSettingListener;

    public void setOnWorkSettingListener(OnRadarSettingListener onRadarSettingListener) {
        this.onRadarSettingListener = onRadarSettingListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        if (dialog.getWindow() != null) {
            // Produces a full-width, content-high window pinned to the bottom with the slide-in
            // style. The transparent decor lets the layout's own background show.
            dialog.getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
            layoutParams.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(layoutParams);
        }
        return dialog;
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    @Override
    public void dismiss() {
        dismissDialog(TAG);
    }

    @Override
    public void cancel() {
        // Cancel only closes the sheet and notifies no listener.
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(RADAR_WORK_SETTING_SAVE bean) {
        hideLoading();
        if (onRadarSettingListener != null) {
            onRadarSettingListener.onSuccess(viewModel.getRadarSettingBeanList());
        }
        dismiss();
    }

    @Override
    public void showLoading() {
        // Each call creates a new LoadingDialog in the child fragment manager and overwrites the
        // field, so hideLoading dismisses only the most recent one. The empty prompt makes it show
        // the default loading text.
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
    public void setSuccess(ArrayList<RadarSettingBean> radarSettingBeans) {
        // Reports a list to the listener without closing the dialog, unlike receiveBean.
        if (onRadarSettingListener != null) {
            onRadarSettingListener.onSuccess(radarSettingBeans);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void save() {

    }

    @Override
    public void changeRadarSetting(int position, RadarSettingBean dataBean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the Bluetooth view model needs releasing. A null viewModel fails the instanceof
        // check and is skipped.
        if (viewModel instanceof BleRadarSettingDialogVM) {
            ((BleRadarSettingDialogVM) viewModel).release();
        }
        EventBus.getDefault().unregister(this);
    }

    public interface OnRadarSettingListener {
        void onSuccess(List<RadarSettingBean> data);
    }
}
