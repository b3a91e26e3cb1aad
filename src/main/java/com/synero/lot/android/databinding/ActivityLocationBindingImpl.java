/*
 * Binds the views of activity_location to the fields of ActivityLocationBinding and keeps the
 * included title layout in step with it. The public constructor walks the inflated tree once
 * through mapBindings, which fills a seven-slot array using the indexes in sIncludes and
 * sViewsWithIds. The private constructor then passes those slots to the superclass. Changes are
 * recorded as bits in mDirtyFlags by invalidateAll, by setLocationVM or by a change the title
 * binding reports. executeBindings takes and clears those bits under the lock, then runs the title
 * binding's own pending work.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * No expressions: only the included title is bound.
 */
public class ActivityLocationBindingImpl extends ActivityLocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 the included title, 2 to 6 the views with
        // ids. The count passed to mapBindings must match.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The title is included directly under slot 0, and its binding is stored in slot 1, which
        // the private constructor casts to LayoutTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Maps each view id to its slot, so mapBindings can place views found by id rather than by
        // a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLocation, 2);
        sViewsWithIds.put(R.id.rvLocation, 3);
        sViewsWithIds.put(R.id.tvAllLocationTitle, 4);
        sViewsWithIds.put(R.id.tvCurrentLocation, 5);
        sViewsWithIds.put(R.id.tvCurrentLocationTitle, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the title binding, which onFieldChange
        // sees as local field 0.
        super(bindingComponent, root, 1
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the title as a child binding so that its changes reach onFieldChange.
        setContainedBinding(this.locationTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any earlier bits are replaced by 0x4, the
                // whole-binding flag.
                mDirtyFlags = 0x4L;
        }
        // Without this, a full refresh would leave the included title with stale values.
        locationTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title also counts, because executeBindings runs it in the same pass.
        if (locationTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setLocationVM((com.synero.lot.android.viewmodel.LocationVM) variable);
        }
        else {
            // Any other id is refused, so a caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocationVM(@Nullable com.synero.lot.android.viewmodel.LocationVM LocationVM) {
        this.mLocationVM = LocationVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the title binding observes with the same lifecycle.
        locationTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocationTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationTitle(com.synero.lot.android.databinding.LayoutTitleBinding LocationTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a title change; returning true makes the base class request
                    // a rebind.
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
            // Reading and clearing under one lock means a bit set at the same moment by a setter
            // is never lost: it lands either before the copy and is handled now, or after it and
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.LocationVM locationVM = mLocationVM;
        executeBindingsOn(locationTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): locationTitle
        flag 1 (0x2L): locationVM
        flag 2 (0x4L): null
    flag mapping end*/
}
