/*
 * Binds the 24-hour work-setting dialog layout to a WorkSettingDialogVM. It resolves fifteen view
 * slots, fourteen of which go to the parent fields, and attaches two click listeners that route
 * cancel and save to the view model. State shared between threads is a dirty-flag mask under the
 * instance lock: 0x1 records a new view model, and 0x2, set by invalidateAll, makes the next
 * executeBindings attach the listeners. Clicks read the current view model, so replacing it takes
 * effect without rebinding.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;

public class DialogWorkSetting24horBindingImpl extends DialogWorkSetting24horBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts in this dialog.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns view ids to slots 3 to 14; slots 1 and 2, the cancel and save buttons, and slot
        // 0, the root, are found by tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 3);
        sViewsWithIds.put(R.id.ll_week_bg, 4);
        sViewsWithIds.put(R.id.img_titlebg, 5);
        sViewsWithIds.put(R.id.tv_week_title, 6);
        sViewsWithIds.put(R.id.rvWeek, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.ivWorkTime, 9);
        sViewsWithIds.put(R.id.tvStartTime, 10);
        sViewsWithIds.put(R.id.tvEndTime, 11);
        sViewsWithIds.put(R.id.tvConcentration, 12);
        sViewsWithIds.put(R.id.rvWorkTime, 13);
        sViewsWithIds.put(R.id.rv_bg, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;

    public DialogWorkSetting24horBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 covers slot indices 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogWorkSetting24horBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by the parent's parameter order: slot 1 is btnCancel, slot 2 btnSave, slot 8
        // divider, and so on down to slot 3 as viewBg.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        // Button tags are cleared after mapping, then the root's tag below.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        mCallback97 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Ensures the listener bit is set before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to exactly 0x2, discarding a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the workSettingDialogVM variable id, matching the id notified by the setter; other
        // ids return false.
        if (60 == variableId) {
            setWorkSettingDialogVM((com.synero.lot.android.viewmodel.WorkSettingDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorkSettingDialogVM(@Nullable com.synero.lot.android.viewmodel.WorkSettingDialogVM WorkSettingDialogVM) {
        this.mWorkSettingDialogVM = WorkSettingDialogVM;
        synchronized(this) {
            // Bit 0x1 records a new model, but executeBindings only acts on 0x2, so no view is
            // updated here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared inside the same lock that read it, so no bit set by another
            // thread is lost.
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.WorkSettingDialogVM workSettingDialogVM = mWorkSettingDialogVM;

        // Example: after invalidateAll the mask is 0x2, so this test is true and both buttons get
        // their listeners; after only setWorkSettingDialogVM it is 0x1 and the test is false.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback97);
            this.btnSave.setOnClickListener(mCallback98);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // workSettingDialogVM
        com.synero.lot.android.viewmodel.WorkSettingDialogVM workSettingDialogVM = mWorkSettingDialogVM;
        // workSettingDialogVM != null
        boolean workSettingDialogVMJavaLangObjectNull = false;



        // A null view model turns both buttons into no-ops.
        workSettingDialogVMJavaLangObjectNull = (workSettingDialogVM) != (null);
        if (workSettingDialogVMJavaLangObjectNull) {
            switch(sourceId) {
                // sourceId 1 is the cancel button and calls cancelClick; sourceId 2 is the save
                // button and calls saveClick.
                case 1: {
                    workSettingDialogVM.cancelClick();
                    break;
                }
                case 2: {
                    workSettingDialogVM.saveClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workSettingDialogVM
        flag 1 (0x2L): null
    flag mapping end*/
}
