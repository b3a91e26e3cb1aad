/*
 * Connects the device control screen's layout to a DeviceControlVM. The constructor maps the
 * inflated view tree into a 68-slot array, hands the views to the superclass and builds eleven
 * click listeners, each carrying its own numeric source id. executeBindings attaches those
 * listeners only on a full invalidation, and every click goes into _internalCallbackOnClick, which
 * reads the current view model and dispatches on the id. A shared mDirtyFlags bit set, guarded by
 * synchronized(this), records which of the two flags need rebinding. Setting the view model marks
 * only flag 0x1, so listeners are wired once and a new view model takes effect at click time.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;

/**
 * Implements the click Listener interface so each OnClickListener built in the constructor can
 * call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityDeviceControlBindingImpl extends ActivityDeviceControlBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 12 to 67 hold views reached
        // only by id, and slots 0 to 11 are filled by mapBindings from views the layout tags for
        // binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.tvMac, 13);
        sViewsWithIds.put(R.id.ivPen, 14);
        sViewsWithIds.put(R.id.img_bg, 15);
        sViewsWithIds.put(R.id.cl_scroll, 16);
        sViewsWithIds.put(R.id.countdown_time, 17);
        sViewsWithIds.put(R.id.img_count_bg, 18);
        sViewsWithIds.put(R.id.tvBattery, 19);
        sViewsWithIds.put(R.id.ivBattery, 20);
        sViewsWithIds.put(R.id.tv_margin_area, 21);
        sViewsWithIds.put(R.id.tv_margin_value, 22);
        sViewsWithIds.put(R.id.tv_margin_value_unit, 23);
        sViewsWithIds.put(R.id.tv_margin_value_low, 24);
        sViewsWithIds.put(R.id.tv_margin_title, 25);
        sViewsWithIds.put(R.id.tv_work_time_interval, 26);
        sViewsWithIds.put(R.id.tv_work_time, 27);
        sViewsWithIds.put(R.id.tv_pause_time, 28);
        sViewsWithIds.put(R.id.tvBtTime, 29);
        sViewsWithIds.put(R.id.ll_radar, 30);
        sViewsWithIds.put(R.id.iv_device_radar, 31);
        sViewsWithIds.put(R.id.lockImageView, 32);
        sViewsWithIds.put(R.id.iv_device_off, 33);
        sViewsWithIds.put(R.id.iv_device_on, 34);
        sViewsWithIds.put(R.id.pbLoading, 35);
        sViewsWithIds.put(R.id.tv_on_off, 36);
        sViewsWithIds.put(R.id.iv_device_setting, 37);
        sViewsWithIds.put(R.id.tv_device_setting, 38);
        sViewsWithIds.put(R.id.iv_device_fan, 39);
        sViewsWithIds.put(R.id.iv_device_fan_on, 40);
        sViewsWithIds.put(R.id.tv_device_fan, 41);
        sViewsWithIds.put(R.id.cl_scroll_radar, 42);
        sViewsWithIds.put(R.id.cl_dangwei_view, 43);
        sViewsWithIds.put(R.id.rv_dangwei_start, 44);
        sViewsWithIds.put(R.id.rvDangwei, 45);
        sViewsWithIds.put(R.id.cl_dangwei_data, 46);
        sViewsWithIds.put(R.id.radar_leida_title, 47);
        sViewsWithIds.put(R.id.radar_pinlv_title, 48);
        sViewsWithIds.put(R.id.radar_setting_data_1, 49);
        sViewsWithIds.put(R.id.radar_setting_data_2, 50);
        sViewsWithIds.put(R.id.ll_line_view, 51);
        sViewsWithIds.put(R.id.radar_setting_data_3, 52);
        sViewsWithIds.put(R.id.radar_setting_data_4, 53);
        sViewsWithIds.put(R.id.ll_oji_view, 54);
        sViewsWithIds.put(R.id.oji_radar_show_text, 55);
        sViewsWithIds.put(R.id.oji_radar_show_image, 56);
        sViewsWithIds.put(R.id.ll_radar_oji_progress, 57);
        sViewsWithIds.put(R.id.iv_radar_oji_line_progress_value, 58);
        sViewsWithIds.put(R.id.iv_radar_line, 59);
        sViewsWithIds.put(R.id.iv_radar_oji_line_progress_image, 60);
        sViewsWithIds.put(R.id.cl_power_radar, 61);
        sViewsWithIds.put(R.id.tv_on_off_radar, 62);
        sViewsWithIds.put(R.id.cl_fan_radar, 63);
        sViewsWithIds.put(R.id.tv_device_fan_radar, 64);
        sViewsWithIds.put(R.id.ll_radar_app, 65);
        sViewsWithIds.put(R.id.iv_device_radar_app, 66);
        // The highest slot is 67, which is why the public constructor asks mapBindings for 68
        // slots; adding a view here means raising that count.
        sViewsWithIds.put(R.id.lockImageView_app, 67);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback87;
    /**
     * Each listener is final and built once in the constructor. The numeric suffix is not the
     * source id: mCallback84 carries id 1 and mCallback94 carries id 11.
     */
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback91;
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback85;
    private final android.view.View.OnClickListener mCallback93;

    public ActivityDeviceControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the bindings array from the root with 68 slots, no includes and the id table
        // above, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields to the superclass, which is consistent with
        // onFieldChange never handling a field change. Each cast expects its slot to hold the view
        // type the layout declares there, so moving a slot means updating its cast as well.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.synero.lot.android.ui.defineview.CountdownView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[58]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[65]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tags on the twelve views that mapBindings located by tag, slots 0 to 11.
        // setRootTag then records this binding on the root view so the binding can be looked up
        // from it later.
        this.activityDeviceControl.setTag(null);
        this.clFan.setTag(null);
        this.clPower.setTag(null);
        this.clSetting.setTag(null);
        this.ivAdd.setTag(null);
        this.ivBack.setTag(null);
        this.ivDeviceFanRadar.setTag(null);
        this.ivDeviceLamp.setTag(null);
        this.ivDeviceOffRadar.setTag(null);
        this.llJiancheView.setTag(null);
        this.llWorkView.setTag(null);
        this.tvModifyTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.synero.lot.android.generated.callback.OnClickListener(this, 4);
        // Ids 1 through 11 are the switch cases in _internalCallbackOnClick; each OnClickListener
        // forwards its view and its id back to this binding.
        mCallback86 = new com.synero.lot.android.generated.callback.OnClickListener(this, 3);
        mCallback94 = new com.synero.lot.android.generated.callback.OnClickListener(this, 11);
        mCallback90 = new com.synero.lot.android.generated.callback.OnClickListener(this, 7);
        mCallback88 = new com.synero.lot.android.generated.callback.OnClickListener(this, 5);
        mCallback91 = new com.synero.lot.android.generated.callback.OnClickListener(this, 8);
        mCallback89 = new com.synero.lot.android.generated.callback.OnClickListener(this, 6);
        mCallback84 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback92 = new com.synero.lot.android.generated.callback.OnClickListener(this, 9);
        mCallback85 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        mCallback93 = new com.synero.lot.android.generated.callback.OnClickListener(this, 10);
        // Marks the variable-independent bindings dirty and schedules a rebind, so the listeners
        // are attached on the first executeBindings even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only bit 0x2, which is the flag for bindings that
            // depend on no variable; any earlier bits, including the initial all-ones value, are
            // dropped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, so this stays true from construction until
            // executeBindings first clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted, the same id setDeviceControlVM passes to
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (17 == variableId) {
            setDeviceControlVM((com.synero.lot.android.viewmodel.DeviceControlVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceControlVM(@Nullable com.synero.lot.android.viewmodel.DeviceControlVM DeviceControlVM) {
        // The field is written outside the lock and only the dirty bit is set under it. Clicks
        // read this field directly, so a new view model, or null, governs the next click even
        // before the rebind runs.
        this.mDeviceControlVM = DeviceControlVM;
        synchronized(this) {
            // Sets bit 0x1 only. executeBindings acts on 0x2 alone, so swapping the view model
            // never reattaches listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that id 17 changed before scheduling the rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs while views are
            // being updated sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.DeviceControlVM deviceControlVM = mDeviceControlVM;
        // Listeners are set only when bit 0x2 is dirty, and only invalidateAll sets it. For
        // example, after setDeviceControlVM the flags are 0x1, this test fails and the existing
        // listeners stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairs each view with a source id: ivBack 1, tvModifyTitle 2, ivAdd 3, ivDeviceLamp
            // 4, clPower 5, clSetting 6, clFan 7, llJiancheView 8, llWorkView 9, ivDeviceOffRadar
            // 10, ivDeviceFanRadar 11.
            this.clFan.setOnClickListener(mCallback90);
            this.clPower.setOnClickListener(mCallback88);
            this.clSetting.setOnClickListener(mCallback89);
            this.ivAdd.setOnClickListener(mCallback86);
            this.ivBack.setOnClickListener(mCallback84);
            this.ivDeviceFanRadar.setOnClickListener(mCallback94);
            this.ivDeviceLamp.setOnClickListener(mCallback87);
            this.ivDeviceOffRadar.setOnClickListener(mCallback93);
            this.llJiancheView.setOnClickListener(mCallback91);
            this.llWorkView.setOnClickListener(mCallback92);
            this.tvModifyTitle.setOnClickListener(mCallback85);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // deviceControlVM
        com.synero.lot.android.viewmodel.DeviceControlVM deviceControlVM = mDeviceControlVM;
        // deviceControlVM != null
        boolean deviceControlVMJavaLangObjectNull = false;



        // Clicks that arrive while no view model is set do nothing. Because the check and the call
        // both use the local copy, they act on the same object even if setDeviceControlVM runs in
        // between.
        deviceControlVMJavaLangObjectNull = (deviceControlVM) != (null);
        if (deviceControlVMJavaLangObjectNull) {




            // Several ids share a handler. Tapping ivDeviceOffRadar sends id 10, which calls
            // switchDeviceClick just as clPower's id 5 does. Ids 7 and 11 both reach
            // switchFanClick, and ids 8 and 9 both reach openRadarSetting. An id outside 1 to 11
            // matches no case and the click is dropped.
            switch(sourceId) {
                case 1: {
                    deviceControlVM.back();
                    break;
                }
                case 2: {
                    deviceControlVM.modifyDeviceNameClick();
                    break;
                }
                case 3: {
                    deviceControlVM.openMenu();
                    break;
                }
                case 4: {
                    deviceControlVM.switchLampClick();
                    break;
                }
                case 5: {
                    deviceControlVM.switchDeviceClick();
                    break;
                }
                case 6: {
                    deviceControlVM.setWorkTimeClick();
                    break;
                }
                case 7: {
                    deviceControlVM.switchFanClick();
                    break;
                }
                case 8: {
                    deviceControlVM.openRadarSetting();
                    break;
                }
                case 9: {
                    deviceControlVM.openRadarSetting();
                    break;
                }
                case 10: {
                    deviceControlVM.switchDeviceClick();
                    break;
                }
                // Id 11 comes from mCallback94, which is attached to ivDeviceFanRadar.
                case 11: {
                    deviceControlVM.switchFanClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceControlVM
        flag 1 (0x2L): null
    flag mapping end*/
}
