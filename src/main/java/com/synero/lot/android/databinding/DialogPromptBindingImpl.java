/*
 * Connects dialog_prompt to a PromptDialogViewModel: mapBindings fills a six-slot array, passing
 * the title, the prompt text and the divider to the base class and keeping the root and two
 * buttons here. The constructor's invalidateAll leads to one executeBindings pass that attaches a
 * listener to each button. A click reads the model field at that moment and calls its cancel or
 * confirm method, and does nothing when no model is set.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * The cancel button calls cancelClick and the confirm button calls confirmClick.
 */
public class DialogPromptBindingImpl extends DialogPromptBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The views with ids take slots 3 to 5, the two tagged buttons use 1 and 2, and the root
        // uses 0, hence the size of 6 given to mapBindings.
        sViewsWithIds.put(R.id.tvDialogTitle, 3);
        sViewsWithIds.put(R.id.tvPrompt, 4);
        sViewsWithIds.put(R.id.viewDivider, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback171;
    private final android.view.View.OnClickListener mCallback172;

    public DialogPromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback171 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // 1 and 2 match the two cases of _internalCallbackOnClick, which decide between cancel and
        // confirm.
        mCallback172 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, leaving only the full-rebind flag 0x2.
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
        // 39 identifies promptDialogViewModel here and in notifyPropertyChanged; other ids return
        // false.
        if (39 == variableId) {
            setPromptDialogViewModel((com.synero.lot.android.viewmodel.PromptDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromptDialogViewModel(@Nullable com.synero.lot.android.viewmodel.PromptDialogViewModel PromptDialogViewModel) {
        this.mPromptDialogViewModel = PromptDialogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 39 is reported as changed before a rebind is requested; that rebind finds only
        // bit 0x1 and sets no view.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is watched, so no field change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock keeps a bit raised by a concurrent setter from
            // being wiped before it is seen.
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.PromptDialogViewModel promptDialogViewModel = mPromptDialogViewModel;
        // Only the full-rebind bit attaches listeners, so they are set once per invalidateAll
        // rather than on each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback171);
            this.mboundView2.setOnClickListener(mCallback172);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // promptDialogViewModel
                com.synero.lot.android.viewmodel.PromptDialogViewModel promptDialogViewModel = mPromptDialogViewModel;
                // promptDialogViewModel != null
                boolean promptDialogViewModelJavaLangObjectNull = false;

                promptDialogViewModelJavaLangObjectNull = (promptDialogViewModel) != (null);
                // Null model: the cancel click is ignored.
                if (promptDialogViewModelJavaLangObjectNull) {

                    promptDialogViewModel.cancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // promptDialogViewModel
                com.synero.lot.android.viewmodel.PromptDialogViewModel promptDialogViewModel = mPromptDialogViewModel;
                // promptDialogViewModel != null
                boolean promptDialogViewModelJavaLangObjectNull = false;

                promptDialogViewModelJavaLangObjectNull = (promptDialogViewModel) != (null);
                // Null model: the confirm click is ignored.
                if (promptDialogViewModelJavaLangObjectNull) {

                    promptDialogViewModel.confirmClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promptDialogViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
