/*
 * Implements the recharge record binding. At construction it maps the inflated tree into seven
 * slots and hands the title binding, refresh layout, list and three text views to the base class.
 * It then schedules a first pass. mDirtyFlags, guarded by this object's monitor, is set by
 * invalidateAll and by title field changes. hasPendingBindings combines it with the title's state,
 * and executeBindings clears it and forwards to the title. The stored RechargeRecordVM is read by
 * no binding here.
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.synero.lot.android.R;
import com.synero.lot.android.viewmodel.RechargeRecordVM;

public class ActivityRechargeRecordBindingImpl extends ActivityRechargeRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses seven slots: 0 is the root LinearLayout, 1 is the included layout_center_title, and
        // 2 to 6 are the views mapped below by id. The include is registered on the view in slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_center_title"},
            new int[] {1},
            new int[] {R.layout.layout_center_title});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order the ids are put here: name 2, device 3, iccid 4, refresh
        // layout 5, list 6.
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_device, 3);
        sViewsWithIds.put(R.id.tv_iccid, 4);
        sViewsWithIds.put(R.id.refresh_device, 5);
        sViewsWithIds.put(R.id.rvDevice, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRechargeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of length 7, which the private constructor reads by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the title binding, watched as local field 0. The
        // arguments follow the base constructor's order, so the name text view, slot 2, is passed
        // last.
        super(bindingComponent, root, 1
            , (com.synero.lot.android.databinding.LayoutCenterTitleBinding) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag ties this binding to root for later
        // lookup from the view.
        this.mboundView0.setTag(null);
        // Registers the title binding as a child, so it is rebound and given a lifecycle along
        // with this binding.
        setContainedBinding(this.recordTitle);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, replacing its all-ones value with a single bit
        // and requesting the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until the next pass. The title
                // is invalidated as well, so both bindings rebind.
                mDirtyFlags = 0x4L;
        }
        recordTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts pending work in the included title, so the result is true if either binding
        // is dirty.
        if (recordTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 42 goes to setRecordVM; any other id stores nothing and returns false.
        if (42 == variableId) {
            setRecordVM((RechargeRecordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecordVM(@Nullable RechargeRecordVM RecordVM) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, since
        // executeBindings reads no variable.
        this.mRecordVM = RecordVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the included title binding.
        recordTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecordTitle((com.synero.lot.android.databinding.LayoutCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordTitle(com.synero.lot.android.databinding.LayoutCenterTitleBinding RecordTitle, int fieldId) {
        // Field id 0 sets bit 0x1 and reports the change as handled; any other field id returns
        // false.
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
        synchronized(this) {
            // Clears the flags under the lock before forwarding, so a change that arrives mid-pass
            // sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so a pass only runs the title binding's
        // pending work.
        executeBindingsOn(recordTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
