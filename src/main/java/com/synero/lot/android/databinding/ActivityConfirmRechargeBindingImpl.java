/*
 * Binds the recharge confirmation screen's views to a ConfirmRechargeVM and forwards the next
 * button's click to its next method. The constructor maps six view slots, registers the included
 * center title as a child and invalidates, so the first executeBindings pass attaches the single
 * listener. Dirty bits are set under this object's lock and taken in one snapshot by
 * executeBindings, which also runs the child title's bindings. Setting the view model marks bit
 * 0x2 and requests a rebind without touching the listener, because the click reads the view model
 * field when it fires.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityConfirmRechargeBindingImpl extends ActivityConfirmRechargeBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, which holds the include layout_center_title stored at
        // slot 2. The 6 is the size of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_center_title"},
            new int[] {2},
            new int[] {com.synero.lot.android.R.layout.layout_center_title});
        // Slots 3 to 5 are found by id. Slot 1 is the next button, found by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synero.lot.android.R.id.device_count, 3);
        sViewsWithIds.put(com.synero.lot.android.R.id.tv_flowStyle, 4);
        sViewsWithIds.put(com.synero.lot.android.R.id.card_cost, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created with source id 1; this is the only listener in this binding.
     */
    private final android.view.View.OnClickListener mCallback76;

    public ActivityConfirmRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: index 0 is confirmTitle.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.synero.lot.android.databinding.LayoutCenterTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btNext.setTag(null);
        setContainedBinding(this.confirmTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the one executeBindings checks before attaching the click listener,
                // so a full invalidation re-attaches it.
                mDirtyFlags = 0x4L;
        }
        confirmTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (confirmTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 sets the view model. Other ids return false and leave the binding
        // unchanged.
        if (14 == variableId) {
            setConfirmVM((com.synero.lot.android.viewmodel.ConfirmRechargeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmVM(@Nullable com.synero.lot.android.viewmodel.ConfirmRechargeVM ConfirmVM) {
        this.mConfirmVM = ConfirmVM;
        synchronized(this) {
            // Bit 0x2 records the new view model. executeBindings has no branch for it, so the
            // rebind only reruns the child title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        confirmTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmTitle((com.synero.lot.android.databinding.LayoutCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfirmTitle(com.synero.lot.android.databinding.LayoutCenterTitleBinding ConfirmTitle, int fieldId) {
        // Field id 0 means all properties of the title changed. It sets bit 0x1 and returns true;
        // any other field returns false.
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
        // Snapshot and clear under the lock, so flags raised during this pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.ConfirmRechargeVM confirmVM = mConfirmVM;
        if ((dirtyFlags & 0x4L) != 0) {

            this.btNext.setOnClickListener(mCallback76);
        }
        // Runs the included title's pending bindings after this binding's own.
        executeBindingsOn(confirmTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // confirmVM
        com.synero.lot.android.viewmodel.ConfirmRechargeVM confirmVM = mConfirmVM;
        // confirmVM != null
        boolean confirmVMJavaLangObjectNull = false;



        // There is no switch on sourceId, so any click routed here calls next. The view model is
        // read once into a local, and when it is null the click does nothing.
        confirmVMJavaLangObjectNull = (confirmVM) != (null);
        if (confirmVMJavaLangObjectNull) {



            confirmVM.next();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmTitle
        flag 1 (0x2L): confirmVM
        flag 2 (0x4L): null
    flag mapping end*/
}
