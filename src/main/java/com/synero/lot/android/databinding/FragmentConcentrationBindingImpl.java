/*
 * Concrete binding for fragment_concentration that holds one ConcentrationSetView and one
 * WorkSettingDialogVM variable. The constructor maps the inflated views into an array, passes the
 * view at index 1 to the parent and schedules a first pass. setConcentrationVM and invalidateAll
 * set bits in mDirtyFlags and request a rebind, and executeBindings later takes and clears those
 * bits under the same lock.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * No expressions.
 */
public class FragmentConcentrationBindingImpl extends FragmentConcentrationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root LinearLayout, found by its tag; cs_view is found by id and stored at
        // index 1, which is why mapBindings is asked for an array of 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cs_view, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentConcentrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentConcentrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.synero.lot.android.widget.ConcentrationSetView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root once it is mapped; setRootTag then ties this
        // binding to the root view so bind can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 stands for a full rebind, and this replaces the
                // all-ones start value from the field initializer.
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
        // 12 is the same id setConcentrationVM passes to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable, and a value of
        // another type fails the cast.
        if (12 == variableId) {
            setConcentrationVM((com.synero.lot.android.viewmodel.WorkSettingDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConcentrationVM(@Nullable com.synero.lot.android.viewmodel.WorkSettingDialogVM ConcentrationVM) {
        this.mConcentrationVM = ConcentrationVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            // Copying and clearing the flags in one locked step means a setter that runs after
            // this point sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.WorkSettingDialogVM concentrationVM = mConcentrationVM;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): concentrationVM
        flag 1 (0x2L): null
    flag mapping end*/
}
