/*
 * Concrete binding for activity_add_group. mapBindings fills four slots: 0 the root
 * ConstraintLayout, 1 the included title, 2 srGroup and 3 rvAddGroup. This layout has no
 * expressions or listeners, so executeBindings only clears the flags and runs the title's pending
 * bindings. setAddGroupVM stores the reference without setting any flag, so setting the view model
 * schedules no rebind.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddGroupBindingImpl extends ActivityAddGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots cover the root, the included title and the two views mapped by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // layout_title is included at slot 1, inside the root at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.synero.lot.android.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // srGroup and rvAddGroup are found by id and placed at slots 2 and 3.
        sViewsWithIds.put(com.synero.lot.android.R.id.srGroup, 2);
        sViewsWithIds.put(com.synero.lot.android.R.id.rvAddGroup, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the title, watched as local field 0.
        super(bindingComponent, root, 1
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        // All bits start set until invalidateAll narrows them to 0x4.
        this.mDirtyFlags = 0xffffffffffffffffL;
        // Links the title as a child binding so that it is rebound with this one.
        setContainedBinding(this.addGroupTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the other bits; with no expressions it only marks that a pass is
                // due.
                mDirtyFlags = 0x4L;
        }
        addGroupTitle.invalidateAll();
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
        if (addGroupTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: id of the addGroupVM variable
        if (3 == variableId) {
            setAddGroupVM((com.synero.lot.android.viewmodel.AddGroupVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddGroupVM(@Nullable com.synero.lot.android.viewmodel.AddGroupVM AddGroupVM) {
        // Only the field changes; no flag is set and requestRebind is not called.
        this.mAddGroupVM = AddGroupVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addGroupTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Changes to the title arrive as local field 0.
            case 0 :
                return onChangeAddGroupTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddGroupTitle(com.synero.lot.android.databinding.LayoutTitleBinding AddGroupTitle, int fieldId) {
        // A whole-object change (fieldId 0) marks 0x1 and returns true, so the base class
        // schedules a rebind.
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
            // No flag selects any work, so the flags are simply cleared.
            mDirtyFlags = 0;
        }
        // The only binding work in this layout is the title's.
        executeBindingsOn(addGroupTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addGroupTitle
        flag 1 (0x2L): addGroupVM
        flag 2 (0x4L): null
    flag mapping end*/
}
