/*
 * Implements the pay-for binding. At construction it maps the inflated tree into four slots and
 * passes the progress bar, title binding and web view to the base class. It then schedules a first
 * pass. mDirtyFlags, guarded by this object's monitor, is set by invalidateAll and by title field
 * changes. hasPendingBindings reads it together with the title's state, and executeBindings clears
 * it and forwards to the title. The stored PayForVM is read by no binding here.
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
import com.synero.lot.android.viewmodel.PayForVM;

public class ActivityPayForBindingImpl extends ActivityPayForBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses four slots: 0 is the root LinearLayout, 1 is the included layout_center_title, 2 is
        // the web view, and 3 is the progress bar. The include is registered on the view in slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_center_title"},
            new int[] {1},
            new int[] {R.layout.layout_center_title});
        sViewsWithIds = new SparseIntArray();
        // Maps the web view and the progress bar to slots 2 and 3 by id, so mapBindings can place
        // them in the array.
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.pay_progress, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayForBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of length 4, which the private constructor reads by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPayForBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes arguments in the base constructor's order, not slot order: progress from slot 3,
        // title from 1, web view from 2. A local field count of 1 covers the title binding.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[3]
            , (com.synero.lot.android.databinding.LayoutCenterTitleBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's tag after mapping, and setRootTag associates this binding with root for
        // later lookup from the view.
        this.mboundView0.setTag(null);
        // Registers the title binding as a child, so it is rebound and given a lifecycle along
        // with this binding.
        setContainedBinding(this.payforTitle);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, overwriting its all-ones value with a single bit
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
        payforTitle.invalidateAll();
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
        if (payforTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is accepted; for any other id nothing is stored and false is returned.
        if (36 == variableId) {
            setPayforVM((PayForVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit or rebind follows, since executeBindings reads no
     * variable.
     */
    public void setPayforVM(@Nullable PayForVM PayforVM) {
        this.mPayforVM = PayforVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the included title binding.
        payforTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePayforTitle((com.synero.lot.android.databinding.LayoutCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayforTitle(com.synero.lot.android.databinding.LayoutCenterTitleBinding PayforTitle, int fieldId) {
        // Field id 0 sets bit 0x1 and reports the change as handled; other field ids are ignored
        // with false.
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
            // Resets the flags under the lock before forwarding, so changes made during the pass
            // set new bits for another pass.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, a pass only runs the title binding's pending work.
        executeBindingsOn(payforTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
