/*
 * Connects the views of activity_location_sec to ActivityLocationSecBinding and wires the two
 * icons to the location model through click listeners that carry a source id. mapBindings fills
 * eight slots: 0 is the root layout, 1 and 2 are the icons found by their binding tags, and 3 to 7
 * are the views listed in sViewsWithIds. Both listeners are built once in the constructor and pass
 * their id to _internalCallbackOnClick. They are attached in executeBindings only on a full
 * invalidation (bit 0x2). Because the click handler reads mLocationVMSec at tap time, swapping the
 * model needs no re-attachment.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * The back icon calls back() and the clear icon calls clearContent() of the location model.
 */
public class ActivityLocationSecBindingImpl extends ActivityLocationSecBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Only the slots found by id are listed; slots 1 and 2 are located through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_ptr, 3);
        sViewsWithIds.put(R.id.rvLocation, 4);
        sViewsWithIds.put(R.id.rvLocationAllPlace, 5);
        sViewsWithIds.put(R.id.searchContentZhou, 6);
        sViewsWithIds.put(R.id.tvCurrentLocation, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback143;
    private final android.view.View.OnClickListener mCallback144;

    public ActivityLocationSecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLocationSecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags from the two icons once they have been mapped.
        this.ivBack.setTag(null);
        this.ivClearContentZhou.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback143 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Id 2 selects the clear branch in _internalCallbackOnClick, and id 1 selects the back
        // branch.
        mCallback144 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the whole-binding flag, and it is the only bit that executeBindings
                // tests.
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
        // There is no child binding to consult, so the dirty bits alone decide the answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setLocationVMSec((com.synero.lot.android.viewmodel.LocationVMSec) variable);
        }
        else {
            // Returning false for any id other than 30 tells the caller that the variable was not
            // applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocationVMSec(@Nullable com.synero.lot.android.viewmodel.LocationVMSec LocationVMSec) {
        this.mLocationVMSec = LocationVMSec;
        synchronized(this) {
            // Only bit 0x1 is set. Since executeBindings acts on 0x2 alone, a new model causes a
            // pass that leaves the listeners untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset share one lock, so a bit set at the same time is kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.LocationVMSec locationVMSec = mLocationVMSec;
        // A pass triggered only by setLocationVMSec skips this block; the listeners attached on
        // the first pass stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback143);
            this.ivClearContentZhou.setOnClickListener(mCallback144);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 for the back icon, 2 for
        // the clear icon.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // locationVMSec
                com.synero.lot.android.viewmodel.LocationVMSec locationVMSec = mLocationVMSec;
                // locationVMSec != null
                boolean locationVMSecJavaLangObjectNull = false;

                // With no model set, a tap is ignored rather than failing.
                locationVMSecJavaLangObjectNull = (locationVMSec) != (null);
                if (locationVMSecJavaLangObjectNull) {

                    locationVMSec.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // locationVMSec
                com.synero.lot.android.viewmodel.LocationVMSec locationVMSec = mLocationVMSec;
                // locationVMSec != null
                boolean locationVMSecJavaLangObjectNull = false;

                // As with back, a tap on the clear icon before a model is set does nothing.
                locationVMSecJavaLangObjectNull = (locationVMSec) != (null);
                if (locationVMSecJavaLangObjectNull) {

                    locationVMSec.clearContent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): locationVMSec
        flag 1 (0x2L): null
    flag mapping end*/
}
