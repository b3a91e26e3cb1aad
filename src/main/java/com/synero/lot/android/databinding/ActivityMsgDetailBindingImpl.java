/*
 * Implements the message detail binding on top of ViewDataBinding's map-then-rebind cycle. At
 * construction it maps the inflated tree into a fixed slot array, hands the text view and the
 * title binding to the base class, and schedules a first pass. mDirtyFlags, guarded by this
 * object's monitor, records pending work. invalidateAll and title field changes set bits in it,
 * hasPendingBindings reads it together with the title's state, and executeBindings clears it and
 * runs the title's bindings. The stored view model is read by no binding here.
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
import com.synero.lot.android.viewmodel.MsgDetailVM;

public class ActivityMsgDetailBindingImpl extends ActivityMsgDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses three slots: 0 is the root ConstraintLayout, 1 is the included layout_title, and 2
        // is the content text view. The include is registered on the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // Maps the content view's id to slot 2, so mapBindings can place that view in the array by
        // id.
        sViewsWithIds.put(R.id.msgDetailContent, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMsgDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of length 3, which the private constructor
        // reads by the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMsgDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included title binding, watched as local field 0 and
        // routed through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, then setRootTag ties this binding to root so
        // the binding can later be found from the view.
        this.mboundView0.setTag(null);
        // Registers the title binding as a child, so it is rebound and given a lifecycle along
        // with this binding.
        setContainedBinding(this.msgDetailTitle);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, replacing its all-ones value with one
        // invalidation bit and scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                // The title is invalidated as well, so the whole tree rebinds.
                mDirtyFlags = 0x4L;
        }
        msgDetailTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts pending work in the included title, so the result is true when either
        // binding has flags set.
        if (msgDetailTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 goes to setMsgDetailVM. Any other id leaves state unchanged and returns
        // false, telling the caller the variable was not applied.
        if (35 == variableId) {
            setMsgDetailVM((MsgDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only. No dirty bit is set and no rebind is requested, because
     * executeBindings reads no variable.
     */
    public void setMsgDetailVM(@Nullable MsgDetailVM MsgDetailVM) {
        this.mMsgDetailVM = MsgDetailVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the included title binding.
        msgDetailTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMsgDetailTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsgDetailTitle(com.synero.lot.android.databinding.LayoutTitleBinding MsgDetailTitle, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports the change as handled; any other field id
        // returns false.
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
            // Clears the flags under the lock before the pass runs, so a change that arrives
            // during the pass sets a fresh bit for another pass.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so a pass only forwards to the title
        // binding.
        executeBindingsOn(msgDetailTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
