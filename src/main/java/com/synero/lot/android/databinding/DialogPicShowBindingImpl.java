/*
 * Concrete binding for dialog_pic_show that makes a tap on its image call confirmClick on a
 * PromptDialogViewModel. mapBindings fills two slots, the root at 0 and the image at 1, without an
 * id table. The constructor creates one click callback and calls invalidateAll; the first
 * executeBindings attaches it, and each later click is answered in _internalCallbackOnClick using
 * whatever model setShowPicVM stored last. mDirtyFlags, guarded by synchronized(this), carries
 * pending work between the setter, invalidateAll and executeBindings.
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.generated.callback.OnClickListener;

public class DialogPicShowBindingImpl extends DialogPicShowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null, so mapBindings gets no id-to-slot table; the constructor still reads slots 0 and 1
        // from the 2-entry array.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback52;

    // runtime flags
    private long mDirtyFlags = -1L;

    public DialogPicShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogPicShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivShowPic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 alone discards a pending 0x1, which executeBindings never tests.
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
        // 48 matches the id setShowPicVM passes to notifyPropertyChanged; other ids return false
        // and change nothing.
        if (48 == variableId) {
            setShowPicVM((com.synero.lot.android.viewmodel.PromptDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowPicVM(@Nullable com.synero.lot.android.viewmodel.PromptDialogViewModel ShowPicVM) {
        this.mShowPicVM = ShowPicVM;
        synchronized(this) {
            // 0x1 alone causes no view update, since executeBindings checks only 0x2; the new
            // model still applies because the click handler reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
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
            // Copying and zeroing in one locked block keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.PromptDialogViewModel showPicVM = mShowPicVM;
        // Example: after construction the flags are 0x2 and the listener is attached; after a
        // later setShowPicVM alone they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivShowPic.setOnClickListener(mCallback52);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // showPicVM != null
        boolean showPicVMJavaLangObjectNull = false;
        // showPicVM
        com.synero.lot.android.viewmodel.PromptDialogViewModel showPicVM = mShowPicVM;


        // The model was copied into a local once so the null test and the call use the same
        // object; with no model set, the tap is ignored.
        showPicVMJavaLangObjectNull = (showPicVM) != (null);
        if (showPicVMJavaLangObjectNull) {




            showPicVM.confirmClick();
        }
    }
}
