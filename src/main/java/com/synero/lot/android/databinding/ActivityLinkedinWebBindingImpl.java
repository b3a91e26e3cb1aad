/*
 * Concrete binding for the LinkedIn web layout. The views are not bound to any expression, and no
 * click callback is created. The constructor maps four slots, registers the included title layout
 * and calls invalidateAll. After that, each executeBindings pass only clears mDirtyFlags and
 * rebinds the title layout. setLinkedinwebVM stores the view model without touching the dirty
 * flags or requesting a rebind, so setting it changes nothing on screen.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;

public class ActivityLinkedinWebBindingImpl extends ActivityLinkedinWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root LinearLayout at 0, the included centered title at 1, and the
        // WebView and progress bar at 2 and 3, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_center_title"},
            new int[] {1},
            new int[] {R.layout.layout_center_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.pay_progress, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLinkedinWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLinkedinWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the one observed included binding. The casts read the
        // slots laid out by sIncludes and sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.synero.lot.android.databinding.LayoutCenterTitleBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        // Lets changes in the title layout reach onFieldChange as local field 0.
        setContainedBinding(this.linkedinTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first pass, which here only binds the included title layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because any nonzero value just marks work as pending
                // for hasPendingBindings.
                mDirtyFlags = 0x4L;
        }
        linkedinTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included title layout counts as pending here.
        if (linkedinTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28: id of the linkedinwebVM variable
        if (28 == variableId) {
            setLinkedinwebVM((com.synero.lot.android.viewmodel.LinkedinWebVM) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true only for id 28, after storing the view model.
            return variableSet;
    }

    public void setLinkedinwebVM(@Nullable com.synero.lot.android.viewmodel.LinkedinWebVM LinkedinwebVM) {
        // Only stores the reference: there is no dirty bit, no property notification and no
        // requestRebind.
        this.mLinkedinwebVM = LinkedinwebVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        linkedinTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is linkedinTitle, registered in the constructor.
                return onChangeLinkedinTitle((com.synero.lot.android.databinding.LayoutCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLinkedinTitle(com.synero.lot.android.databinding.LayoutCenterTitleBinding LinkedinTitle, int fieldId) {
        // 0: change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting 0x1 asks the framework to schedule a pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag value is not read, because no view here depends on it. Clearing it only makes
        // hasPendingBindings report false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Rebinds the included title layout on every pass.
        executeBindingsOn(linkedinTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): linkedinTitle
        flag 1 (0x2L): linkedinwebVM
        flag 2 (0x4L): null
    flag mapping end*/
}
