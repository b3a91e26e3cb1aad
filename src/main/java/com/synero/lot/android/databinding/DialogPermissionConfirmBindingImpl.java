/*
 * Concrete binding for dialog_permission_confirm that routes its two button clicks to a
 * PromptDialogViewModel. The constructor maps four view slots, passes both buttons and the WebView
 * to the base class, clears their tags, builds two numbered click callbacks and calls
 * invalidateAll so the first executeBindings attaches them. Clicks return through
 * _internalCallbackOnClick, which looks up the model at click time. mDirtyFlags, read and written
 * under synchronized(this), links setPermissionViewModel, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.generated.callback.OnClickListener;

public class DialogPermissionConfirmBindingImpl extends DialogPermissionConfirmBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the WebView is looked up by id, at slot 3; slots 0 to 2 are the root and the two
        // buttons, giving the 4 slots asked of mapBindings.
        sViewsWithIds.put(R.id.mv_content, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    @NonNull
    private final android.view.View.OnClickListener mCallback29;

    // runtime flags
    private long mDirtyFlags = -1L;

    public DialogPermissionConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogPermissionConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes btnCancle and slot 1 btnConfirm; this pairing must match executeBindings,
        // where source 2 cancels and source 1 confirms.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.btnCancle.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 alone discards a pending 0x1, which executeBindings never tests anyway.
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
        // 37 matches the id passed to notifyPropertyChanged in setPermissionViewModel; other ids
        // return false and change nothing.
        if (37 == variableId) {
            setPermissionViewModel((com.synero.lot.android.viewmodel.PromptDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPermissionViewModel(@Nullable com.synero.lot.android.viewmodel.PromptDialogViewModel PermissionViewModel) {
        this.mPermissionViewModel = PermissionViewModel;
        synchronized(this) {
            // 0x1 by itself causes no view update, since executeBindings checks only 0x2; the new
            // model still takes effect because the click handler reads the field when a click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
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
            // Reading and zeroing in one locked block means a setter that runs during the pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.PromptDialogViewModel permissionViewModel = mPermissionViewModel;
        // Example: the constructor's invalidateAll leaves 0x2, so the listeners are attached on
        // the first pass; a later setter alone leaves 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancle.setOnClickListener(mCallback30);
            this.btnConfirm.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 is btnCancle and source 1 is btnConfirm; each branch copies the model into a
        // local once so the null check and the call see the same object, and a null model makes
        // the click a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // permissionViewModel != null
                boolean permissionViewModelJavaLangObjectNull = false;
                // permissionViewModel
                com.synero.lot.android.viewmodel.PromptDialogViewModel permissionViewModel = mPermissionViewModel;


                permissionViewModelJavaLangObjectNull = (permissionViewModel) != (null);
                if (permissionViewModelJavaLangObjectNull) {




                    permissionViewModel.cancelClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // permissionViewModel != null
                boolean permissionViewModelJavaLangObjectNull = false;
                // permissionViewModel
                com.synero.lot.android.viewmodel.PromptDialogViewModel permissionViewModel = mPermissionViewModel;


                permissionViewModelJavaLangObjectNull = (permissionViewModel) != (null);
                if (permissionViewModelJavaLangObjectNull) {




                    permissionViewModel.confirmClick();
                }
                break;
            }
        }
    }
}
