/*
 * Connects the batch-setting screen to a BatchSetVM so that tapping its button calls saveClick.
 * The constructor sorts the inflated views into a seven-slot array, keeps the root and the button,
 * creates one click callback and ends with invalidateAll. Pending work lives in a bit mask guarded
 * by the instance lock. Setters and title-change notices set bits and request a rebind, and
 * executeBindings takes and clears the mask. Only bit 0x4, set by invalidateAll, attaches the
 * listener, and the included title is invalidated, rebound and given the lifecycle owner along
 * with this binding.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * The save button calls saveClick of the batch model.
 */
public class ActivityBatchSetBindingImpl extends ActivityBatchSetBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2 holds the included title layout under the root at slot 0; 7 is the same slot
        // count the constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        // Views with ids but no expressions go to slots 3 to 6, which the constructor casts to the
        // two switches and the two lists.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fanControl, 3);
        sViewsWithIds.put(R.id.powerControl, 4);
        sViewsWithIds.put(R.id.rvBatchWeek, 5);
        sViewsWithIds.put(R.id.rvBatchWorkTime, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback136;

    public ActivityBatchSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBatchSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the title, which onFieldChange sees as local field 0.
        super(bindingComponent, root, 1
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Registers the title as a child so its change notices reach onFieldChange.
        setContainedBinding(this.batchSetTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback136 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Must come last: the listener above has to exist before the first pass, which sees bit
        // 0x4 and attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits 0x1 and 0x2 are dropped; only 0x4 drives any
                // work in executeBindings.
                mDirtyFlags = 0x4L;
        }
        batchSetTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending when the title has unbound work, even with this mask
        // at 0.
        if (batchSetTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled; any other id returns false and leaves the model
        // unchanged.
        if (6 == variableId) {
            setBatchSetVM((com.synero.lot.android.viewmodel.BatchSetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatchSetVM(@Nullable com.synero.lot.android.viewmodel.BatchSetVM BatchSetVM) {
        this.mBatchSetVM = BatchSetVM;
        synchronized(this) {
            // Bit 0x2 triggers a pass but no rewiring, since executeBindings acts on 0x4 only; the
            // click handler reads the field at tap time, so it uses the new model on the next
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        batchSetTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBatchSetTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBatchSetTitle(com.synero.lot.android.databinding.LayoutTitleBinding BatchSetTitle, int fieldId) {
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
            // Copies and zeroes the mask under the lock, so a bit set while binding survives for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.BatchSetVM batchSetVM = mBatchSetVM;
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback136);
        }
        // The title rebinds on every pass, whatever bits were set.
        executeBindingsOn(batchSetTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // batchSetVM
                com.synero.lot.android.viewmodel.BatchSetVM batchSetVM = mBatchSetVM;
                // batchSetVM != null
                boolean batchSetVMJavaLangObjectNull = false;

                // With no model set the click is ignored; the local copy keeps the checked
                // reference for the call even if the field changes meanwhile.
                batchSetVMJavaLangObjectNull = (batchSetVM) != (null);
                if (batchSetVMJavaLangObjectNull) {

                    batchSetVM.saveClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): batchSetTitle
        flag 1 (0x2L): batchSetVM
        flag 2 (0x4L): null
    flag mapping end*/
}
