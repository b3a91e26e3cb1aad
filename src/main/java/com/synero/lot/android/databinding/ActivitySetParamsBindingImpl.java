/*
 * Ties the set-params layout's five clickable views to the SetParamsVM in mSetParamsVM, and passes
 * refresh, pending-work and lifecycle calls on to the included title binding. The constructor
 * stores the views that mapBindings found and gives each click listener an id from 1 to 5. It then
 * calls invalidateAll, so the first executeBindings pass attaches the listeners. A long bit mask,
 * guarded by the instance lock, records what changed: 0x1 the title, 0x2 the model, 0x4 a full
 * refresh. Clicks go through _internalCallbackOnClick, which reads the model at click time, so
 * replacing the model needs no listener work.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * Each value calls its ...Click method and the save button calls newSave.
 */
public class ActivitySetParamsBindingImpl extends ActivitySetParamsBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The layout_param_set_title include sits inside the view in slot 0, and its binding is
        // stored in slot 6 of the 7-slot bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_param_set_title"},
            new int[] {6},
            new int[] {R.layout.layout_param_set_title});
        // No id-to-slot lookups are needed, so mapBindings works from the include table alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback154;
    private final android.view.View.OnClickListener mCallback155;
    private final android.view.View.OnClickListener mCallback156;
    private final android.view.View.OnClickListener mCallback157;
    private final android.view.View.OnClickListener mCallback158;

    public ActivitySetParamsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 7-slot array with the root LinearLayout, the four value views, the save button
        // and the title binding, then passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySetParamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 1 start, 2 end, 3 work, 4 pause and 6 title; the 1 counts one observed
        // local field, the title binding, which onFieldChange sees as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.synero.lot.android.databinding.LayoutParamSetTitleBinding) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        this.endTimeValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the title as a child binding so changes it reports reach onFieldChange.
        setContainedBinding(this.paramsTitle);
        this.pauseTimeValue.setTag(null);
        this.startTimeValue.setTag(null);
        this.workTimeValue.setTag(null);
        // Records this binding on the root view so bind(root) can return it later.
        setRootTag(root);
        // listeners
        mCallback154 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Ids 2 to 5 match the case labels in _internalCallbackOnClick: 2 end time, 3 work time, 4
        // pause time, 5 save.
        mCallback155 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        mCallback156 = new com.synero.lot.android.generated.callback.OnClickListener(this, 3);
        mCallback157 = new com.synero.lot.android.generated.callback.OnClickListener(this, 4);
        mCallback158 = new com.synero.lot.android.generated.callback.OnClickListener(this, 5);
        // Runs after all listeners exist: it sets flag 0x4, and executeBindings attaches
        // mCallback154 to mCallback158 only when that flag is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so pending 0x1 or 0x2 bits fold into a single full
                // refresh.
                mDirtyFlags = 0x4L;
        }
        paramsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock the setters use; the title binding is asked only
        // when this mask is zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paramsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id selects the model; any other id returns false and changes nothing. A value
        // of the wrong type for this id fails the cast with ClassCastException.
        if (47 == variableId) {
            setSetParamsVM((com.synero.lot.android.viewmodel.SetParamsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetParamsVM(@Nullable com.synero.lot.android.viewmodel.SetParamsVM SetParamsVM) {
        // The field is written first, so a click made before any rebind already reaches the new
        // model.
        this.mSetParamsVM = SetParamsVM;
        synchronized(this) {
            // executeBindings tests only 0x4, so this bit just gets cleared there and the title
            // binding runs again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        paramsTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParamsTitle((com.synero.lot.android.databinding.LayoutParamSetTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParamsTitle(com.synero.lot.android.databinding.LayoutParamSetTitleBinding ParamsTitle, int fieldId) {
        // Only field id 0 sets flag 0x1 and returns true; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a flag set by another thread during this
            // pass survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.SetParamsVM setParamsVM = mSetParamsVM;
        // Example: after the constructor the mask is 0x4, and 0x4 & 0x4 is nonzero, so all five
        // listeners are set. After only setSetParamsVM the mask is 0x2, and 0x2 & 0x4 is 0, so
        // this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.endTimeValue.setOnClickListener(mCallback155);
            this.mboundView5.setOnClickListener(mCallback158);
            this.pauseTimeValue.setOnClickListener(mCallback157);
            this.startTimeValue.setOnClickListener(mCallback154);
            this.workTimeValue.setOnClickListener(mCallback156);
        }
        // The title binding runs on every pass, whatever bits were set.
        executeBindingsOn(paramsTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 5 matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // setParamsVM
                com.synero.lot.android.viewmodel.SetParamsVM setParamsVM = mSetParamsVM;
                // setParamsVM != null
                boolean setParamsVMJavaLangObjectNull = false;

                // With no model set the click is a no-op, not a NullPointerException; the single
                // read makes the check and the call use the same object.
                setParamsVMJavaLangObjectNull = (setParamsVM) != (null);
                if (setParamsVMJavaLangObjectNull) {

                    setParamsVM.startTimeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // setParamsVM
                com.synero.lot.android.viewmodel.SetParamsVM setParamsVM = mSetParamsVM;
                // setParamsVM != null
                boolean setParamsVMJavaLangObjectNull = false;

                setParamsVMJavaLangObjectNull = (setParamsVM) != (null);
                if (setParamsVMJavaLangObjectNull) {

                    setParamsVM.endTimeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // setParamsVM
                com.synero.lot.android.viewmodel.SetParamsVM setParamsVM = mSetParamsVM;
                // setParamsVM != null
                boolean setParamsVMJavaLangObjectNull = false;

                setParamsVMJavaLangObjectNull = (setParamsVM) != (null);
                if (setParamsVMJavaLangObjectNull) {

                    setParamsVM.workTimeClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // setParamsVM
                com.synero.lot.android.viewmodel.SetParamsVM setParamsVM = mSetParamsVM;
                // setParamsVM != null
                boolean setParamsVMJavaLangObjectNull = false;

                setParamsVMJavaLangObjectNull = (setParamsVM) != (null);
                if (setParamsVMJavaLangObjectNull) {

                    setParamsVM.pauseTimeClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // setParamsVM
                com.synero.lot.android.viewmodel.SetParamsVM setParamsVM = mSetParamsVM;
                // setParamsVM != null
                boolean setParamsVMJavaLangObjectNull = false;

                setParamsVMJavaLangObjectNull = (setParamsVM) != (null);
                if (setParamsVMJavaLangObjectNull) {

                    setParamsVM.newSave();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paramsTitle
        flag 1 (0x2L): setParamsVM
        flag 2 (0x4L): null
    flag mapping end*/
}
