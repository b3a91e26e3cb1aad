/*
 * Concrete binding for activity_ble_search that maps six view slots and keeps a dirty-bit mask. It
 * forwards a click on the refresh text to BleSearchVM.searchClick(). The constructor maps the
 * views, registers the included title, creates the click callback and invalidates everything, so
 * the first executeBindings attaches the listener. Model changes, title changes and full
 * invalidation each set their own bit under the instance lock. executeBindings snapshots and
 * clears the mask, rewires the listener only on full invalidation, and always refreshes the
 * included title.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

public class ActivityBleSearchBindingImpl extends ActivityBleSearchBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. Root index 0 includes layout_title into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.synero.lot.android.R.layout.layout_title});
        // Views located by id rather than by tag: tvBtDeviceList to slot 3, ivBleSearch to 4,
        // rvBleDevice to 5. Slot 0 is the root and slot 1 is tvDeviceRefresh.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvBtDeviceList, 3);
        sViewsWithIds.put(R.id.ivBleSearch, 4);
        sViewsWithIds.put(R.id.rvBleDevice, 5);
    }
    /**
     * Bits: 0x1 title changed, 0x2 model replaced, 0x4 full invalidation. -1L sets all of them
     * until invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityBleSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBleSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only three view references stay in this class. The rest go to the abstract base, matched
        // by slot index rather than by order.
        super(bindingComponent, root, 1
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Registers the included title as contained by this binding.
        setContainedBinding(this.bleSearchTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tag on the tagged views. Views found by id keep their own tags.
        this.tvDeviceRefresh.setTag(null);
        // Attaches this binding to the root so it can be found from the view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback5 is assigned, because the first binding pass installs it on
        // tvDeviceRefresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment discards any earlier bits. 0x4 already forces the listener
                // wiring, and the title is refreshed every pass.
                mDirtyFlags = 0x4L;
        }
        bleSearchTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, even when this binding's mask is zero.
        if (bleSearchTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 8. For any other id it reports false without changing state.
        if (8 == variableId) {
            setBleSearchVM((com.synero.lot.android.viewmodel.BleSearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBleSearchVM(@Nullable com.synero.lot.android.viewmodel.BleSearchVM BleSearchVM) {
        this.mBleSearchVM = BleSearchVM;
        synchronized(this) {
            // For example, 0x4 from construction plus this gives 0x6. The listener is not
            // re-attached because of 0x2: searchClick is looked up on mBleSearchVM at the moment
            // of the click.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers under the same id 8 that setVariable recognizes.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title on the same lifecycle owner as this binding.
        bleSearchTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is bleSearchTitle, matching the localFieldCount of 1 given to
                // super.
                return onChangeBleSearchTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBleSearchTitle(com.synero.lot.android.databinding.LayoutTitleBinding BleSearchTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the title change and returns true so the base class schedules a
                    // rebind.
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
            // Taking and zeroing the mask inside the lock keeps changes that arrive mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.BleSearchVM bleSearchVM = mBleSearchVM;
        // Only the full-invalidation bit installs the listener. A pass triggered only by 0x1 or
        // 0x2 leaves it as is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvDeviceRefresh.setOnClickListener(mCallback5);
        }
        // The included title's bindings run as part of this pass.
        executeBindingsOn(bleSearchTitle);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.synero.lot.android.viewmodel.BleSearchVM bleSearchVM = mBleSearchVM;
        // bleSearchVM != null
        boolean bleSearchVMJavaLangObjectNull = false;



        // The model was read once into a local, so the null check and the call use the same
        // reference. With no model set, the click is ignored.
        bleSearchVMJavaLangObjectNull = (bleSearchVM) != (null);
        if (bleSearchVMJavaLangObjectNull) {


            bleSearchVM.searchClick();
        }
    }

}
