/*
 * Connects the upgrade screen's views to an UpgradeVM. The constructor finds the views in one
 * mapBindings pass, nests the title binding and creates two click callbacks. mDirtyFlags uses bit
 * 0x1 for the title, 0x2 for the view model and 0x4 for a full refresh. The setter,
 * onChangeModifyTitle and invalidateAll set bits under the object's lock, and executeBindings
 * takes and clears them. A click reaches _internalCallbackOnClick with the callback's number,
 * which picks the view model method, so clicks do nothing until a view model is set.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

public class ActivityUpgradeBindingImpl extends ActivityUpgradeBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots. Slot 0 is the root, 1 and 2 are the two buttons found by tag, 3
        // holds the included layout_title binding, and 4 to 9 are the views mapped by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {3},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 4);
        sViewsWithIds.put(R.id.tv_app_name, 5);
        sViewsWithIds.put(R.id.tv_dot, 6);
        sViewsWithIds.put(R.id.tv_current_version, 7);
        sViewsWithIds.put(R.id.tv_last_version, 8);
        sViewsWithIds.put(R.id.tv_version_tip, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback68;

    public ActivityUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the only observed field is modifyTitle, at local
        // field id 0, which is what onFieldChange expects.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The views located through their layout tags have those tags cleared once fields hold
        // them.
        this.btnComfirmBack.setTag(null);
        this.btnComfirmModify.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the title as a contained binding lets it follow this binding's rebinds, and
        // setRootTag lets the root view lead back to this binding.
        setContainedBinding(this.modifyTitle);
        setRootTag(root);
        // listeners
        mCallback69 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        mCallback68 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // This replaces the field initializer's all-ones value with just 0x4, so the first
        // executeBindings installs both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        modifyTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (modifyTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the variable id of upgradeVm
        if (55 == variableId) {
            setUpgradeVm((com.synero.lot.android.viewmodel.UpgradeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, fires a change for id 55 and requests a rebind. executeBindings never tests
     * 0x2, so a new view model takes effect when a later click reads mUpgradeVm.
     */
    public void setUpgradeVm(@Nullable com.synero.lot.android.viewmodel.UpgradeVM UpgradeVm) {
        this.mUpgradeVm = UpgradeVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.modifyTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModifyTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts: it sets 0x1 and returns true so the framework schedules a rebind,
     * and any other id returns false.
     */
    private boolean onChangeModifyTitle(com.synero.lot.android.databinding.LayoutTitleBinding ModifyTitle, int fieldId) {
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
        // Copying and zeroing the flags in one locked step keeps any bit set during binding for
        // the next pass. For example, after setUpgradeVm alone dirtyFlags is 0x2; 0x2 & 0x4 is 0,
        // so the listeners are left alone. After invalidateAll it is 0x4, and both listeners are
        // set again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.UpgradeVM upgradeVm = mUpgradeVm;
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnComfirmBack.setOnClickListener(mCallback69);
            this.btnComfirmModify.setOnClickListener(mCallback68);
        }
        // The nested title is bound on every pass, whatever bits were set.
        executeBindingsOn(modifyTitle);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the callback in the constructor. 1 comes from the modify
        // button and calls confrimUpgrade, and 2 comes from the back button and calls
        // backDetailPage. Any other number, or a click with no view model set, does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // upgradeVm != null
                boolean upgradeVmJavaLangObjectNull = false;
                // upgradeVm
                com.synero.lot.android.viewmodel.UpgradeVM upgradeVm = mUpgradeVm;



                upgradeVmJavaLangObjectNull = (upgradeVm) != (null);
                if (upgradeVmJavaLangObjectNull) {




                    upgradeVm.confrimUpgrade();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // upgradeVm != null
                boolean upgradeVmJavaLangObjectNull = false;
                // upgradeVm
                com.synero.lot.android.viewmodel.UpgradeVM upgradeVm = mUpgradeVm;



                upgradeVmJavaLangObjectNull = (upgradeVm) != (null);
                if (upgradeVmJavaLangObjectNull) {




                    upgradeVm.backDetailPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modifyTitle
        flag 1 (0x2L): upgradeVm
        flag 2 (0x4L): null
    flag mapping end*/
}
