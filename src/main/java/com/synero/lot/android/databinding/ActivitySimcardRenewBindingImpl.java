/*
 * Ties the SIM card renewal layout to a SimCardVM: a click on the recharge button goes to the
 * model held in mSimcardVM. The refresh layout and the device list are located and stored but not
 * bound here. The constructor maps five slots, sets up one listener with id 1 and calls
 * invalidateAll; its 0x4 flag makes the first executeBindings pass attach that listener. Refresh,
 * pending-work and lifecycle calls also reach the included title binding.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * The recharge button calls cardRecharge of the model.
 */
public class ActivitySimcardRenewBindingImpl extends ActivitySimcardRenewBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the layout_title include sits inside slot 0 and its binding is kept in slot
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        // refresh_device and rvDevice are found by id and put in slots 3 and 4; they get no
        // bindings in this class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_device, 3);
        sViewsWithIds.put(R.id.rvDevice, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback159;

    public ActivitySimcardRenewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySimcardRenewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the recharge button, 3 the refresh layout, 4 the device list and 2 the title;
        // the 1 counts the title as the one observed field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[2]
            );
        this.btRecharge.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.simcardTitle);
        setRootTag(root);
        // listeners
        mCallback159 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Runs last so that mCallback159 already exists when the 0x4 flag causes it to be
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        simcardTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (simcardTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id sets the model; any other id returns false.
        if (49 == variableId) {
            setSimcardVM((com.synero.lot.android.viewmodel.SimCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSimcardVM(@Nullable com.synero.lot.android.viewmodel.SimCardVM SimcardVM) {
        // Stored before the flag is set, so a recharge click made before the next rebind already
        // reaches the new model.
        this.mSimcardVM = SimcardVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        simcardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSimcardTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSimcardTitle(com.synero.lot.android.databinding.LayoutTitleBinding SimcardTitle, int fieldId) {
        // Only field id 0 from the title marks flag 0x1; other ids return false.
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
            // Copying and clearing under the lock keeps flags raised during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.SimCardVM simcardVM = mSimcardVM;
        // Example: a model change alone leaves 0x2, and 0x2 & 0x4 is 0, so the button listener is
        // not set again; it stays from the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btRecharge.setOnClickListener(mCallback159);
        }
        // The title binding runs on every pass.
        executeBindingsOn(simcardTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // simcardVM
                com.synero.lot.android.viewmodel.SimCardVM simcardVM = mSimcardVM;
                // simcardVM != null
                boolean simcardVMJavaLangObjectNull = false;

                // With no model set, a recharge click is dropped instead of throwing.
                simcardVMJavaLangObjectNull = (simcardVM) != (null);
                if (simcardVMJavaLangObjectNull) {

                    simcardVM.cardRecharge();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): simcardTitle
        flag 1 (0x2L): simcardVM
        flag 2 (0x4L): null
    flag mapping end*/
}
