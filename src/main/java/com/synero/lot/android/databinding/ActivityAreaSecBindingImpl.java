/*
 * Connects the area search screen's back and clear icons to a LocationAreaVMSec through two click
 * listeners. The constructor maps six views, wires the listeners and calls invalidateAll, whose
 * bit makes executeBindings attach them. The model itself is read only when a click arrives.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * The back icon calls back() and the clear icon calls clearContent() of the area model.
 */
public class ActivityAreaSecBindingImpl extends ActivityAreaSecBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 are found by id. Slots 1 and 2 are the tagged back and clear icons, and
        // slot 0 is the root, six slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_ptr, 3);
        sViewsWithIds.put(R.id.rvLocation, 4);
        sViewsWithIds.put(R.id.searchContentArea, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback134;
    private final android.view.View.OnClickListener mCallback135;

    public ActivityAreaSecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAreaSecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because no observable field or included binding is watched, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[5]
            );
        // The tags that mapBindings used are cleared once the views are in their slots.
        this.ivBack.setTag(null);
        this.ivClearContentArea.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback134 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback135 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that executeBindings tests before it attaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 matches the areaVMSec entry in the name table; any other id answers false.
        if (5 == variableId) {
            setAreaVMSec((com.synero.lot.android.viewmodel.LocationAreaVMSec) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAreaVMSec(@Nullable com.synero.lot.android.viewmodel.LocationAreaVMSec AreaVMSec) {
        this.mAreaVMSec = AreaVMSec;
        synchronized(this) {
            // Bit 0x1 records the new model, but executeBindings acts only on 0x2, so a swap needs
            // no redraw and the next click reads the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with no watched fields a change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.LocationAreaVMSec areaVMSec = mAreaVMSec;
        // This holds after invalidateAll, for example on the first bind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback134);
            this.ivClearContentArea.setOnClickListener(mCallback135);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Back icon: reads the model once and does nothing when it is null.
            case 1: {
                // localize variables for thread safety
                // areaVMSec
                com.synero.lot.android.viewmodel.LocationAreaVMSec areaVMSec = mAreaVMSec;
                // areaVMSec != null
                boolean areaVMSecJavaLangObjectNull = false;

                areaVMSecJavaLangObjectNull = (areaVMSec) != (null);
                if (areaVMSecJavaLangObjectNull) {

                    areaVMSec.back();
                }
                break;
            }
            // Clear icon, source id 2, with the same null rule.
            case 2: {
                // localize variables for thread safety
                // areaVMSec
                com.synero.lot.android.viewmodel.LocationAreaVMSec areaVMSec = mAreaVMSec;
                // areaVMSec != null
                boolean areaVMSecJavaLangObjectNull = false;

                areaVMSecJavaLangObjectNull = (areaVMSec) != (null);
                if (areaVMSecJavaLangObjectNull) {

                    areaVMSec.clearContent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): areaVMSec
        flag 1 (0x2L): null
    flag mapping end*/
}
