/*
 * Concrete binding for the radar work-setting layout: it maps twenty-five views into an array,
 * passes all but the root to the parent binding, and on its first pass sets click listeners on the
 * two buttons. Clicks go through _internalCallbackOnClick, which reads the current
 * RadarSettingDialogVM and calls it only if one is set. mDirtyFlags holds two bits, 0x1 for a new
 * view model and 0x2 for a full rebind, and executeBindings takes and clears them under a lock.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * Wires btnCancel to cancelClick and btnSave to saveClick of a RadarSettingDialogVM.
 */
public class RadarWorkSettingBindingImpl extends RadarWorkSettingBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 and 2 are the buttons, found by tag because they get
        // listeners; slots 3 to 24 are found by id, and the highest slot, 24, is why mapBindings
        // gets a size of 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_detection_layout, 3);
        sViewsWithIds.put(R.id.ivWorkPause, 4);
        sViewsWithIds.put(R.id.ivWorkTime, 5);
        sViewsWithIds.put(R.id.ll_minute, 6);
        sViewsWithIds.put(R.id.ll_people, 7);
        sViewsWithIds.put(R.id.ll_week_bg, 8);
        sViewsWithIds.put(R.id.ll_work_pause, 9);
        sViewsWithIds.put(R.id.randar_text, 10);
        sViewsWithIds.put(R.id.randar_work_pause_text, 11);
        sViewsWithIds.put(R.id.rvWeek, 12);
        sViewsWithIds.put(R.id.timePickerBg, 13);
        sViewsWithIds.put(R.id.unitText_pause, 14);
        sViewsWithIds.put(R.id.unitText_pause_first, 15);
        sViewsWithIds.put(R.id.unitText_people, 16);
        sViewsWithIds.put(R.id.unitText_period, 17);
        sViewsWithIds.put(R.id.unitText_work, 18);
        sViewsWithIds.put(R.id.unitText_work_first, 19);
        sViewsWithIds.put(R.id.viewBg, 20);
        sViewsWithIds.put(R.id.wlNumberPeople, 21);
        sViewsWithIds.put(R.id.wlPauseSecond, 22);
        sViewsWithIds.put(R.id.wlPeriodMinute, 23);
        sViewsWithIds.put(R.id.wlWorkSecond, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback184;
    private final android.view.View.OnClickListener mCallback185;

    public RadarWorkSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private RadarWorkSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing inside this layout is observed, which matches
        // onFieldChange returning false in every case.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (com.contrarywind.view.WheelView) bindings[21]
            , (com.synero.lot.android.ui.defineview.CustomEditText) bindings[22]
            , (com.contrarywind.view.WheelView) bindings[23]
            , (com.synero.lot.android.ui.defineview.CustomEditText) bindings[24]
            );
        // The buttons' and root's layout tags are cleared once they are mapped; setRootTag then
        // links this binding to the root view.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback184 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback185 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value, so right after construction the
                // only pending work is the listener setup.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the same id setRadarSettingDialogVM reports to notifyPropertyChanged; other ids
        // return false, and a value of another type fails the cast.
        if (41 == variableId) {
            setRadarSettingDialogVM((com.synero.lot.android.viewmodel.RadarSettingDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRadarSettingDialogVM(@Nullable com.synero.lot.android.viewmodel.RadarSettingDialogVM RadarSettingDialogVM) {
        this.mRadarSettingDialogVM = RadarSettingDialogVM;
        synchronized(this) {
            // Only bit 0x1 is set, so the pass this triggers does not reattach listeners; the
            // click code picks up the new view model by reading the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step keeps any bits set by a setter after this
            // point for the next pass.
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.RadarSettingDialogVM radarSettingDialogVM = mRadarSettingDialogVM;
        // Example: after construction the flags are 0x2, so the first pass attaches both
        // listeners; a later setRadarSettingDialogVM leaves only 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback184);
            this.btnSave.setOnClickListener(mCallback185);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // radarSettingDialogVM
                com.synero.lot.android.viewmodel.RadarSettingDialogVM radarSettingDialogVM = mRadarSettingDialogVM;
                // radarSettingDialogVM != null
                boolean radarSettingDialogVMJavaLangObjectNull = false;

                // With no view model the Cancel click does nothing; the local copy makes the check
                // and the call use the same object.
                radarSettingDialogVMJavaLangObjectNull = (radarSettingDialogVM) != (null);
                if (radarSettingDialogVMJavaLangObjectNull) {

                    radarSettingDialogVM.cancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // radarSettingDialogVM
                com.synero.lot.android.viewmodel.RadarSettingDialogVM radarSettingDialogVM = mRadarSettingDialogVM;
                // radarSettingDialogVM != null
                boolean radarSettingDialogVMJavaLangObjectNull = false;

                // Same guard for Save: saveClick runs only when a view model has been set.
                radarSettingDialogVMJavaLangObjectNull = (radarSettingDialogVM) != (null);
                if (radarSettingDialogVMJavaLangObjectNull) {

                    radarSettingDialogVM.saveClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radarSettingDialogVM
        flag 1 (0x2L): null
    flag mapping end*/
}
