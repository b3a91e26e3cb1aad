/*
 * Binds the user agreement screen, whose only bound content is the included centered title. The
 * constructor finds the root and the title in one mapBindings pass and nests the title binding.
 * mDirtyFlags has bits for the title (0x1) and a full refresh (0x4), but executeBindings only
 * clears them and binds the title, so no view here reads the view model.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

public class ActivityUserAgreeBindingImpl extends ActivityUserAgreeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two slots: 0 is the root LinearLayout and 1 holds the included
        // layout_center_title binding. No view is looked up by id, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_center_title"},
            new int[] {1},
            new int[] {R.layout.layout_center_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserAgreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityUserAgreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.synero.lot.android.databinding.LayoutCenterTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.useragreeTitle);
        setRootTag(root);
        // This resets the field initializer's all-ones flags to 0x4 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        useragreeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (useragreeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the variable id of useragreeVM
        if (57 == variableId) {
            setUseragreeVM((com.synero.lot.android.viewmodel.UserAgreeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit, fires no property change and requests no
     * rebind. getUseragreeVM returns what is stored here.
     */
    public void setUseragreeVM(@Nullable com.synero.lot.android.viewmodel.UserAgreeVM UseragreeVM) {
        this.mUseragreeVM = UseragreeVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.useragreeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUseragreeTitle((com.synero.lot.android.databinding.LayoutCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 of the title sets 0x1 and returns true so a rebind is scheduled; other ids return
     * false.
     */
    private boolean onChangeUseragreeTitle(com.synero.lot.android.databinding.LayoutCenterTitleBinding UseragreeTitle, int fieldId) {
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
        // No bit is tested, so each pass clears all bits and rebinds the nested title whatever
        // changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(useragreeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): useragreeTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
