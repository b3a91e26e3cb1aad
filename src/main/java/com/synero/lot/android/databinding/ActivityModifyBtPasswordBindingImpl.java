/*
 * Builds the activity_modify_bt_password binding and sends confirm-button clicks to
 * ModifyBtPwdVM.confirmModify. The constructor maps six slots, registers the included title,
 * creates one OnClickListener callback and calls invalidateAll, which sets dirty bit 0x4. The next
 * executeBindings pass then attaches the listener and rebinds the title. Dirty bits 0x1 and 0x2
 * come from title changes and from a new model, but only 0x4 changes a view.
 */
package com.synero.lot.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.ModifyBtPwdVM;

public class ActivityModifyBtPasswordBindingImpl extends ActivityModifyBtPasswordBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: the root at 0, the button at 1, the included layout_title at 2 and
        // the id-mapped views at 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.synero.lot.android.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_modify_tip, 3);
        sViewsWithIds.put(R.id.et_first_input, 4);
        sViewsWithIds.put(R.id.et_second_input, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityModifyBtPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityModifyBtPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super reserves one observed field, local field 0, which onFieldChange
        // routes to the title.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[4]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[2]
            );
        // Only the button and the root have their tags cleared; slots 3 to 5 were found by id.
        this.btnComfirmModify.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.modifyTitle);
        setRootTag(root);
        // listeners
        mCallback24 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4 and invalidates the title, so the next pass attaches
                // the listener and rebuilds the title.
                mDirtyFlags = 0x4L;
        }
        modifyTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title's pending work counts as pending here too.
        if (modifyTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted; any other id returns false.
        if (34 == variableId) {
            setModifyBtPasswordVm((ModifyBtPwdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, notifies observers of property 34 and asks for a rebind. The listener is not
     * reattached for a new model, because each click reads the field at the moment it happens.
     */
    public void setModifyBtPasswordVm(@Nullable ModifyBtPwdVM ModifyBtPasswordVm) {
        this.mModifyBtPasswordVm = ModifyBtPasswordVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the title.
        super.setLifecycleOwner(lifecycleOwner);
        this.modifyTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModifyTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModifyTitle(com.synero.lot.android.databinding.LayoutTitleBinding ModifyTitle, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true, which asks for a rebind.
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
        // Takes a snapshot of the bits and clears them under the lock. For example, after
        // invalidateAll the snapshot is 0x4 and the listener is attached; after only
        // setModifyBtPasswordVm it is 0x2, and only the title is rebound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModifyBtPwdVM modifyBtPasswordVm = mModifyBtPasswordVm;
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnComfirmModify.setOnClickListener(mCallback24);
        }
        // Runs on every pass, so the title stays current whichever bit triggered the pass.
        executeBindingsOn(modifyTitle);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time, and with no model set the click does nothing; sourceId is
        // not checked because only id 1 exists.
        ModifyBtPwdVM modifyBtPasswordVm = mModifyBtPasswordVm;
        // modifyBtPasswordVm != null
        boolean modifyBtPasswordVmJavaLangObjectNull = false;



        modifyBtPasswordVmJavaLangObjectNull = (modifyBtPasswordVm) != (null);
        if (modifyBtPasswordVmJavaLangObjectNull) {


            modifyBtPasswordVm.confirmModify();
        }
    }
}
