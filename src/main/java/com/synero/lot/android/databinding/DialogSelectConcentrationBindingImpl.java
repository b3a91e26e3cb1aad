/*
 * Binds the dialog's two buttons to a PromptDialogViewModel held in mTimePickerVM, while the two
 * EditText fields are only located and passed to the superclass. The constructor maps five views,
 * creates two click listeners and calls invalidateAll, so the first executeBindings pass attaches
 * the listeners. A click goes through _internalCallbackOnClick, which uses the view model set at
 * that moment, so swapping it through setTimePickerVM needs no new listeners. mDirtyFlags, guarded
 * by synchronized(this), carries work from setTimePickerVM and invalidateAll to executeBindings.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * The cancel button calls cancelClick and the confirm button calls confirmClick.
 */
public class DialogSelectConcentrationBindingImpl extends DialogSelectConcentrationBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // et_input_pause is placed at index 3 and et_input_work at index 4, which is the order in
        // which the private constructor casts them for etInputPause and etInputWork.
        sViewsWithIds.put(R.id.et_input_pause, 3);
        sViewsWithIds.put(R.id.et_input_work, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback175;
    private final android.view.View.OnClickListener mCallback176;

    public DialogSelectConcentrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: index 0 is the root LinearLayout, 1 and 2 are the buttons, and 3 and 4 are the
        // two inputs found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSelectConcentrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag once mapBindings has found the view; the two buttons get the same step.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // Links this binding to the root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // listeners
        mCallback175 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 pick the cases in _internalCallbackOnClick: 1 leads to cancelClick and 2 to
        // confirmClick.
        mCallback176 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners are created, because the rebind it requests is what sets them
        // on the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones start value, with 0x2L, the only flag
                // that makes executeBindings attach listeners.
                mDirtyFlags = 0x2L;
        }
        // Only queues executeBindings; nothing is attached until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit set by either invalidateAll or setTimePickerVM counts as pending until
            // executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the id that setTimePickerVM passes to notifyPropertyChanged; other ids return
        // false, and an object of the wrong type makes the cast throw ClassCastException.
        if (52 == variableId) {
            setTimePickerVM((com.synero.lot.android.viewmodel.PromptDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimePickerVM(@Nullable com.synero.lot.android.viewmodel.PromptDialogViewModel TimePickerVM) {
        // The click handlers read this field each time, so a new view model is used from the next
        // click on.
        this.mTimePickerVM = TimePickerVM;
        synchronized(this) {
            // Sets 0x1L, which executeBindings does not check, so the resulting pass just clears
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change can request a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps a concurrent setter's bit for the
            // next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.PromptDialogViewModel timePickerVM = mTimePickerVM;
        // Listeners are attached only after a full invalidation, not after a view-model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback175);
            this.mboundView2.setOnClickListener(mCallback176);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than 1 and 2 match no case and are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // timePickerVM
                com.synero.lot.android.viewmodel.PromptDialogViewModel timePickerVM = mTimePickerVM;
                // timePickerVM != null
                boolean timePickerVMJavaLangObjectNull = false;

                // The local copy is checked and then used, so both steps see the same object; a
                // null view model turns the click into a no-op.
                timePickerVMJavaLangObjectNull = (timePickerVM) != (null);
                if (timePickerVMJavaLangObjectNull) {

                    timePickerVM.cancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // timePickerVM
                com.synero.lot.android.viewmodel.PromptDialogViewModel timePickerVM = mTimePickerVM;
                // timePickerVM != null
                boolean timePickerVMJavaLangObjectNull = false;

                timePickerVMJavaLangObjectNull = (timePickerVM) != (null);
                if (timePickerVMJavaLangObjectNull) {

                    timePickerVM.confirmClick();
                }
                break;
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
