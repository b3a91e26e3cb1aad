/*
 * Connects the time-picker dialog layout to a PromptDialogViewModel. It collects the layout's
 * views into a slot array, hands them to the parent binding, and wires the cancel and confirm
 * views to click listeners that forward to the view model. Pending work is kept in a bit mask
 * guarded by the instance lock: bit 0x1 marks a new view model and bit 0x2 marks that listeners
 * must be attached. executeBindings clears the mask and acts only on 0x2. Each click re-reads the
 * current view model, so swapping it needs no listener rebinding.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;

public class DialogTimePickerBindingImpl extends DialogTimePickerBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views with these ids fixed slots 3 to 8 of the bindings array; slots 0 to 2 hold
        // the root and the cancel and confirm views, which are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timePickerTitleBg, 3);
        sViewsWithIds.put(R.id.timeTitle, 4);
        sViewsWithIds.put(R.id.timePickerBg, 5);
        sViewsWithIds.put(R.id.wlAm, 6);
        sViewsWithIds.put(R.id.wlHour, 7);
        sViewsWithIds.put(R.id.wlMinute, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback51;

    public DialogTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count, one per index 0 through 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.contrarywind.view.WheelView) bindings[6]
            , (com.contrarywind.view.WheelView) bindings[7]
            , (com.contrarywind.view.WheelView) bindings[8]
            );
        // Slot 0 is the root layout; its tag and the tags of the two click targets are cleared
        // once the views have been mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeCancel.setTag(null);
        this.timeConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        // Narrows the all-ones start value to 0x2, so the first executeBindings attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings does
                // nothing for 0x1 alone, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the timePickerVM variable id, the same id given to notifyPropertyChanged; any
        // other id returns false to tell the caller this layout lacks that variable.
        if (52 == variableId) {
            setTimePickerVM((com.synero.lot.android.viewmodel.PromptDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimePickerVM(@Nullable com.synero.lot.android.viewmodel.PromptDialogViewModel TimePickerVM) {
        this.mTimePickerVM = TimePickerVM;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings ignores; the new model takes effect at the
            // next click because the handler reads the field then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps flags set during this pass for the next
            // one instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.PromptDialogViewModel timePickerVM = mTimePickerVM;

        // Only bit 0x2, set by invalidateAll, attaches the listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.timeCancel.setOnClickListener(mCallback50);
            this.timeConfirm.setOnClickListener(mCallback51);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // timePickerVM
        com.synero.lot.android.viewmodel.PromptDialogViewModel timePickerVM = mTimePickerVM;
        // timePickerVM != null
        boolean timePickerVMJavaLangObjectNull = false;



        // With no view model set, a click on either view does nothing.
        timePickerVMJavaLangObjectNull = (timePickerVM) != (null);
        if (timePickerVMJavaLangObjectNull) {
            switch(sourceId) {
                // Example: a tap on the cancel view arrives with sourceId 1 and calls cancelClick;
                // the confirm view arrives with 2 and calls confirmClick.
                case 1: {
                    timePickerVM.cancelClick();
                    break;
                }
                case 2: {
                    timePickerVM.confirmClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timePickerVM
        flag 1 (0x2L): null
    flag mapping end*/
}
