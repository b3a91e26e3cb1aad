/*
 * Concrete binding for activity_switch_group. It maps the inflated views into a slot array,
 * registers the included title binding as a child, and tracks pending work in a bit mask of dirty
 * flags. invalidateAll sets the mask and requests a rebind; executeBindings clears it and passes
 * the pass on to the included title, the only part it binds. The SwitchGroupVM variable is stored,
 * but no view reads it.
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;

public class ActivitySwitchGroupBindingImpl extends ActivitySwitchGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: slot 0 is the root, and it holds one include of layout_center_title,
        // which goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_center_title"},
            new int[] {1},
            new int[] {R.layout.layout_center_title});
        // Views that have ids but no expressions take the remaining slots: refresh_group is 2 and
        // rv_list_group is 3, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_group, 2);
        sViewsWithIds.put(R.id.rv_list_group, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySwitchGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a four-element array from the two tables above;
        // the private constructor then unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; field 0 is the included title, which is why
        // onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.synero.lot.android.databinding.LayoutCenterTitleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the include as a contained binding lets its change notifications reach
        // onFieldChange here as local field 0.
        setContainedBinding(this.switchGroupTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 (the null entry, a full pass) is set; the included title is
                // invalidated on its own on the next line.
                mDirtyFlags = 0x4L;
        }
        switchGroupTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own flag is set, or failing that, if the included title still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (switchGroupTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setSwitchGroupVM((com.synero.lot.android.viewmodel.SwitchGroupVM) variable);
        }
        else {
            // Any other id returns false, so the caller can tell that the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwitchGroupVM(@Nullable com.synero.lot.android.viewmodel.SwitchGroupVM SwitchGroupVM) {
        // Only stores the reference: it sets no dirty flag and requests no rebind, so calling it
        // alone does not cause executeBindings to run.
        this.mSwitchGroupVM = SwitchGroupVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title observes LiveData against the same owner.
        switchGroupTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchGroupTitle((com.synero.lot.android.databinding.LayoutCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwitchGroupTitle(LayoutCenterTitleBinding SwitchGroupTitle, int fieldId) {
        // Only fieldId 0 sets flag 0x1; any other id is ignored and returns false.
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
            // The flags are cleared without being read because no view here depends on them; the
            // included title then runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(switchGroupTitle);
    }
    /**
     * Starts with every bit set, so a check made before the constructor's invalidateAll already
     * sees pending work; invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): switchGroupTitle
        flag 1 (0x2L): switchGroupVM
        flag 2 (0x4L): null
    flag mapping end*/
}
