/*
 * Concrete binding for dialog_input that wires its two buttons to a PromptDialogViewModel. The
 * constructor maps the inflated views into an eight-slot array, hands the named views to the base
 * class, keeps the root and both buttons itself, creates two numbered click callbacks and calls
 * invalidateAll. The pending rebind then runs executeBindings, which attaches the callbacks; each
 * click returns through _internalCallbackOnClick, which reads the current model and calls
 * cancelClick or confirmClick on it. mDirtyFlags, read and written under synchronized(this), is
 * the state shared by the setter, invalidateAll, hasPendingBindings and executeBindings.
 */
package com.synero.lot.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.generated.callback.OnClickListener;

public class DialogInputBindingImpl extends DialogInputBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 7 hold the named views given to the base class; slots 0 to 2 are the root and
        // the two buttons read in the constructor, which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvInputTitle, 3);
        sViewsWithIds.put(R.id.tvInputPrompt, 4);
        sViewsWithIds.put(R.id.etGroupName, 5);
        sViewsWithIds.put(R.id.horDivide, 6);
        sViewsWithIds.put(R.id.verDivide, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback49;
    @NonNull
    private final android.view.View.OnClickListener mCallback48;

    // runtime flags
    private long mDirtyFlags = -1L;

    public DialogInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and returns the 8-entry array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.synero.lot.android.ui.defineview.ClearEditText) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 2);
        mCallback48 = new OnClickListener(this, 1);
        // Schedules the first binding pass, which is where the listeners created above get
        // attached to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops a pending 0x1, which changes nothing because
            // executeBindings tests only 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings, since only
            // executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the same id setInputViewModel passes to notifyPropertyChanged; any other id
        // changes nothing and returns false so the caller knows it was not accepted.
        if (26 == variableId) {
            setInputViewModel((com.synero.lot.android.viewmodel.PromptDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInputViewModel(@Nullable com.synero.lot.android.viewmodel.PromptDialogViewModel InputViewModel) {
        this.mInputViewModel = InputViewModel;
        synchronized(this) {
            // Only 0x1 is added, so a rebind caused by this setter alone touches no view; clicks
            // still reach the new model because the handler reads mInputViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            // Copying and zeroing inside one locked block means a setter running during the pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synero.lot.android.viewmodel.PromptDialogViewModel inputViewModel = mInputViewModel;
        // Example: after construction the flags are 0x2, so the first pass attaches both
        // listeners; after a later setInputViewModel alone they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback48);
            this.mboundView2.setOnClickListener(mCallback49);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the listener on mboundView1 and calls cancelClick; source 2 is on
        // mboundView2 and calls confirmClick. Each branch copies the model to a local so the null
        // test and the call see the same object, and with no model set a click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // inputViewModel != null
                boolean inputViewModelJavaLangObjectNull = false;
                // inputViewModel
                com.synero.lot.android.viewmodel.PromptDialogViewModel inputViewModel = mInputViewModel;


                inputViewModelJavaLangObjectNull = (inputViewModel) != (null);
                if (inputViewModelJavaLangObjectNull) {




                    inputViewModel.confirmClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // inputViewModel != null
                boolean inputViewModelJavaLangObjectNull = false;
                // inputViewModel
                com.synero.lot.android.viewmodel.PromptDialogViewModel inputViewModel = mInputViewModel;


                inputViewModelJavaLangObjectNull = (inputViewModel) != (null);
                if (inputViewModelJavaLangObjectNull) {




                    inputViewModel.cancelClick();
                }
                break;
            }
        }
    }
}
