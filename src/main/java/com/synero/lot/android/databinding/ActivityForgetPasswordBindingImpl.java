/*
 * Concrete binding for the forget-password layout that wires the reset button to the view model's
 * onConfirmClick. The constructor maps the inflated views into a five-slot array, passes them to
 * the base class and calls invalidateAll. invalidateAll sets dirty bit 0x4, and executeBindings
 * then attaches the click callback and rebinds the included title layout. The dirty bits in
 * mDirtyFlags are guarded by synchronized(this): 0x1 marks a title-layout change, 0x2 a new view
 * model and 0x4 a full rebind. Clicks read mForgetPasswordViewModel at the moment they happen, so
 * replacing the view model needs no listener change.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots match the count given to mapBindings. The title layout is included at slot 2,
        // inside the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        // Views with no binding expression are found by id and placed at slots 3 and 4. The button
        // at slot 1 is reached through its layout tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvForgetPasswordTitle, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, for the included title binding. The
        // array indices follow sIncludes and sViewsWithIds, and slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[4]
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, which frees them for other
        // use.
        this.btnResetPw.setTag(null);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings pass, and that pass is what attaches the button
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops earlier bits, because 0x4 alone already
                // makes executeBindings do all of its work.
                mDirtyFlags = 0x4L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the included title layout, which keeps its own dirty state.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23: id of the forgetPasswordViewModel variable
        if (23 == variableId) {
            setForgetPasswordViewModel((com.synero.lot.android.viewmodel.ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than 23, which tells the caller the variable belongs
            // to another binding.
            return variableSet;
    }

    public void setForgetPasswordViewModel(@Nullable com.synero.lot.android.viewmodel.ForgetPasswordViewModel ForgetPasswordViewModel) {
        this.mForgetPasswordViewModel = ForgetPasswordViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x2, so a new view model triggers a pass but no
            // listener change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title layout registered by setContainedBinding.
                return onChangeLayoutTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.synero.lot.android.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // 0: change of all properties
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets setters mark new changes while
            // this pass works on the snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.ForgetPasswordViewModel forgetPasswordViewModel = mForgetPasswordViewModel;
        // After invalidateAll the snapshot is 0x4, so the listener is set. A later pass started by
        // setForgetPasswordViewModel sees only 0x2 and skips this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnResetPw.setOnClickListener(mCallback1);
        }
        // Runs the included title layout's pending bindings on every pass, whatever the flags
        // hold.
        executeBindingsOn(layoutTitle);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.synero.lot.android.viewmodel.ForgetPasswordViewModel forgetPasswordViewModel = mForgetPasswordViewModel;
        // forgetPasswordViewModel != null
        boolean forgetPasswordViewModelJavaLangObjectNull = false;



        // A null view model makes the click do nothing.
        forgetPasswordViewModelJavaLangObjectNull = (forgetPasswordViewModel) != (null);
        if (forgetPasswordViewModelJavaLangObjectNull) {



            forgetPasswordViewModel.onConfirmClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): forgetPasswordViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
