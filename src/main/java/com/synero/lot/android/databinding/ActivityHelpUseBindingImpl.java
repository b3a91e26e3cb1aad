/*
 * Concrete binding for the help-use layout that routes two clicks to HelpUseVM. A click on
 * llBlutooth goes to openBlueToothHelp, and a click on the second linear layout goes to
 * openWifiHelp. The constructor maps seven slots, creates one callback per source id and calls
 * invalidateAll. invalidateAll sets dirty bit 0x4 so that executeBindings attaches both listeners.
 * The dirty bits in mDirtyFlags are guarded by synchronized(this): 0x1 marks a userTitle change,
 * 0x2 a new HelpUseVM and 0x4 a full rebind. Each click reads mHelpUseVM when it happens, so
 * swapping the view model needs no listener change.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;

public class ActivityHelpUseBindingImpl extends ActivityHelpUseBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root is slot 0, the two clickable layouts are slots 1 and 2, the
        // included centered title is slot 3, and slots 4 to 6 are found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_center_title"},
            new int[] {3},
            new int[] {R.layout.layout_center_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_app, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.btnDeviceList, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * mCallback67 carries source id 2 and mCallback66 carries source id 1.
     * _internalCallbackOnClick switches on these same ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public ActivityHelpUseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHelpUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the one observed included binding, userTitle. Each
        // cast picks the slot assigned by sIncludes or sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.synero.lot.android.databinding.LayoutCenterTitleBinding) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.llBlutooth.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers userTitle so that its changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.userTitle);
        setRootTag(root);
        // listeners
        mCallback67 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Starts the first pass, which sets both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone makes executeBindings do all of its
                // work.
                mDirtyFlags = 0x4L;
        }
        userTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title layout counts as pending work here too.
        if (userTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25: id of the helpUseVM variable
        if (25 == variableId) {
            setHelpUseVM((com.synero.lot.android.viewmodel.HelpUseVM) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true only for id 25; any other id is left to other bindings.
            return variableSet;
    }

    public void setHelpUseVM(@Nullable com.synero.lot.android.viewmodel.HelpUseVM HelpUseVM) {
        this.mHelpUseVM = HelpUseVM;
        synchronized(this) {
            // executeBindings never tests 0x2, so a new HelpUseVM causes a pass that leaves the
            // listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is userTitle, registered in the constructor.
                return onChangeUserTitle((com.synero.lot.android.databinding.LayoutCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserTitle(com.synero.lot.android.databinding.LayoutCenterTitleBinding UserTitle, int fieldId) {
        // 0: change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Records a full change of the title layout, and returning true requests a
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
            // Takes a snapshot of the flags and clears them under the lock, so changes made during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.HelpUseVM helpUseVM = mHelpUseVM;
        // After invalidateAll the snapshot is 0x4 and both listeners are set. A pass caused only
        // by setHelpUseVM sees 0x2 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llBlutooth.setOnClickListener(mCallback66);
            this.mboundView2.setOnClickListener(mCallback67);
        }
        // Runs the included title layout's pending bindings on every pass.
        executeBindingsOn(userTitle);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback66 on llBlutooth, and sourceId 2 comes from mCallback67
        // on mboundView2.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.synero.lot.android.viewmodel.HelpUseVM helpUseVM = mHelpUseVM;
                // helpUseVM != null
                boolean helpUseVMJavaLangObjectNull = false;



                // Each case copies the field into a local before the null check, so a null view
                // model makes the click do nothing.
                helpUseVMJavaLangObjectNull = (helpUseVM) != (null);
                if (helpUseVMJavaLangObjectNull) {




                    helpUseVM.openBlueToothHelp();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.synero.lot.android.viewmodel.HelpUseVM helpUseVM = mHelpUseVM;
                // helpUseVM != null
                boolean helpUseVMJavaLangObjectNull = false;



                helpUseVMJavaLangObjectNull = (helpUseVM) != (null);
                if (helpUseVMJavaLangObjectNull) {




                    helpUseVM.openWifiHelp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userTitle
        flag 1 (0x2L): helpUseVM
        flag 2 (0x4L): null
    flag mapping end*/
}
