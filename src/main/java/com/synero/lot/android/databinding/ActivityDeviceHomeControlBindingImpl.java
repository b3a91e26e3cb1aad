/*
 * Binds the device home-control screen layout to a DeviceControlVM, using only click handling. The
 * constructor maps the layout's views into one array, hands them to the superclass fields, and
 * creates six click listeners, each carrying a numeric source id. The first binding pass runs
 * after invalidateAll sets the 0x2 flag, and it attaches those listeners to the back, pen, add,
 * off, lamp and save views. A click reaches _internalCallbackOnClick with its source id, which
 * calls the matching view model action only when a view model is set. Setters and executeBindings
 * change mDirtyFlags only inside synchronized(this).
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.synero.lot.android.R;
import com.synero.lot.android.generated.callback.OnClickListener;
import com.synero.lot.android.viewmodel.DeviceControlVM;
import com.synero.lot.android.widget.round.DashboardView2;
import com.synero.lot.android.widget.smartab.SmartTabLayout;

public class ActivityDeviceHomeControlBindingImpl extends ActivityDeviceHomeControlBinding implements OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the 22-slot bindingResult array. Ids start at slot 7
     * because slots 0–6 hold the tagged root and the six clickable views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvMac, 8);
        sViewsWithIds.put(R.id.cl_scroll, 9);
        sViewsWithIds.put(R.id.countdown_time, 10);
        sViewsWithIds.put(R.id.v_power_text, 11);
        sViewsWithIds.put(R.id.pbLoading, 12);
        sViewsWithIds.put(R.id.tv_work_time_title, 13);
        sViewsWithIds.put(R.id.tv_work_time, 14);
        sViewsWithIds.put(R.id.tv_device_lamp, 15);
        sViewsWithIds.put(R.id.tv_pause_time_title, 16);
        sViewsWithIds.put(R.id.tv_pause_time, 17);
        sViewsWithIds.put(R.id.tv_work_time_interval, 18);
        sViewsWithIds.put(R.id.ll_setting, 19);
        sViewsWithIds.put(R.id.stl_layout, 20);
        sViewsWithIds.put(R.id.vp_setting, 21);
    }
    // listeners
    private final View.OnClickListener mCallback33;
    /**
     * The numbers in these field names differ from the source ids they carry: mCallback33 through
     * mCallback38 carry ids 1 through 6. Only the source id decides which view model method runs.
     */
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback34;

    /**
     * mapBindings walks root once and fills the array. Passing that array to the private
     * constructor lets the super call use it before any field of this class is set.
     */
    public ActivityDeviceHomeControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityDeviceHomeControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingResult) {
        // Zero local fields means nothing is observed, which matches onFieldChange always
        // returning false. Each index and cast must line up with the superclass parameter order. A
        // wrong index binds the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindingResult[0]
                , (AppCompatButton) bindingResult[6]
                , (ConstraintLayout) bindingResult[9]
                , (DashboardView2) bindingResult[10]
                , (ImageView) bindingResult[3]
                , (ImageView) bindingResult[1]
                , (ImageView) bindingResult[5]
                , (ImageView) bindingResult[4]
                , (ImageView) bindingResult[2]
                , (LinearLayoutCompat) bindingResult[19]
                , (ProgressBar) bindingResult[12]
                , (SmartTabLayout) bindingResult[20]
                , (TextView) bindingResult[15]
                , (TextView) bindingResult[8]
                , (TextView) bindingResult[17]
                , (TextView) bindingResult[16]
                , (TextView) bindingResult[7]
                , (TextView) bindingResult[14]
                , (TextView) bindingResult[18]
                , (TextView) bindingResult[13]
                , (TextView) bindingResult[11]
                , (ViewPager) bindingResult[21]
        );
        // The tags were only needed to locate these views during mapBindings, so they are cleared
        // here. setRootTag then attaches this binding to root.
        this.activityDeviceControl.setTag(null);
        this.btnSave.setTag(null);
        this.ivAdd.setTag(null);
        this.ivBack.setTag(null);
        this.ivDeviceLamp.setTag(null);
        this.ivDeviceOff.setTag(null);
        this.ivPen.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 5);
        mCallback35 = new OnClickListener(this, 3);
        mCallback33 = new OnClickListener(this, 1);
        mCallback38 = new OnClickListener(this, 6);
        mCallback36 = new OnClickListener(this, 4);
        mCallback34 = new OnClickListener(this, 2);
        // This must come last, so that the first executeBindings sees flag 0x2 and attaches all
        // six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so 0x2 replaces any pending bits. executeBindings
            // treats 0x2 as the signal to wire the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. That includes the all-ones starting value that is
            // present before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the variable id for DeviceControlVM. Any other id returns false, which tells the
        // caller this layout does not take that variable.
        if (17 == variableId) {
            setDeviceControlVM((DeviceControlVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeviceControlVM(@Nullable DeviceControlVM DeviceControlVM) {
        // Sets bit 0x1, notifies id 17 and schedules a rebind. executeBindings only changes views
        // under 0x2, so a new model takes effect because each callback reads mDeviceControlVM at
        // click time.
        this.mDeviceControlVM = DeviceControlVM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A flag set by a setter during
        // this pass therefore survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable
        DeviceControlVM deviceControlVM = mDeviceControlVM;
        // This branch runs only after invalidateAll. After setDeviceControlVM alone (bit 0x1), the
        // listeners stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSave.setOnClickListener(mCallback38);
            this.ivAdd.setOnClickListener(mCallback35);
            this.ivBack.setOnClickListener(mCallback33);
            this.ivDeviceLamp.setOnClickListener(mCallback37);
            this.ivDeviceOff.setOnClickListener(mCallback36);
            this.ivPen.setOnClickListener(mCallback34);
        }

    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies mDeviceControlVM into a local first, so a setter on another thread
        // cannot null it between the check and the call. With no view model set, a click does
        // nothing. Example: tapping ivPen fires mCallback34, which carries source 2 and calls
        // modifyDeviceNameClick.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // deviceControlVM
                DeviceControlVM deviceControlVM = mDeviceControlVM;
                // deviceControlVM != null
                boolean deviceControlVMJavaLangObjectNull = false;


                deviceControlVMJavaLangObjectNull = (deviceControlVM) != (null);
                if (deviceControlVMJavaLangObjectNull) {


                    deviceControlVM.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // deviceControlVM
                DeviceControlVM deviceControlVM = mDeviceControlVM;
                // deviceControlVM != null
                boolean deviceControlVMJavaLangObjectNull = false;


                deviceControlVMJavaLangObjectNull = (deviceControlVM) != (null);
                if (deviceControlVMJavaLangObjectNull) {


                    deviceControlVM.modifyDeviceNameClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // deviceControlVM
                DeviceControlVM deviceControlVM = mDeviceControlVM;
                // deviceControlVM != null
                boolean deviceControlVMJavaLangObjectNull = false;


                deviceControlVMJavaLangObjectNull = (deviceControlVM) != (null);
                if (deviceControlVMJavaLangObjectNull) {


                    deviceControlVM.openMenu();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // deviceControlVM
                DeviceControlVM deviceControlVM = mDeviceControlVM;
                // deviceControlVM != null
                boolean deviceControlVMJavaLangObjectNull = false;


                deviceControlVMJavaLangObjectNull = (deviceControlVM) != (null);
                if (deviceControlVMJavaLangObjectNull) {


                    deviceControlVM.switchDeviceClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // deviceControlVM
                DeviceControlVM deviceControlVM = mDeviceControlVM;
                // deviceControlVM != null
                boolean deviceControlVMJavaLangObjectNull = false;


                deviceControlVMJavaLangObjectNull = (deviceControlVM) != (null);
                if (deviceControlVMJavaLangObjectNull) {


                    deviceControlVM.homeDeviceLampSwitch();
                }
                break;
            }
            // Source 6 comes from btnSave through mCallback38.
            case 6: {
                // localize variables for thread safety
                // deviceControlVM
                DeviceControlVM deviceControlVM = mDeviceControlVM;
                // deviceControlVM != null
                boolean deviceControlVMJavaLangObjectNull = false;


                deviceControlVMJavaLangObjectNull = (deviceControlVM) != (null);
                if (deviceControlVMJavaLangObjectNull) {


                    deviceControlVM.onSaveOperation();
                }
                break;
            }
        }
    }

    /**
     * No observable fields are registered, so every change report is ignored and never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
