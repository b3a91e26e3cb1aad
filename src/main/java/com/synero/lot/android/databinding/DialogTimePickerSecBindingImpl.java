/*
 * Binds the second time-picker layout, which has two wheel views, to a PromptDialogViewModel. The
 * constructor maps the views into an 8-slot array, passes them to the parent, and creates cancel
 * and confirm listeners keyed by source ids 1 and 2. A long bit mask under the instance lock
 * records pending work: 0x1 for a new view model and 0x2 for attaching listeners. executeBindings
 * takes and clears the mask and attaches listeners only when 0x2 is set. Clicks look up the view
 * model at the moment they arrive.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;

public class DialogTimePickerSecBindingImpl extends DialogTimePickerSecBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 7 come from these view ids; slot 0 is the root and slots 1 and 2 are the
        // cancel and confirm views, found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timePickerTitleBg, 3);
        sViewsWithIds.put(R.id.timeTitle, 4);
        sViewsWithIds.put(R.id.timePickerBg, 5);
        sViewsWithIds.put(R.id.wlHour, 6);
        sViewsWithIds.put(R.id.wlMinute, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback40;

    public DialogTimePickerSecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the bindings array for indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogTimePickerSecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order, so slot 5 becomes timePickerBg and
        // slot 3 timePickerTitleBg even though their numbers are out of sequence.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.contrarywind.view.WheelView) bindings[6]
            , (com.contrarywind.view.WheelView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeCancel.setTag(null);
        this.timeConfirm.setTag(null);
        // Marks the root as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback39 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        // Requests the first pass, which attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the listener bit only.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, from the all-ones initial value until the first pass
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 52 is timePickerVM; other ids are rejected with false rather than an exception.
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
            // Bit 0x1 alone makes hasPendingBindings true, but the next pass changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // After this line, requests that arrive during the pass set fresh bits instead of
            // being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.PromptDialogViewModel timePickerVM = mTimePickerVM;

        // Listeners are attached only on the invalidate bit, not when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.timeCancel.setOnClickListener(mCallback39);
            this.timeConfirm.setOnClickListener(mCallback40);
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



        // Reading the field once into a local means the null check and the call use the same
        // object even if the setter runs in between.
        timePickerVMJavaLangObjectNull = (timePickerVM) != (null);
        if (timePickerVMJavaLangObjectNull) {
            switch(sourceId) {
                // sourceId 1 comes from the cancel listener and 2 from the confirm listener; any
                // other id is ignored.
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
