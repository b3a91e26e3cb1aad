/*
 * Builds the confirm dialog's binding: a LinearLayout root, a cancel Button, the OK button btnOK,
 * and title and prompt TextViews found by id. Two click listeners are created at construction,
 * numbered 1 for cancel and 2 for OK. They are attached on the first rebind and route clicks to
 * cancelClick or confirmClick on the current PromptDialogViewModel. The TextViews are exposed as
 * fields but nothing here writes to them.
 */
package com.synero.lot.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synero.lot.android.R;

/**
 * The cancel button calls cancelClick and btnOK calls confirmClick.
 */
public class DialogConfirmBindingImpl extends DialogConfirmBinding implements com.synero.lot.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding tag are placed by this table: the prompt in slot 3 and
        // the title in slot 4.
        sViewsWithIds.put(R.id.tvConfirmPrompt, 3);
        sViewsWithIds.put(R.id.tvConfirmTitle, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback166;
    private final android.view.View.OnClickListener mCallback167;

    public DialogConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root, 1 is the cancel Button, 2 is btnOK, 3 is the prompt
        // and 4 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 4 go to the superclass constructor, which stores them in the public fields
        // btnOK, tvConfirmPrompt and tvConfirmTitle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // btnOK was found by its binding tag, so that tag is cleared like the root's and the
        // cancel button's; the two TextViews were found by id and keep their tags.
        this.btnOK.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback166 = new com.synero.lot.android.generated.callback.OnClickListener(this, 1);
        // Listener 1 (mCallback166) goes to the cancel button and listener 2 (mCallback167) to
        // btnOK; these numbers are the sourceId cases below.
        mCallback167 = new com.synero.lot.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the constant-bindings bit 0x2, replacing any pending 0x1; only 0x2 leads
                // to listeners being attached.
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
        // 15 is the id setConfirmViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (15 == variableId) {
            setConfirmViewModel((com.synero.lot.android.viewmodel.PromptDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmViewModel(@Nullable com.synero.lot.android.viewmodel.PromptDialogViewModel ConfirmViewModel) {
        this.mConfirmViewModel = ConfirmViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.PromptDialogViewModel confirmViewModel = mConfirmViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners are crossed by field order: btnOK gets the second listener (confirm)
            // and mboundView1 the first (cancel).
            this.btnOK.setOnClickListener(mCallback167);
            this.mboundView1.setOnClickListener(mCallback166);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 comes from the cancel button and case 2 from btnOK.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // confirmViewModel
                com.synero.lot.android.viewmodel.PromptDialogViewModel confirmViewModel = mConfirmViewModel;
                // confirmViewModel != null
                boolean confirmViewModelJavaLangObjectNull = false;

                // A local copy is checked so that a concurrent setter cannot null the model before
                // cancelClick; with no model, the click does nothing.
                confirmViewModelJavaLangObjectNull = (confirmViewModel) != (null);
                if (confirmViewModelJavaLangObjectNull) {

                    confirmViewModel.cancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // confirmViewModel
                com.synero.lot.android.viewmodel.PromptDialogViewModel confirmViewModel = mConfirmViewModel;
                // confirmViewModel != null
                boolean confirmViewModelJavaLangObjectNull = false;

                // Same local-copy check before confirmClick; a null model ignores the OK press.
                confirmViewModelJavaLangObjectNull = (confirmViewModel) != (null);
                if (confirmViewModelJavaLangObjectNull) {

                    confirmViewModel.confirmClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
