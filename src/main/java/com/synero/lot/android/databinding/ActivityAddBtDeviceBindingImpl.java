/*
 * Concrete binding for activity_add_bt_device. The static tables say where the included title and
 * the id-marked views sit in the six-slot array that mapBindings fills from the root view.
 * mDirtyFlags records what needs refreshing: 0x1 the title, 0x2 the view model, and 0x4 the
 * one-time listener setup. executeBindings takes and clears those flags under the lock, attaches
 * the refresh click listener when 0x4 is set, then runs the title's own bindings. A click on
 * tvRefresh goes through mCallback120 to _internalCallbackOnClick, which calls searchClick on the
 * current view model if one is set.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddBtDeviceBindingImpl extends ActivityAddBtDeviceBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root ConstraintLayout, 1 is tvRefresh, 2 is the included title, and 3 to
        // 5 are the id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Places layout_title at slot 2, inside the view at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.synero.lot.android.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id, not by layout tag, are listed here with their slot numbers.
        sViewsWithIds.put(com.synero.lot.android.R.id.tvBtDeviceList, 3);
        sViewsWithIds.put(com.synero.lot.android.R.id.ivSearch, 4);
        sViewsWithIds.put(com.synero.lot.android.R.id.rvBtDevice, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;

    public ActivityAddBtDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddBtDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included title, which is watched as local field 0.
        super(bindingComponent, root, 1
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // All bits start set; invalidateAll below narrows them to 0x4 before the first pass.
        this.mDirtyFlags = 0xffffffffffffffffL;
        // Registers the title as a child binding so that it rebinds along with this one.
        setContainedBinding(this.btTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared once the views have been mapped.
        this.tvRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any other pending bits, so the next pass reattaches the
                // listener; the title is invalidated separately.
                mDirtyFlags = 0x4L;
        }
        btTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any of this binding's flags is set or if the title still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: id of the addBtDeviceVM variable
        if (1 == variableId) {
            setAddBtDeviceVM((com.synero.lot.android.viewmodel.AddBtDeviceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddBtDeviceVM(@Nullable com.synero.lot.android.viewmodel.AddBtDeviceVM AddBtDeviceVM) {
        this.mAddBtDeviceVM = AddBtDeviceVM;
        synchronized(this) {
            // Only bit 0x2 is set, so the listener is not reattached. The click handler reads the
            // view model at click time, so a new one takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        btTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title binding; a change from any other field is not acted on
            // here.
            case 0 :
                return onChangeBtTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtTitle(com.synero.lot.android.databinding.LayoutTitleBinding BtTitle, int fieldId) {
        // fieldId 0 means the whole object changed; marking 0x1 and returning true makes the base
        // class schedule a rebind.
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
            // Taking a copy and clearing under the lock means a change made during this pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.AddBtDeviceVM addBtDeviceVM = mAddBtDeviceVM;
        // True only after construction or invalidateAll, so the listener is set once per full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvRefresh.setOnClickListener(mCallback120);
        }
        // Runs the title's own pending bindings as part of this pass.
        executeBindingsOn(btTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call use the same reference; sourceId
        // is not checked because only one callback exists.
        com.synero.lot.android.viewmodel.AddBtDeviceVM addBtDeviceVM = mAddBtDeviceVM;
        boolean addBtDeviceVMJavaLangObjectNull = false;

        addBtDeviceVMJavaLangObjectNull = (addBtDeviceVM) != (null);
        // A click made before a view model is set does nothing.
        if (addBtDeviceVMJavaLangObjectNull) {
            addBtDeviceVM.searchClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btTitle
        flag 1 (0x2L): addBtDeviceVM
        flag 2 (0x4L): null
    flag mapping end*/
}
