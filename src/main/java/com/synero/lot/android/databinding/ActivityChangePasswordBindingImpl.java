/*
 * Ties the change-password screen to a ChangePwdVM. The three eye icons call hintOldPasswordClick,
 * hintNewPasswordClick and hintConfirmPasswordClick, and the reset button calls confirmClick. The
 * constructor sorts the inflated views into nine slots, creates four callbacks with source ids 1
 * to 4 and ends with invalidateAll. Pending work is a lock-guarded bit mask. Setters and title
 * notices set bits and request a rebind, executeBindings copies and clears the mask, and only bit
 * 0x4 attaches the listeners. The included title is invalidated, rebound and given the lifecycle
 * owner along with this binding.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * Each eye icon calls its hint...Click method and the reset button calls confirmClick.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title goes in slot 5; 9 matches the slot count the constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {5},
            new int[] {R.layout.layout_title});
        // The three password fields have ids but no expressions and take slots 6 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etConfirmNewPwd, 6);
        sViewsWithIds.put(R.id.etNewPwd, 7);
        sViewsWithIds.put(R.id.etOldPwd, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback139;
    private final android.view.View.OnClickListener mCallback140;
    private final android.view.View.OnClickListener mCallback141;
    private final android.view.View.OnClickListener mCallback142;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icons run in reverse slot order: slot 3 is the confirm eye, slot 2 the new eye and
        // slot 1 the old eye, matching the base constructor's parameter order. The button is slot
        // 4.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.synero.lot.android.databinding.LayoutTitleBinding) bindings[5]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[6]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[7]
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.btnResetLoginPw.setTag(null);
        // Registers the title as a child so its change notices reach onFieldChange as local field
        // 0.
        setContainedBinding(this.changePwdTitle);
        this.ivConfirmNewPwdEye.setTag(null);
        this.ivNewPwdEye.setTag(null);
        this.ivOldPwdEye.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        mCallback140 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        mCallback141 = new com.synero.lot.android.generated.callback.OnClickListener(this, 3);
        mCallback142 = new com.synero.lot.android.generated.callback.OnClickListener(this, 4);
        // Runs after all four callbacks exist, so the first pass, seeing bit 0x4, can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x4 alone; the other bits lead to no work of their own.
                mDirtyFlags = 0x4L;
        }
        changePwdTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title's unbound work also counts as pending, even when this mask is 0.
        if (changePwdTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 sets the model; any other id returns false.
        if (11 == variableId) {
            setChangePwdVM((com.synero.lot.android.viewmodel.ChangePwdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangePwdVM(@Nullable com.synero.lot.android.viewmodel.ChangePwdVM ChangePwdVM) {
        this.mChangePwdVM = ChangePwdVM;
        synchronized(this) {
            // Bit 0x2 forces a pass but attaches nothing new; each click reads the field at tap
            // time, so the new model is used from then on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        changePwdTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChangePwdTitle((com.synero.lot.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePwdTitle(com.synero.lot.android.databinding.LayoutTitleBinding ChangePwdTitle, int fieldId) {
        // Only field id 0 from the title sets bit 0x1 and reports a change.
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
            // Taking and zeroing the mask under one lock keeps bits set mid-bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.ChangePwdVM changePwdVM = mChangePwdVM;
        if ((dirtyFlags & 0x4L) != 0) {

            // Each view gets the callback whose source id matches its slot. For example, the
            // button at slot 4 gets mCallback142 with id 4, which runs confirmClick.
            this.btnResetLoginPw.setOnClickListener(mCallback142);
            this.ivConfirmNewPwdEye.setOnClickListener(mCallback141);
            this.ivNewPwdEye.setOnClickListener(mCallback140);
            this.ivOldPwdEye.setOnClickListener(mCallback139);
        }
        // The title rebinds on every pass.
        executeBindingsOn(changePwdTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // changePwdVM
                com.synero.lot.android.viewmodel.ChangePwdVM changePwdVM = mChangePwdVM;
                // changePwdVM != null
                boolean changePwdVMJavaLangObjectNull = false;

                // A tap with no model set does nothing; the local copy keeps the checked reference
                // for the call.
                changePwdVMJavaLangObjectNull = (changePwdVM) != (null);
                if (changePwdVMJavaLangObjectNull) {

                    changePwdVM.hintOldPasswordClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // changePwdVM
                com.synero.lot.android.viewmodel.ChangePwdVM changePwdVM = mChangePwdVM;
                // changePwdVM != null
                boolean changePwdVMJavaLangObjectNull = false;

                // The new-password eye has the same null guard.
                changePwdVMJavaLangObjectNull = (changePwdVM) != (null);
                if (changePwdVMJavaLangObjectNull) {

                    changePwdVM.hintNewPasswordClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // changePwdVM
                com.synero.lot.android.viewmodel.ChangePwdVM changePwdVM = mChangePwdVM;
                // changePwdVM != null
                boolean changePwdVMJavaLangObjectNull = false;

                // The confirm eye has the same null guard.
                changePwdVMJavaLangObjectNull = (changePwdVM) != (null);
                if (changePwdVMJavaLangObjectNull) {

                    changePwdVM.hintConfirmPasswordClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // changePwdVM
                com.synero.lot.android.viewmodel.ChangePwdVM changePwdVM = mChangePwdVM;
                // changePwdVM != null
                boolean changePwdVMJavaLangObjectNull = false;

                // The reset button also needs a model; without one the tap is ignored.
                changePwdVMJavaLangObjectNull = (changePwdVM) != (null);
                if (changePwdVMJavaLangObjectNull) {

                    changePwdVM.confirmClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changePwdTitle
        flag 1 (0x2L): changePwdVM
        flag 2 (0x4L): null
    flag mapping end*/
}
