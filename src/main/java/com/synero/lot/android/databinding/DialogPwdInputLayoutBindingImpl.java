/*
 * Binds the dialog layout to a PromptDialog1ViewModel held in mPwdInputVM. The constructor finds
 * the views, creates two click listeners and marks the binding dirty, so the first executeBindings
 * pass attaches those listeners to the two buttons. Each click goes through
 * _internalCallbackOnClick, which reads whatever view model is set at that moment, so calling
 * setPwdInputVM changes where clicks go without attaching the listeners again. mDirtyFlags is read
 * and written only under synchronized(this) and passes work from the setters and invalidateAll to
 * executeBindings.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * The cancel button calls cancelClick and the confirm button calls confirmClick.
 */
public class DialogPwdInputLayoutBindingImpl extends DialogPwdInputLayoutBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only pwdContent is found by id; it goes to index 3 of the bindings array and is the view
        // handed to the superclass, while indices 0 to 2 hold the root and the two buttons.
        sViewsWithIds.put(R.id.pwdContent, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback173;
    private final android.view.View.OnClickListener mCallback174;

    public DialogPwdInputLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root LinearLayout, the two buttons and the
        // pwdContent view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPwdInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tuo.customview.VerificationCodeView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after mapBindings has found the view keeps the binding marker off it;
        // each bound view below gets the same step.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // listeners
        mCallback173 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 match the sourceId cases in _internalCallbackOnClick: 1 ends in cancelClick
        // and 2 in confirmClick.
        mCallback174 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        // Must come after both listeners exist, because the rebind requested here is what attaches
        // them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones start value and
                // any earlier bits with the single flag that attaches listeners.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from invalidateAll or from
            // setPwdInputVM, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the id that notifyPropertyChanged sends for pwdInputVM; any other id returns false
        // and changes nothing, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (40 == variableId) {
            setPwdInputVM((com.synero.lot.android.viewmodel.PromptDialog1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPwdInputVM(@Nullable com.synero.lot.android.viewmodel.PromptDialog1ViewModel PwdInputVM) {
        // Clicks read this field directly, so the next click reaches the new view model without
        // waiting for a rebind.
        this.mPwdInputVM = PwdInputVM;
        synchronized(this) {
            // Raises only 0x1L, and executeBindings acts only on 0x2L, so the rebind this triggers
            // clears the flags and leaves the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a setter that runs meanwhile raises a
            // new flag for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.PromptDialog1ViewModel pwdInputVM = mPwdInputVM;
        // Only a full invalidation attaches the listeners; a pass started by setPwdInputVM alone
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback173);
            this.mboundView2.setOnClickListener(mCallback174);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1 or 2 falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // pwdInputVM
                com.synero.lot.android.viewmodel.PromptDialog1ViewModel pwdInputVM = mPwdInputVM;
                // pwdInputVM != null
                boolean pwdInputVMJavaLangObjectNull = false;

                // Checking the local copy keeps the null test and the call on one object; with no
                // view model set, the click has no effect.
                pwdInputVMJavaLangObjectNull = (pwdInputVM) != (null);
                if (pwdInputVMJavaLangObjectNull) {

                    pwdInputVM.cancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // pwdInputVM
                com.synero.lot.android.viewmodel.PromptDialog1ViewModel pwdInputVM = mPwdInputVM;
                // pwdInputVM != null
                boolean pwdInputVMJavaLangObjectNull = false;

                pwdInputVMJavaLangObjectNull = (pwdInputVM) != (null);
                if (pwdInputVMJavaLangObjectNull) {

                    pwdInputVM.confirmClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pwdInputVM
        flag 1 (0x2L): null
    flag mapping end*/
}
