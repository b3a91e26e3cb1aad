/*
 * Binds the work-setting dialog's cancel and save buttons to a WorkSettingDialogVM held in
 * mWorkSettingDialogVM. The constructor maps twelve views, passes eleven of them to the
 * superclass, creates two click listeners and invalidates the binding, so the first
 * executeBindings pass attaches the listeners to btnCancel and btnSave. Each click goes through
 * _internalCallbackOnClick, which reads the view model current at click time, so replacing it with
 * setWorkSettingDialogVM needs no new listeners. mDirtyFlags, guarded by synchronized(this),
 * carries requests from setWorkSettingDialogVM and invalidateAll to executeBindings.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * Wires btnCancel to cancelClick and btnSave to saveClick of a WorkSettingDialogVM.
 */
public class DialogWorkSettingBindingImpl extends DialogWorkSettingBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The nine id entries fill indices 3 to 11 in this order; the private constructor's casts
        // depend on the same order, so both places must change together.
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.ivWeek, 4);
        sViewsWithIds.put(R.id.ivWorkTime, 5);
        sViewsWithIds.put(R.id.rvWeek, 6);
        sViewsWithIds.put(R.id.rvWorkTime, 7);
        sViewsWithIds.put(R.id.tvConcentration, 8);
        sViewsWithIds.put(R.id.tvEndTime, 9);
        sViewsWithIds.put(R.id.tvStartTime, 10);
        sViewsWithIds.put(R.id.viewBg, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback177;
    private final android.view.View.OnClickListener mCallback178;

    public DialogWorkSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: index 0 is the root ConstraintLayout, 1 and 2 are btnCancel and btnSave, which
        // have no id entry here, and 3 to 11 are the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogWorkSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Uses the fields the superclass has just set from bindings[1] and bindings[2], so this
        // must follow the super call; clearing the tags removes the markers mapBindings used.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root for DataBindingUtil.getBinding(root).
        setRootTag(root);
        // listeners
        mCallback177 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 match the switch in _internalCallbackOnClick: 1 calls cancelClick and 2
        // calls saveClick.
        mCallback178 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        // Placed after the listeners are built, since the rebind it requests is what attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, including the all-ones start value, with 0x2L, the one bit
                // that makes executeBindings attach listeners.
                mDirtyFlags = 0x2L;
        }
        // Queues executeBindings; the buttons have no listeners until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits from invalidateAll or setWorkSettingDialogVM stay pending until executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the id that setWorkSettingDialogVM sends with notifyPropertyChanged; any other id
        // returns false, and a value that is not a WorkSettingDialogVM makes the cast throw
        // ClassCastException.
        if (60 == variableId) {
            setWorkSettingDialogVM((com.synero.lot.android.viewmodel.WorkSettingDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorkSettingDialogVM(@Nullable com.synero.lot.android.viewmodel.WorkSettingDialogVM WorkSettingDialogVM) {
        // Click handling reads this field on every click, so the new view model is used from the
        // next click on.
        this.mWorkSettingDialogVM = WorkSettingDialogVM;
        synchronized(this) {
            // Only 0x1L is raised; executeBindings checks only 0x2L, so the pass this requests
            // clears the flags and leaves the listeners unchanged.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field change reaches this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means a setter running at the same time leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.WorkSettingDialogVM workSettingDialogVM = mWorkSettingDialogVM;
        // A full invalidation is the only case that attaches the two listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback177);
            this.btnSave.setOnClickListener(mCallback178);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId other than 1 or 2 matches no case, so nothing happens.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // workSettingDialogVM
                com.synero.lot.android.viewmodel.WorkSettingDialogVM workSettingDialogVM = mWorkSettingDialogVM;
                // workSettingDialogVM != null
                boolean workSettingDialogVMJavaLangObjectNull = false;

                // The null test and the call use the same local copy; without a view model,
                // neither button does anything.
                workSettingDialogVMJavaLangObjectNull = (workSettingDialogVM) != (null);
                if (workSettingDialogVMJavaLangObjectNull) {

                    workSettingDialogVM.cancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // workSettingDialogVM
                com.synero.lot.android.viewmodel.WorkSettingDialogVM workSettingDialogVM = mWorkSettingDialogVM;
                // workSettingDialogVM != null
                boolean workSettingDialogVMJavaLangObjectNull = false;

                workSettingDialogVMJavaLangObjectNull = (workSettingDialogVM) != (null);
                if (workSettingDialogVMJavaLangObjectNull) {

                    workSettingDialogVM.saveClick();
                }
                break;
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
